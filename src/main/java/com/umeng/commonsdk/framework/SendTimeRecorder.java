/*
 * Reads and writes two timestamps as longs under fixed keys in the preferences that
 * ConfigPrefs.getDefaultPreferences returns. The getters go through one shared read, which falls
 * back to 0. The setters commit each value on its own.
 */
package com.umeng.commonsdk.framework;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.commonsdk.statistics.config.ConfigPrefs;

/**
 * Times (ms) of the last send and the last interval check, kept in the general config
 * preferences; 0 when none was recorded or there is no context yet.
 */
public class SendTimeRecorder {
	private static final String LAST_SEND = "last_send_time";
	private static final String LAST_INTERVAL = "last_interval_time";

	public static long getLastSendTime(Context context) {
		return read(context, LAST_SEND);
	}

	public static long getLastIntervalTime(Context context) {
		return read(context, LAST_INTERVAL);
	}

	/**
	 * Both null preferences and a missing key give 0, so 0 means nothing has been recorded yet.
	 */
	private static long read(Context context, String key) {
		SharedPreferences sp = ConfigPrefs.getDefaultPreferences(context);
		return sp == null ? 0 : sp.getLong(key, 0);
	}

	public static void setLastSendTime(Context context, long time) {
		// commit writes synchronously, so a read straight after the call sees the new value.
		ConfigPrefs.getDefaultPreferences(context).edit().putLong(LAST_SEND, time).commit();
	}

	public static void setLastIntervalTime(Context context, long time) {
		ConfigPrefs.getDefaultPreferences(context).edit().putLong(LAST_INTERVAL, time).commit();
	}
}
