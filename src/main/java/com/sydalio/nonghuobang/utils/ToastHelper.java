/*
 * Thin wrappers over Toast.makeText; toast forwards to showAutoHide.
 */
package com.sydalio.nonghuobang.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages to the user.
 */
public class ToastHelper {

    /**
     * A short toast that hides by itself.
     */
    public static void showAutoHide(Context context, String text) {
        // Toast.makeText needs a thread with a Looper, normally the main thread.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void toast(Context context, String text) {
        showAutoHide(context, text);
    }

    /**
     * duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    public static void showTextWithDuration(Context context, String text, int duration) {
        // The duration is passed to Toast unchanged.
        Toast.makeText(context, text, duration).show();
    }
}
