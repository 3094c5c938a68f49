/*
 * Gives ANDROID_ID when it is present. Otherwise it gives a random UUID that is made on first need
 * and committed to preferences, so later calls return the same value.
 */
package com.umeng.commonsdk.statistics.identity;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.umeng.commonsdk.statistics.config.ConfigPrefs;

import java.util.UUID;

/**
 * A stable id of this device: ANDROID_ID, or else a random id made once and kept in the
 * general config preferences.
 */
public class DeviceIdentity {
	private static final String KEY = "device_identity";

	/**
	 * Synchronized so that two first callers cannot each create and store a different UUID.
	 */
	public static synchronized String getIdentity(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (!TextUtils.isEmpty(id)) {
			return id;
		}
		SharedPreferences sp = ConfigPrefs.getDefaultPreferences(context);
		id = sp.getString(KEY, null);
		// Only a missing key creates a new id; a stored id is reused.
		if (id == null) {
			id = UUID.randomUUID().toString();
			sp.edit().putString(KEY, id).commit();
		}
		return id;
	}
}
