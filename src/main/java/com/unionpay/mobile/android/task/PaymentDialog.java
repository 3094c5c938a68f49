/*
 * No-card dialog bound to a PayActivity context that reaches the activity's ServiceBridge and
 * PayService by class-name lookups. Payment starts on the PayService with a new Handler whose
 * callback is DialogMessageHandler, which calls back into this dialog's error helpers and tag
 * methods. Payment is always enabled, and unbinding walks the shared pending items.
 */
package com.unionpay.mobile.android.task;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;

import com.unionpay.mobile.android.model.Marker2;
import com.unionpay.mobile.android.model.Option;
import com.unionpay.mobile.android.model.PaymentState;
import com.unionpay.mobile.android.nocard.ui.BaseNoCardDialog;
import com.unionpay.mobile.android.plugin.PluginEntry;
import com.unionpay.mobile.android.plugin.ServiceBridge;
import com.unionpay.mobile.android.task.service.remote.PayService;
import com.unionpay.uppay.PayActivity;

public final class PaymentDialog extends BaseNoCardDialog {
    public PaymentDialog(Context context, Marker2 marker2) {
        super(context, marker2);
    }

    /**
     * DialogMessageHandler calls these helpers for a missing card info result and for a payment
     * failure outside a retry.
     */
    static void showCardInfoError(PaymentDialog dialog, String tag) {
        dialog.showMessage(tag, false);
    }

    static void showPaymentError(PaymentDialog dialog, String tag) {
        dialog.showMessage(tag, false);
    }

    @Override
    protected final void setHandler(Handler handler) {
        PayActivity payActivity = (PayActivity) context;
        Object bridgeObject = payActivity.findObject(ServiceBridge.class.toString());
        if (bridgeObject != null) {
            ((ServiceBridge) bridgeObject).attachHandler(handler);
        }
    }

    @Override
    protected final void submitPayment(String str, String str2) {
        // Once PaymentState.isVerified is set, no new payment starts and the tag message is shown
        // instead.
        if (PaymentState.isVerified) {
            showMessage(state.tag, false);
            return;
        }
        PayActivity payActivity = (PayActivity) context;
        Object serviceObject = payActivity.findObject(PayService.class.toString());
        if (serviceObject != null) {
            ((PayService) serviceObject).startPayment(new Handler(new DialogMessageHandler(this)), str, str2);
        }
    }

    @Override
    protected final boolean isPaymentEnabled() {
        return true;
    }

    @Override
    protected final void unbindServices() {
        if (PaymentState.pendingItems != null) {
            for (Option option : PaymentState.pendingItems) {
                // Each pending item is cast to PluginEntry. Unbinding a connection that is not
                // bound throws IllegalArgumentException, which is caught so the loop continues
                // with the remaining items.
                ServiceConnection connection = ((PluginEntry) option).getConnection();
                try {
                    context.unbindService(connection);
                } catch (IllegalArgumentException e) {
                    // the service was not bound
                }
            }
        }
    }
}
