/*
 * Decides whether sending is restricted by asking SendTimeRecorder for the last send time. A
 * stored 0 and missing preferences both count as no first send.
 */
package com.umeng.commonsdk.statistics.support;

import android.content.Context;

import com.umeng.commonsdk.framework.SendTimeRecorder;

/**
 * Send state of this app. Sending is restricted (no latent delay applies) until a first send has
 * been recorded.
 */
public class ConfigStore {
	private final Context context;

	private ConfigStore(Context context) {
		// Holds the application context, so the store can outlive the caller's activity.
		this.context = context.getApplicationContext();
	}

	/** The state lives in the preferences, so each call may give a new store. */
	public static ConfigStore getInstance(Context context) {
		return new ConfigStore(context);
	}

	public boolean isRestricted() {
		return SendTimeRecorder.getLastSendTime(context) == 0;
	}
}
