/*
 * Runnable that hands a throwable to the worker thread as a crash report. It first initializes
 * ReportCore if a context is given and ReportCore isn't initialized yet. It then posts a Payload
 * carrying apiType 5, the current time and the throwable as message 102, which MessageHandler
 * forwards to the shared reporter.
 */
package com.unionpay.analytics;

import android.content.Context;
import android.os.Message;

final class CrashReporter implements Runnable {
    final Throwable throwable;
    final Context context;

    CrashReporter(Throwable throwable, Context context) {
        this.throwable = throwable;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            if (null != throwable) {
                if(null != context && !ReportCore.initialized) {
                    ReportCore.init(context);
                }

                final ReportCore.Payload report = new ReportCore.Payload();
                report.params.put("apiType", 5);
                report.params.put("occurTime", String.valueOf(System.currentTimeMillis()));
                report.params.put("throwable", throwable);
                Message.obtain(WorkerHandlerHolder.getHandler(), 102, report).sendToTarget();
            }
        } catch (Throwable t) {
            AppLog.reportThrowable(t);
        }
    }
}
