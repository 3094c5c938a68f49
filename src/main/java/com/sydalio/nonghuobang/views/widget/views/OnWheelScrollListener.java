/*
 * Brackets a drag: it starts once movement passes the touch slop and finishes on release or
 * cancel.
 */
package com.sydalio.nonghuobang.views.widget.views;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
