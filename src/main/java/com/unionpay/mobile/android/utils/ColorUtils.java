/*
 * Builds a ColorStateList for the pressed, focused, disabled and default states from four colors.
 */
package com.unionpay.mobile.android.utils;

import android.content.res.ColorStateList;

public final class ColorUtils {
    /** Colors in order: normal, pressed, focused, disabled. */
    public static ColorStateList createStateList(int normal, int pressed, int focused, int disabled) {
        // The first matching spec wins, so the empty default set must stay last. A view that is
        // both pressed and focused takes the pressed color. A disabled pressed view falls through
        // to disabled, because the pressed spec requires enabled.
        int[][] states = new int[][] {{android.R.attr.state_pressed, android.R.attr.state_enabled},
                {android.R.attr.state_focused, android.R.attr.state_enabled}, {-android.R.attr.state_enabled}, {}};
        return new ColorStateList(states, new int[] {pressed, focused, disabled, normal});
    }
}
