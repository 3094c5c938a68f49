// Stand-in for the bigkoo QuickSideBar's OnQuickSideBarTouchListener.
package com.bigkoo.quicksidebar.listener;

public interface OnQuickSideBarTouchListener {
    /** y is the touched letter's centre, in pixels from the top of the bar. */
    void onLetterChanged(String letter, int position, float y);

    void onLetterTouching(boolean touching);
}
