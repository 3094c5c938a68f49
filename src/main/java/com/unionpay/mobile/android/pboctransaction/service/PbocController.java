/*
 * Creates the TSM service client, registers a callback and connects at construction. The connected
 * flag starts false and is set through setTsmConnected or onTsmConnected; callers read it with
 * isTsmConnected.
 */
package com.unionpay.mobile.android.pboctransaction.service;

import android.content.Context;

import com.unionpay.tsmservice.TsmServiceClient;

/**
 * PBOC card session over the TSM service: connects the client and keeps whether it is connected.
 */
public final class PbocController {
    private final TsmServiceClient client;
    /**
     * false until setTsmConnected or onTsmConnected sets it.
     */
    private boolean tsmConnected;

    public PbocController(Context context) {
        this.client = TsmServiceClient.getInstance(context);
        // The listener is registered before connect() so it is already in place when the
        // connection reports back.
        this.client.addListener(new TsmServiceCallback(this));
        this.client.connect();
    }

    void setTsmConnected(boolean connected) {
        this.tsmConnected = connected;
    }

    void onTsmConnected() {
        setTsmConnected(true);
    }

    public boolean isTsmConnected() {
        return this.tsmConnected;
    }
}
