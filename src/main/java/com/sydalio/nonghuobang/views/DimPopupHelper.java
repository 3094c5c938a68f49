/*
 * Shows a view supplied by the caller as a popup at the bottom of the screen and lowers the
 * activity window's alpha while it is open. This object is the popup's dismiss listener, so the
 * alpha is restored whatever closes the popup: the back key, an outside touch or dismiss().
 */
package com.sydalio.nonghuobang.views;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 底部弹出 带背景变化
 */
public class DimPopupHelper implements PopupWindow.OnDismissListener {

    private PopupWindow popupWindow;
    private View anchorView;
    private Activity activity;
    private View contentView;

    public DimPopupHelper(Activity activity, View anchorView, View contentView) {
        this.anchorView = anchorView;
        this.activity = activity;
        this.contentView = contentView;
    }

    public void show() {
        // Each call builds a new focusable window around the same content view.
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);

        // The listener is registered before the popup is shown, so every later dismissal runs
        // onDismiss.
        popupWindow.setOnDismissListener(this);

        popupWindow.setTouchable(true);
        //设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);
        //加了半透明背景按返回键消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));

        //背景变暗
        setBackgroundAlpha(0.80f);

        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Does nothing if show has never been called.
     */
    public void dismiss(){
        if (popupWindow!=null){
            popupWindow.dismiss();
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        // The alpha applies to the whole activity window: 0.80 leaves it 80% opaque and 1 restores
        // it fully.
        layoutParams.alpha = alpha;
        activity.getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onDismiss() {
        setBackgroundAlpha(1f);
    }
}
