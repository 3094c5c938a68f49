/*
 * Relays TSM service connection events to a PbocController: on connect it logs and calls
 * onTsmConnected, and on disconnect it logs and marks the controller as not connected.
 */
package com.unionpay.mobile.android.pboctransaction.service;

import android.util.Log;

import com.unionpay.mobile.android.utils.LogUtil;

final class TsmServiceCallback implements com.unionpay.tsmservice.TsmServiceClient.ServiceListener {
    final PbocController session;

    TsmServiceCallback(PbocController pbocController) {
        session = pbocController;
    }

    @Override
    public final void onServiceConnected() {
        LogUtil.info("uppay", "TsmService connected.");
        session.onTsmConnected();
    }

    @Override
    public final void onServiceDisconnected() {
        Log.e("uppay", "TsmService disconnected.");
        session.setTsmConnected(false);
    }
}
