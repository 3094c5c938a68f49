/*
 * Runs its connect probe and each request as tasks on one cached thread pool shared by every
 * Session2, and hands back each task's Future. Each ConnectTask and RequestTask is given this
 * session. The package-private notifyStatus and notifyEvent let code in this package record the
 * status and last event from pool threads, and both fields are volatile so other threads read the
 * latest values.
 */
package anet.channel.connect;

import anet.channel.RequestListener;
import anet.channel.Session;
import anet.channel.entity.ConnectEvent;
import anet.channel.entity.ConnectFailEvent;
import anet.channel.entity.EventType;
import anet.channel.request.Request;
import anet.channel.statist.RequestStatistic;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** An HTTP session: connect probes the host with a request, request runs one on the session's pool. */
public class Session2 extends Session {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final Request connectRequest;
    private volatile ConnectEvent lastEvent;

    public Session2(Request connectRequest) {
        this.connectRequest = connectRequest;
    }

    public Future<?> connect() {
        return EXECUTOR.submit(new ConnectTask(this, connectRequest));
    }

    public Future<?> request(Request request, RequestStatistic statistic, RequestListener listener) {
        return EXECUTOR.submit(new RequestTask(this, request, statistic, listener));
    }

    public ConnectEvent getLastEvent() {
        return lastEvent;
    }

    void notifyStatus(Session.Status status, ConnectEvent event) {
        this.status = status;
        this.lastEvent = event;
    }

    /**
     * Any fail event marks the session DISCONNECTED; the type argument is not consulted.
     */
    void notifyEvent(EventType type, ConnectFailEvent event) {
        this.status = Status.DISCONNECTED;
        this.lastEvent = event;
    }
}
