/*
 * Converts dp and sp to pixels using the context's display density; all the dp variants delegate
 * to dp2px.
 */
package com.sydalio.nonghuobang.utils;

import android.content.Context;

/**
 * dp and sp to pixels with the display metrics of the context, rounded to the nearest pixel.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds non-negative results to nearest: 10dp at density
        // 2.75 gives 27.5 + 0.5, so 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, int dip) {
        return dp2px(context, dip);
    }

    public static int dp(Context context, int dp) {
        return dp2px(context, dp);
    }

    public static int spToPx(Context context, int sp) {
        // Uses scaledDensity, which includes the user's font size setting.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
