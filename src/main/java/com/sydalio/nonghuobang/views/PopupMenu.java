/*
 * Shows a full-screen menu overlay through one shared instance: an image and four item layouts
 * slide up on entry and back down on exit. show builds the popup_menu window when none is showing,
 * places it at the top-left of the parent's window and starts the enter animation. Tapping an item
 * reports its label to the OnMenuSelectListener and starts the exit animation; tapping the
 * background or the click area only exits. The exit animation dismisses the window after 300 ms
 * and clears it, so the next show builds it again.
 */
package com.sydalio.nonghuobang.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.sydalio.nonghuobang.R;

public class PopupMenu {
    /**
     * 唯一实例
     */
    public static PopupMenu getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 单例持有类
     */
    private static class SingletonHolder {
        public static PopupMenu INSTANCE = new PopupMenu();
    }

    private static final String TAG = "PopupMenu";
    private PopupWindow popupWindow;

    private View contentView;
    private View backgroundView;
    private ImageView imageView;
    private LinearLayout item5Layout;
    private LinearLayout item6Layout;
    private LinearLayout item7Layout;
    private LinearLayout item8Layout;
    private OnMenuSelectListener listener;
    private RelativeLayout clickLayout;

    /**
     * Translation keyframes and pixel sizes, computed once in initPopupWindow from the first
     * context's density and reused by the enter and exit animations.
     */
    float[] largeOffsets = null;
    float[] smallOffsets = null;
    int offsetSmall = 0;
    int widthLarge = 0;
    int widthMedium = 0;

    Toast toast = null;

