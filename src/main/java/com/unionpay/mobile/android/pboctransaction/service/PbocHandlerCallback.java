/*
 * Handler callback that clears the owning PbocUiController's processing flag on message 1, and
 * reports every message as handled by returning true.
 */
package com.unionpay.mobile.android.pboctransaction.service;

import android.os.Handler;
import android.os.Message;

final class PbocHandlerCallback implements Handler.Callback {
    final PbocUiController owner;

    PbocHandlerCallback(PbocUiController pbocUiController) {
        owner = pbocUiController;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case 1:
                owner.setProcessing(false);
                break;
        }
        return true;
    }
}
