/*
 * Dialog variant that requires its context to be a PayActivity and looks up objects registered
 * there by class-name string. Sending pay params reconfigures and starts the activity's
 * ServiceBridge. The payment view is the activity's PayService. Support and cancelability checks
 * return true unconditionally.
 */
package com.unionpay.mobile.android.task;

import android.content.Context;

import com.unionpay.mobile.android.plugin.ServiceBridge;
import com.unionpay.mobile.android.task.service.remote.PayService;
import com.unionpay.uppay.PayActivity;

public final class PayActivityDialog extends BasePluginDialog {
    public PayActivityDialog(Context context) {
        super(context);
    }

    @Override
    public final void sendPayParams(int channel, int version, String orderId, String sessionId, int retryCount, String packageName) {
        PayActivity payActivity = (PayActivity) context;
        // The key is Class.toString(), which is "class " or "interface " plus the qualified name,
        // so the registering side must use the same form. When nothing is registered, the params
        // are dropped without notice.
        Object bridgeObject = payActivity.findObject(ServiceBridge.class.toString());
        if (bridgeObject != null) {
            ServiceBridge serviceBridge = (ServiceBridge) bridgeObject;
            serviceBridge.reset();
            serviceBridge.setChannel(channel);
            serviceBridge.setVersion(version);
            serviceBridge.setOrderId(orderId);
            serviceBridge.setSessionId(sessionId);
            serviceBridge.setPackageName(packageName);
            serviceBridge.setRetryCount(retryCount);
            serviceBridge.start();
        }
    }

    @Override
    public final PayService getPaymentView() {
        PayActivity payActivity = (PayActivity) context;
        Object serviceObject = payActivity.findObject(PayService.class.toString());
        return serviceObject != null ? (PayService) serviceObject : null;
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final boolean isCancelable() {
        return true;
    }
}
