/*
 * Popup window that, from API 24 on, caps its height to the screen space below the anchor before
 * showing as a drop-down; all constructors pass straight through to PopupWindow.
 */
package com.sydalio.nonghuobang.views;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

public class Anchor7PopupWindow extends PopupWindow {
    public Anchor7PopupWindow(Context context) {
        super(context);
    }

    public Anchor7PopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Anchor7PopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Anchor7PopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public Anchor7PopupWindow() {
        super();
    }

    public Anchor7PopupWindow(View contentView) {
        super(contentView);
    }

    public Anchor7PopupWindow(int width, int height) {
        super(width, height);
    }

    public Anchor7PopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public Anchor7PopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Only the one-argument showAsDropDown is changed; the height comes from the anchor's
        // visible rect, e.g. screen height 1920 with anchor bottom at 400 gives a 1520 px popup.
        if (Build.VERSION.SDK_INT >= 24 && anchor != null) {
            Rect displayFrame = new Rect();
            anchor.getGlobalVisibleRect(displayFrame);

            int mScreenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
            int dropDownHeight = mScreenHeight - displayFrame.bottom;

            // Limit the popup to the space below the anchor
            this.setHeight(dropDownHeight);
        }
        // Below API 24 or with a null anchor the earlier height is kept, and a height set above
        // also stays for later shows.
        super.showAsDropDown(anchor);
    }
}
