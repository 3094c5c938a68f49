/*
 * Static helpers that read and write a few values in one private SharedPreferences file named
 * "umeng_socialize". Every method opens that file through getPrefs, so they all share one store.
 * The named getters and setters treat a null context as "no store" and return null, 0 or false.
 * The methods ending in 2 take any key and skip that null check. Writes use commit, so they finish
 * on the calling thread and report success.
 */
package com.umeng.socialize.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SocializePrefs {
	
	
	/**
	 * Returns null for a null context so callers can fall back to a default; mode 0 is
	 * Context.MODE_PRIVATE.
	 */
	private static SharedPreferences getPrefs(Context context) {
		if (context == null) {
			return null;
		}
		return context.getSharedPreferences("umeng_socialize", 0);
	}


	public static String getUid(Context context) {
		SharedPreferences prefs = getPrefs(context);
		return prefs != null ? prefs.getString("uid", null) : null;
	}

	public static long getRequestTime(Context context) {
		SharedPreferences prefs = getPrefs(context);
		// Returns 0 when the value was never stored or the context is null, so callers cannot tell
		// these two cases apart.
		return prefs != null ? prefs.getLong("request_time", 0) : 0;
	}

	public static String getEk(Context context) {
		SharedPreferences prefs = getPrefs(context);
		return prefs != null ? prefs.getString("ek", null) : null;
	}

	public static String getMac(Context context) {
		SharedPreferences prefs = getPrefs(context);
		return prefs != null ? prefs.getString("mac", null) : null;
	}

	public static boolean setUid(Context context, String uid) {
		SharedPreferences prefs = getPrefs(context);
		// A null or empty uid is stored as "", so a later getUid returns "" rather than null. The
		// same rule holds for setEk and setMac.
		return prefs == null ? false
				: prefs.edit().putString("uid",
						TextUtils.isEmpty(uid) ? "" : uid).commit();
	}

	public static boolean setEk(Context context, String enString) {
		SharedPreferences prefs = getPrefs(context);
		return prefs == null ? false
				: prefs.edit().putString("ek",
						TextUtils.isEmpty(enString) ? "" : enString).commit();
	}

	public static boolean updateRequestTime(Context context) {
		SharedPreferences prefs = getPrefs(context);
		// Stores the current wall-clock time in milliseconds, the value that getRequestTime reads
		// back.
		return prefs == null ? false
				: prefs.edit()
						.putLong("request_time", System.currentTimeMillis())
						.commit();
	}

	public static boolean setMac(Context context, String macString) {
		SharedPreferences prefs = getPrefs(context);
		return prefs == null ? false
				: prefs.edit().putString("mac",
						TextUtils.isEmpty(macString) ? "" : macString).commit();
	}

	public static String getString2(Context context, String key) {
		// Unlike the methods above, these key-based helpers have no null check, so the context
		// must be non-null. A missing key reads as "" here.
		return getPrefs(context).getString(key, "");
	}

	public static void putString2(Context context, String key, String value) {
		getPrefs(context).edit().putString(key, value).commit();
	}

	public static int getInt2(Context context, String key, int defaultValue) {
		return getPrefs(context).getInt(key, defaultValue);
	}

	public static void putInt2(Context context, String key, int defaultValue) {
		getPrefs(context).edit().putInt(key, defaultValue).commit();
	}
	public static void remove2(Context context,String key){
	    getPrefs(context).edit().remove(key).commit();
	}
	
	private static final String PERF_SHARE_CONFIG = "shareboardconfig";
	
	/**
	 * Synchronized on the class, so this and getShareBoardConfig do not interleave with each
	 * other, though other methods here are not synchronized.
	 */
	public synchronized static boolean setShareBoardConfig(Context context,String config){
		SharedPreferences prefs =getPrefs(context);
		return prefs == null ? false
				: prefs.edit().putString(PERF_SHARE_CONFIG, config).commit();
	}
	
	public synchronized static String getShareBoardConfig(Context context){
		SharedPreferences prefs = getPrefs(context);
		return prefs != null ? prefs.getString(PERF_SHARE_CONFIG, null) : null;
	}

}
