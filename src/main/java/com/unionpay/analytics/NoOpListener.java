/*
 * Listener that ignores every event it receives.
 */
package com.unionpay.analytics;

/**
 * 默认无任何处理的事件处理器
 *
 */

final class NoOpListener implements AppContextProvider {

    @Override
    public final void onEvent(final Event event) {
        // ignore
    }

}
