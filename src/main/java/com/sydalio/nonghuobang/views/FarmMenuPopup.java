/*
 * Drops a five-item filter menu below an anchor view, highlights the chosen item and reports that
 * item's label text to a listener. One shared instance is reached through getInstance, and its
 * selected index survives between shows, so opening the menu again without an index reselects the
 * last choice. Each show rebuilds the popup: initPopup closes any open window and inflates fresh
 * views, then bindViews paints the current selection and wires the item clicks. A click updates
 * the index, repaints and notifies only when the choice changes, then closes the menu after a
 * short delay.
 */
package com.sydalio.nonghuobang.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydalio.nonghuobang.R;

/**
 * 第一页筛选
 */
public class FarmMenuPopup {

    private static final String TAG = "PopupCheckMenu2";
    private RelativeLayout drugItem;
    private RelativeLayout totalItem;
    private RelativeLayout farmItem;
    private RelativeLayout personalItem;
    private RelativeLayout harvestItem;
    private TextView drugText;
    private TextView farmText;
    private TextView harvestText;
    private TextView totalText;
    private TextView personalText;
    private ImageView drugIcon;
    private ImageView allIcon;
    private ImageView farmIcon;
    private ImageView personalIcon;
    private ImageView harvestIcon;
    /**
     * Index of the highlighted item: 0 total, 1 farm, 2 drug, 3 harvest, 4 personal. bindViews
     * reads it, so it must be set before the popup is built.
     */
    private int selectedIndex = 0; //选择状态
    private PopupWindow popupWindow;
    /**
     * Kept on the shared instance and replaced by each show call and by setListener.
     */
    private OnSelectListener listener;
    private View contentView;

    /**
     * The holder class is loaded only on the first call, so class initialization creates the
     * instance lazily and only once.
     */
    public static FarmMenuPopup getInstance() {
        return FarmMenuPopup.Holder.INSTANCE;
    }

    private void initPopup(Context context) {
        // Closes any window still open from an earlier show before its reference is overwritten.
        dismiss();
        contentView = LayoutInflater.from(context)
                .inflate(R.layout.pop_first_page, null);

        // Full width and content height, so the menu spans the screen under the anchor.
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not focusable and not outside-touchable, so touches elsewhere are neither taken by this
        // window nor close it. The menu closes through an item click or dismiss().
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);

