/*
 * Checks the request path of DefaultNetworkService and of the AIDL service against a local
 * EchoServer, whose reply body is expected to echo the method, path and parameters. Requests are
 * dynamic proxies of NetworkRequest built by request(). relay() wraps binders so that AIDL calls
 * go through the Proxy classes, marshal through Parcels and reach the Stubs. Handler callbacks are
 * posted to the main looper, which must be idled before their effects are checked.
 */
package anetwork.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import anetwork.channel.aidl.DefaultFinishEvent;
import anetwork.channel.aidl.DefaultProgressEvent;
import anetwork.channel.aidl.NetworkResponse;
import anetwork.channel.aidl.ParcelableHeader;
import anetwork.channel.aidl.ParcelableInputStream;
import anetwork.channel.aidl.ParcelableNetworkListener;
import anetwork.channel.aidl.ParcelableRequest;
import anetwork.channel.aidl.RemoteNetwork;
import anetwork.channel.aidl.RemoteNetworkGetter;
import anetwork.channel.cachecfg.CacheSwitch;
import anetwork.channel.service.DefaultNetworkService;
import anetwork.channel.util.KeyGenerator2;

import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import loopback.EchoServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Network requests through NetworkService, and the same over the AIDL Stub/Proxy pairs. */
@RunWith(RobolectricTestRunner.class)
public class NetworkServiceTest {

    /**
     * Only getUrl, getMethod and getParams are answered. Every other method returns 5000 when it
     * returns int, false when it returns boolean, and null otherwise, so the service runs with
     * those defaults. A null param gives null params, not an empty list.
     */
    static NetworkRequest request(final String url, final String method, final String param) {
        final ParamEntry entry = new ParamEntry() {
            public String getKey() { return "x"; }
            public String getParamValue() { return param; }
        };
        return (NetworkRequest) Proxy.newProxyInstance(NetworkRequest.class.getClassLoader(), new Class[]{NetworkRequest.class}, (p, m, a) -> {
            switch (m.getName()) {
                case "getUrl": return new URL(url);
                case "getMethod": return method;
                case "getParams": return param == null ? null : Collections.singletonList(entry);
                default: return m.getReturnType() == int.class ? 5000 : m.getReturnType() == boolean.class ? false : null;
            }
        });
    }

    /** A binder that forwards to target but is not local, so asInterface hands out the Proxy. */
    static IBinder relay(final IBinder target) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // Every transaction is forwarded to the target binder, so arguments and replies
                // are written to and read from Parcels as they would be for a call from another
                // process.
                return target.transact(code, data, reply, flags);
            }
        };
    }

    @Test
    public void submitPostsParamsAndTellsTheListenerOnTheHandler() throws Exception {
        try (EchoServer server = new EchoServer()) {
            NetworkService service = new DefaultNetworkService(RuntimeEnvironment.getApplication());
            AtomicReference<NetworkModels.ResponseMeta> heard = new AtomicReference<>();
            Callbacks.ResponseListener listener = (response, context) -> heard.set(response);
            // The parameter x with value "a b" is posted and echoed back as x=a+b, so spaces are
            // form-encoded as '+'.
            Result result = service.submit(request(server.url("/p"), "POST", "a b"), null, new Handler(Looper.getMainLooper()), listener).get(10, TimeUnit.SECONDS);
            assertEquals(200, result.getStatusCode());
            assertEquals("POST /p x=a+b", new String(result.getBody(), "UTF-8"));
            // The listener is posted to the main looper handler, so heard stays unset until the
            // looper is idled. The listener must receive the same object that the future returned.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(result, heard.get());
        }
    }

    @Test
    public void cacheableGetIsAnsweredFromCacheUntilTheCacheFlagChanges() throws Exception {
        try (EchoServer server = new EchoServer()) {
            NetworkService service = new DefaultNetworkService(RuntimeEnvironment.getApplication());
            NetworkRequest get = request(server.url("/cache"), "GET", "1");
            // For GET the parameter goes into the query string, giving "/cache?x=1" in the echo.
            // The second dispatch is answered from the cache, so the server counts only one hit.
            assertEquals("GET /cache?x=1 ", new String(service.dispatch(get, null).getBody(), "UTF-8"));
            assertEquals(200, service.dispatch(get, null).getStatusCode());
            assertEquals(1, server.hits.get());
            // Changing the cache flag to a fresh value makes the next dispatch reach the server
            // again.
            CacheSwitch.setCacheFlag(System.nanoTime());
            service.dispatch(get, null);
            assertEquals(2, server.hits.get());
        }
    }

    @Test
    public void unreachableHostGivesMinusOne() {
        Result result = new DefaultNetworkService(RuntimeEnvironment.getApplication()).dispatch(request("http://127.0.0.1:1/", "GET", null), null);
        // Port 1 on the loopback address is not expected to accept connections, and the failure is
        // reported as status -1 instead of an exception.
        assertEquals(-1, result.getStatusCode());
    }

    @Test
    public void keysCountUpAfterMethodAndUrl() {
        String key = KeyGenerator2.generateKey("GET", "/a");
        // The key is the method, a dot, the URL and a run of digits; a null URL leaves only the
        // method and the dot.
        assertTrue(key, key.matches("GET\\./a\\d+"));
        assertEquals("GET.", KeyGenerator2.generateKey("GET", null));
    }

    @Test
    public void remoteNetworkCarriesParcelablesThroughStubAndProxy() throws Exception {
        try (EchoServer server = new EchoServer()) {
            // The service's binder is relayed, so asInterface returns the Proxy.
            // getRemoteNetwork(1) then gives a RemoteNetwork whose own binder is relayed again, so
            // every send below crosses both Stub/Proxy pairs.
            IBinder getterBinder = Robolectric.buildService(anetwork.channel.aidl.NetworkService.class).create().get().onBind(new Intent());
            RemoteNetwork local = RemoteNetworkGetter.Stub.asInterface(relay(getterBinder)).getRemoteNetwork(1);
            RemoteNetwork remote = RemoteNetwork.Stub.asInterface(relay(local.asBinder()));
            ParcelableRequest request = new ParcelableRequest(request(server.url("/r"), "POST", "1"));

            NetworkResponse response = remote.send(request);
            assertEquals(200, response.statusCode);
            assertEquals("POST /r x=1", new String(response.bytedata, "UTF-8"));
            assertEquals(200, response.statisticData.resultCode);
            assertNotNull(remote.sendForFuture(request));

            CountDownLatch finished = new CountDownLatch(1);
            StringBuilder events = new StringBuilder();
            ParcelableNetworkListener.Stub listener = new ParcelableNetworkListener.Stub() {
                public void onProgress(DefaultProgressEvent event) { events.append(new String(event.bytedata)).append('|'); }
                public void onFinish(DefaultFinishEvent event) { events.append(event.code); finished.countDown(); }
                public boolean onResponseHeader(int code, ParcelableHeader header) { events.append(header.responseCode).append('|'); return true; }
                public void setCanceller(ParcelableInputStream canceller) { }
                public byte getType() { return 0; }
            };
            // The listener Stub is relayed too, so callbacks come back through a Proxy. They
            // arrive asynchronously, hence the latch. The expected order is the header's response
            // code, then the body as a progress event, then the finish code.
            remote.sendAsync(request, ParcelableNetworkListener.Stub.asInterface(relay(listener)));
            assertTrue(finished.await(10, TimeUnit.SECONDS));
            assertEquals("200|POST /r x=1|200", events.toString());
        }
    }
}
