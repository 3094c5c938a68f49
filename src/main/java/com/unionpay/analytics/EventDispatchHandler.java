/*
 * Handler that passes any Report found in a message's obj to the shared reporter on its looper's
 * thread. Messages with a null or non-Report obj are ignored, whatever their what code.
 */
package com.unionpay.analytics;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class EventDispatchHandler extends Handler {

    EventDispatchHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message message) {
        if (null != message.obj && message.obj instanceof Report) {
            final Report report = (Report) message.obj;
            ReporterHolder.getReporter().report(report);
        }
    }
}
