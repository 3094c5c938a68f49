/*
 * Sends requests through RequestHelper, both synchronously and with a callback. One test runs
 * against a loopback EchoServer named by the IdentityClient URL system property; the other runs
 * with that property cleared. The echo reply shows the method, path and form body the helper
 * built.
 */
package com.jaldanix.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.velraria.identity.DeviceIdProvider;
import com.velraria.identity.client.IdentityClient;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import loopback.EchoServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Requests carry type, payload and the device serial as key to the identity server. */
@RunWith(RobolectricTestRunner.class)
public class RequestHelperTest {

    @After
    public void clearServer() {
        // Clearing the property after every test means a later test sees no server URL.
        System.clearProperty(IdentityClient.URL_PROPERTY);
    }

    @Test
    public void requestIsKeyedWithTheSerial() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        try (EchoServer server = new EchoServer()) {
            System.setProperty(IdentityClient.URL_PROPERTY, server.url("/id"));
            String key = DeviceIdProvider.getSerial(context);
            // The body is form-encoded, so the space in the payload "a b" arrives as "a+b".
            assertEquals("POST /id type=bind&payload=a+b&key=" + key, RequestHelper.sendRequest("bind", "a b", context));

            CountDownLatch done = new CountDownLatch(1);
            // A one-element array carries the code out of the lambda, which may only capture
            // effectively final locals; the latch holds the test until the callback has run, for
            // at most 10 s.
            int[] code = new int[1];
            RequestHelper.sendRequestAsync("bind", "c", context, (c, data) -> { code[0] = c; done.countDown(); });
            assertTrue(done.await(10, TimeUnit.SECONDS));
            assertEquals(ResultCodes.CODE_SUCCESS, code[0]);
        }
    }

    @Test
    public void withoutServerTheRequestFails() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertNull(RequestHelper.sendRequest("bind", "x", context));
        CountDownLatch done = new CountDownLatch(1);
        int[] code = new int[1];
        RequestHelper.sendRequestAsync("bind", "x", context, (c, data) -> { code[0] = c; done.countDown(); });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(ResultCodes.CODE_ERROR, code[0]);
    }
}
