/*
 * Each test builds real activities and fragments with Robolectric, while the app's requests go to
 * one FarmServer on a free loopback port that serves the whole class. Tests seed server rows with
 * account, store a session with logIn, drive the UI through click and type, and take started
 * intents with next. Any check that depends on a server reply polls with waitFor, which idles the
 * main looper between short sleeps so that callbacks posted back to it can run. setUp resets the
 * preferences and the butterknife click gate, because both outlive a single test.
 */
package com.sydalio.nonghuobang.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.directorder.DirectorOrderActivity;
import com.sydalio.nonghuobang.activities.mine.AddLandActivity;
import com.sydalio.nonghuobang.activities.mall.MallInfoListActivity;
import com.sydalio.nonghuobang.activities.fristpage.HomePageDetailListActivity;
import com.sydalio.nonghuobang.activities.nealy.HelperInfoActivity;
import com.sydalio.nonghuobang.activities.nealy.ServiceDtailActivity;
import com.sydalio.nonghuobang.fragments.NearlyFragment;
import com.sydalio.nonghuobang.beans.City;
import com.sydalio.nonghuobang.constants.AppConfig;
import com.sydalio.nonghuobang.fragments.FristPageFragment;
import com.evnefen.widget.PullToLoadView;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.sydalio.nonghuobang.beans.NowLoc;
import com.sydalio.nonghuobang.beans.QuickCity;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.sydalio.nonghuobang.beans.InitData;
import com.sydalio.nonghuobang.beans.MallBean;
import com.sydalio.nonghuobang.beans.Land;
import com.sydalio.nonghuobang.beans.Login;
import com.sydalio.nonghuobang.dao.DaoCache;
import com.sydalio.nonghuobang.fragments.MallFragment;
import com.sydalio.nonghuobang.fragments.MineFragment;
import com.sydalio.nonghuobang.request.ServerUrls;
import com.sydalio.nonghuobang.services.CityService;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.Md5Utils;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.javabean.AppBean;

import butterknife.internal.DebouncingOnClickListener;