    private void initPopupWindow(Context context) {
        contentView = LayoutInflater.from(context).inflate(
                R.layout.popup_menu, null);
        popupWindow = new PopupWindow(contentView,
                                      ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);

        // Guarded by largeOffsets, so later shows keep the values from the first density. At
        // density 2.0, widthMedium is 460, offsetSmall is 150 and widthLarge is 620; the 60 and
        // -30 keyframes are raw pixels, not converted from dp.
        if (largeOffsets == null) {
            widthLarge = dp2px(context, 310);
            widthMedium = dp2px(context, 230);
            offsetSmall = dp2px(context, 75);
            smallOffsets = new float[]{offsetSmall, 60, -30, -30, 0};
            largeOffsets = new float[]{widthMedium, 60, -30, -30, 0};
        }

        initViews(context);
    }

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void initViews(Context context) {
        clickLayout = (RelativeLayout) contentView.findViewById(R.id.pop_rl_click);
        imageView = (ImageView) contentView.findViewById(R.id.pop_iv_img);
        item5Layout = (LinearLayout) contentView.findViewById(R.id.test5);
        item6Layout = (LinearLayout) contentView.findViewById(R.id.test6);
        item7Layout = (LinearLayout) contentView.findViewById(R.id.test7);
        item8Layout = (LinearLayout) contentView.findViewById(R.id.test8);
        backgroundView = contentView.findViewById(R.id.view_bg);
        // The background view closes the menu without reporting any selection.
        backgroundView.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = 11)
            @Override
            public void onClick(View v) {
                startExitAnimation();
            }
        });

        // Type 0 is the click area, which only closes the menu; types 5 to 8 are the four items,
        // and MenuItemClickListener turns each into its label.
        clickLayout.setOnClickListener(new MenuItemClickListener(0, context));
        item5Layout.setOnClickListener(new MenuItemClickListener(5, context));
        item6Layout.setOnClickListener(new MenuItemClickListener(6, context));
        item7Layout.setOnClickListener(new MenuItemClickListener(7, context));
        item8Layout.setOnClickListener(new MenuItemClickListener(8, context));
    }

    /**
     * Carries the item type chosen when the listener is attached to its view.
     */
    private class MenuItemClickListener implements View.OnClickListener {
        public int itemType;
        public Context context;

        @RequiresApi(api = 11)
        @Override
        public void onClick(View v) {

            if (itemType == 0) {
                startExitAnimation();
            } else {
                // Types 5 to 8 each map to a fixed label that is passed to onMenuSelected; with no
                // listener set, the menu still runs its exit animation.
                if (listener != null) {
                    String type = "";
                    switch (itemType) {
                        case 5:
                            type = "耕种";
                            break;
                        case 6:
                            type = "打药";
                            break;
                        case 7:
                            type = "收割";
                            break;
                        case 8:
                            type = "人工";
                            break;
                        default:
                            break;
                    }
                    listener.onMenuSelected(type);
                }
                startExitAnimation();
            }
        }

        public MenuItemClickListener(int itemType, Context context) {
            this.itemType = itemType;
            this.context = context;
        }

    }

    /**
     * Reuses one Toast and replaces its text, so repeated calls update a single toast instead of
     * queuing new ones.
     */
    private void showToast(Context context, String str) {
        if (toast == null) {
            toast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
        } else {
            toast.setText(str);
        }

        toast.show();
    }

    @RequiresApi(api = 11)
    private void startEnterAnimation() {
        int longDuration = 500;
        int shortDuration = 430;
        // Each view runs through its keyframes: the item layouts start widthMedium pixels lower,
        // rise to 60, overshoot to -30, hold and settle at 0, while the image starts offsetSmall
        // lower. Items 6 and 7 use the shorter 430 ms, so they land before 5 and 8.
        animateTranslationYValues(imageView, longDuration, smallOffsets);
        animateTranslationYValues(item5Layout, longDuration, largeOffsets);
        animateTranslationYValues(item6Layout, shortDuration, largeOffsets);
        animateTranslationYValues(item7Layout, shortDuration, largeOffsets);
        animateTranslationYValues(item8Layout, longDuration, largeOffsets);

    }

    @RequiresApi(api = 11)
    public void startExitAnimation() {
        // Both views stay null until the first initViews, so an exit call before any show does
        // nothing.
        if (imageView != null && clickLayout != null) {
            int longDuration = 300;
            int shortDuration = 200;
            // Moves each view from 0 back down to the same starting offsets the enter animation
            // used.
            animateTranslationYTo(imageView, longDuration, offsetSmall);
            animateTranslationYTo(item5Layout, longDuration, widthMedium);
            animateTranslationYTo(item6Layout, shortDuration, widthMedium);
            animateTranslationYTo(item7Layout, shortDuration, widthMedium);
            animateTranslationYTo(item8Layout, longDuration, widthMedium);

            // The 300 ms delay matches the longer exit duration, so the window closes when the
            // slide-down ends.
            clickLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 300);
        }
    }

    /**
     * 显示菜单
     *
     * @param parent 父View
     */
    @RequiresApi(api = 11)
    public void show(Context context, View parent, OnMenuSelectListener menuSelectListener) {
        this.listener = menuSelectListener;
        // Builds the window only when none is showing, so a repeat call while the menu is open
        // just swaps the listener.
        if (!isShowing()) {
            initPopupWindow(context);
        }
        if (popupWindow != null && !popupWindow.isShowing()) {
            // Placed at 0,0 with no gravity in the parent's window; the enter animation runs only
            // when the window was shown by this call.
            popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
            startEnterAnimation();
        }
    }

    /**
     * 取消显示
     */
    public void dismiss() {
        // Nulling popupWindow makes isShowing return false, so the next show rebuilds the window
        // and its views.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * 是否正在显示
     */
    public boolean isShowing() {
        return popupWindow == null ? false : popupWindow.isShowing();
    }

    /**
     * Animates translationY from 0 to x pixels; x is the end offset on the vertical axis.
     */
    @RequiresApi(api = 11)
    private void animateTranslationYTo(View view, int duration, int x) {
        ObjectAnimator oa = ObjectAnimator.ofFloat(view, "translationY", 0, x);
        oa.setDuration(duration);
        oa.start();
    }

    @RequiresApi(api = 11)
    private void animateTranslationYValues(View views, int duration, float... values) {
        ObjectAnimator oa = ObjectAnimator.ofFloat(views, "translationY", values);
        oa.setDuration(duration);
        oa.start();
    }

    /**
     * 点击事件
     */
    public interface OnMenuSelectListener {
        void onMenuSelected(String item);
    }

    /**
     * Replaces the listener; show also overwrites it with its own argument.
     */
    public void setOnMenuSelectListener(OnMenuSelectListener listener) {
        this.listener = listener;
    }

}
