/*
 * Decides whether sending should enter a delayed state, based on how long it has been since the
 * timer's last recorded time. The singleton loads its thresholds from stored configuration when it
 * is created and again through onResult. refresh sets a pending flag and a delay value under a
 * lock. Callers read them through isPending and getSendDelay, and they must call clearPending
 * before refresh can return true again.
 */
package com.umeng.commonsdk.statistics.policy;

import android.content.Context;

import com.umeng.commonsdk.statistics.StatsConfig;
import com.umeng.commonsdk.statistics.config.ConfigTimer;
import com.umeng.commonsdk.statistics.config.ResultListener;
import com.umeng.commonsdk.statistics.identity.ConfigLoader;
import com.umeng.commonsdk.statistics.identity.ConfigLoader.ConfigReader;
import com.umeng.commonsdk.statistics.identity.DeviceIdentity;
import com.umeng.commonsdk.statistics.support.ChecksumUtil;
import com.umeng.commonsdk.statistics.support.ConfigStore;

public class SendPolicy implements ResultListener {
	private static SendPolicy instance = null;

	private ConfigStore store;

	private ConfigTimer timer;

	private Context context;

	private final int DEFAULT_LATENT_HOURS = 360;
	private final int MIN_LATENT_HOURS = 36;
	private final int minLatency = 1;
	private final int maxLatency = 1800;
	private final long HOUR_MS = 60 * 60 * 1000L;
	private final long MAX_DELAY_MS = (long)DEFAULT_LATENT_HOURS * HOUR_MS; // 15天的毫秒数
	private final long THIRTY_SIX_HOURS_MS = (long)MIN_LATENT_HOURS * HOUR_MS; // 1.5天的毫秒数
	private final int HALF_HOUR_MS = 30 * 60 * 1000; // 半个小时的毫秒数
	private final int DEFAULT_LATENCY = 10;

	/**
	 * This is the elapsed-time threshold past which refresh computes a device-derived delay.
	 * onResult keeps it above 36 hours, so the 36-hour branch in refresh covers the range below
	 * it.
	 */
	private long latentDelayMs = (long)DEFAULT_LATENT_HOURS * HOUR_MS;
	private int latentMinutes = DEFAULT_LATENCY;

	private long lastResult = 0;
	private long lastCheckMs = 0;
	private boolean pending = false;
	
	private Object lock = new Object();

	private SendPolicy(Context context, ConfigTimer timer) {
		this.context = context;
		store = ConfigStore.getInstance(context);
		this.timer = timer;
	}

	public static synchronized SendPolicy getInstance(Context context, ConfigTimer timer) {
		if (instance == null) {
			instance = new SendPolicy(context, timer);
			ConfigReader configReader = ConfigLoader.getInstance(context).getReader();
			instance.onResult(configReader);
		}
		return instance;
	}

	/**
	 * 检查是否需要进入延迟发送状态
	 */
	public boolean refresh() {
		boolean result = false;
		// No check is made while sending is restricted, while the timer is running, or while an
		// earlier result is still pending.
		if (store.isRestricted()) {
			return result;
		} else if (timer.isRunning()) {
			return result;
		}

		synchronized (lock) {
			if (pending) {
				return result;
			}
		}
		
		long temp = timer.getLastTime();
		long currentTimeMillis = System.currentTimeMillis();
		long currentTimeDiff = currentTimeMillis - temp;
 
		if (currentTimeDiff > latentDelayMs) {
			String deviceInfo = DeviceIdentity.getIdentity(context);
			// The delay later returned by getSendDelay is ChecksumUtil's checksum of latentMinutes
			// and the device identity string.
			long idHash = ChecksumUtil.checksum(latentMinutes, deviceInfo);

			synchronized (lock) {
				lastResult = idHash;
				lastCheckMs = currentTimeDiff;
				pending = true;
				result = true;
			}
		} else if (currentTimeDiff > THIRTY_SIX_HOURS_MS) {
			// When the elapsed time lies between 36 hours and latentDelayMs, the state is still
			// marked pending, but with a send delay of 0.
			synchronized (lock) {
				lastResult = 0;
				lastCheckMs = currentTimeDiff;
				pending = true;
				result = true;
			}
		}
		return result;
	}
	
	public boolean isPending() {
		synchronized (lock) {
			return pending;
		}
	}
	
	public void clearPending() {
		synchronized (lock) {
			pending = false;
		}
	}
	
	public long getSendDelay() {
		synchronized (lock) {
			return lastResult;
		}
	}
	
	public long getLastCheck() {
		return lastCheckMs;
	}

	@Override
	public void onResult(ConfigReader configReader) {
		int latent_hours_tmp = Integer.valueOf(configReader.getValue(
				"latent_hours", String.valueOf(DEFAULT_LATENT_HOURS)));
		// Values of 36 or less fall back to 360. For example, 24 becomes 360 hours, while 48 stays
		// 48 hours (172,800,000 ms).
		int currentLatentTime = latent_hours_tmp > MIN_LATENT_HOURS ? latent_hours_tmp : DEFAULT_LATENT_HOURS;
		latentDelayMs = (long)currentLatentTime * HOUR_MS;
		// get 'latent' from configReader
		String latency = configReader.getValue("latent",
				"0");
		int repeat = Integer.valueOf(latency);
		// A "latent" value outside 1 to 1800 counts as unset. When it is unset,
		// StatsConfig.latency is used if it lies between 1 and 1,800,000; otherwise latentMinutes
		// becomes 10.
		if (repeat < minLatency || repeat > maxLatency) {
			repeat = 0;
		}
		if (repeat == 0) {
			if (StatsConfig.latency > 0 && StatsConfig.latency <= HALF_HOUR_MS) {
				latentMinutes = StatsConfig.latency;
			} else {
				latentMinutes = DEFAULT_LATENCY;
			}
		} else {
			latentMinutes = repeat;
		}
	}
}
