/*
 * Robolectric tests that drive the app's home, message and nearby-helper screens end to end
 * against a FarmServer reached over HTTP. Each test seeds the server and the local cache, builds a
 * screen, and clicks its views. It follows the intents each screen starts by building the next
 * screen from them (follow, pickFirst, pick) or by handing back picker results. Replies arrive
 * asynchronously, so tests poll with await, which idles the main looper between checks. Shared
 * state is the static AppConfig fields, the AppCache store and butterknife's click flag, all reset
 * in setUp. loadCities, login and locateAt must run before the screen that reads what they store
 * is built.
 */
package com.sydalio.nonghuobang.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.search.geocode.GeoCoder;
import com.evnefen.widget.PullToLoadView;
import com.google.gson.JsonObject;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.directorder.AddSingleCorpTypeActivity;
import com.sydalio.nonghuobang.activities.directorder.ChangeAreaActivity;
import com.sydalio.nonghuobang.activities.directorder.ChooseLandActivity;
import com.sydalio.nonghuobang.activities.directorder.ContactActivity;
import com.sydalio.nonghuobang.activities.directorder.DateChooseActivity;
import com.sydalio.nonghuobang.activities.directorder.RemarksActivity;
import com.sydalio.nonghuobang.activities.fristpage.CitiesActivity;
import com.sydalio.nonghuobang.activities.fristpage.FristPageSearchActivity;
import com.sydalio.nonghuobang.activities.fristpage.FristPageSearchResultActivity;
import com.sydalio.nonghuobang.activities.fristpage.HomePageDetailListActivity;
import com.sydalio.nonghuobang.activities.fristpage.InputCityActivity;
import com.sydalio.nonghuobang.activities.fristpage.ScreenActivity;
import com.sydalio.nonghuobang.activities.fristpage.WeatherActivity;
import com.sydalio.nonghuobang.activities.mine.AddressInfoActivity;
import com.sydalio.nonghuobang.activities.mine.FastCityActivity;
import com.sydalio.nonghuobang.activities.mine.FastDistructActivity;
import com.sydalio.nonghuobang.activities.mine.FastInputCityActivity;
import com.sydalio.nonghuobang.activities.mine.FastStreetActivity;
import com.sydalio.nonghuobang.activities.msg.MsgListActivity;
import com.sydalio.nonghuobang.activities.nealy.GrabHelperListActivity;
import com.sydalio.nonghuobang.activities.nealy.HelperAllPairsActivity;
import com.sydalio.nonghuobang.activities.nealy.HelperInfoActivity;
import com.sydalio.nonghuobang.activities.nealy.OrderActivity;
import com.sydalio.nonghuobang.activities.nealy.ServiceDtailActivity;
import com.sydalio.nonghuobang.activities.ordermanage.OrderDetailActivity;
import com.sydalio.nonghuobang.beans.City;
import com.sydalio.nonghuobang.beans.Contact;
import com.sydalio.nonghuobang.beans.Land;
import com.sydalio.nonghuobang.beans.Login;
import com.sydalio.nonghuobang.beans.Msg;
import com.sydalio.nonghuobang.beans.NowLoc;
import com.sydalio.nonghuobang.beans.Weather;
import com.sydalio.nonghuobang.constants.AppConfig;
import com.sydalio.nonghuobang.dao.DaoCache;
import com.sydalio.nonghuobang.request.ServerUrls;
import com.sydalio.nonghuobang.services.CityService;
import com.sydalio.nonghuobang.session.AppCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.Callable;

import cn.jpush.android.api.JPushInterface;
import farmserver.FarmServer;

/** Home-side screens (location pickers, service search, weather), messages and the nearby helpers. */
@RunWith(RobolectricTestRunner.class)
public class FristpageMsgNealyTest {

    /**
     * The Robolectric application; every AppCache and DaoCache call and every system-service
     * shadow goes through it, so its stored cache persists until setUp clears it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Created in setUp and stopped in tearDown, so records one test puts on the server never reach
     * another test.
     */
    private FarmServer server;

    @Before
    public void setUp() throws Exception {
        // The server starts before the property is set because the base URL is built from the
        // number start(0) returns.
        server = new FarmServer();
        // Must happen before any screen is built: several tests await server data right after
        // setup(), so a screen built earlier would be pointed at a stale or missing URL.
        System.setProperty(ServerUrls.PROPERTY, "http://127.0.0.1:" + server.start(0) + "/");
        // Static config and the stored session, location and search city outlive a single test, so
        // they are reset here. helperListWithoutLocationAsksForACity, for example, depends on
        // there being no cached location.
        AppConfig.APP_STATE = 0;
        AppConfig.CURRENT_LOCATION = null;
        AppCache.setLoggedIn(app, false);
        AppCache.clearLocation(app);
        AppCache.clearSearchCity(app);
        // butterknife's click debouncing is one static flag, re-armed by a main-looper post; a click
        // another test left un-idled would otherwise swallow every click here
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        // getDeclaredField plus setAccessible reaches the field even though it is not public;
        // passing null to setBoolean works only because the field is static.
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
    }

