/*
 * Reads stored string settings. getInstance wraps the application context, getReader builds a
 * reader over the preferences from ConfigPrefs, and getValue looks up a key with a caller-given
 * default.
 */
package com.umeng.commonsdk.statistics.identity;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.commonsdk.statistics.config.ConfigPrefs;

/**
 * The stored statistics config ("defcon", "latent", "latent_hours", ...), kept as strings in the
 * general config preferences.
 */
public class ConfigLoader {
	private final Context context;

	private ConfigLoader(Context context) {
		// Keeping the application context means no activity is held by the loader.
		this.context = context.getApplicationContext();
	}

	/** A loader over the stored config; it holds no state, so each call may give a new one. */
	public static ConfigLoader getInstance(Context context) {
		return new ConfigLoader(context);
	}

	public ConfigReader getReader() {
		// The preferences are fetched on every call, so each reader sees the current store.
		return new ConfigReader(ConfigPrefs.getDefaultPreferences(context));
	}

	public static class ConfigReader {
		private final SharedPreferences prefs;

		ConfigReader(SharedPreferences prefs) {
			this.prefs = prefs;
		}

		public String getValue(String key, String defValue) {
			// Returns defValue when the key has never been stored.
			return prefs.getString(key, defValue);
		}
	}
}
