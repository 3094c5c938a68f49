/*
 * Writes to the Android log: info at info level, log at debug level.
 */
package com.unionpay.mobile.android.utils;

import android.util.Log;

public final class LogUtil {
    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
