package com.umeng.commonsdk.statistics;

/**
 * App-wide statistics settings.
 */
public class StatsConfig {
	/** Send latency in minutes set by the app; 0 leaves SendPolicy's default. */
	public static int latency = 0;
}
