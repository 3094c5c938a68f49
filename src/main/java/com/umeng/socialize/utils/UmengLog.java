/*
 * Thin wrappers over android.util.Log that write every message under one tag at info, warning or
 * error level, with or without a throwable.
 */
package com.umeng.socialize.utils;

import android.util.Log;

/**
 * The share SDK's log (tag "UmengSocial").
 */
public class UmengLog {
    private static final String TAG = "UmengSocial";

    public static void logMessage(String msg) {
        Log.i(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void logError(String msg) {
        Log.e(TAG, msg);
    }

    public static void logError(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }

    public static void logException(Throwable e) {
        // The throwable's own toString serves as the message, so a bare exception still logs its
        // class and text.
        Log.e(TAG, String.valueOf(e), e);
    }

    public static void logException(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }
}
