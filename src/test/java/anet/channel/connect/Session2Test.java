package anet.channel.connect;

import static org.junit.Assert.assertEquals;

import anet.channel.RequestListener;
import anet.channel.Session;
import anet.channel.cancel.Cancelable;
import anet.channel.entity.ConnectFailEvent;
import anet.channel.entity.EventType;
import anet.channel.request.Request;
import anet.channel.statist.RequestStatistic;

import java.util.List;
import java.util.Map;

import loopback.EchoServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A session's connect probe and requests mark it authenticated, or disconnected on failure. */
@RunWith(RobolectricTestRunner.class)
public class Session2Test {

    @Test
    public void connectSetsStatusFromTheProbe() throws Exception {
        try (EchoServer server = new EchoServer()) {
            Session2 session = new Session2(new Request(server.url("/"), "GET", null, null, 0, 0));
            session.connect().get();
            assertEquals(Session.Status.AUTH_SUCC, session.getStatus());
            assertEquals(EventType.CONNECTED, session.getLastEvent().type);
        }
        // The unreachable address must leave the session DISCONNECTED, with a ConnectFailEvent
        // carrying error code -1.
        Session2 dead = new Session2(new Request("http://127.0.0.1:1/", "GET", null, null, 0, 0));
        dead.connect().get();
        assertEquals(Session.Status.DISCONNECTED, dead.getStatus());
        assertEquals(-1, ((ConnectFailEvent) dead.getLastEvent()).errorCode);
    }

    @Test
    public void requestRecordsServerTimeAndReportsFailures() throws Exception {
        StringBuilder heard = new StringBuilder();
        // One listener serves both requests, so heard accumulates across them.
        RequestListener listener = new RequestListener() {
            public void onResponse(int code, Map<String, List<String>> headers) { heard.append(code).append(' '); }
            public void onCancelableReady(Cancelable cancelable, boolean ready) { heard.append("ready "); }
            public void onFailed(int code, String message, RequestStatistic statistic) { heard.append("failed"); }
        };
        RequestStatistic statistic = new RequestStatistic();
        try (EchoServer server = new EchoServer()) {
            Request request = new Request(server.url("/"), "GET", null, null, 0, 0);
            new Session2(request).request(request, statistic, listener).get();
        }
        assertEquals(12, statistic.serverRt);
        Request unreachable = new Request("http://127.0.0.1:1/", "GET", null, null, 0, 0);
        Session2 session = new Session2(unreachable);
        session.request(unreachable, statistic, listener).get();
        // The successful request calls onCancelableReady, then onResponse(200). The failed one
        // calls onCancelableReady, onResponse(-1) and then onFailed, whose code is not recorded.
        // Together they give "ready 200 ready -1 failed".
        assertEquals("ready 200 ready -1 failed", heard.toString());
        assertEquals(Session.Status.DISCONNECTED, session.getStatus());
    }
}
