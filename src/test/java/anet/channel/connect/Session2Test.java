package anet.channel.connect;

import static org.junit.Assert.assertEquals;

import anet.channel.Session;
import anet.channel.entity.ConnectFailEvent;
import anet.channel.entity.EventType;
import anet.channel.request.Request;

import loopback.EchoServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A session's connect probe marks it authenticated, or disconnected with the failure. */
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
        Session2 dead = new Session2(new Request("http://127.0.0.1:1/", "GET", null, null, 0, 0));
        dead.connect().get();
        assertEquals(Session.Status.DISCONNECTED, dead.getStatus());
        assertEquals(-1, ((ConnectFailEvent) dead.getLastEvent()).errorCode);
    }
}
