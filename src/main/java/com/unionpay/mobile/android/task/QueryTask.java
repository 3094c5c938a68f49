/*
 * Runnable that queries the order on the PayService with the page's params and error message. It
 * then posts the resulting Bundle, or null, to the page's host handler as message 0.
 */
package com.unionpay.mobile.android.task;

import android.os.Bundle;
import android.os.Handler;

import java.util.HashMap;

import com.unionpay.mobile.android.model.Item;
import com.unionpay.mobile.android.task.service.remote.PayService;

final class QueryTask implements Runnable {
    final PluginPage page;
    final PayService service;
    final Item item;
    final String orderId;
    final HashMap extra;

    QueryTask(PluginPage pluginPage, PayService payService, Item item, String str, HashMap hashMap) {
        page = pluginPage;
        service = payService;
        this.item = item;
        orderId = str;
        extra = hashMap;
    }

    @Override
    public final void run() {
        Bundle queryOrder = service.queryOrder(item, orderId, page.state.params, extra, page.state.errorMessage);
        Handler handler = page.pluginHost;
        Object obj = queryOrder == null ? null : queryOrder;
        // The message is obtained from and sent to the same host handler, so it is handled on that
        // handler's looper thread.
        page.pluginHost.sendMessage(handler.obtainMessage(0, obj));
    }
}
