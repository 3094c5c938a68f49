package com.umeng.commonsdk.statistics.identity;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.commonsdk.statistics.config.ConfigPrefs;

/**
 * The stored statistics config ("defcon", "latent", "latent_hours", ...), kept as strings in the
 * general config preferences.
 */
public class ConfigLoader {
	private static ConfigLoader instance;
	private final Context context;

	private ConfigLoader(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized ConfigLoader getInstance(Context context) {
		if (instance == null) {
			instance = new ConfigLoader(context);
		}
		return instance;
	}

	public ConfigReader getReader() {
		return new ConfigReader(ConfigPrefs.getDefaultPreferences(context));
	}

	public static class ConfigReader {
		private final SharedPreferences prefs;

		ConfigReader(SharedPreferences prefs) {
			this.prefs = prefs;
		}

		public String getValue(String key, String defValue) {
			return prefs.getString(key, defValue);
		}
	}
}
