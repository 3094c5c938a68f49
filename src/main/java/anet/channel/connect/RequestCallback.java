/*
 * Wraps a request task's listener so each response first updates the task's session and
 * statistics, then passes through unchanged, while cancel-ready and failure callbacks go straight
 * to the listener.
 */
package anet.channel.connect;

import anet.channel.RequestListener;
import anet.channel.cancel.Cancelable;
import anet.channel.entity.ConnectFailEvent;
import anet.channel.entity.EventType;
import anet.channel.statist.RequestStatistic;

import java.util.List;
import java.util.Map;

class RequestCallback implements RequestListener {
    final RequestTask task;

    RequestCallback(final RequestTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(int code, Map<String, List<String>> headers) {
        // Any non-positive code, including zero, counts as a failed connection and reports a
        // disconnect to the task's session.
        if(code <= 0) {
            this.task.session.notifyEvent(EventType.DISCONNECTED, new ConnectFailEvent(EventType.DISCONNECTED, 0, "Http connect fail"));
        }

        // Record the server-side response time reported in the "s-rt" header
        try {
            List<String> serverRtValues;
            // Only the first "s-rt" value is read: a header of "120" sets serverRt to 120, while a
            // non-numeric value is skipped and serverRt keeps its prior value.
            if((serverRtValues = headers.get("s-rt")) != null && !serverRtValues.isEmpty()) {
                this.task.statistic.serverRt = Long.parseLong(serverRtValues.get(0));
            }
        } catch (NumberFormatException ignored) {
        }

        // Forwarded after the bookkeeping above, and even for non-positive codes.
        this.task.listener.onResponse(code, headers);
    }

    @Override
    public void onCancelableReady(Cancelable cancelable, boolean ready) {
        this.task.listener.onCancelableReady(cancelable, ready);
    }

    @Override
    public void onFailed(int code, String message, RequestStatistic statistic) {
        this.task.listener.onFailed(code, message, statistic);
    }
}
