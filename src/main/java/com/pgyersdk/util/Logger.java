/*
 * Sends every SDK message to the Android log at debug level under the caller's tag, with no switch
 * to turn it off.
 */
package com.pgyersdk.util;

import android.util.Log;

/** The SDK's log. */
public class Logger {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