    @After
    public void tearDown() {
        // Stopping the server and clearing the property leaves no URL that points at a closed port
        // for the next test.
        server.stop();
        System.clearProperty(ServerUrls.PROPERTY);
    }

    /**
     * Seeds both sides of a session with the same id and token: a user record on the server and
     * the cached Login plus logged-in flag. The id 501 also prefixes the message table name
     * "501DB_MSG_nh" and is the land's ownerId in the order test, so change them together.
     */
    private void login() {
        JsonObject u = new JsonObject();
        u.addProperty("id", 501);
        u.addProperty("phone", "13800000501");
        u.addProperty("appToken", "tok-501");
        u.addProperty("type", 1);
        server.put("users", u);
        Login login = new Login();
        login.setId(501);
        login.setAppToken("tok-501");
        login.setType(1);
        AppCache.saveUser(app, login);
        AppCache.saveAppToken(app, "tok-501");
        AppCache.setLoggedIn(app, true);
    }

    /**
     * Province and coordinates are fixed and only the city varies, so a test that relocates (the
     * helper list moving to another city) changes only the city name the screens read.
     */
    private void locateAt(String city) {
        NowLoc loc = new NowLoc();
        loc.setProvince("河南省");
        loc.setCity(city);
        loc.setLongitude(113.95);
        loc.setLatitude(34.72);
        AppCache.saveLocation(app, loc);
    }

