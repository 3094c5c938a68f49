/*
 * Reads the app's own package info to get its version name.
 */
package com.umeng.commonsdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

public class AppUtils {
	/** The app's version name, null when it can't be read. */
	public static String getAppValue(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return info.versionName;
		} catch (Exception e) {
			return null;
		}
	}
}
