/*
 * Touch handler that moves focus to a touched view that lacks it and still lets the view handle
 * the touch.
 */
package com.unionpay.mobile.android.nocard.ui;

import android.view.MotionEvent;
import android.view.View;

final class FocusTouchListener implements View.OnTouchListener {
    final NoCardPayView2 owner;

    FocusTouchListener(NoCardPayView2 view) {
        owner = view;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Actions 0 and 1 are MotionEvent.ACTION_DOWN and ACTION_UP, so focus is requested on
        // press or on release.
        switch(event.getAction()) {
            case 0: 
            case 1: {
                if(!view.hasFocus()) {
                    view.requestFocus();
                }

                break;
            }
        }

        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
