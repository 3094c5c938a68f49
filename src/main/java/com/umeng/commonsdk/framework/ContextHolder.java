/*
 * Keeps one process-wide application context for other parts to read.
 */
package com.umeng.commonsdk.framework;

import android.content.Context;

/**
 * The application context the Umeng parts share; set by UMConfigure.init and UMShareAPI.get.
 */
public class ContextHolder {
	private static Context appContext;

	/**
	 * Returns null until setAppContext has been given a non-null context.
	 */
	public static Context getAppContext() {
		return appContext;
	}

	public static void setAppContext(Context context) {
		// A null argument is ignored, so the stored context is never cleared.
		if (context != null) {
			appContext = context.getApplicationContext();
		}
	}
}
