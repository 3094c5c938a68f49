/*
 * WheelView calls this once for each change setCurrentItem makes.
 */
package com.sydalio.nonghuobang.views.widget.views;

public interface OnWheelChangedListener {
    /**
     * The current item of the wheel moved from oldValue to newValue.
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