        bindViews(context);
    }

    /**
     * The context is used only for color lookups in updateSelection; the click handlers capture it
     * for the same purpose.
     */
    private void bindViews(final Context context) {

        drugItem = contentView.findViewById(R.id.rl_drug);
        totalItem = contentView.findViewById(R.id.rl_total);
        farmItem = contentView.findViewById(R.id.rl_farm);
        personalItem = contentView.findViewById(R.id.rl_personal);
        harvestItem = contentView.findViewById(R.id.rl_harvest);

        drugText = contentView.findViewById(R.id.tv_drug);
        totalText = contentView.findViewById(R.id.tv_total);
        farmText = contentView.findViewById(R.id.tv_farm);
        personalText = contentView.findViewById(R.id.tv_personal);
        harvestText = contentView.findViewById(R.id.tv_harvest);

        drugIcon = contentView.findViewById(R.id.iv_drug);
        allIcon = contentView.findViewById(R.id.iv_total);
        farmIcon = contentView.findViewById(R.id.iv_farm);
        personalIcon = contentView.findViewById(R.id.iv_personal);
        harvestIcon = contentView.findViewById(R.id.iv_harvest);

        // Paints the stored index before any click, so a reopened menu shows the previous choice.
        updateSelection(selectedIndex, context);

        totalItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing the current item again skips the repaint and the callback, but the menu
                // still closes.
                if (selectedIndex != 0) {
                    selectedIndex = 0;
                    updateSelection(selectedIndex, context);
                    if (listener != null) {
                        // The listener receives the item's displayed label, not its index.
                        listener.onSelected(totalText.getText().toString());
                    }
                }
                // Closing waits 300 ms so the new highlight is visible before the window
                // disappears.
                totalItem.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 300);
            }
        });

        farmItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the total item, using index 1 and the farm label.
                if (selectedIndex != 1) {
                    selectedIndex = 1;
                    updateSelection(selectedIndex, context);
                    if (listener != null) {
                        listener.onSelected(farmText.getText().toString());
                    }
                }
                farmItem.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 300);
            }
        });
        drugItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps, using index 2 and the drug label.
                if (selectedIndex != 2) {
                    selectedIndex = 2;
                    updateSelection(selectedIndex, context);
                    if (listener != null) {
                        listener.onSelected(drugText.getText().toString());
                    }
                }
                drugItem.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 300);
            }
        });
        harvestItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps, using index 3 and the harvest label.
                if (selectedIndex != 3) {
                    selectedIndex = 3;
                    updateSelection(selectedIndex, context);
                    if (listener != null) {
                        listener.onSelected(harvestText.getText().toString());
                    }
                }
                harvestItem.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 300);
            }
        });
        personalItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps, using index 4 and the personal label.
                if (selectedIndex != 4) {
                    selectedIndex = 4;
                    updateSelection(selectedIndex, context);
                    if (listener != null) {
                        listener.onSelected(personalText.getText().toString());
                    }
                }
                personalItem.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 300);
            }
        });
    }

    /**
     * Exactly one item gets its highlighted icon and text_color_1, while the other four get normal
     * icons and text_color_5. Each case sets all ten views, so no earlier highlight lingers.
     */
    private void updateSelection(int index, Context context) {
        switch (index) {
            case 0:
                allIcon.setImageResource(R.drawable.icon_selection_s_all_h);
                totalText.setTextColor(context.getResources().getColor(R.color.text_color_1));
                farmIcon.setImageResource(R.drawable.icon_selection_s_cultivation_n);
                farmText.setTextColor(context.getResources().getColor(R.color.text_color_5));
                drugIcon.setImageResource(R.drawable.icon_selection_s_spray_n);
                drugText.setTextColor(context.getResources().getColor(R.color.text_color_5));
                harvestIcon.setImageResource(R.drawable.icon_selection_s_harvest_n);
                harvestText.setTextColor(context.getResources().getColor(R.color.text_color_5));
                personalIcon.setImageResource(R.drawable.icon_selection_s_hire_n);
                personalText.setTextColor(context.getResources().getColor(R.color.text_color_5));
                break;
            case 1:
                allIcon.setImageResource(R.drawable.icon_selection_s_all_n);
                totalText.setTextColor(context.getResources().getColor(R.color.text_color_5));
                farmIcon.setImageResource(R.drawable.icon_selection_s_cultivation_h);
                farmText.setTextColor(context.getResources().getColor(R.color.text_color_1));
                drugIcon.setImageResource(R.drawable.icon_selection_s_spray_n);
                drugText.setTextColor(context.getResources().getColor(R.color.text_color_5));
                harvestIcon.setImageResource(R.drawable.icon_selection_s_harvest_n);
                harvestText.setTextColor(context.getResources().getColor(R.color.text_color_5));
                personalIcon.setImageResource(R.drawable.icon_selection_s_hire_n);
                personalText.setTextColor(context.getResources().getColor(R.color.text_color_5));
                break;
            case 2:
                allIcon.setImageResource(R.drawable.icon_selection_s_all_n);
                totalText.setTextColor(context.getResources().getColor(R.color.text_color_5));
                farmIcon.setImageResource(R.drawable.icon_selection_s_cultivation_n);
                farmText.setTextColor(context.getResources().getColor(R.color.text_color_5));
                drugIcon.setImageResource(R.drawable.icon_selection_s_spray_h);
                drugText.setTextColor(context.getResources().getColor(R.color.text_color_1));
                harvestIcon.setImageResource(R.drawable.icon_selection_s_harvest_n);
                harvestText.setTextColor(context.getResources().getColor(R.color.text_color_5));
                personalIcon.setImageResource(R.drawable.icon_selection_s_hire_n);
                personalText.setTextColor(context.getResources().getColor(R.color.text_color_5));
                break;
            case 3:
                allIcon.setImageResource(R.drawable.icon_selection_s_all_n);
                totalText.setTextColor(context.getResources().getColor(R.color.text_color_5));
                farmIcon.setImageResource(R.drawable.icon_selection_s_cultivation_n);
                farmText.setTextColor(context.getResources().getColor(R.color.text_color_5));
                drugIcon.setImageResource(R.drawable.icon_selection_s_spray_n);
                drugText.setTextColor(context.getResources().getColor(R.color.text_color_5));
                harvestIcon.setImageResource(R.drawable.icon_selection_s_harvest_h);
                harvestText.setTextColor(context.getResources().getColor(R.color.text_color_1));
                personalIcon.setImageResource(R.drawable.icon_selection_s_hire_n);
                personalText.setTextColor(context.getResources().getColor(R.color.text_color_5));
                break;
            case 4:
                allIcon.setImageResource(R.drawable.icon_selection_s_all_n);
                totalText.setTextColor(context.getResources().getColor(R.color.text_color_5));
                farmIcon.setImageResource(R.drawable.icon_selection_s_cultivation_n);
                farmText.setTextColor(context.getResources().getColor(R.color.text_color_5));
                drugIcon.setImageResource(R.drawable.icon_selection_s_spray_n);
                drugText.setTextColor(context.getResources().getColor(R.color.text_color_5));
                harvestIcon.setImageResource(R.drawable.icon_selection_s_harvest_n);
                harvestText.setTextColor(context.getResources().getColor(R.color.text_color_5));
                personalIcon.setImageResource(R.drawable.icon_selection_s_hire_h);
                personalText.setTextColor(context.getResources().getColor(R.color.text_color_1));
                break;
            // An index outside 0 to 4 paints the same state as 0, but selectedIndex keeps the odd
            // value. With selectedIndex at 7, a click on total still counts as a change and
            // notifies the listener.
            default:
                allIcon.setImageResource(R.drawable.icon_selection_s_all_h);
                totalText.setTextColor(context.getResources().getColor(R.color.text_color_1));
                farmIcon.setImageResource(R.drawable.icon_selection_s_cultivation_n);
                farmText.setTextColor(context.getResources().getColor(R.color.text_color_5));
                drugIcon.setImageResource(R.drawable.icon_selection_s_spray_n);
                drugText.setTextColor(context.getResources().getColor(R.color.text_color_5));
                harvestIcon.setImageResource(R.drawable.icon_selection_s_harvest_n);
                harvestText.setTextColor(context.getResources().getColor(R.color.text_color_5));
                personalIcon.setImageResource(R.drawable.icon_selection_s_hire_n);
                personalText.setTextColor(context.getResources().getColor(R.color.text_color_5));
                break;
        }
    }

    /**
     * 显示弹出窗
     *
     * @param context
     * @param index      default index
     * @param anchorView
     * @param listener
     */
    public void showWithSelection(Context context, int index, View anchorView, OnSelectListener listener) {
        // The listener and index are stored before initPopup because bindViews reads selectedIndex
        // to paint the initial highlight.
        this.listener = listener;
        selectedIndex = index;
        initPopup(context);
        // The window comes fresh from initPopup, so it is not yet showing at this point.
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAsDropDown(anchorView);
        }
    }

    /**
     * Works like showWithSelection but keeps the index from the previous use, which is 0 on first
     * use.
     */
    public void show(Context context, View anchorView, OnSelectListener listener) {
        this.listener = listener;
        initPopup(context);
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAsDropDown(anchorView);
        }
    }

    /**
     * The reference is cleared only when the window was showing; after that, isShowing reports
     * false.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public boolean isShowing() {

        // A null window, whether never built or cleared by dismiss, counts as not showing.
        return popupWindow == null ? false : popupWindow.isShowing();
    }

    @RequiresApi(value = Build.VERSION_CODES.HONEYCOMB)
    private void animateTranslationY(View v, int duration, int height) {
        // Slides the view vertically from 0 to height pixels over duration milliseconds.
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "translationY", 0, height);
        animator.setDuration(duration);
        animator.start();
    }

    @RequiresApi(value = Build.VERSION_CODES.HONEYCOMB)
    private void animateTranslationYValues(View v, int duration, float[] values) {
        // Same as above, but follows the caller's list of translationY keyframes.
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "translationY", values);
        animator.setDuration(duration);
        animator.start();
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSelectListener {
        void onSelected(String str);
    }

    private static class Holder {
        public static FarmMenuPopup INSTANCE = new FarmMenuPopup();
    }
}
