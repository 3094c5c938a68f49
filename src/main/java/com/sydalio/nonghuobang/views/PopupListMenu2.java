/*
 * Shows a full-screen drop-down panel of nine order-status tabs and two toggles, and reports the
 * chosen filter through OnPopupListener. One shared instance comes from getInstance. show stores
 * the listener, then inflates a fresh layout and window through createPopup and setupContent, then
 * drops the window below the anchor. setupContent highlights the tab that matches the period
 * argument and wires click handlers that update three shared fields: selectedIndex (tab position
 * 0-8), statusCode (the code for that status) and selectedText (its label). The confirm button
 * sends these fields and both toggle states to onConfirm and then calls dismiss, which closes the
 * window and calls onCancel.
 */
package com.sydalio.nonghuobang.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sydalio.nonghuobang.R;

/**
 * Holds one popup at a time. popupView and popupWindow are rebuilt on every show, while the
 * listener and the three selection fields live on the singleton and carry over from one show to
 * the next until something overwrites them.
 */
public class PopupListMenu2 {

    private static final String TAG = "PopupListMenu";

    /**
     * Receives onConfirm and onCancel; it is assigned by show or setListener and null-checked
     * before each callback, so a null listener only silences the callbacks and the popup still
     * opens and closes.
     */
    private OnPopupListener listener;

    /**
     * Root of the inflated popup_order layout; setupContent finds every tab, toggle and button
     * through it, so createPopup must assign it before setupContent runs.
     */
    private View popupView;
    /**
     * dismiss sets this to null after closing the window, and both dismiss and isShowing test it
     * for null; each show replaces it with a new window.
     */
    private Anchor7PopupWindow popupWindow;

    /**
     * Sent as onConfirm's code. The all-orders paths set it to 0 directly; every other path goes
     * through selectTab, which derives it from the tab label, e.g. 作业中 gives 8 and 待付款 gives -2.
     */
    private int statusCode = 0;//选的类型
    /**
     * Position of the highlighted tab, 0 for all orders through 8 for cancelled, matching the
     * period values handled by setupContent's switch. Click handlers compare against it so that
     * tapping the tab already chosen does nothing.
     */
    private int selectedIndex = 0;
    /**
     * Label of the highlighted tab as passed to onConfirm; it stays null until a switch case or
     * tab click first assigns it on the singleton.
     */
    private String selectedText;


