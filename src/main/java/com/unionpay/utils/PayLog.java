/*
 * Writes a message to the Android debug log under the given tag.
 */
package com.unionpay.utils;

import android.util.Log;

public final class PayLog {
	public static void log(String tag, String message) {
		Log.d(tag, message);
	}
}
