/*
 * Callback for scroll changes of an ObservableScrollView, given current and old x and y offsets.
 */
package com.sydalio.nonghuobang.interfaces;

import com.sydalio.nonghuobang.views.ObservableScrollView;

public interface ScrollListener {
    void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
}
