/*
 * Callback interface for one session request: it receives the response status and headers, a
 * cancel handle with a ready flag, and failures with code, message and statistic.
 */
package anet.channel;

import anet.channel.cancel.Cancelable;
import anet.channel.statist.RequestStatistic;

import java.util.List;
import java.util.Map;

/** Receives the outcome of one request run by a session. */
public interface RequestListener {
    void onResponse(int code, Map<String, List<String>> headers);

    void onCancelableReady(Cancelable cancelable, boolean ready);

    void onFailed(int code, String message, RequestStatistic statistic);
}
