/*
 * Abstract scheduler. MessageHandler calls start before it handles a payload and stop after it.
 */
package com.unionpay.analytics;

abstract class Scheduler {
    abstract void start();

    abstract long resolve(long pageDuration, String pageName);

    abstract void stop();
}
