/*
 * Forwards an error message and its throwable to Android's Log.e under the given tag.
 */
package com.taobao.accs.utl;

import android.util.Log;

/** The channel's log. */
public class ALog {
    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
