/*
 * Lazily created singleton reporter that attaches itself to the shared reporter when the class is
 * first initialized. Its constructor takes a Scheduler from Factory.create().
 */
package com.unionpay.analytics;

class LifecycleRegistry extends BaseReporter {

    private static volatile LifecycleRegistry instance = null;

    private Scheduler callback;

    static {
        // register this
        ReporterHolder.getReporter().attach(getInstance());
    }

    private LifecycleRegistry() {
        callback = Factory.create();
    }

    public static LifecycleRegistry getInstance() {
        // Double-checked locking with synchronization
        if (instance == null) {
            synchronized (LifecycleRegistry.class) {
                // This second check runs under the lock, so two threads that both saw null cannot
                // each create an instance.
                if (instance == null)
                    instance = new LifecycleRegistry();
            }
        }
        return instance;
    }
}
