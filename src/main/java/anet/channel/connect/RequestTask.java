/*
 * Bundles a session, request, statistics record and listener into a runnable unit. Running it
 * passes the request to RequestExecutor with a RequestCallback that reads these fields back when
 * the response arrives.
 */
package anet.channel.connect;

import anet.channel.RequestListener;
import anet.channel.request.Request;
import anet.channel.statist.RequestStatistic;

class RequestTask implements Runnable {
    final Session2 session;
    final Request request;
    final RequestStatistic statistic;
    final RequestListener listener;

    RequestTask(final Session2 session, final Request request, final RequestStatistic statistic, final RequestListener listener) {
        this.session = session;
        this.request = request;
        this.statistic = statistic;
        this.listener = listener;
    }

    @Override
    public void run() {
        RequestExecutor.execute(this.request, new RequestCallback(this));
    }
}
