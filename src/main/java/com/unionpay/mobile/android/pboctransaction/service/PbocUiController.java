/*
 * Keeps a processing flag for the PBOC screens: startProcessing sets it at once, while
 * finishProcessing sends message 1 to a main-thread handler, PbocHandlerCallback, which gets the
 * owner.
 */
package com.unionpay.mobile.android.pboctransaction.service;

import android.os.Handler;
import android.os.Looper;

/**
 * Processing flag of the PBOC screens: set while a card exchange runs, cleared by message 1.
 */
public final class PbocUiController {
    private boolean processing;
    final Handler handler = new Handler(Looper.getMainLooper(), new PbocHandlerCallback(this));

    void setProcessing(boolean processing) {
        this.processing = processing;
    }

    public void startProcessing() {
        setProcessing(true);
    }

    public void finishProcessing() {
        // Clearing is only queued here, so isProcessing can still return true right after this
        // call until the main thread handles message 1.
        handler.sendEmptyMessage(1);
    }

    public boolean isProcessing() {
        return this.processing;
    }
}
