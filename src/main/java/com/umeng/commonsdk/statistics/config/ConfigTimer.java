/*
 * Holds a running flag and the end time of the last send. Every accessor is synchronized, so all
 * threads see the same values.
 */
package com.umeng.commonsdk.statistics.config;

/**
 * Tracks the send in progress: running between start and stop, and the time the last one ended.
 */
public class ConfigTimer {
	private boolean running;
	private long lastTime;

	public ConfigTimer(long lastTime) {
		this.lastTime = lastTime;
	}

	public synchronized void start() {
		running = true;
	}

	public synchronized void stop() {
		running = false;
		// Takes the end time from the wall clock; the value passed to the constructor stands until
		// the first stop.
		lastTime = System.currentTimeMillis();
	}

	public synchronized boolean isRunning() {
		return running;
	}

	public synchronized long getLastTime() {
		return lastTime;
	}
}
