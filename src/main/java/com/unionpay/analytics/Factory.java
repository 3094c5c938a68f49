/*
 * Builds a Scheduler whose start and stop stamp the wall clock and whose resolve turns those
 * stamps into a duration.
 */
package com.unionpay.analytics;

/**
 * Makes the Scheduler that times a piece of work between start and stop.
 */
final class Factory {
    static Scheduler create() {
        return new Scheduler() {
            private long startTime = 0;
            private long stopTime = 0;

            @Override
            void start() {
                startTime = System.currentTimeMillis();
                // Clears the last stop so an earlier stop time is not reused.
                stopTime = 0;
            }

            /** A known page duration wins; otherwise the time measured between start and stop. */
            @Override
            long resolve(long pageDuration, String pageName) {
                if (pageDuration > 0) {
                    return pageDuration;
                }
                long end = stopTime > 0 ? stopTime : System.currentTimeMillis();
                // Started at 1000 and stopped at 1600 gives 600; not yet stopped measures up to
                // now; never started gives 0.
                return startTime > 0 ? end - startTime : 0;
            }

            @Override
            void stop() {
                stopTime = System.currentTimeMillis();
            }
        };
    }
}
