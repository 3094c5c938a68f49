/*
 * Holds a process-wide throttling level from 0 to 3, taken from the "defcon" configuration value,
 * and turns it into a send interval and a retry delay. The first getInstance call creates the
 * singleton and seeds its level from the stored configuration. Later onResult calls with fresh
 * configuration replace the level. setLevel ignores numbers outside 0 to 3, so the last valid
 * level stays in effect.
 */
package com.umeng.commonsdk.statistics.policy;

import android.content.Context;

import com.umeng.commonsdk.statistics.config.ResultListener;
import com.umeng.commonsdk.statistics.identity.ConfigLoader;
import com.umeng.commonsdk.statistics.identity.ConfigLoader.ConfigReader;

public class DefconPolicy implements ResultListener {

	private static final int LEVEL_OFF = 0;
	private static final int LEVEL_1 = 1; // 14400000
	private static final int LEVEL_2 = 2; // 28800000
	private static final int LEVEL_3 = 3; // 86400000
	
	private static final long FOUR_HOURS_MS = 4 * 60 * 60 * 1000L;
	private static final long EIGHT_HOURS_MS = 8 * 60 * 60 * 1000L;
	private static final long DAY_MS = 24 * 60 * 60 * 1000L;
	
	private static DefconPolicy instance = null;
	
	private int level = 0;
	
	private DefconPolicy() {}
	
	public static synchronized DefconPolicy getInstance(Context context) {
		if (instance == null) {
			instance = new DefconPolicy();

			//先读取已有的配置值
			String value = ConfigLoader.getInstance(context).getReader().getValue("defcon", "0");
			instance.setLevel(Integer.valueOf(value));
		}
		return instance;
	}
	
	public int getLevel() {
		return level;
	}
	
	/**
	 * For example, level 2 gives 28,800,000 ms. Level 0 and any other value give 0, meaning no
	 * interval.
	 */
	public long getIntervalMs() {
		long result = 0L;
		switch (level) {
		case LEVEL_1:
			result = FOUR_HOURS_MS;
			break;
		case LEVEL_2:
			result = EIGHT_HOURS_MS;
			break;
		case LEVEL_3:
			result = DAY_MS;
			break;
		case LEVEL_OFF:
		default:
			//0L
			break;
		}
		return result;
	}
	
	public long getRetryDelayMs() {
		// Every non-zero level waits 300,000 ms (five minutes) before a retry.
		long temp = level == LEVEL_OFF ? 0 : 5 * 60 * 1000;
		return temp;
	}
	
	public void setLevel(int level) {
		if (level >= LEVEL_OFF && level <= LEVEL_3) {
			this.level = level;
		}
	}
	
	public boolean isEnabled() {
		return level != LEVEL_OFF;
	}

	@Override
	public void onResult(ConfigReader configReader) {
		int value = Integer.valueOf(configReader.getValue("defcon", String.valueOf(LEVEL_OFF)));
		setLevel(value);
	}
}
