/*
 * Per-thread flag that starts as Boolean.FALSE in every thread and keeps the constructor's event.
 */
package com.unionpay.analytics;

/**
 * 线程内布尔标记，初始值为false
 *
 */

final class ThreadFlag extends ThreadLocal {

    final Event event;

    ThreadFlag(final Event event) {
        this.event = event;
    }

    @Override
    protected final Object initialValue() {
        return Boolean.FALSE;
    }
}
