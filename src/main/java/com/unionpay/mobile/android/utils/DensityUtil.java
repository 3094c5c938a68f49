/*
 * Converts dp to pixels by the display density.
 */
package com.unionpay.mobile.android.utils;

import android.content.Context;

/**
 * Density-independent sizes to pixels.
 */
public final class DensityUtil {
    /** dp to px, rounded to the nearest pixel: 10 at density 1.5 gives 15. */
    public static int scale(Context context, int dp) {
        return dipToPx(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds halves up for positive sizes. Negative sizes round
        // toward zero: -10 at density 1.5 gives -14.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
