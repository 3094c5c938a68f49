/*
 * Shows a drop-down popup with three mutually exclusive options under an anchor view and reports
 * the chosen index to a SelectListener. One shared instance is reached through getInstance. Each
 * show call dismisses any open popup, inflates popup_farmer afresh, binds the three TextViews and
 * paints the current selection before calling showAsDropDown. Clicking an option updates
 * selectedIndex and the styles, notifies the listener only if the index changed, and closes the
 * popup 300 ms later. Index values do not follow layout order: tv_1 is 0, tv_2 is 2 and tv_3 is 1.
 */
package com.sydalio.nonghuobang.utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sydalio.nonghuobang.R;

public class FarmerPopupMenu {

    private static final String TAG = "PopupCheckMenu2";

    /**
     * Recreated on every show. The option views below always belong to the latest inflation.
     */
    private View popupView;
    private PopupWindow popupWindow;
    /**
     * Replaced by each show call and by setListener. It may be null, in which case clicks only
     * restyle and dismiss.
     */
    private SelectListener listener;

    /**
     * Holds the index reported to the listener, not the position in the layout: 0 selects tv_1, 1
     * selects tv_3, 2 selects tv_2. It survives between shows unless showAtAnchor overwrites it.
     */
    private int selectedIndex  = 0;// 当前选中的索引，默认第一个

    private TextView option1View;
    private TextView option2View;
    private TextView option3View;

    // 静态内部类单例
    private static class SingletonHolder {
        /**
         * Created when getInstance first touches the holder class; class initialisation ensures
         * the instance is built once.
         */
        public static FarmerPopupMenu INSTANCE = new FarmerPopupMenu();
    }
    public static FarmerPopupMenu getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public interface SelectListener{
        void onSelect(int pos);
    }

