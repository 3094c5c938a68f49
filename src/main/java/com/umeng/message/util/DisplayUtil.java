/*
 * Converts density-independent pixels to screen pixels.
 */
package com.umeng.message.util;

import android.content.Context;

public class DisplayUtil {
    /** dp to whole pixels, rounded to nearest. */
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds the result: 3 dp at density 1.5 is 4.5, plus 0.5 gives
        // 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
