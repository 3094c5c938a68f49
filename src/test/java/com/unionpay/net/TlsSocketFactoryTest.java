/*
 * Checks that both socket factories create SSL sockets that are not yet connected, that
 * TlsSocketFactory reports its own sockets as secure and compares equal whatever context it was
 * built with, and that PostPayload keeps its bytes when given null.
 */
package com.unionpay.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.unionpay.mobile.android.net.SslSocketFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.Socket;

import javax.net.ssl.SSLSocket;

@RunWith(RobolectricTestRunner.class)
public class TlsSocketFactoryTest {
    @Test
    public void factoriesMakeUnconnectedTlsSockets() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TlsSocketFactory tls = new TlsSocketFactory(context);
        // The no-argument form returns a socket that is not yet connected.
        Socket socket = tls.createSocket();
        assertTrue(socket instanceof SSLSocket);
        assertFalse(socket.isConnected());
        assertTrue(tls.isSecure(socket));
        // Equality does not depend on the context, which may even be null.
        assertEquals(tls, new TlsSocketFactory(null));
        assertTrue(new SslSocketFactory(context).createSocket() instanceof SSLSocket);
    }

    @Test
    public void payloadKeepsItsBytesWhenGivenNull() {
        PostPayload payload = new PostPayload("order");
        payload.setPayload("a=1");
        // A null payload is ignored and the "a=1" bytes stay.
        payload.setPayload(null);
        assertArrayEquals("a=1".getBytes(), payload.getPayload());
        assertEquals(1, payload.getMode());
    }
}