import farmserver.FarmServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/**
 * The start, account and main-tab jobs, the home pages and the map and the mall tab, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreJobsTest {

    /**
     * Shared by every test in the class, so rows stored by account persist into later tests; that
     * is why each test uses its own phone number, 13800000003 through 13800000008.
     */
    private static FarmServer server;
    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new FarmServer();
        // start(0) binds a free port and returns it; the URL is set before any test builds an
        // activity.
        System.setProperty(ServerUrls.PROPERTY, "http://127.0.0.1:" + server.start(0) + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Location is granted by default because the splash asks for it;
        // deniedLocationOpensSettingsAndCloses revokes it for that test alone.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // the app's preferences object is a process-wide singleton, so each test starts logged out
        AppCache.setLoggedIn(app, false);
        // Clearing the user, quick city and location lets tests wait for these values to appear,
        // as splashBuildsCityTables does, or assert that nothing was saved.
        AppCache.clearUser(app);
        AppCache.clearQuickCity(app);
        AppCache.clearLocation(app);
        // butterknife ignores clicks until a posted runnable re-enables them; an earlier test's looper may have dropped it
        try {
            // The field is static, hence the null receiver. If the lookup fails, it becomes an
            // AssertionError, so every test fails at once instead of running with clicks ignored.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Idles the main looper until the condition holds (the reply of a real loopback call), at most 5 s. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each round, so a condition that already holds returns
        // without idling. Otherwise each of the 250 rounds idles and then sleeps 20 ms, and the
        // final assertion turns a timeout into a failure.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click runs the work the click posted to the main looper before the
        // caller checks the result.
        shadowOf(getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        EditText edit = activity.findViewById(id);
        edit.requestFocus();
        edit.setText(text);
    }

    private static Intent next(Activity activity) {
        // Takes the oldest started activity off the shadow's queue, so a second call sees the next
        // one; if nothing was started, the test fails.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /**
     * Stores a session straight into preferences, with no server call: user 7 of type 1, flagged
     * new or not. As storedLoginGoesToMainOrLands shows, the splash sends a new user to
     * LandsActivity and any other user to MainActivity.
     */
    private void logIn(boolean isNew) {
        Login login = new Login();
        login.setId(7L);
        login.setType(1);
        login.setNew(isNew);
        AppCache.saveUser(app, login);
        AppCache.setLoggedIn(app, true);
    }

    /** A stored account and its first plot (so it is not new). */
    private static long account(String phone, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("phone", phone);
        user.addProperty("password", Md5Utils.md5(password));
        user.addProperty("type", 1);
        long id = server.put("users", user);
        JsonObject land = new JsonObject();
        land.addProperty("ownerId", id);
        server.put("farmlands", land);
        return id;
    }

    private SplashActivity splash() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 1.5 s of looper time lets the splash timer fire before the caller looks at the screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        return activity;
    }

    // The first run shows the guide; its last page's button stores the run and opens Login.
    @Test
    public void firstRunShowsGuideThenLogin() throws Exception {
        SplashActivity activity = splash();
        android.support.v4.view.ViewPager pager = activity.findViewById(R.id.splash_viewpager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.splash_btn).getVisibility());
        // Page 2 is the third and last guide page, and the button becomes visible only there.
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.splash_btn).getVisibility());
        click(activity, R.id.splash_btn);
        assertEquals(LoginActivity.class.getName(), next(activity).getComponent().getClassName());
        // the guide is not shown again
        SplashActivity again = splash();
        assertEquals(LoginActivity.class.getName(), next(again).getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    // A stored login goes to Main, a new account to its first plots.
    @Test
    public void storedLoginGoesToMainOrLands() throws Exception {
        // Tapping the guide button in a throwaway splash records the first run, so the later
        // splashes skip the guide and route by the stored session.
        splash().findViewById(R.id.splash_btn).performClick();
        logIn(false);
        assertEquals(MainActivity.class.getName(), next(splash()).getComponent().getClassName());
        logIn(true);
        assertEquals(LandsActivity.class.getName(), next(splash()).getComponent().getClassName());
    }

    // Without location permission the app opens its settings page and closes.
    @Test
    public void deniedLocationOpensSettingsAndCloses() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // RxPermissions adds a headless fragment under this tag. Its onRequestPermissionsResult is
        // called directly with both permissions denied, in place of a user's answer to the system
        // dialog.
        android.app.Fragment request = activity.getFragmentManager().findFragmentByTag("RxPermissions");
        request.onRequestPermissionsResult(42, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next(activity).getAction());
        assertTrue(activity.isFinishing());
    }

    // The splash starts the city import, which fills the city tables with pinyin.
    @Test
    public void splashBuildsCityTables() throws Exception {
        SplashActivity activity = splash();
        // The splash only starts CityService. The test builds the service itself from the captured
        // intent, and startCommand(0, 1) passes flags 0 and start id 1.
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(CityService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(CityService.class, service).create().startCommand(0, 1);
        waitFor(() -> AppCache.getQuickCity(app) != null);
        DaoCache<City, Integer> cities = new DaoCache<>(app, "DB_CITY_nh", City.class);
        // The row count is polled until it equals the size of the saved quick city list; a query
        // that throws counts as not done yet.
        waitFor(() -> {
            try {
                return cities.queryAll(null, true).size() == AppCache.getQuickCity(app).getCityList().size();
            } catch (Exception e) {
                return false;
            }
        });
        City city = cities.queryByPrefix("city", "郑州").get(0);
        // zhengzhoushi is the full pinyin, and zzs takes the first letter of each of its
        // syllables: zheng, zhou, shi.
        assertEquals("zhengzhoushi", city.getFullpinyin());
        assertEquals("zzs", city.getAllfirstLetter());
    }

    private LoginActivity typeLogin(Intent intent, String phone, String password) {
        // Login is built from the given intent, so callers choose its extras; the helper then
        // types both fields and taps the login button.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        type(activity, R.id.edit_phone, phone);
        type(activity, R.id.edit_password, password);
        click(activity, R.id.tb_login);
        return activity;
    }

    // Phone and password log in; the token and user are kept and Main opens.
    @Test
    public void loginSavesSessionAndOpensMain() throws Exception {
        long id = account("13800000003", "secret1");
        // The phone is typed as 138 0000 0003 while the account holds 13800000003, so a successful
        // login shows the spaces are dropped before sending.
        LoginActivity activity = typeLogin(new Intent(app, LoginActivity.class), "138 0000 0003", "secret1");
        waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), next(activity).getComponent().getClassName());
        assertTrue(AppCache.isLoggedIn(app));
        assertEquals(id, AppCache.getUser(app).getId());
        assertNotNull(AppCache.getAppToken(app));
    }

    // A login asked for by a tab (type 1) returns RESULT_OK; a wrong password shows the warning popup.
    @Test
    public void loginForResultAndWrongPassword() throws Exception {
        account("13800000004", "secret1");
        LoginActivity wrong = typeLogin(new Intent(app, LoginActivity.class), "138 0000 0004", "secret2");
        // A refused login is visible only as the warning background on ll_login_bg, so the wait
        // compares the resource the background drawable was created from.
        waitFor(() -> shadowOf(wrong.findViewById(R.id.ll_login_bg).getBackground()).getCreatedFromResId() == R.drawable.login_bg_warming);
        assertFalse(wrong.isFinishing());
        assertFalse(AppCache.isLoggedIn(app));
        // With the type 1 extra, the activity ends with RESULT_OK and starts nothing, which hands
        // control back to the caller.
        LoginActivity forResult = typeLogin(new Intent(app, LoginActivity.class).putExtra("type", 1), "138 0000 0004", "secret1");
        waitFor(forResult::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(forResult).getResultCode());
        assertNull(shadowOf(forResult).getNextStartedActivity());
    }

    // A visitor goes to Main without an account.
    @Test
    public void visitorGoesToMain() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(activity, R.id.tv_visitor_login);
        assertEquals(MainActivity.class.getName(), next(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(AppCache.isLoggedIn(app));
    }

    private RegisterActivity typeRegister(String phone) throws Exception {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(activity, R.id.edit_phone, phone);
        type(activity, R.id.edit_password, "secret1");
        // The count-down button asks the server for an SMS code; typeRegister stops at that point.
        click(activity, R.id.btn_count_down);
        return activity;
    }

    // An SMS code, then registration as a personal account; the session is saved and the first plots open.
    @Test
    public void registerWithSmsCodeOpensLands() throws Exception {
        RegisterActivity activity = typeRegister("138 0000 0005");
        // The code is read from the server once it has been sent, since no message arrives on the
        // device.
        waitFor(() -> server.lastSmsCode("13800000005") != null);
        type(activity, R.id.edit_code, server.lastSmsCode("13800000005"));
        // Choosing the personal account makes the server store type 1, which is checked below
        // along with the type extra for LandsActivity.
        click(activity, R.id.tv_personal_account);
        click(activity, R.id.btn_register);
        waitFor(activity::isFinishing);
        Intent lands = next(activity);
        assertEquals(LandsActivity.class.getName(), lands.getComponent().getClassName());
        assertEquals(1, lands.getIntExtra("type", 0));
        assertTrue(AppCache.isLoggedIn(app));
        assertEquals(1, server.user("13800000005").get("type").getAsInt());
    }

    // A space typed after the first two digits is dropped from the phone field.
    @Test
    public void registerPhoneDropsSpaceAfterTwoDigits() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Two digits are typed and then one space is appended; afterwards the text is still 12, so
        // the space was removed.
        type(activity, R.id.edit_phone, "12");
        EditText phone = activity.findViewById(R.id.edit_phone);
        phone.append(" ");
        assertEquals("12", phone.getText().toString());
    }

    // A registered phone gets the warning popup with a link to Login.
    @Test
    public void registeredPhoneIsRefused() throws Exception {
        account("13800000006", "secret1");
        RegisterActivity activity = typeRegister("138 0000 0006");
        // The refusal shows up in a popup, so the wait compares its tv_content text; no SMS code
        // is ever recorded for this number.
        waitFor(() -> getString(R.string.phone_register_please_try).equals(latestPopupText(activity)));
        assertNull(server.lastSmsCode("13800000006"));
        assertFalse(AppCache.isLoggedIn(app));
    }

    // Code and new password reset the account; the session is cleared and Login opens.
    @Test
    public void resetPasswordClearsSessionAndOpensLogin() throws Exception {
        account("13800000007", "secret1");
        logIn(false);
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        type(activity, R.id.edit_phone, "138 0000 0007");
        click(activity, R.id.btn_count_down);
        waitFor(() -> server.lastSmsCode("13800000007") != null);
        // This picks a code that is certainly wrong: 000000, unless the server sent exactly that,
        // in which case 111111. For example, a sent code of 482913 makes the test type 000000 and
        // expect the code error popup.
        type(activity, R.id.edit_code, "000000".equals(server.lastSmsCode("13800000007")) ? "111111" : "000000");
        type(activity, R.id.edit_password, "secret9");
        click(activity, R.id.btn_reset);
        waitFor(() -> getString(R.string.code_error_point).equals(latestPopupText(activity)));
        type(activity, R.id.edit_code, server.lastSmsCode("13800000007"));
        click(activity, R.id.btn_reset);
        waitFor(activity::isFinishing);
        assertEquals(LoginActivity.class.getName(), next(activity).getComponent().getClassName());
        assertFalse(AppCache.isLoggedIn(app));
        // The server keeps the new password as its MD5, the same form account stores.
        assertEquals(Md5Utils.md5("secret9"), server.user("13800000007").get("password").getAsString());
    }

    private String getString(int id) {
        return app.getString(id);
    }

    private static String latestPopupText(Activity activity) {
        // Only the application's latest popup counts: the result is null when there is none or it
        // has been dismissed, and otherwise it is the text of the popup's tv_content view.
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup == null || !popup.isShowing()) {
            return null;
        }
        return ((android.widget.TextView) popup.getContentView().findViewById(R.id.tv_content)).getText().toString();
    }

    // The agreement comes from the server and is shown as HTML.
    @Test
    public void userAgreementShowsServerHtml() throws Exception {
        UserProtocolActivity activity = Robolectric.buildActivity(UserProtocolActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.web_user_protocol);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("农活帮用户协议"));
    }

    // A plot added in AddLand appears in the list; Finish then opens Main (before it, only a hint).
    @Test
    public void firstPlotsListAndFinish() {
        LandsActivity activity = Robolectric.buildActivity(LandsActivity.class).setup().get();
        click(activity, R.id.tb_finish);
        assertEquals("请添加地块", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.tv_add_land);
        ShadowActivity.IntentForResult add = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AddLandActivity.class.getName(), add.intent.getComponent().getClassName());
        // AddLand is started for result with request code 10002; the reply is fed back through
        // receiveResult with a Land that carries only a name.
        assertEquals(10002, add.requestCode);
        Land land = new Land();
        land.setName("东地");
        shadowOf(activity).receiveResult(add.intent, Activity.RESULT_OK, new Intent().putExtra("land", land));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rv_lands).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_empty).getVisibility());
        click(activity, R.id.tb_finish);
        assertEquals(MainActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    private static Fragment shown(MainActivity activity) {
        // Returns the first fragment, in the manager's order, that is added and not hidden, or
        // null when there is none.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isAdded() && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    // A logged-out user gets Login (type 1, for result) from the order and mine tabs, and the mall tab freely;
    // after the login Main shows the tab that asked.
    @Test
    public void mainTabsSendLoggedOutUserToLogin() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // ll_2 shows the mall tab without asking for a login.
        click(activity, R.id.ll_2);
        assertTrue(shown(activity) instanceof MallFragment);
        click(activity, R.id.ll_5);
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(1, login.intent.getIntExtra("type", 0));
        // Login is started for result with type 1 and request code 10020, and the mall tab stays
        // shown while Login is open.
        assertEquals(10020, login.requestCode);
        assertTrue(shown(activity) instanceof MallFragment);
        // a successful login returns to the tab that asked for it
        logIn(false);
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, null);
        shadowOf(getMainLooper()).idle();
        assertTrue(shown(activity) instanceof MineFragment);
    }

    // Logged in, the tabs switch fragments, the centre tab opens the direct order, and a new Intent picks a tab.
    @Test
    public void mainTabsSwitchWhenLoggedIn() {
        logIn(false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The centre tab ll_3 starts DirectorOrderActivity instead of switching fragments.
        click(activity, R.id.ll_3);
        assertEquals(DirectorOrderActivity.class.getName(), next(activity).getComponent().getClassName());
        // newIntent delivers type 4 to the running activity. That selects the fifth tab: its
        // fragment is MineFragment and its label tv_5 takes the colour main_tone_1.
        controller.newIntent(new Intent(app, MainActivity.class).putExtra("type", 4));
        shadowOf(getMainLooper()).idle();
        assertTrue(shown(activity) instanceof MineFragment);
        assertEquals(activity.getResources().getColor(R.color.main_tone_1), ((android.widget.TextView) activity.findViewById(R.id.tv_5)).getCurrentTextColor());
    }

    // The mall tab lists the brands of the init data and the presets; a dot marks changed products until the list is opened.
    @Test
    public void mallTabOpensProductListsAndMarksChanges() throws Exception {
        long id = account("13800000008", "secret1");
        // The token is set both on the server's user row and in the app. The stored login, which
        // logIn gave id 7, is then rewritten with the account's real id, so requests from the mall
        // tab match this account.
        server.user("13800000008").addProperty("appToken", "tok-mall");
        AppCache.saveAppToken(app, "tok-mall");
        logIn(false);
        Login login = AppCache.getUser(app);
        login.setId(id);
        AppCache.saveUser(app, login);
        MallBean brand = new MallBean();
        brand.setName("东方红");
        InitData init = new InitData();
        init.setAgriculturalMachineryBrands(Collections.singletonList(brand));
        // Init data with one brand gives the machinery list the row clicked below, whose name
        // comes back as the machine extra.
        AppCache.saveInitData(app, init);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity, R.id.ll_2);
        View mall = shown(activity).getView();
        waitFor(() -> mall.findViewById(R.id.iv_point).getVisibility() == View.VISIBLE);
        RecyclerView brands = mall.findViewById(R.id.rv_Machinery);
        brands.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent list = next(activity);
        assertEquals(MallInfoListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(1, list.getIntExtra("type", -1));
        assertEquals("东方红", list.getStringExtra("machine"));
        // Opening a list hides the dot at once; the server then records mallSeen on the user,
        // which the wait polls for.
        assertEquals(View.GONE, mall.findViewById(R.id.iv_point).getVisibility());
        waitFor(() -> server.user("13800000008").has("mallSeen"));
        mall.findViewById(R.id.rl_5).performClick();
        list = next(activity);
        assertEquals(0, list.getIntExtra("type", -1));
        assertEquals(4, list.getIntExtra("position", -1));
    }

    /** The city tables hold 郑州市, and the geocoder names the given city for any fix. */
    private void feedCity(String locality) {
        City city = new City();
        city.setCityId("101180101");
        city.setCityName("郑州市");
        QuickCity quickCity = new QuickCity();
        quickCity.addCity(city);
        AppCache.saveQuickCity(app, quickCity);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("河南省");
        address.setLocality(locality);
        // The shadow geocoder answers every location with this single address, so any fix resolves
        // to the given locality in the admin area set above.
        shadowOf(GeoCoder.getAndroidGeocoder(app)).setFromLocation(Collections.singletonList(address));
    }

    private void feedFix() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(34.75);
        fix.setLongitude(113.62);
        // A GPS fix stamped with the current time, delivered through the shadow LocationManager.
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    // One location fix names the city, whose weather fills the home header; before it the tiles only ask for a place.
    @Test
    public void homeHeaderShowsCityAndWeather() throws Exception {
        feedCity("郑州");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity, R.id.rl_1);
        assertEquals("请点击左上角选择地址", ShadowToast.getTextOfLatestToast());
        feedFix();
        TextView weather = activity.findViewById(R.id.tv_weather);
        waitFor(() -> "晴".equals(weather.getText().toString()));
        // The header shows the locality passed to feedCity, while the saved location carries the
        // id of the stored city, whose name differs from that locality.
        assertEquals("郑州", ((TextView) activity.findViewById(R.id.tv_first_page_address)).getText().toString());
        assertEquals("101180101", AppCache.getLocation(app).getCity_id());
        click(activity, R.id.rl_1);
        Intent detail = next(activity);
        assertEquals(HomePageDetailListActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(0, detail.getIntExtra("position", -1));
    }

    // A fix the geocoder names no city for is dropped with the error toast; nothing is saved.
    @Test
    public void homeDropsFixWithoutCity() throws Exception {
        feedCity("郑州");
        // An empty geocoder answer replaces feedCity's address, so the fix resolves to no city.
        shadowOf(GeoCoder.getAndroidGeocoder(app)).setFromLocation(Collections.emptyList());
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        // Toasts raised while Main starts are cleared, so only a toast raised by the fix is
        // checked.
        ShadowToast.reset();
        feedFix();
        waitFor(() -> getString(R.string.location_error).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(AppCache.getLocation(app));
    }

    // Without a fix, a city picked in FastCity (stored location) is read on the next resume.
    @Test
    public void homeReadsPickedCityWithoutFix() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        NowLoc picked = new NowLoc();
        picked.setCity("郑州市");
        picked.setCity_id("101180101");
        // The location is stored after setup, so only the pause and resume cycle can pick it up;
        // no fix is fed.
        AppCache.saveLocation(app, picked);
        controller.pause().resume();
        TextView weather = controller.get().findViewById(R.id.tv_weather);
        waitFor(() -> "晴".equals(weather.getText().toString()));
        assertEquals("郑州市", ((TextView) controller.get().findViewById(R.id.tv_first_page_address)).getText().toString());
    }

    // The older home page lists the services around a picked place; a row opens the service.
    @Test
    public void olderHomePageListsServices() throws Exception {
        NowLoc picked = new NowLoc();
        picked.setProvince("河南省");
        picked.setCity("郑州市");
        picked.setCity_id("101180101");
        picked.setLongitude(113.62);
        picked.setLatitude(34.75);
        // CURRENT_LOCATION is static; the fragment takes the picked place from it and clears it,
        // which the null check below confirms.
        AppConfig.CURRENT_LOCATION = picked;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FristPageFragment page = FristPageFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.realtabcontent, page).commitNow();
        waitFor(() -> "晴".equals(((TextView) page.getView().findViewById(R.id.tv_weather)).getText().toString()));
        assertNull(AppConfig.CURRENT_LOCATION);
        ((FixedIndicatorView) page.getView().findViewById(R.id.singleTab_fixedIndicatorView)).setCurrentItem(1, false);
        // The list is read after indicator tab 1 has been selected, and the test waits until the
        // server's services fill it.
        RecyclerView list = ((PullToLoadView) page.getView().findViewById(R.id.pullToLoadView)).getRecyclerView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The list is measured and laid out at 320 by 2000 px by hand, so its first row has a view
        // holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_content).performClick();
        Intent service = next(activity);
        assertEquals(ServiceDtailActivity.class.getName(), service.getComponent().getClassName());
        assertTrue(service.getLongExtra("service_id", 0) > 0);
    }

    // The map of a searched place loads the helpers in its bounds; a helper card opens the helper; relocating works.
    @Test
    public void nearbyMapListsHelpers() throws Exception {
        NowLoc place = new NowLoc();
        place.setCity("郑州市");
        place.setCity_id("101180101");
        place.setLongitude(113.976);
        place.setLatitude(34.719);
        AppCache.saveLocation(app, place);
        // The place is stored both as the current location and as the searched city, and the map
        // starts from it.
        AppCache.saveSearchCity(app, place);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NearlyFragment nearly = new NearlyFragment();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.realtabcontent, nearly).commitNow();
        assertEquals("郑州市", ((TextView) nearly.getView().findViewById(R.id.tv_location)).getText().toString());
        RecyclerView cards = nearly.getView().findViewById(R.id.recyclerView);
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0);
        cards.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 320, 400);
        // one move of the map loads once: a marker a helper
        BaiduMap map = ((TextureMapView) nearly.getView().findViewById(R.id.map_view)).getMap();
        // BaiduMap keeps its markers in a private overlays list, which is read here by reflection;
        // the same list object is then polled as markers are added.
        Field field = BaiduMap.class.getDeclaredField("overlays");
        field.setAccessible(true);
        List<?> markers = (List<?>) field.get(map);
        int helpers = cards.getAdapter().getItemCount();
        waitFor(() -> markers.size() >= helpers);
        // Once the markers reach the helper count, 25 more rounds of idling and sleeping 20 ms,
        // about 0.5 s, give a second load time to add markers; the equality then shows the move
        // loaded only once.
        for (int i = 0; i < 25; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(helpers, markers.size());
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tb_sure).performClick();
        Intent helper = next(activity);
        assertEquals(HelperInfoActivity.class.getName(), helper.getComponent().getClassName());
        assertTrue(helper.getLongExtra("helper", 0) > 0);
        feedCity("郑州");
        feedFix();
        // The relocate button asks for a fresh fix, which resolves to the locality given to
        // feedCity.
        click(activity, R.id.iv_location);
        TextView located = nearly.getView().findViewById(R.id.tv_location);
        waitFor(() -> "郑州".equals(located.getText().toString()));
    }

    // A first location answer without a fix (no city) is dropped; nothing is saved.
    @Test
    public void nearbyMapDropsAnswerWithoutFix() {
        feedCity("郑州");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NearlyFragment nearly = new NearlyFragment();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.realtabcontent, nearly).commitNow();
        shadowOf(getMainLooper()).idle();
        assertNull(AppCache.getLocation(app));
    }

    // An offered update asks first; confirming with storage granted starts the download.
    @Test
    public void updateOfferAsksThenDownloads() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppBean bean = new AppBean();
        bean.setDownloadURL(ServerUrls.baseUrl() + "app.apk");
        PgyUpdateManager.setAvailableUpdate(bean);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The offer is cleared again once the dialog is up, so it is not left set for the tests
        // that follow.
        PgyUpdateManager.setAvailableUpdate(null);
        dialog.findViewById(R.id.btn_ensure).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("后台下载中，下载完成后自动安装"));
    }
}
