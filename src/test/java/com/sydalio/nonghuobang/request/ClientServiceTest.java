/*
 * Runs the Retrofit client against a local HTTP server that records each request and answers with
 * a canned body. It checks how replies fill the baseModel envelope, how arguments become form
 * fields, and which certificate the client trusts. The base address comes from a system property
 * set before every test and cleared after, so clients built through api() reach the local server.
 * The last two tests go through the map and list presenters, whose results arrive via the main
 * looper and are waited for by polling.
 */
package com.sydalio.nonghuobang.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sun.net.httpserver.HttpServer;
import com.sydalio.nonghuobang.beans.Login;
import com.sydalio.nonghuobang.beans.MapHelper;
import com.sydalio.nonghuobang.beans.baseInterface.ILoadListView;
import com.sydalio.nonghuobang.beans.baseInterface.ILoadMoreListView;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.sms.MapOrderRequest;
import com.sydalio.nonghuobang.sms.OrderListRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.X509TrustManager;

/** The server envelope as ClientService declares it, the server setting, the bundled certificate. */
@RunWith(RobolectricTestRunner.class)
public class ClientServiceTest {
    private HttpServer server;
    private final List<String> requests = new ArrayList<>();
    /**
     * Set by each test before its call and read on the server's own thread, hence volatile. Every
     * request in a test gets this same body.
     */
    private volatile String reply;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the base address is
        // built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (int b; (b = in.read()) != -1; ) body.write(b);
            // Each request is stored as its path, a question mark and the decoded form body, so a
            // whole POST can be compared as one query-like string.
            requests.add(exchange.getRequestURI().getPath() + "?" + URLDecoder.decode(body.toString("UTF-8"), "UTF-8"));
            byte[] bytes = reply.getBytes("UTF-8");
            // The exact byte length is sent because HttpServer treats a length of 0 as chunked;
            // close() then ends the exchange.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.setProperty(ServerUrls.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stop() {
        server.stop(0);
        System.clearProperty(ServerUrls.PROPERTY);
    }

    private ClientService api() {
        return RetrofitUtil.createApi(ClientService.class, RuntimeEnvironment.getApplication());
    }

    @Test
    public void successEnvelopeCarriesTheBean() throws Exception {
        reply = "{\"status\":1,\"msg\":\"\",\"data\":{\"id\":1001,\"type\":2,\"isNew\":true,\"appToken\":\"tok-1001\"}}";
        baseModel<Login> model = api().login("key", "13800000000", "pw", "dev").execute().body();
        assertEquals(1, model.getStatus());
        assertEquals(1001, model.getData().getId());
        assertEquals(Integer.valueOf(2), model.getData().getType());
        assertTrue(model.getData().isNew());
        // The four arguments appear as form fields in declared order. Status 1 with data yields
        // the Login, with its type boxed as an Integer.
        assertEquals("/api/farmer/login.json?appToken=key&phone=13800000000&password=pw&deviceToken=dev", requests.get(0));
    }

    @Test
    public void failureEnvelopeHasMessageAndNoData() throws Exception {
        reply = "{\"status\":0,\"msg\":\"验证码错误\"}";
        baseModel model = api().resetPassword("key", "13800000000", "pw", "1234").execute().body();
        assertEquals(0, model.getStatus());
        assertEquals("验证码错误", model.getMsg());
        // With no data key in the reply, data stays null. imageUrl is the configured base address
        // followed by api/.
        assertNull(model.getData());
        assertEquals("http://127.0.0.1:" + server.getAddress().getPort() + "/api/", ServerUrls.imageUrl());
    }

    @Test
    public void tlsTrustsOnlyTheBundledCertificate() throws Exception {
        // Building a client first leaves RetrofitUtil initialised before its private static
        // trustManager is read by reflection. The check then expects exactly one accepted issuer,
        // with a CN=localhost subject.
        api();
        java.lang.reflect.Field field = RetrofitUtil.class.getDeclaredField("trustManager");
        field.setAccessible(true);
        X509TrustManager trust = (X509TrustManager) field.get(null);
        assertEquals(1, trust.getAcceptedIssuers().length);
        assertTrue(trust.getAcceptedIssuers()[0].getSubjectX500Principal().getName().startsWith("CN=localhost"));
    }

    /** The map search presenter sends the map bounds as the server names them, and hands on the helpers. */
    @Test
    public void mapSearchSendsTheBoundsAndListsHelpers() throws Exception {
        reply = "{\"status\":1,\"data\":{\"farmerType\":1,\"helpers\":[{\"id\":5,\"name\":\"张三\",\"distance\":1.5}]}}";
        final List<MapHelper.HelpersBean> found = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new MapOrderRequest(new ILoadListView<MapHelper.HelpersBean>() {
            @Override
            public void onLoadListViewSuccess(List<MapHelper.HelpersBean> list) {
                found.addAll(list);
            }

            @Override
            public void onLoadListFailure(String msg) {
            }
        }, activity).loadMapOrders(7L, 120.2, 30.1, 120.0, 120.4, 30.0, 30.3, 12f, 1, "打药");
        // Polls every 20 ms, up to 250 times or about five seconds, idling the main looper each
        // round so the presenter's posted result is delivered. If nothing arrives, get(0) fails.
        for (int i = 0; i < 250 && found.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("张三", found.get(0).getName());
        // The fourth to seventh arguments arrive as minLng, maxLng, minLat and maxLat, and the
        // float zoom 12f is sent as 12.0. The recorded request doubles as the failure message.
        assertTrue(requests.get(0), requests.get(0).contains("minLng=120.0&maxLng=120.4&minLat=30.0&maxLat=30.3&zoom=12.0"));
    }

    /** The list search presenter pages the helpers, and serves a visitor (no user saved). */
    @Test
    public void listSearchPagesHelpersForAVisitor() throws Exception {
        reply = "{\"status\":1,\"data\":{\"farmerType\":1,\"helpers\":[{\"id\":5,\"name\":\"张三\"}]}}";
        final List<String> events = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new OrderListRequest(new ILoadMoreListView<MapHelper.HelpersBean>() {
            @Override
            public void onLoadMoreListViewSuccess(List<MapHelper.HelpersBean> list, int page) {
                events.add(list.get(0).getName() + "@" + page);
            }

            @Override
            public void onLoadMoreListViewFailure(String msg) {
                events.add("failure");
            }

            @Override
            public void isEmpty() {
                events.add("empty");
            }

            @Override
            public void isLoadAll(boolean loadAll) {
                events.add("all=" + loadAll);
            }
        }, activity).loadListOrders(null, 30.1, 120.2, 2, "浙江省", "杭州市", null, null, null, "打药");
        // Waits for two callbacks: the page-1 success and the loadAll report after it. One helper
        // against a page size of 10 comes back with all=true.
        for (int i = 0; i < 250 && events.size() < 2; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("[张三@1, all=true]", events.toString());
        assertTrue(requests.get(0), requests.get(0).contains("pageNum=1&pageSize=10"));
    }
}
