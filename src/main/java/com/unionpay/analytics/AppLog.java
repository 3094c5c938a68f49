/*
 * Static logging helpers that write under the "unionpayLog" tag. The single-message info and error
 * methods are gated by LogConfig.enabled, while the varargs and throwable-printing methods are
 * gated by ReportCore.debugEnabled, so each flag switches its own output.
 */
package com.unionpay.analytics;

import android.util.Log;

final class AppLog
{
    static void info(String message) {
        if(LogConfig.enabled) {
            Log.i("unionpayLog", message);
        }
    }

    static void errorWithThrowable(String message, Throwable throwable) {
        if(LogConfig.enabled) {
            Log.e("unionpayLog", message, throwable);
        }
    }

    static void reportThrowable(Throwable throwable) {
        if(ReportCore.debugEnabled) {
            // The stack trace goes to standard error, not through Log.
            throwable.printStackTrace();
        }
    }

    static void infoParts(String... strings) {
        if(ReportCore.debugEnabled) {
            StringBuilder builder = new StringBuilder();
            // Each part gets a leading tab and the result is trimmed, so ("a", "b") logs "a\tb";
            // with no arguments an empty string is logged.
            for (String s : strings) {
                builder.append("\t").append(s);
            }
            Log.i("unionpayLog", builder.toString().trim());
        }
    }

    static void error(String message) {
        if(LogConfig.enabled) {
            Log.e("unionpayLog", message);
        }
    }

    static void debugParts(String... strings) {
        if(ReportCore.debugEnabled) {
            StringBuilder builder = new StringBuilder();
            for (String s : strings) {
                builder.append("\t").append(s);
            }
            Log.d("unionpayLog", builder.toString().trim());
        }
    }
}
