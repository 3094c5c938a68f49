/*
 * Page variant for a PayActivity context. Its payment view is the PayService object registered in
 * the activity under the class's toString name, or null when none is registered.
 */
package com.unionpay.mobile.android.task;

import android.content.Context;

import com.unionpay.mobile.android.model.Marker2;
import com.unionpay.mobile.android.task.service.remote.PayService;
import com.unionpay.uppay.PayActivity;

public final class PaymentCardView extends PluginPage {
    public PaymentCardView(Context context, Marker2 marker2) {
        super(context, marker2);
    }

    @Override
    public final PayService getPaymentView() {
        PayActivity payActivity = (PayActivity) context;
        Object serviceObject = payActivity.findObject(PayService.class.toString());
        return serviceObject != null ? (PayService) serviceObject : null;
    }
}
