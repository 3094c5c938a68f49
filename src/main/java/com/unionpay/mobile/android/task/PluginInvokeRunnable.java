/*
 * Runs a named controller method with its parameters and posts the returned Bundle to the
 * controller's handler as message 0.
 */
package com.unionpay.mobile.android.task;

import android.os.Bundle;

import java.util.HashMap;

final class PluginInvokeRunnable implements Runnable {
    final PluginController controller;
    final String methodName;
    final HashMap params;

    PluginInvokeRunnable(PluginController controller, String methodName, HashMap params) {
        super();
        this.controller = controller;
        this.methodName = methodName;
        this.params = params;
    }

    @Override
    public final void run() {
        HashMap<String, String> extras = this.controller.state.extras;
        Bundle result = this.controller.invoke(this.methodName, this.params);
        // A null result is still posted, so the handler gets a what-0 message with a null obj
        // either way.
        this.controller.handler.sendMessage(this.controller.handler.obtainMessage(0, result == null ? null : result));
    }
}
