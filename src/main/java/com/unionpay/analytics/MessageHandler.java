/*
 * Worker-thread handler for Payload messages. It acts only while ReportMode.isActive(), and it
 * wraps each payload in start and stop calls on a Scheduler from Factory.create(). Code 102
 * forwards the payload to the shared reporter, while 101 and any other code send nothing.
 */
package com.unionpay.analytics;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;

final class MessageHandler extends Handler {

    MessageHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message message) {
        // only process messages in online/offline mode
        if (ReportMode.isActive() && null != message.obj && message.obj instanceof ReportCore.Payload) {
            ReportCore.Payload report = (ReportCore.Payload) message.obj;
            report.params.get("controller");

            Factory.create().start();

            switch (message.what) {
                case 101:
                    final HashMap snapshot = report.params;
                    break;

                // CrashReporter posts its crash payloads with this code.
                case 102:
                    ReporterHolder.getReporter().report(report);
                    break;

                default:
                    // do nothing
                    break;
            }

            Factory.create().stop();
        }
    }
}
