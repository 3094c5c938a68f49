/*
 * When run on reporting enabled, builds a payload of API type, current epoch milliseconds as a
 * string and the resolved page name, then posts it to the worker handler and marks reporting as
 * done.
 */
package com.unionpay.analytics;

import android.os.Message;

/**
 * 注解埋点工作<code>Runnable</code>
 *
 */

final class ApiReportTask implements Runnable {

    final int apiType;

    final String pageName;

    ApiReportTask(final int apiType, final String pageName) {
        this.apiType = apiType;
        this.pageName = pageName;
    }

    @Override
    public final void run() {
        try {
            // 是否启用自动上报
            if (ReportCore.enabled) {
                final ReportCore.Payload payload = new ReportCore.Payload();
                payload.params.put("apiType", apiType);
                payload.params.put("occurTime",
                        String
                                .valueOf(System
                                        .currentTimeMillis()));
                payload.params.put("pageName",
                        PageNameResolver.resolve(pageName));
                // The handler that owns message code 102 decides how the payload is processed; the
                // reported flag is set only after sending succeeds.
                final Message msg = Message
                        .obtain(WorkerHandlerHolder.getHandler(),
                                102,
                                payload);
                msg.sendToTarget();
                // 标记已上报
                ReportCore.reported = true;
            }
        } catch (final Throwable e) {
            AppLog.reportThrowable(e);
        }
    }
}
