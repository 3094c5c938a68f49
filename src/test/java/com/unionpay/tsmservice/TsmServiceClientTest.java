/*
 * Tests TsmServiceClient against the real UPTsmService running in the same process. setUp clears
 * the client's static singleton and listener list, registers the service binder for its component
 * name, and adds a listener that records connect and disconnect events. connect() binds and then
 * runs the main looper so the connection is delivered. Each request test sends parameters through
 * the binder, reads back what the service stored in its static requests map, and collects the
 * answer through a ResultCallback stub.
 */
package com.unionpay.tsmservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.unionpay.tsmservice.request.AppDeleteRequestParams;
import com.unionpay.tsmservice.request.GetAppListRequestParams;
import com.unionpay.tsmservice.request.SetDefaultCardRequestParams;
import com.unionpay.tsmservice.result.GetAppListResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TsmServiceClientTest {
    /**
     * Listener events, in the order they arrive.
     */
    private final List<String> heard = new ArrayList<String>();
    private TsmServiceClient client;

    /** Answers are kept as "ok:<errorCode>" with the bundle, or "error:<code>". */
    private final List<String> answers = new ArrayList<String>();
    /**
     * The bundle from the latest onSuccess, checked for a typed "result".
     */
    private Bundle lastBundle;
    /**
     * A binder stub, so the service can call back across the in-process binder.
     */
    private final ResultCallback callback = new ResultCallback.Stub() {
        public void onSuccess(Bundle result) {
            lastBundle = result;
            answers.add("ok:" + result.getString("errorCode"));
        }

        public void onError(String errorCode, String errorDesc) {
            answers.add("error:" + errorCode);
        }
    };

    @Before
    public void setUp() throws Exception {
        // The singleton and listener list are static; clearing them gives every test a new client
        // with only the listener added below.
        Field instance = TsmServiceClient.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        TsmServiceClient.listeners = null;
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric answers bindService for this component with the binder of a started
        // UPTsmService, so no real process is involved.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("com.unionpay.tsmservice", UPTsmService.class.getName()),
                Robolectric.setupService(UPTsmService.class).onBind(new Intent()));
        client = TsmServiceClient.getInstance(app);
        client.addListener(new TsmServiceClient.ServiceListener() {
            public void onServiceConnected() {
                heard.add("connected");
            }

            public void onServiceDisconnected() {
                heard.add("disconnected");
            }
        });
    }

    private void connect() {
        client.connect();
        // The connection is delivered through the main looper, so it is run before the client is
        // used.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void connectBindsTheServiceAndTellsListeners() {
        assertFalse(client.isBound());
        connect();
        assertTrue(client.isBound());
        // The listener hears exactly one connect.
        assertEquals("[connected]", heard.toString());
        client.disconnect();
        assertFalse(client.isBound());
    }

    @Test
    public void queryAnswersThroughResultCallbackWithTypedResult() throws Exception {
        connect();
        GetAppListRequestParams params = new GetAppListRequestParams();
        params.setSeId("se01");
        params.setAid("A000000333");
        params.setFilters(new String[] {"01", "02"});
        // 0 means the request was accepted; the answer arrives only after the looper is idled.
        assertEquals(0, client.getAppList(params, callback));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[ok:10000]", answers.toString());
        assertTrue(lastBundle.getParcelable("result") instanceof GetAppListResult);
        // The service stores the parameters it received by method name, so these are the values
        // after parcelling.
        GetAppListRequestParams received = (GetAppListRequestParams) UPTsmService.requests.get("getAppList");
        assertEquals("A000000333", received.getAid());
        assertEquals("se01", received.getSeId());
        assertEquals(2, received.getFilters().length);
    }

    @Test
    public void actionWithoutResultAnswersWithCodeOnly() throws Exception {
        connect();
        SetDefaultCardRequestParams params = new SetDefaultCardRequestParams();
        params.setAid("A000000333010101");
        assertEquals(0, client.setDefaultCard(params, callback));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[ok:10000]", answers.toString());
        // Setting the default card answers with a code only, without a "result" parcelable.
        assertNull(lastBundle.getParcelable("result"));
        assertEquals("A000000333010101", ((SetDefaultCardRequestParams) UPTsmService.requests.get("setDefaultCard")).getAid());
    }

    @Test
    public void requestFieldsSurviveTheParcelRoundTrip() throws Exception {
        connect();
        AppDeleteRequestParams params = new AppDeleteRequestParams();
        params.setSeId("se02");
        params.setAppId(new AppID("A0000003330101", "v1"));
        HashMap<String, String> extra = new HashMap<String, String>();
        extra.put("pan", "6222020000000000");
        extra.put("pin", "123456");
        params.setParams(extra);
        // No looper idle is needed here: the request is already in the map when deleteApp returns.
        assertEquals(0, client.deleteApp(params, callback, null));
        AppDeleteRequestParams received = (AppDeleteRequestParams) UPTsmService.requests.get("deleteApp");
        assertEquals("se02", received.getSeId());
        assertEquals("A0000003330101", received.getAppId().getAppId());
        assertEquals("v1", received.getAppId().getAppKey());
        // The map, including both entries, survives the parcel round trip.
        assertEquals(extra, received.getParams());
    }

    @Test
    public void requestsAreRefusedWithoutServiceOrArguments() throws Exception {
        // Before connecting, requests return -1. After connecting, null parameters or empty
        // arguments return -3, and the callback is never called.
        assertEquals(-1, client.getAppList(new GetAppListRequestParams(), callback));
        connect();
        assertEquals(-3, client.getAppList(null, callback));
        assertEquals(-3, client.invokeRaw(1000, new String[0]));
        assertTrue(answers.isEmpty());
    }
}
