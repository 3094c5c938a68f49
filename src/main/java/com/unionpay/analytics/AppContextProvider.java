/*
 * Declares the one callback for reporter events; implementers share a constant context.
 */
package com.unionpay.analytics;

import android.content.Context;

/**
 * Receives reporter events. context is the application context ReportCore.init stored, read when
 * this type is first used.
 */
interface AppContextProvider {
    Context context = ReportCore.context;

    void onEvent(Event event);
}
