/*
 * Snapshot of one window for screenshot drawing; its fields never change, and the screen offset is
 * read once when the object is made.
 */
package com.pgyersdk.screenshot;

import android.view.View;
import android.view.WindowManager;

/** One window of the screen: its root view, its layout params and its place on screen. */
class WindowInfo {
    private final View rootView;
    private final WindowManager.LayoutParams layoutParams;
    private final int offsetX;
    private final int offsetY;

    WindowInfo(View rootView, WindowManager.LayoutParams layoutParams) {
        this.rootView = rootView;
        this.layoutParams = layoutParams;
        int[] location = new int[2];
        // location[0] is x and location[1] is y in screen pixels, read only here, so a window
        // moved later keeps its old offset.
        rootView.getLocationOnScreen(location);
        this.offsetX = location[0];
        this.offsetY = location[1];
    }

    View getRootView() {
        return rootView;
    }

    WindowManager.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    int getOffsetX() {
        return offsetX;
    }

    int getOffsetY() {
        return offsetY;
    }
}
