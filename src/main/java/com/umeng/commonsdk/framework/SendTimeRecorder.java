package com.umeng.commonsdk.framework;

import android.content.Context;

import com.umeng.commonsdk.statistics.config.ConfigPrefs;

/**
 * Times (ms) of the last send and the last interval check, kept in the general config
 * preferences; 0 when none was recorded.
 */
public class SendTimeRecorder {
	private static final String LAST_SEND = "last_send_time";
	private static final String LAST_INTERVAL = "last_interval_time";

	public static long getLastSendTime(Context context) {
		return ConfigPrefs.getDefaultPreferences(context).getLong(LAST_SEND, 0);
	}

	public static long getLastIntervalTime(Context context) {
		return ConfigPrefs.getDefaultPreferences(context).getLong(LAST_INTERVAL, 0);
	}

	public static void setLastSendTime(Context context, long time) {
		ConfigPrefs.getDefaultPreferences(context).edit().putLong(LAST_SEND, time).commit();
	}

	public static void setLastIntervalTime(Context context, long time) {
		ConfigPrefs.getDefaultPreferences(context).edit().putLong(LAST_INTERVAL, time).commit();
	}
}
