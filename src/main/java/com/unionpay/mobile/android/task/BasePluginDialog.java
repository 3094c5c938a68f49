/*
 * Dialog base that keeps its Context and leaves to subclasses the sending of pay parameters, the
 * pay service view and the support and cancel checks.
 */
package com.unionpay.mobile.android.task;

import android.app.Dialog;
import android.content.Context;

import com.unionpay.mobile.android.task.service.remote.PayService;

/**
 * Dialog of the card plugin; a subclass connects it to its host's bridge and pay service.
 */
public abstract class BasePluginDialog extends Dialog {
    protected final Context context;

    public BasePluginDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The parameters are the same values, in the same order, as the ServiceBridge setters, so an
     * implementation can pass them on one by one.
     */
    public abstract void sendPayParams(int channel, int version, String orderId, String sessionId, int retryCount, String packageName);

    public abstract PayService getPaymentView();

    public abstract boolean isSupported();

    public abstract boolean isCancelable();
}
