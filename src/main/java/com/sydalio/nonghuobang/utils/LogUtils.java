/*
 * Static wrappers over android.util.Log with one fixed tag; the debug-named methods all write at
 * DEBUG, while info and logInfo write at INFO.
 */
package com.sydalio.nonghuobang.utils;

import android.util.Log;

/**
 * The app's debug log, under one tag. All methods write one line at their level.
 */
public class LogUtils {

    public static final String TAG = "nonghuobang";

    public static void log(String msg) {
        // String.valueOf turns a null msg into "null", since Log rejects a null message.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logDebug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void logInfo(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
