/*
 * Lazily created singleton holding a Scheduler from Factory; loading the class registers the
 * instance with the shared reporter.
 */
package com.unionpay.analytics;

class StatsManager extends BaseReporter {
	private static volatile StatsManager instance = null;
	private Scheduler config;

	private StatsManager() {

		config = Factory.create();
	}

	/**
	 * Double-checked locking: the volatile field lets threads skip the lock once the instance is
	 * published.
	 */
	public static StatsManager getInstance() {
		if (instance == null) {
			synchronized (StatsManager.class) {
				if (instance == null)
					instance = new StatsManager();
			}
		}
		return instance;
	}

	static {
		// 注册至核心
		ReporterHolder.getReporter().register(StatsManager.getInstance());
	}
}
