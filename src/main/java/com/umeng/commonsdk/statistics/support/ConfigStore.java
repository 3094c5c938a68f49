package com.umeng.commonsdk.statistics.support;

import android.content.Context;

import com.umeng.commonsdk.framework.SendTimeRecorder;

/**
 * Send state of this app. Sending is restricted (no latent delay applies) until a first send has
 * been recorded.
 */
public class ConfigStore {
	private static ConfigStore instance;
	private final Context context;

	private ConfigStore(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized ConfigStore getInstance(Context context) {
		if (instance == null) {
			instance = new ConfigStore(context);
		}
		return instance;
	}

	public boolean isRestricted() {
		return SendTimeRecorder.getLastSendTime(context) == 0;
	}
}