    /**
     * Returns the same object on every call, so the selection fields and listener left by an
     * earlier show are still present when the next show starts.
     */
    public static PopupListMenu2 getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        /**
         * Holder idiom: INSTANCE is created when this nested class is first initialized, which
         * happens on the first getInstance call rather than when PopupListMenu2 loads.
         */
        public static PopupListMenu2 INSTANCE = new PopupListMenu2();
    }


    /**
     * Builds a new window around a newly inflated layout; canScroll, period and the two toggle
     * flags are passed unchanged to setupContent, where canScroll arrives as the maxHeight
     * parameter.
     */
    private void createPopup(final Context context, int canScroll, int period, boolean isAssign, boolean isCancel) {
        // With a null parent, the root's layout_ attributes have no parent to apply them, so the
        // window's size is set explicitly in the next line.
        popupView = LayoutInflater.from(context).inflate(R.layout.popup_order, null);
        // MATCH_PARENT in both dimensions asks the window to fill the available width and height
        // rather than wrap the panel's content.
        popupWindow = new Anchor7PopupWindow(popupView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Not focusable, so the window does not take focus from the activity; the panel is closed
        // through the controls that setupContent wires to dismiss.
        popupWindow.setFocusable(false);
        // An empty BitmapDrawable gives the window a background object that has no image.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Touches outside the window are not used to close it, which leaves dismiss as the only
        // path that closes the window here.
        popupWindow.setOutsideTouchable(false);

        // Must come after popupView is assigned above, because every view lookup in setupContent
        // goes through that field.
        setupContent(context, canScroll, period, isAssign, isCancel);
    }

    /**
     * Converts density-independent pixels to pixels by multiplying by the screen density and
     * rounding. At density 2.0, 10dp gives 10*2+0.5 = 20.5, truncated to 20; at density 1.5, 15dp
     * gives 22.5+0.5 = 23.0, so 23.
     */
    public static int dp2px(Context ctx, float dp) {
        float scale = ctx.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast turns truncation into round-half-up for non-negative
        // results. For a negative dp the cast still truncates toward zero: -10dp at density 1.5
        // gives -15+0.5 = -14.5, which becomes -14.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Fetches every control from popupView, sets the nine tab labels, applies the initial toggle
     * states and highlight from the arguments, then attaches a click handler to each control. The
     * handlers read and write the singleton's selection fields, so confirm sends whatever the last
     * switch case or tab click left there.
     */
    private void setupContent(final Context context, int maxHeight, final int period, boolean isAssign, boolean isCancel) {

        // Tabs tv_1 through tv_9 correspond to selectedIndex 0 through 8 in this order. They are
        // final because the anonymous click handlers below capture them.
        final TextView allText = (TextView) popupView.findViewById(R.id.tv_1);
        final TextView paidText = (TextView) popupView.findViewById(R.id.tv_2);
        final TextView waitTakeText = (TextView) popupView.findViewById(R.id.tv_3);
        final TextView waitWorkText = (TextView) popupView.findViewById(R.id.tv_4);
        final TextView workingText = (TextView) popupView.findViewById(R.id.tv_5);
        final TextView waitSettleText = (TextView) popupView.findViewById(R.id.tv_6);
        final TextView waitReviewText = (TextView) popupView.findViewById(R.id.tv_7);
        final TextView doneText = (TextView) popupView.findViewById(R.id.tv_8);
        final TextView cancelledText = (TextView) popupView.findViewById(R.id.tv_9);
        // tv_cancel and view_cancel both only dismiss, so neither reports a selection.
        final TextView cancelText = (TextView) popupView.findViewById(R.id.tv_cancel);
        Button ensureButton = (Button) popupView.findViewById(R.id.btn_ensure);
        // Final so that the confirm handler can read the live checked state when it is tapped,
        // which may differ from the isAssign and isCancel arguments if the user toggled them.
        final ToggleButton tob_assign = (ToggleButton) popupView.findViewById(R.id.tob_assign);
        final ToggleButton tob_cancel = (ToggleButton) popupView.findViewById(R.id.tob_cancel);
        TextView view_cancel = (TextView) popupView.findViewById(R.id.view_cancel);
        LinearLayout ll_assign= (LinearLayout) popupView.findViewById(R.id.ll_assign);

        // Closes the popup without reporting a selection; dismiss still calls the listener's
        // onCancel.
        view_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        // The labels double as keys. selectTab compares tab text against these exact strings to
        // choose statusCode, so changing a label here without changing selectTab leaves statusCode
        // at its previous value for that tab. In order they read all orders, awaiting payment,
        // awaiting acceptance, awaiting work, in progress, awaiting settlement, awaiting review,
        // completed and cancelled.
        allText.setText("全部订单");
        paidText.setText("待付款");
        waitTakeText.setText("待接单");
        waitWorkText.setText("待作业");
        workingText.setText("作业中");
        waitSettleText.setText("待结算");
        waitReviewText.setText("待评价");
        doneText.setText("已完成");
        cancelledText.setText("已取消");


        // Starts each toggle from the caller's flag. onConfirm receives the checked state at the
        // moment of the tap, not these arguments.
        if (isAssign) {
            tob_assign.setChecked(true);
        } else {
            tob_assign.setChecked(false);
        }

        if (isCancel) {
            tob_cancel.setChecked(true);
        } else {
            tob_cancel.setChecked(false);
        }
        // Applies the initial highlight for period. Every case restyles all nine tabs: the chosen
        // one gets white text on shape_black_in and the other eight get hint_color_1 on
        // shape_hint_line_1_with_line_2, so exactly one tab looks selected. A period outside 0-8
        // matches no case, so no tab is restyled and selectedIndex, statusCode and selectedText
        // keep whatever the singleton held from before.
        switch (period) {
            case 0:
                // Index 0 sets statusCode and selectedText itself, because selectTab has no branch
                // for the all-orders label and would leave the old code in place.
                selectedIndex = 0;
                statusCode = 0;
                // Read back from the view so that selectedText always matches what the tab
                // displays.
                selectedText = allText.getText().toString();
                allText.setBackgroundResource(R.drawable.shape_black_in);
                allText.setTextColor(context.getResources().getColor(R.color.white));
                paidText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                paidText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                waitTakeText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                waitTakeText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                waitWorkText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                waitWorkText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                workingText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                workingText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                waitSettleText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                waitSettleText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                waitReviewText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                waitReviewText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                doneText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                doneText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                cancelledText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                cancelledText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);

                break;
            // Cases 1-8 go through selectTab, which sets selectedText and statusCode from the
            // label. Here period 1 picks 待付款, giving selectedIndex 1 and statusCode -2.
            case 1:
                selectedIndex = 1;
                selectTab(paidText);
                allText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                allText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                paidText.setTextColor(context.getResources().getColor(R.color.white));
                paidText.setBackgroundResource(R.drawable.shape_black_in);
                waitTakeText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                waitTakeText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                waitWorkText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                waitWorkText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                workingText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                workingText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                waitSettleText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                waitSettleText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                waitReviewText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                waitReviewText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                doneText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                doneText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                cancelledText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                cancelledText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                break;
            // Period 2 selects 待接单, which selectTab maps to statusCode 1.
            case 2:
                selectedIndex = 2;
                selectTab(waitTakeText);
                allText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                allText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                paidText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                paidText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                waitTakeText.setTextColor(context.getResources().getColor(R.color.white));
                waitTakeText.setBackgroundResource(R.drawable.shape_black_in);
                waitWorkText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                waitWorkText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                workingText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                workingText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                waitSettleText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                waitSettleText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                waitReviewText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                waitReviewText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                doneText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                doneText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                cancelledText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                cancelledText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                break;
            // Period 3 selects 待作业, which selectTab maps to statusCode 2.
            case 3:
                selectedIndex = 3;
                selectTab(waitWorkText);
                allText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                allText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                paidText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                paidText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                waitTakeText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                waitTakeText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                waitWorkText.setTextColor(context.getResources().getColor(R.color.white));
                waitWorkText.setBackgroundResource(R.drawable.shape_black_in);
                workingText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                workingText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                waitSettleText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                waitSettleText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                waitReviewText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                waitReviewText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                doneText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                doneText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                cancelledText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                cancelledText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                break;
            // Period 4 selects 作业中, which maps to statusCode 8, not 4, because codes follow
            // selectTab's label table rather than tab order. The result is selectedIndex 4,
            // statusCode 8 and selectedText 作业中.
            case 4:
                selectedIndex = 4;
                selectTab(workingText);
                allText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                allText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                paidText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                paidText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                waitTakeText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                waitTakeText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                waitWorkText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                waitWorkText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                workingText.setTextColor(context.getResources().getColor(R.color.white));
                workingText.setBackgroundResource(R.drawable.shape_black_in);
                waitSettleText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                waitSettleText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                waitReviewText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                waitReviewText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                doneText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                doneText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                cancelledText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                cancelledText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                break;
            // Period 5 selects 待结算, which maps to statusCode 3.
            case 5:
                selectedIndex = 5;
                selectTab(waitSettleText);
                allText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                allText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                paidText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                paidText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                waitTakeText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                waitTakeText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                waitWorkText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                waitWorkText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                workingText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                workingText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                waitSettleText.setTextColor(context.getResources().getColor(R.color.white));
                waitSettleText.setBackgroundResource(R.drawable.shape_black_in);
                waitReviewText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                waitReviewText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                doneText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                doneText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                cancelledText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                cancelledText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                break;
            // Period 6 selects 待评价, which maps to statusCode 4.
            case 6:
                selectedIndex = 6;
                selectTab(waitReviewText);
                allText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                allText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                paidText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                paidText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                waitTakeText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                waitTakeText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                waitWorkText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                waitWorkText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                workingText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                workingText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                waitSettleText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                waitSettleText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                waitReviewText.setTextColor(context.getResources().getColor(R.color.white));
                waitReviewText.setBackgroundResource(R.drawable.shape_black_in);
                doneText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                doneText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                cancelledText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                cancelledText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                break;
            // Period 7 selects 已完成, which maps to statusCode 5.
            case 7:
                selectedIndex = 7;
                selectTab(doneText);
                allText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                allText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                paidText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                paidText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                waitTakeText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                waitTakeText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                waitWorkText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                waitWorkText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                workingText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                workingText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                waitSettleText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                waitSettleText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                waitReviewText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                waitReviewText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                doneText.setTextColor(context.getResources().getColor(R.color.white));
                doneText.setBackgroundResource(R.drawable.shape_black_in);
                cancelledText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                cancelledText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                break;
            // Period 8 selects 已取消, the last tab, which maps to statusCode 6.
            case 8:
                selectedIndex = 8;
                selectTab(cancelledText);
                allText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                allText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                paidText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                paidText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                waitTakeText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                waitTakeText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                waitWorkText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                waitWorkText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                workingText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                workingText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                waitSettleText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                waitSettleText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                waitReviewText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                waitReviewText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                doneText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                doneText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                cancelledText.setTextColor(context.getResources().getColor(R.color.white));
                cancelledText.setBackgroundResource(R.drawable.shape_black_in);
                break;
        }
        // Each tab handler repeats the switch case for its index. It records the new index, sets
        // the code and label, and restyles all nine tabs so that only the tapped one stays
        // highlighted.
        allText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the tab that is already selected skips the work; running it anyway would
                // give the same fields and styles.
                if (selectedIndex != 0) {
                    selectedIndex = 0;
                    // Set directly rather than through selectTab, for the same reason as in switch
                    // case 0.
                    statusCode = 0;
                    selectedText = allText.getText().toString();
                    allText.setBackgroundResource(R.drawable.shape_black_in);
                    allText.setTextColor(context.getResources().getColor(R.color.white));
                    paidText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    paidText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    waitTakeText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    waitTakeText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    waitWorkText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    waitWorkText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    workingText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    workingText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    waitSettleText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    waitSettleText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    waitReviewText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    waitReviewText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    doneText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    doneText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    cancelledText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    cancelledText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);

                }
            }
        });
        // Tapping 待付款 records index 1 and, through selectTab, statusCode -2.
        paidText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedIndex != 1) {
                    selectedIndex = 1;
                    // Called before the restyling, but only the fields depend on it; the styles
                    // below are applied whatever the label is.
                    selectTab(paidText);
                    allText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    allText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    paidText.setTextColor(context.getResources().getColor(R.color.white));
                    paidText.setBackgroundResource(R.drawable.shape_black_in);
                    waitTakeText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    waitTakeText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    waitWorkText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    waitWorkText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    workingText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    workingText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    waitSettleText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    waitSettleText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    waitReviewText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    waitReviewText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    doneText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    doneText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    cancelledText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    cancelledText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);

                }
            }
        });
        // Tapping 待接单 records index 2 and statusCode 1.
        waitTakeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedIndex != 2) {
                    selectedIndex = 2;
                    selectTab(waitTakeText);
                    allText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    allText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    paidText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    paidText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    waitTakeText.setTextColor(context.getResources().getColor(R.color.white));
                    waitTakeText.setBackgroundResource(R.drawable.shape_black_in);
                    waitWorkText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    waitWorkText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    workingText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    workingText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    waitSettleText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    waitSettleText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    waitReviewText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    waitReviewText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    doneText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    doneText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    cancelledText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    cancelledText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);

                }
            }
        });
        // Tapping 待作业 records index 3 and statusCode 2.
        waitWorkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedIndex != 3) {
                    selectedIndex = 3;
                    selectTab(waitWorkText);
                    allText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    allText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    paidText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    paidText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    waitTakeText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    waitTakeText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    waitWorkText.setTextColor(context.getResources().getColor(R.color.white));
                    waitWorkText.setBackgroundResource(R.drawable.shape_black_in);
                    workingText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    workingText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    waitSettleText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    waitSettleText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    waitReviewText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    waitReviewText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    doneText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    doneText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    cancelledText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    cancelledText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);

                }
            }
        });
        // Tapping 作业中 records index 4 and statusCode 8.
        workingText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedIndex != 4) {
                    selectedIndex = 4;
                    selectTab(workingText);
                    allText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    allText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    paidText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    paidText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    waitTakeText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    waitTakeText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    waitWorkText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    waitWorkText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    workingText.setTextColor(context.getResources().getColor(R.color.white));
                    workingText.setBackgroundResource(R.drawable.shape_black_in);
                    waitSettleText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    waitSettleText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    waitReviewText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    waitReviewText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    doneText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    doneText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    cancelledText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    cancelledText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);

                }
            }
        });
        // Tapping 待结算 records index 5 and statusCode 3.
        waitSettleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedIndex != 5) {
                    selectedIndex = 5;
                    selectTab(waitSettleText);
                    allText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    allText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    paidText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    paidText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    waitTakeText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    waitTakeText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    waitWorkText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    waitWorkText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    workingText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    workingText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    waitSettleText.setTextColor(context.getResources().getColor(R.color.white));
                    waitSettleText.setBackgroundResource(R.drawable.shape_black_in);
                    waitReviewText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    waitReviewText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    doneText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    doneText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    cancelledText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    cancelledText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);

                }
            }
        });
        // Tapping 待评价 records index 6 and statusCode 4.
        waitReviewText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedIndex != 6) {
                    selectedIndex = 6;
                    selectTab(waitReviewText);
                    allText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    allText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    paidText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    paidText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    waitTakeText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    waitTakeText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    waitWorkText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    waitWorkText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    workingText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    workingText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    waitSettleText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    waitSettleText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    waitReviewText.setTextColor(context.getResources().getColor(R.color.white));
                    waitReviewText.setBackgroundResource(R.drawable.shape_black_in);
                    doneText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    doneText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    cancelledText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    cancelledText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);

                }
            }
        });
        // Tapping 已完成 records index 7 and statusCode 5.
        doneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedIndex != 7) {
                    selectedIndex = 7;
                    selectTab(doneText);
                    allText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    allText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    paidText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    paidText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    waitTakeText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    waitTakeText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    waitWorkText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    waitWorkText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    workingText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    workingText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    waitSettleText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    waitSettleText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    waitReviewText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    waitReviewText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    doneText.setTextColor(context.getResources().getColor(R.color.white));
                    doneText.setBackgroundResource(R.drawable.shape_black_in);
                    cancelledText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    cancelledText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);

                }
            }
        });
        // Tapping 已取消 records index 8 and statusCode 6.
        cancelledText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedIndex != 8) {
                    selectedIndex = 8;
                    selectTab(cancelledText);
                    allText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    allText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    paidText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    paidText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    waitTakeText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    waitTakeText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    waitWorkText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    waitWorkText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    workingText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    workingText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    waitSettleText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    waitSettleText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    waitReviewText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    waitReviewText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    doneText.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    doneText.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    cancelledText.setTextColor(context.getResources().getColor(R.color.white));
                    cancelledText.setBackgroundResource(R.drawable.shape_black_in);

                }
            }
        });

        // Dismisses without calling onConfirm; the listener still receives onCancel from dismiss.
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Reports the current selection first, then closes the popup, so the listener sees the
        // values before the window goes away.
        ensureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The arguments run label, code, index, then the cancel toggle before the
                    // assign toggle, which is the reverse of show's isAssign, isCancel order.
                    // Example: after tapping 待结算 with only the assign toggle on, the call is
                    // onConfirm("待结算", 3, 5, false, true).
                    listener.onConfirm(selectedText, statusCode, selectedIndex, tob_cancel.isChecked(), tob_assign.isChecked());
                }
                // Runs whether or not a listener is set. Because dismiss also calls onCancel, one
                // confirm tap gives a listener onConfirm followed by onCancel.
                dismiss();
            }
        });


    }

    // Maps the tab's label to the order status code sent to the listener
    private void selectTab(TextView paid) {
        // Assigned before any branch, so selectedText follows the tab even when its label matches
        // none of the branches below.
        selectedText = paid.getText().toString();
        // Branches match the displayed text, so codes come from labels, not from tab position: 待付款
        // -2, 待接单 1, 待作业 2, 作业中 8, 待结算 3, 待评价 4, 已完成 5, 已取消 6. Text that matches none, including
        // 全部订单, leaves statusCode unchanged.
        if (paid.getText().toString().equals("待接单"))
            statusCode = 1;
        else if (paid.getText().toString().equals("待作业"))
            statusCode = 2;
        else if (paid.getText().toString().equals("待结算"))
            statusCode = 3;
        else if (paid.getText().toString().equals("作业中"))
            statusCode = 8;
        else if (paid.getText().toString().equals("待评价"))
            statusCode = 4;
        else if (paid.getText().toString().equals("已完成"))
            statusCode = 5;
        else if (paid.getText().toString().equals("已取消"))
            statusCode = 6;
        else if (paid.getText().toString().equals("待付款"))
            statusCode = -2;
    }


    /**
     * Order matters: the listener is stored first, then createPopup inflates and configures a new
     * window, and only then is popupWindow non-null for showAsDropDown. Each call replaces
     * popupView and popupWindow with new objects, and the window is placed relative to anchor.
     */
    public void show(Context context, View anchor, int canScroll, int period, boolean isAssign, boolean isCancel, OnPopupListener listener) {
        this.listener = listener;
        createPopup(context, canScroll, period, isAssign, isCancel);
        // Positions the new window as a drop-down of anchor, using the size set in createPopup.
        popupWindow.showAsDropDown(anchor);
    }

    /**
     * Closes the window only when it exists and is showing, then clears the reference. onCancel is
     * called on every call while a listener is set, including calls when nothing is showing and
     * the call that follows confirm.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            // Clearing the reference makes isShowing report false and lets a second dismiss skip
            // the window step. It is cleared only when the window was showing.
            popupWindow = null;
        }
        if (listener != null) {
            listener.onCancel();
        }
    }

    /**
     * False before the first show and after dismiss has cleared the window; otherwise it reports
     * the window's own state.
     */
    public boolean isShowing() {
        return popupWindow == null ? false : popupWindow.isShowing();
    }

    /**
     * ObjectAnimator needs API level 11 (HONEYCOMB), hence the annotation. It moves the view
     * vertically from 0 to px over duration milliseconds: px 200 with duration 300 slides the view
     * 200 pixels down in 0.3 s, and a negative px moves it up.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private void animateTranslationY(View view, int duration, int px) {
        // Animates the translationY property by name, so the offset is applied on top of the
        // view's layout position and does not change its layout.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0, px);
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * Same property, but the path is a list of translationY values visited in order: 0, -50, 0
     * over 400 ms lifts the view 50 pixels and brings it back. With a single value, ObjectAnimator
     * starts from the property's current value.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private void animateTranslationYValues(View view, int duration, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", values);
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * Replaces the listener without building or showing anything. show also overwrites it, so a
     * listener set here before show is replaced by show's argument.
     */
    public void setListener(OnPopupListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks from the popup. onConfirm receives selectedText, statusCode, selectedIndex, then
     * the cancel and assign toggle states in that order.
     */
    public interface OnPopupListener {
        void onConfirm(String type, int code, int selectItem, boolean isCancel, boolean isAssign);

        /**
         * Called from every dismiss while a listener is set, including the dismiss that follows
         * onConfirm, so it does not by itself mean the user backed out.
         */
        void onCancel();
    }
}