    /**
     * A non-null background drawable is set on the PopupWindow. With focusable and outside-touch
     * both false, touches outside do not close it; it closes through dismiss, which every option
     * click schedules.
     */
    private void initPopup(final Context context){
        popupView = LayoutInflater.from(context).inflate(R.layout.popup_farmer, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        popupWindow.setFocusable(false);// 这句代码决定了listpopup能否获得焦点
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);//这句代码决定了popupWindow能否自动消失

        bindClicks(context);

    }
    private void bindClicks(final Context context){

        option1View = (TextView) popupView.findViewById(R.id.tv_1);
        option2View = (TextView) popupView.findViewById(R.id.tv_2);
        option3View = (TextView) popupView.findViewById(R.id.tv_3);

         // Paints the stored selection before any click, so a reopened popup shows the previous or
         // default choice.
         updateOptionStyles(selectedIndex,context);

        option1View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clicking the already selected option skips the callback but still closes the
                // popup.
                if(selectedIndex !=0){
                    selectedIndex = 0;
                    updateOptionStyles(selectedIndex,context);
                    //实现选中的功能，
                    if(listener!=null){
                        listener.onSelect(selectedIndex);
                    }
                }

                // The 300 ms delay lets the new highlight be seen before closing. dismiss reads
                // popupWindow when it runs, so it closes whichever popup the instance holds at
                // that moment.
                option1View.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                },300);

            }
        });

        option2View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // tv_2 maps to index 2, matching case 2 in updateOptionStyles.
                if(selectedIndex !=2){
                    selectedIndex = 2;
                    updateOptionStyles(selectedIndex,context);
                    //实现选中的功能，
                    if(listener!=null){
                        listener.onSelect(selectedIndex);
                    }
                }

                option2View.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                },300);

            }
        });

        option3View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // tv_3 maps to index 1, matching case 1 in updateOptionStyles.
                if(selectedIndex !=1){
                    selectedIndex = 1;
                    updateOptionStyles(selectedIndex,context);
                    //实现选中的功能，
                    if(listener!=null){
                        listener.onSelect(selectedIndex);
                    }
                }

                option3View.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                },300);

            }
        });

    }

    /**
     * Highlights exactly one option with white text and the shape_text_color_1_3 background, and
     * gives the other two the line colour and shape_line. Any index outside 0–2 falls back to
     * highlighting option1View, the same as 0.
     */
    private void updateOptionStyles(int index, Context context){
        switch (index){
            case 0:
                option1View.setTextColor(context.getResources().getColor(R.color.white));
                option1View.setBackgroundResource(R.drawable.shape_text_color_1_3);
                option2View.setTextColor(context.getResources().getColor(R.color.line));
                option2View.setBackgroundResource(R.drawable.shape_line);
                option3View.setTextColor(context.getResources().getColor(R.color.line));
                option3View.setBackgroundResource(R.drawable.shape_line);
                break;
            case 1:
                option1View.setTextColor(context.getResources().getColor(R.color.line));
                option1View.setBackgroundResource(R.drawable.shape_line);
                option2View.setTextColor(context.getResources().getColor(R.color.line));
                option2View.setBackgroundResource(R.drawable.shape_line);
                option3View.setTextColor(context.getResources().getColor(R.color.white));
                option3View.setBackgroundResource(R.drawable.shape_text_color_1_3);
                break;
            case 2:
                option1View.setTextColor(context.getResources().getColor(R.color.line));
                option1View.setBackgroundResource(R.drawable.shape_line);
                option2View.setTextColor(context.getResources().getColor(R.color.white));
                option2View.setBackgroundResource(R.drawable.shape_text_color_1_3);
                option3View.setTextColor(context.getResources().getColor(R.color.line));
                option3View.setBackgroundResource(R.drawable.shape_line);
                break;
            default:
                option1View.setTextColor(context.getResources().getColor(R.color.white));
                option1View.setBackgroundResource(R.drawable.shape_text_color_1_3);
                option2View.setTextColor(context.getResources().getColor(R.color.line));
                option2View.setBackgroundResource(R.drawable.shape_line);
                option3View.setTextColor(context.getResources().getColor(R.color.line));
                option3View.setBackgroundResource(R.drawable.shape_line);
                break;
        }

    }

    /**
     * Stores listener and selection before initPopup, because bindClicks paints selectedIndex
     * while building the views; for example, defaultIndex 2 highlights tv_2.
     */
    public void showAtAnchor(final Context context, int defaultIndex, View anchorView, SelectListener listener) {

        this.listener = listener;
        this.selectedIndex = defaultIndex;

        // Closes any popup still showing so only one is open at a time. initPopup then builds a
        // fresh, unshown window, so the isShowing check below always passes.
        dismiss();
        initPopup(context);

        if(popupWindow!=null&&!popupWindow.isShowing()){

            popupWindow.showAsDropDown(anchorView);

        }

    }

    /**
     * Same as showAtAnchor, but keeps the selectedIndex left from the last click or show.
     */
    public void show(final Context context, View anchorView,SelectListener listener) {

        this.listener = listener;

        dismiss();
        initPopup(context);

        if(popupWindow!=null&&!popupWindow.isShowing()){

            popupWindow.showAsDropDown(anchorView);

        }


    }

    /**
     * The reference is cleared only when the popup was showing. An unshown popup keeps its
     * reference until the next initPopup replaces it.
     */
    public void dismiss(){

        if(popupWindow!=null&&popupWindow.isShowing()){
            popupWindow.dismiss();
            popupWindow = null;
        }

    }

    public boolean isShowing(){
        // False when no popup has been built or after dismiss cleared it.
        return (popupWindow==null)?false:popupWindow.isShowing();
    }

    /**
     * 偏移动画效果，也可以称为时移动画效果
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private void animateTranslation(View target,int duration,int target_percent){
        // Animates the view's translationY from 0 to the given value in pixels over duration
        // milliseconds.
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(target, "translationY", 0,target_percent);
        mAnimator.setDuration(duration);
        mAnimator.start();

    }

    /**
     * 偏移动画效果，也可以称为时移动画效果
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private void animateTranslationValues(View target,int duration,float[] values){
        // Like animateTranslation, but the caller supplies the keyframe values for translationY.
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(target, "translationY", values);
        mAnimator.setDuration(duration);
        mAnimator.start();

    }

    /**
     * Changes the listener without reshowing. Clicks on the current popup use the new listener,
     * because the handlers read the field at click time.
     */
    public void setListener(SelectListener listener) {
        this.listener = listener;
    }
}
