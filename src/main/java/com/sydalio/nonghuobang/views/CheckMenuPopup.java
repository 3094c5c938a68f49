/*
 * Shows a dropdown menu of five choices under an anchor view, and all callers reach it through one
 * shared instance. Each show call first closes any window still on screen. It then inflates a
 * fresh layout into a new window, looks up the five rows, and paints the row at selectedIndex as
 * chosen. Tapping a different row updates selectedIndex, repaints, and passes that row's visible
 * text to the listener. Tapping any row closes the menu 300 ms later. selectedIndex and the
 * listener live in the shared instance, so they carry over from one popup to the next.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydalio.nonghuobang.R;

public class CheckMenuPopup{
    private static final String TAG = "PopupCheckMenu";
    /**
     * Null when no popup is held; dismiss() clears it after closing a visible window, and
     * isShowing() treats null as closed.
     */
    private Anchor7PopupWindow popupWindow;
    private View popupView;
    /**
     * Index of the highlighted row, 0 to 4, in the order total, farm, drug, harvest, personal. It
     * outlives each popup because the instance is shared.
     */
    private int selectedIndex = 0;
    //layout
    private RelativeLayout totalLayout;
    private RelativeLayout farmLayout;
    private RelativeLayout drugLayout;
    private RelativeLayout harvestLayout;
    private RelativeLayout personalLayout;
    //item text
    private TextView totalText;
    private TextView farmText;
    private TextView drugText;
    private TextView harvestText;
    private TextView personalText;
    //item Icon
    private ImageView totalIcon;
    private ImageView farmIcon;
    private ImageView drugIcon;
    private ImageView harvestIcon;
    private ImageView personalIcon;

    /**
     * Receives the label of a newly chosen row. It may be null, in which case a tap only moves the
     * highlight.
     */
    private OnMenuItemSelectedListener listener;

    /**
     * Returns the shared instance. The holder class is loaded, and the instance built, only on the
     * first call.
     */
    public static CheckMenuPopup getInstance(){
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder{
        public static CheckMenuPopup INSTANCE=new CheckMenuPopup();
    }

    /**
     * Dismisses any popup still on screen, then builds a new window and view tree and replaces the
     * popupWindow reference.
     */
    private void createPopup(final Context context){

        dismiss();
        // Inflating with a null parent drops the root layout's own size params, so the window's
        // size comes only from the constructor below: full width, and height wrapping the content.
        popupView =  LayoutInflater.from(context).inflate(R.layout.pop_first_page, null);

        popupWindow = new Anchor7PopupWindow(popupView,  ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The window takes no focus and ignores touches outside it, so in this code it closes
        // through a row tap or an explicit dismiss().
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.AnimBottom);

        // Must run after popupView is set, since every lookup in bindItems reads from it.
        bindItems(context);
    }

    /**
     * Looks up the five rows, labels and icons in the new view tree, paints the current selection,
     * and attaches one click handler per row. The handlers differ only in their index and label.
     */
    private void bindItems(final Context context){

        //layout
        drugLayout = (RelativeLayout) popupView.findViewById(R.id.rl_drug);
        totalLayout = (RelativeLayout) popupView.findViewById(R.id.rl_total);
        farmLayout = (RelativeLayout) popupView.findViewById(R.id.rl_farm);
        personalLayout = (RelativeLayout) popupView.findViewById(R.id.rl_personal);
        harvestLayout = (RelativeLayout) popupView.findViewById(R.id.rl_harvest);

        drugText = (TextView) popupView.findViewById(R.id.tv_drug);
        totalText = (TextView) popupView.findViewById(R.id.tv_total);
        farmText = (TextView) popupView.findViewById(R.id.tv_farm);
        personalText = (TextView) popupView.findViewById(R.id.tv_personal);
        harvestText = (TextView) popupView.findViewById(R.id.tv_harvest);

        drugIcon = (ImageView) popupView.findViewById(R.id.iv_drug);
        totalIcon = (ImageView) popupView.findViewById(R.id.iv_total);
        farmIcon = (ImageView) popupView.findViewById(R.id.iv_farm);
        personalIcon = (ImageView) popupView.findViewById(R.id.iv_personal);
        harvestIcon = (ImageView) popupView.findViewById(R.id.iv_harvest);

        // Paints the selection held before this popup opened, e.g. the index just passed to
        // showWithSelection.
        updateSelection(selectedIndex,context);

        totalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-tapping the row that is already selected skips the repaint and the listener,
                // but the menu still closes below.
                if(selectedIndex == 0){

                }else{
                    selectedIndex = 0;
                    updateSelection(selectedIndex,context);
                    if(listener!=null){
                        // The listener gets the row's displayed text, not its index.
                        listener.onItemSelected(totalText.getText().toString());
                    }
                }

                 // The delay lets the new highlight show before the window closes. dismiss() reads
                 // popupWindow when it runs, so it acts on whichever window is current 300 ms
                 // later.
                 totalLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                },300);
            }
        });

        // Same flow as the total row, with index 1 and the farm label.
        farmLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectedIndex == 1){

                }else{
                    selectedIndex = 1;
                    updateSelection(selectedIndex, context);
                    if(listener!=null){
                        listener.onItemSelected(farmText.getText().toString());
                    }
                }

                farmLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                },300);

            }
        });

        // Same flow as the total row, with index 2 and the drug label.
        drugLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectedIndex == 2){

                }else{
                    selectedIndex = 2;
                    updateSelection(selectedIndex,context);
                    if(listener!=null){
                        listener.onItemSelected(drugText.getText().toString());
                    }
                }

                drugLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                },300);

            }
        });

        // Same flow as the total row, with index 3 and the harvest label.
        harvestLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectedIndex == 3){

                }else{
                    selectedIndex = 3;
                    updateSelection(selectedIndex,context);
                    if(listener!=null){
                        listener.onItemSelected(harvestText.getText().toString());
                    }
                }

                harvestLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                },300);

            }
        });

        // Same flow as the total row, with index 4 and the personal label.
        personalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectedIndex == 4){

                }else{
                    selectedIndex = 4;
                    updateSelection(selectedIndex,context);
                    if(listener!=null){
                        listener.onItemSelected(personalText.getText().toString());
                    }
                }

                personalLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                },300);

            }
        });

    }

    /**
     * Gives one row its highlighted icon and text_color_1, and the other four their plain icon and
     * text_color_5. The parameter shadows the field, so callers pass the index explicitly. Any
     * value outside 0 to 4 falls to default, which paints the same as 0; e.g. -1 highlights the
     * total row.
     */
    private void updateSelection(int selectedIndex,Context context){

        switch (selectedIndex){
            case 0:
                totalIcon.setImageResource(R.drawable.icon_selection_s_all_h);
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
                totalIcon.setImageResource(R.drawable.icon_selection_s_all_n);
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
                totalIcon.setImageResource(R.drawable.icon_selection_s_all_n);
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
                totalIcon.setImageResource(R.drawable.icon_selection_s_all_n);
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
                totalIcon.setImageResource(R.drawable.icon_selection_s_all_n);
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
            default:
                totalIcon.setImageResource(R.drawable.icon_selection_s_all_h);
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
     * Stores the listener and the index to highlight, then rebuilds the popup and shows it below
     * the anchor view. createPopup always builds a new window, so the isShowing check below finds
     * it closed and the show goes ahead.
     */
    public void showWithSelection(final Context context,int selectedIndex,View view,OnMenuItemSelectedListener listener){
        this.listener = listener;
        this.selectedIndex = selectedIndex;
        createPopup(context);
        if (popupWindow != null){
            if (!popupWindow.isShowing()){
                popupWindow.showAsDropDown(view);
            }
        }
    }

    /**
     * Like showWithSelection, but keeps selectedIndex from earlier use. The highlight is therefore
     * the last row chosen or the index last passed in, and 0 on first use.
     */
    public void show(final Context context,View view,OnMenuItemSelectedListener listener){
        this.listener = listener;
        createPopup(context);
        if (popupWindow != null){
            if (!popupWindow.isShowing()){
                popupWindow.showAsDropDown(view);
            }
        }
    }

    /**
     * Closes and forgets the window only when it is on screen; a window that was built but is not
     * showing stays referenced.
     */
    public void dismiss(){
        if (popupWindow != null){
            if (popupWindow.isShowing()){
                popupWindow.dismiss();
                popupWindow = null;
            }
        }
    }

    /**
     * Returns false when no window is held.
     */
    public boolean isShowing(){
        return popupWindow == null?false:popupWindow.isShowing();
    }

    /**
     * Animates translationY from 0 to targetLevel over duration milliseconds. The view is left at
     * targetLevel when the animation ends.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private void slideView(View view, int duration, int targetLevel) {

        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(view, "translationY", 0, targetLevel);
        slideAnimator.setDuration(duration);
        slideAnimator.start();
    }

    /**
     * Same as slideView, but the view moves through every value in the array in order.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private void slideViewWithValues(View view, int duration,float[] values) {
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(view, "translationY", values);
        slideAnimator.setDuration(duration);
        slideAnimator.start();
    }

    /**
     * Replaces the listener without reopening the menu. Row handlers read the field at tap time,
     * so taps on an open popup report to the new listener.
     */
    public void setListener(OnMenuItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for a changed selection; it receives the label shown on the chosen row.
     */
    public interface OnMenuItemSelectedListener{
        void onItemSelected(String name);
    }
}