    /** Idles the main looper until the condition holds (replies come over loopback HTTP), at most 10 s. */
    private static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        // Throwing AssertionError makes a timeout fail the test like any other assertion instead
        // of erroring it.
        throw new AssertionError("timed out");
    }

    private static RecyclerView list(Activity a) {
        // Assumes the screen's layout holds a PullToLoadView with id pullToLoadView; the cast or
        // the null lookup throws on any other screen.
        return ((PullToLoadView) a.findViewById(R.id.pullToLoadView)).getRecyclerView();
    }

    /**
     * A missing adapter counts as 0, so await conditions can poll a list before the screen has
     * attached its adapter.
     */
    private static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static String text(Activity a, int id) {
        // The cast assumes the id names a TextView; an EditText also passes because it extends
        // TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks and lets the click debouncing (butterknife) re-arm on the main looper. */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the first view with this id inside the row at position. */
    private static void clickRow(RecyclerView rv, int position, int id) {
        // A detached RecyclerView has no laid-out rows, and findViewHolderForAdapterPosition then
        // returns null. Measuring and laying it out at a fixed 480 by 2000 px creates the holders,
        // but only for rows that fit in 2000 px; the sort list's position 3 must fit.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        // A position outside the laid-out rows gives a null holder, so this line throws a
        // NullPointerException rather than a test assertion.
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent from the shadow's queue, so one start can be
        // followed only once and later starts come back in order.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // Building the next screen from the very intent keeps its extras as the app set them;
        // setup() runs create, start and resume.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** FastCityActivity as started: its search box finds the city by keyword and hands it back to it. */
    private static Activity quickCity(Intent started, String keyword) {
        Activity city = Robolectric.buildActivity(FastCityActivity.class, started).setup().get();
        click(city, R.id.tv_search_content);
        pickFirst(city, FastInputCityActivity.class, keyword);
        return city;
    }

    /** Picks the first row of the picker the screen started for a result and hands its answer back. */
    private static void pickFirst(Activity from, Class<? extends Activity> picker, String keyword) {
        // Requires that the screen started the picker for a result; the order form's rows are
        // handled by pick, which reads plain started intents instead.
        ShadowActivity.IntentForResult to = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(picker.getName(), to.intent.getComponent().getClassName());
        Activity p = Robolectric.buildActivity(picker, to.intent).setup().get();
        // A null keyword keeps the picker's initial list, which the district and street pickers
        // use because they list without a search.
        if (keyword != null) ((EditText) p.findViewById(R.id.edit_search_content)).setText(keyword);
        clickRow((RecyclerView) p.findViewById(R.id.rv_input_city), 0, 0);
        // The picker's own result intent is handed back as RESULT_OK, so the caller receives
        // exactly what the picker set in response to the row click.
        shadowOf(from).receiveResult(to.intent, Activity.RESULT_OK, shadowOf(p).getResultIntent());
    }

    private void loadCities() throws Exception {
        // Runs the city service once with flags 0 and start id 1. The wait ends only when the
        // quick-city list is cached and the city database holds as many rows as that list, meaning
        // both stores are filled before any picker reads them.
        Robolectric.buildService(CityService.class).create().startCommand(0, 1);
        await(() -> AppCache.getQuickCity(app) != null && new DaoCache<>(app, "DB_CITY_nh", City.class)
                .queryAll(null, true).size() == AppCache.getQuickCity(app).getCityList().size());
    }

    // A pushed order message is stored for the user, listed, opened (read) and links to its order
    @Test
    public void pushedMessageIsListedAndOpensItsOrder() throws Exception {
        // Logged in first, so the pushed notification is stored in user 501's message table.
        login();
        JPushInterface.init(app);
        shadowOf(Looper.getMainLooper()).idle();
        // After init and an idle, the registration ID the push library reports has been saved in
        // the cache.
        assertEquals(JPushInterface.getRegistrationID(app), AppCache.getRegister(app));
        // The JSON extra carries flag 2 and orderId 7. Its job type, crop type and extra are what
        // the detail shows as job/crop/extra with the mu unit appended.
        JPushInterface.deliverNotification(app, 1, "订单已接单", "帮手已接单", "{\"flag\":2,\"orderId\":7,"
                + "\"orderJobType\":\"耕种\",\"orderCropsType\":\"小麦\",\"orderExtra\":\"20\",\"orderCreateTime\":\"2026-12-01\"}");
        shadowOf(Looper.getMainLooper()).idle();

        Activity msgs = Robolectric.buildActivity(MsgListActivity.class).setup().get();
        RecyclerView rv = list(msgs);
        // Exactly one row: the notification delivered above.
        assertEquals(1, count(rv));
        clickRow(rv, 0, 0);
        Activity detail = follow(msgs, com.sydalio.nonghuobang.activities.msg.MsgDetailActivity.class);
        assertEquals("订单消息", text(detail, R.id.tv_toolbar_title));
        assertEquals("耕种/小麦/20亩", text(detail, R.id.tv_job_type));
        // After the detail opens, the stored row in user 501's table holds 1 in its unread field.
        assertEquals(1, new DaoCache<>(app, "501DB_MSG_nh", Msg.class).queryAll(null, true).get(0).getUnread());
        click(detail, R.id.rl_order);
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        // The payload's orderId of 7 is passed on as a long extra named order_id.
        assertEquals(7L, order.getLongExtra("order_id", 0));
    }

    @Test
    public void pushWhileLoggedOutIsNotKeptAndAllReadClearsTheDots() throws Exception {
        // Delivered before login; the list built later holds only the second message, so nothing
        // was kept for a logged-out user.
        JPushInterface.deliverMessage(app, "系统通知", "欢迎", null);
        shadowOf(Looper.getMainLooper()).idle();
        login();
        JPushInterface.deliverMessage(app, "系统通知", "第二条", null);
        shadowOf(Looper.getMainLooper()).idle();
        Activity msgs = Robolectric.buildActivity(MsgListActivity.class).setup().get();
        RecyclerView rv = list(msgs);
        assertEquals(1, count(rv));
        clickRow(rv, 0, 0);
        // Opening the row leaves its iv_read view visible until all are marked read.
        assertEquals(View.VISIBLE, rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_read).getVisibility());
        Thread.sleep(1100);
        // The toolbar's right text marks every message read. The row is clicked again before
        // checking, so its visibility is read after the list has reacted.
        click(msgs, R.id.tv_toolbar_right);
        clickRow(rv, 0, 0);
        assertEquals(View.GONE, rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_read).getVisibility());
    }

    // Logged out, a pull to refresh of the (empty) message list keeps the empty view
    @Test
    public void pullToRefreshWhileLoggedOutShowsTheEmptyView() throws Exception {
        Activity msgs = Robolectric.buildActivity(MsgListActivity.class).setup().get();
        // SwipeRefreshLayout keeps its listener in the mListener field, so reflection reads it and
        // calls onRefresh directly, the call a swipe gesture would end in, without simulating
        // touch.
        java.lang.reflect.Field pull = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) pull.get(msgs.findViewById(R.id.swipeRefreshLayout))).onRefresh();
        assertEquals(View.VISIBLE, msgs.findViewById(R.id.view_empty).getVisibility());
        assertEquals("暂无消息", text(msgs, R.id.tvMsg));
    }

    // City picked by pinyin → district → street → typed address geocoded → location saved, Main opens
    @Test
    public void cityByPinyinThenDistrictStreetAndAddressSaveTheLocation() throws Exception {
        // The input screen searches the city database, so it must be loaded first.
        loadCities();
        Activity cities = Robolectric.buildActivity(CitiesActivity.class).setup().get();
        click(cities, R.id.tv_search_content);
        Activity input = follow(cities, InputCityActivity.class);
        EditText box = input.findViewById(R.id.edit_search_content);
        RecyclerView found = input.findViewById(R.id.rv_input_city);
        // One letter matches two cities, while the characters of a city name and the letter
        // initials of its pinyin each narrow the results to one.
        box.setText("b");
        assertEquals(2, count(found));
        box.setText("郑");
        assertEquals(1, count(found));
        box.setText("zz");
        assertEquals(1, count(found));
        // From here on, row 0 is picked at each level, so the saved district is the first district
        // the picker lists.
        clickRow(found, 0, 0);
        Activity district = follow(input, com.sydalio.nonghuobang.activities.fristpage.DistrctActivity.class);
        clickRow((RecyclerView) district.findViewById(R.id.rv_input_city), 0, 0);
        Activity street = follow(district, com.sydalio.nonghuobang.activities.fristpage.StreetActivity.class);
        clickRow((RecyclerView) street.findViewById(R.id.rv_input_city), 0, 0);
        Activity detail = follow(street, com.sydalio.nonghuobang.activities.fristpage.DetailAddressActivity.class);
        ((EditText) detail.findViewById(R.id.edit_address)).setText("经八路1号");

        // The first finish comes before the geocoder has any result, so the address is refused
        // with a not-found toast and nothing is saved.
        click(detail, R.id.btn_input_address_finish);
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("抱歉，未能找到结果", ShadowToast.getTextOfLatestToast());

        Address at = new Address(java.util.Locale.CHINA);
        at.setLatitude(34.77);
        at.setLongitude(113.67);
        // Once the shadow geocoder returns an address, the next finish saves a location whose city
        // and district come from the pickers and whose latitude comes from the geocoder.
        shadowOf(GeoCoder.getAndroidGeocoder(app)).setFromLocation(Collections.singletonList(at));
        click(detail, R.id.btn_input_address_finish);
        await(() -> AppCache.getLocation(app) != null);
        NowLoc saved = AppCache.getLocation(app);
        assertEquals("郑州市", saved.getCity());
        assertEquals("金水区", saved.getDistrict());
        assertEquals(34.77, saved.getLatitude(), 1e-6);
        // A successful save ends by starting MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    // Locate me; without a fix the user is told to pick a city
    @Test
    public void autoLocateSavesTheFixAsLocationAndSearchCityInState3() throws Exception {
        loadCities();
        // Type 3 is the state in which the picker saves the located city both as the location and
        // as the search city.
        Activity cities = Robolectric.buildActivity(CitiesActivity.class, new Intent().putExtra("type", 3)).setup().get();
        // No GPS location has been simulated, so after one idle the screen has already told the
        // user to pick a city.
        click(cities, R.id.auto_location);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("定位失败，请选择城市", ShadowToast.getTextOfLatestToast());

        Address addr = new Address(java.util.Locale.CHINA);
        addr.setAdminArea("河南省");
        addr.setLocality("郑州市");
        shadowOf(GeoCoder.getAndroidGeocoder(app)).setFromLocation(Collections.singletonList(addr));
        click(cities, R.id.auto_location);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(34.75);
        fix.setLongitude(113.62);
        // The city comes from the geocoder's locality, while the stored latitude is the simulated
        // GPS value, not an address field.
        shadowOf((LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(fix);
        await(cities::isFinishing);
        assertEquals("郑州市", AppCache.getLocation(app).getCity());
        assertEquals("郑州市", AppCache.getSearchCity(app).getCity());
        assertEquals(34.75, AppCache.getSearchCity(app).getLatitude(), 1e-6);
    }

    // A fix the geocoder finds no city for is a failed location, the picker stays open
    @Test
    public void autoLocateFixWithoutACityKeepsThePickerOpen() throws Exception {
        loadCities();
        // An empty geocoder result means the GPS location gives no city, so it counts as a failed
        // location.
        shadowOf(GeoCoder.getAndroidGeocoder(app)).setFromLocation(Collections.emptyList());
        Activity cities = Robolectric.buildActivity(CitiesActivity.class, new Intent().putExtra("type", 3)).setup().get();
        click(cities, R.id.auto_location);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(34.75);
        fix.setLongitude(113.62);
        shadowOf((LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(fix);
        // The button's text returning to its idle label marks the end of the attempt; only then
        // are the toast, the open picker and the empty location checked.
        await(() -> "自动定位".equals(text(cities, R.id.auto_location)));
        assertEquals("定位失败，请选择城市", ShadowToast.getTextOfLatestToast());
        assertFalse(cities.isFinishing());
        assertNull(AppCache.getLocation(app));
    }

    // Hot tags from the server → results of the tag → a service opens its detail
    @Test
    public void hotTagSearchListsMatchingServices() throws Exception {
        locateAt("郑州市");
        Activity search = Robolectric.buildActivity(FristPageSearchActivity.class).setup().get();
        ViewGroup tags = search.findViewById(R.id.tag_flow);
        // Five tags come back from the server; the third one leads to exactly one service, whose
        // id is 2.
        await(() -> tags.getChildCount() == 5);
        tags.getChildAt(2).performClick();
        Activity result = follow(search, FristPageSearchResultActivity.class);
        RecyclerView rv = list(result);
        await(() -> count(rv) > 0);
        assertEquals(1, count(rv));
        clickRow(rv, 0, R.id.rl_content);
        Intent detail = shadowOf(result).getNextStartedActivity();
        assertEquals(ServiceDtailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2L, detail.getLongExtra("service_id", 0));
    }

    // A typed keyword (not an empty one) opens its results; tag and typed keywords become history
    @Test
    public void typedSearchOpensResultsAndIsKeptInHistory() throws Exception {
        locateAt("郑州市");
        Activity search = Robolectric.buildActivity(FristPageSearchActivity.class).setup().get();
        ViewGroup tags = search.findViewById(R.id.tag_flow);
        await(() -> tags.getChildCount() == 5);
        // A tag click is itself recorded as search history, before any keyword is typed.
        tags.getChildAt(0).performClick();
        click(search, R.id.tv_search_content);
        Activity input = follow(search, com.sydalio.nonghuobang.activities.fristpage.FristPageInputSearchActivity.class);
        EditText box = input.findViewById(R.id.edit_search_content);
        // Focus is set before the editor actions so the box sends them as the focused view.
        shadowOf(input).setCurrentFocus(box);
        // An empty keyword shows a toast and starts nothing, so the next started intent seen is
        // the one for the typed keyword.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertEquals("输入框为空，请输入", ShadowToast.getTextOfLatestToast());
        box.setText("深松");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertEquals("深松", shadowOf(input).getNextStartedActivity().getStringExtra("search_key"));
        assertTrue(input.isFinishing());
        Activity again = Robolectric.buildActivity(FristPageSearchActivity.class).setup().get();
        // Two history rows, the tag and the typed keyword, because the empty search was not kept.
        assertEquals(2, count((RecyclerView) again.findViewById(R.id.rv_history)));
    }

    // Helpers searched by name; the keyword is kept as a history tag
    @Test
    public void helperSearchByNameKeepsTheKeyword() throws Exception {
        locateAt("郑州市");
        Activity search = Robolectric.buildActivity(com.sydalio.nonghuobang.activities.nealy.FastSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search_input)).setText("李红");
        click(search, R.id.tv_search);
        RecyclerView rv = list(search);
        await(() -> count(rv) > 0);
        assertEquals(1, count(rv));
        // The only match is the helper with id 2, which the card click passes as the long extra
        // helper.
        clickRow(rv, 0, R.id.card_bg);
        assertEquals(2L, shadowOf(search).getNextStartedActivity().getLongExtra("helper", 0));
        Activity again = Robolectric.buildActivity(com.sydalio.nonghuobang.activities.nealy.FastSearchActivity.class).setup().get();
        // A fresh screen shows the searched name as its single history tag.
        assertEquals(1, ((ViewGroup) again.findViewById(R.id.tag_flow)).getChildCount());
    }

    // The filter opens a new result screen with the chosen job types and sort
    @Test
    public void filterOpensResultsWithTheChosenJobTypesAndSort() throws Exception {
        // Cities are loaded even though no district is picked, because the filter screen builds
        // its choices from them.
        loadCities();
        locateAt("郑州市");
        Activity screen = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        click(screen, R.id.rl_harvest);
        click(screen, R.id.rl_drug);
        clickRow((RecyclerView) screen.findViewById(R.id.rv_sort), 3, 0);
        click(screen, R.id.btn_sort_finish);
        Intent next = shadowOf(screen).getNextStartedActivity();
        // The harvest row was clicked before the drug row, yet the drug type comes first, so the
        // joined order is set by the screen, not by click order.
        assertEquals("打药,收割", next.getStringExtra("job_type"));
        assertEquals(3, next.getIntExtra("order_type", -1));
        // No district was chosen, so the distruct extra is absent.
        assertNull(next.getStringExtra("distruct"));
        assertTrue(screen.isFinishing());
    }

    // Services of a category tile
    @Test
    public void categoryListShowsServicesAndOpensOne() throws Exception {
        locateAt("郑州市");
        // The cached location travels as the now_loc extra, and position 0 selects the first
        // category tile, which has two services.
        Activity a = Robolectric.buildActivity(HomePageDetailListActivity.class, new Intent()
                .putExtra("position", 0).putExtra("now_loc", AppCache.getLocation(app))).setup().get();
        RecyclerView rv = list(a);
        await(() -> count(rv) > 0);
        assertEquals(2, count(rv));
        clickRow(rv, 0, R.id.rl_content);
        assertEquals(ServiceDtailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // A crop tile (position 5, 小麦) keeps the recommended tab, which lists every job type.
        RecyclerView crops = list(Robolectric.buildActivity(HomePageDetailListActivity.class, new Intent()
                .putExtra("position", 5).putExtra("now_loc", AppCache.getLocation(app))).setup().get());
        await(() -> count(crops) > 0);
    }

    // Weather of the city; an unknown city gets the server's message
    @Test
    public void weatherShowsTemperatureAndForecasts() throws Exception {
        Weather w = new Weather();
        // The weather extra carries only an image value; the text and temperatures shown are
        // filled in from the server's reply.
        w.setImg("0");
        Activity a = Robolectric.buildActivity(WeatherActivity.class, new Intent().putExtra("weather", w)
                .putExtra("city", "101180101")).setup().get();
        await(() -> text(a, R.id.tv_weather).length() > 0);
        assertEquals("晴", text(a, R.id.tv_weather));
        // The low and high temperatures are joined by a tilde with the degree string resource
        // appended.
        assertEquals("9~22" + app.getString(R.string.SSD), text(a, R.id.tv_today_temp_h_l));
        assertEquals(3, count((RecyclerView) a.findViewById(R.id.week_recyclerView)));

        // The second screen is never kept; only its toast for a city code the server does not know
        // is awaited.
        Robolectric.buildActivity(WeatherActivity.class, new Intent().putExtra("weather", w)
                .putExtra("city", "000")).setup();
        await(() -> "暂无该城市的天气".equals(ShadowToast.getTextOfLatestToast()));
    }

    // The helper list's city (type 1): a quick search pick is geocoded and saved, and the list follows
    @Test
    public void quickCityOfTheHelperListIsGeocodedAndSaved() throws Exception {
        loadCities();
        login();
        locateAt("郑州市");
        org.robolectric.android.controller.ActivityController<GrabHelperListActivity> list =
                Robolectric.buildActivity(GrabHelperListActivity.class).setup();
        click(list.get(), R.id.tv_location);
        Intent toCity = shadowOf(list.get()).getNextStartedActivity();
        // The helper list opens the quick city picker with type 1.
        assertEquals(1, toCity.getIntExtra("type", 0));
        Activity city = quickCity(toCity, "hf");
        // No geocoder result has been set yet, so the first pick only toasts and the picker stays
        // open.
        await(() -> "抱歉，未能找到结果".equals(ShadowToast.getTextOfLatestToast()));

        Address at = new Address(java.util.Locale.CHINA);
        at.setLatitude(31.82);
        at.setLongitude(117.23);
        shadowOf(GeoCoder.getAndroidGeocoder(app)).setFromLocation(Collections.singletonList(at));
        // The same search is repeated once the geocoder answers; the picker then saves the
        // geocoded city and coordinates and finishes.
        click(city, R.id.tv_search_content);
        pickFirst(city, FastInputCityActivity.class, "hf");
        await(city::isFinishing);
        assertEquals("合肥市", AppCache.getLocation(app).getCity());
        assertEquals(31.82, AppCache.getLocation(app).getLatitude(), 1e-6);
        // Pausing and resuming makes the list reread the saved location into its header.
        list.pause().resume();
        assertEquals("合肥市", text(list.get(), R.id.tv_location));
        // back opens Main through the same navigator: the city picker's "type" (Main's tab) is not carried over
        list.get().onBackPressed();
        // The back press starts Main without a type extra, so the picker's type 1 does not leak
        // into Main's tab choice.
        Intent toMain = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertFalse(toMain.hasExtra("type"));
    }

    // A land's address from the quick pickers (city, district, street) and typed text, geocoded into the land
    @Test
    public void landAddressFromTheQuickPickersIsGeocoded() throws Exception {
        loadCities();
        Activity address = Robolectric.buildActivity(AddressInfoActivity.class).setup().get();
        // Picking a district before any city is refused with a toast.
        click(address, R.id.ll_distrct);
        assertEquals("请先选择城市", ShadowToast.getTextOfLatestToast());
        click(address, R.id.ll_city);
        ShadowActivity.IntentForResult toCity = shadowOf(address).getNextStartedActivityForResult();
        Activity city = quickCity(toCity.intent, "郑");
        // The city picker's result is handed on to the address screen by hand, as the system would
        // when the picker finishes.
        shadowOf(address).receiveResult(toCity.intent, Activity.RESULT_OK, shadowOf(city).getResultIntent());
        click(address, R.id.ll_distrct);
        // Null keywords take the first district and street as listed; the expected address below
        // depends on those first rows.
        pickFirst(address, FastDistructActivity.class, null);
        click(address, R.id.ll_street);
        pickFirst(address, FastStreetActivity.class, null);
        ((EditText) address.findViewById(R.id.edit_address)).setText("经三路8号");
        Address at = new Address(java.util.Locale.CHINA);
        at.setLatitude(34.78);
        at.setLongitude(113.68);
        shadowOf(GeoCoder.getAndroidGeocoder(app)).setFromLocation(Collections.singletonList(at));
        click(address, R.id.tb_finish);
        await(address::isFinishing);
        // The finished screen returns the land as a Parcelable extra: the names come from the
        // pickers, the typed text fills the address, and the latitude comes from the geocoder.
        com.sydalio.nonghuobang.beans.Land land = shadowOf(address).getResultIntent().getParcelableExtra("land");
        assertEquals("河南省郑州市金水区经八路街道经三路8号", land.getProvince() + land.getCity() + land.getDistrict()
                + land.getStreet() + land.getAddress());
        assertEquals(34.78, land.getLatitude(), 1e-6);
    }

    // Nearby helpers of the cached city → a helper's profile → follow and unfollow
    @Test
    public void nearbyHelperProfileCanBeFollowed() throws Exception {
        login();
        locateAt("郑州市");
        Activity helpers = Robolectric.buildActivity(GrabHelperListActivity.class).setup().get();
        RecyclerView rv = list(helpers);
        await(() -> count(rv) > 0);
        // Three helpers of the cached city are on the server.
        assertEquals(3, count(rv));
        clickRow(rv, 0, R.id.card_bg);
        Activity profile = follow(helpers, HelperInfoActivity.class);
        await(() -> text(profile, R.id.tv_name).length() > 0);
        assertEquals("收藏", text(profile, R.id.tv_toolbar_right));
        // The toolbar text and iv_favor toggle the same favorite: each call is checked by the
        // server's favorites table going to one record and back to none.
        click(profile, R.id.tv_toolbar_right);
        await(() -> "取消收藏".equals(text(profile, R.id.tv_toolbar_right)));
        assertEquals(1, server.all("favorites").size());
        click(profile, R.id.iv_favor);
        await(() -> "收藏".equals(text(profile, R.id.tv_toolbar_right)));
        assertEquals(0, server.all("favorites").size());
    }

    // No cached location, no request
    @Test
    public void helperListWithoutLocationAsksForACity() {
        login();
        Robolectric.buildActivity(GrabHelperListActivity.class).setup();
        // The toast is shown during setup itself, with no request, so no await is needed.
        assertEquals("请点击左上角选择城市", ShadowToast.getTextOfLatestToast());
    }

    // After the city changes, the first page goes out without the old job-type filter
    @Test
    public void helperListOfNewCityIsUnfiltered() throws Exception {
        login();
        locateAt("郑州市");
        JsonObject h = new JsonObject();
        h.addProperty("name", "赵开封");
        h.addProperty("province", "河南省");
        h.addProperty("city", "开封市");
        // The server now holds one more helper in another city, alongside the three helpers from
        // the first city.
        server.put("helpers", h);
        org.robolectric.android.controller.ActivityController<GrabHelperListActivity> screen =
                Robolectric.buildActivity(GrabHelperListActivity.class).setup();
        RecyclerView rv = list(screen.get());
        await(() -> count(rv) == 3);
        click(screen.get(), R.id.ll_check);
        // The filter is a popup window; picking the total row and then the drug row narrows the
        // first city's list to one helper.
        View menu = shadowOf(app).getLatestPopupWindow().getContentView();
        menu.findViewById(R.id.rl_total).performClick();
        menu.findViewById(R.id.rl_drug).performClick();
        await(() -> count(rv) == 1);
        locateAt("开封市");
        // After relocating, resume reloads the list; one row naming the other city's helper shows
        // the first page went out without the old job-type filter.
        screen.pause().resume();
        await(() -> count(rv) == 1 && "赵开封".equals(((com.sydalio.nonghuobang.adapters.HelperListAdapter) rv.getAdapter())
                .getItems().get(0).getName()));
    }

    // Service detail, then its reviews by rating tab
    @Test
    public void serviceDetailAndHelperReviewsByTab() throws Exception {
        locateAt("郑州市");
        // Two reviews with stars 5 and 2 for helper 1 and service 1; the star also varies the
        // content and the creation time, so the records differ.
        for (int star : new int[]{5, 2}) {
            JsonObject r = new JsonObject();
            r.addProperty("helperId", 1);
            r.addProperty("serviceId", 1);
            r.addProperty("star", star);
            r.addProperty("type", 1);
            r.addProperty("content", "评价" + star);
            r.addProperty("createTime", "2026-12-0" + star + " 10:00:00");
            JsonObject reviewer = new JsonObject();
            reviewer.addProperty("name", "农户" + star);
            r.add("reviewer", reviewer);
            server.put("remarks", r);
        }
        Activity service = Robolectric.buildActivity(ServiceDtailActivity.class, new Intent().putExtra("service_id", 1L)).setup().get();
        await(() -> text(service, R.id.tv_name).length() > 0);
        assertEquals("深松整地", text(service, R.id.tv_name));
        assertEquals("[耕种]", text(service, R.id.tv_job_type));
        // Logged out, the order button opens the login screen instead of the order form.
        click(service, R.id.tb_login);
        assertEquals(LoginActivity.class.getName(), shadowOf(service).getNextStartedActivity().getComponent().getClassName());
        login();
        click(service, R.id.tb_login);
        Intent order = shadowOf(service).getNextStartedActivity();
        assertEquals(com.sydalio.nonghuobang.activities.nealy.OrderActivity.class.getName(), order.getComponent().getClassName());
        // Logged in, the same button opens the order form with the helper id and the service's job
        // type.
        assertEquals(1L, order.getLongExtra("helper", 0));
        assertEquals("耕种", order.getStringExtra("job_type"));
        click(service, R.id.tv_look_all);
        RecyclerView serviceRates = list(follow(service, com.sydalio.nonghuobang.activities.nealy.ServiceAllPairsActivity.class));
        await(() -> count(serviceRates) == 2);

        Activity rates = Robolectric.buildActivity(HelperAllPairsActivity.class, new Intent().putExtra("helper", 1L)).setup().get();
        RecyclerView rv = list(rates);
        await(() -> count(rv) > 0);
        assertEquals(2, count(rv));
        // The rating tab tv_4 leaves one of the two reviews, and switching tabs shows no toast.
        click(rates, R.id.tv_4);
        await(() -> count(rv) == 1);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** Clicks a row of the order form and hands back what its picker screen returns. */
    private static void pick(Activity a, int id, Class<? extends Activity> picker, Intent answer) {
        click(a, id);
        Intent to = shadowOf(a).getNextStartedActivity();
        assertEquals(picker.getName(), to.getComponent().getClassName());
        shadowOf(a).receiveResult(to, Activity.RESULT_OK, answer);
    }

    // Ordering a service: no land yet (price refused), then the pickers fill the form; priced from price × area
    @Test
    public void serviceOrderFromThePickersOpensItsDetail() throws Exception {
        login();
        JsonObject east = new JsonObject();
        east.addProperty("ownerId", 501);
        east.addProperty("isDefault", false);
        Land land = new Land();
        // The land's id is the one the server assigns to the farmland record, so the order refers
        // to land that exists on the server for user 501.
        land.setId(server.put("farmlands", east));
        land.setArea(2.5);
        land.setCropsType("小麦");
        land.setAddress("东村");
        Activity a = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra("MIN", 40.0).putExtra("MAX", 60.0)
                .putExtra("helper", 1L).putExtra("service_id", 1L).putExtra("job_type", "耕种")).setup().get();
        // Waiting for the empty-land view means the form has finished loading with no land chosen,
        // the state in which price input is refused.
        await(() -> a.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        EditText price = a.findViewById(R.id.edit_price);
        // The price box starts at the MAX extra, shown with two decimals.
        assertEquals("60.00", price.getText().toString());
        price.setText("50");
        // Without a land, the typed price is refused with a toast and the box is cleared.
        assertEquals("请先添加土地信息", ShadowToast.getTextOfLatestToast());
        assertEquals("", price.getText().toString());
        pick(a, R.id.tv_other_land, ChooseLandActivity.class, new Intent().putExtra("land", land));
        price.setText("50");
        // Price times land area: 50 × 2.5 gives 125.00.
        assertEquals("订单总价：" + a.getString(R.string.RMB) + "125.00", text(a, R.id.tv_total_price));
        // The area picker changes the area to 3.0, so the order sent later is priced at 50 × 3 =
        // 150.
        pick(a, R.id.tv_change_area, ChangeAreaActivity.class, new Intent().putExtra("area", 3.0));
        pick(a, R.id.rl_crop_type, AddSingleCorpTypeActivity.class, new Intent().putExtra("crop_type", "玉米"));
        Contact wang = new Contact();
        wang.setName("王五");
        wang.setPhone("13900000005");
        pick(a, R.id.ll_name, ContactActivity.class, new Intent().putExtra("Contact", wang));
        pick(a, R.id.tv_remark, RemarksActivity.class, new Intent().putExtra("REMARK", "早上"));
        click(a, R.id.tv_upload_order);
        // Every other field is filled but no date is chosen, so the upload sends nothing to the
        // server.
        assertTrue(server.all("orders").isEmpty());
        pick(a, R.id.rl_time, DateChooseActivity.class, new Intent().putExtra("date", "2026-12-20"));
        click(a, R.id.tv_upload_order);
        await(() -> !server.all("orders").isEmpty());
        JsonObject order = server.all("orders").get(0);
        assertEquals(150, order.get("totalPrice").getAsDouble(), 0.001);
        assertEquals("玉米 王五 早上 2026-12-20 1", order.get("cropsType").getAsString() + " " + order.get("contactName").getAsString()
                + " " + order.get("remarks").getAsString() + " " + order.get("expectDate").getAsString() + " " + order.get("helperId").getAsLong());
        // A one-slot array lets the lambda store the intent it polls, since getNextStartedActivity
        // removes the intent and a second call would return null.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(OrderDetailActivity.class.getName(), next[0].getComponent().getClassName());
        // The detail screen opens with the id the server gave the new order.
        assertEquals(order.get("id").getAsLong(), next[0].getLongExtra("order_id", 0));
    }
}
