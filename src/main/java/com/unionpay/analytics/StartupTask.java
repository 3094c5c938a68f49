/*
 * Runnable that stores the current page name in SessionStore, then prepares and starts a session
 * through ReportCore, in that order.
 */
package com.unionpay.analytics;

import android.content.Context;

final class StartupTask implements Runnable {
    final Context appContext;
    StartupTask(Context context) {
        appContext = context;
    }

    @Override
    public final void run() {
        SessionStore.pageName = PageNameResolver.currentPageName();
        Context context = appContext;
        ReportCore.prepareSession();
        ReportCore.startSession();
    }
}
