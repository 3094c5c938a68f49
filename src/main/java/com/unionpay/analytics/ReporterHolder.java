/*
 * Lazily creates the single shared Event reporter from AppContextProvider.context on the first
 * request. Later calls return that same instance, so the context is read only once.
 */
package com.unionpay.analytics;

class ReporterHolder
{
    private static volatile Event reporter = null;

    public static Event getReporter() {
        // Double-checked locking with synchronization
        if (reporter == null) {
            synchronized (ReporterHolder.class) {
                if (reporter == null)
                    reporter = new Event(AppContextProvider.context);
            }
        }
        return reporter;
    }
}
