/*
 * Walks the app by real touch events from launch through the first-run guide, sign-in, each main
 * tab, one mall product list and the order filter, checking every screen with check before moving
 * on. A local FarmServer on a free port serves the network. A seeded user and farmland, granted
 * location permissions, a stubbed geocoder address and a simulated GPS fix give the screens data
 * to show. tap builds a down/up pair at a view's centre and dispatches it through the root, so the
 * touch goes through normal hit-testing. check walks the view tree, using shows for visible
 * content and hit to rebuild touch targeting. Each step idles the main looper or polls with
 * CoreJobsTest.waitFor, because replies are handled later on the main looper.
 */
package com.sydalio.nonghuobang.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.mapapi.search.geocode.GeoCoder;
import com.google.gson.JsonObject;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.directorder.DirectorOrderActivity;
import com.sydalio.nonghuobang.activities.mall.MallInfoListActivity;
import com.sydalio.nonghuobang.request.ServerUrls;
import com.sydalio.nonghuobang.services.CityService;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.Md5Utils;

import farmserver.FarmServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Collections;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * The way in from the start on a 360 x 740 dp phone, by touch: the first-run guide, sign-in, each main tab, a row of
 * the mall's list and the order filter. On each screen every control the code listens to must have a size, lie on
 * the screen (or in something that scrolls), show a word, picture or shape, and be what a touch at its centre reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    @Test
    public void walkFromTheStartByTouch() throws Exception {
        FarmServer server = new FarmServer();
        // Port 0 lets the server pick any free port, and start returns it. The property is set
        // before any screen is built, so whatever reads it sees this port.
        System.setProperty(ServerUrls.PROPERTY, "http://127.0.0.1:" + server.start(0) + "/");
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Both location permissions are granted up front, so the location code runs without
            // waiting on a permission request.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            JsonObject user = new JsonObject();
            user.addProperty("phone", "13800000021");
            // The row holds the MD5 digest of the password typed at sign-in below, so the two
            // literals must change together.
            user.addProperty("password", Md5Utils.md5("secret1"));
            user.addProperty("type", 2);
            JsonObject land = new JsonObject();
            // put returns the new row's id, which links the farmland to the user.
            land.addProperty("ownerId", server.put("users", user));
            server.put("farmlands", land);
            Address address = new Address(Locale.CHINA);
            address.setAdminArea("河南省");
            address.setLocality("郑州市");
            // Any location lookup now resolves to this one address, so the city can be derived
            // from the GPS fix.
            shadowOf(GeoCoder.getAndroidGeocoder(app)).setFromLocation(Collections.singletonList(address));

            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
            // Robolectric only records the service the splash asked to start, so it is created and
            // given a start command here by hand.
            Robolectric.buildService(CityService.class, shadowOf(splash).getNextStartedService()).create().startCommand(0, 1);
            // Advancing the looper clock by 1500 ms runs work the splash posted with a delay.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
            // Continues only once a quick city has been cached.
            CoreJobsTest.waitFor(() -> AppCache.getQuickCity(app) != null);
            ViewPager guide = splash.findViewById(R.id.splash_viewpager);
            // Jumps to the last guide page without animation, because splash_btn is checked and
            // tapped there.
            guide.setCurrentItem(guide.getAdapter().getCount() - 1, false);
            shadowOf(getMainLooper()).idle();
            check(splash.getWindow().getDecorView());
            tap(splash.findViewById(R.id.splash_btn));

            // Robolectric records started activities without running them, so each next screen is
            // built from the intent the previous one recorded.
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next(splash)).setup().get();
            check(login.getWindow().getDecorView());
            // Fields are tapped first so the test proves a touch reaches them. The text is then
            // set directly, since there is no keyboard.
            tap(login.findViewById(R.id.edit_phone));
            ((EditText) login.findViewById(R.id.edit_phone)).setText("13800000021");
            tap(login.findViewById(R.id.edit_password));
            ((EditText) login.findViewById(R.id.edit_password)).setText("secret1");
            tap(login.findViewById(R.id.tb_login));
            // The login screen finishes only after the server's reply is handled.
            CoreJobsTest.waitFor(login::isFinishing);

            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(34.75);
            fix.setLongitude(113.62);
            // The fix carries the current time, so it reads as a fresh fix.
            fix.setTime(System.currentTimeMillis());
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next(login)).setup().get();
            // The fix is sent after setup, once the main screen has had its chance to register for
            // location updates.
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
            // A filled address line shows the fix went through the geocoder.
            CoreJobsTest.waitFor(() -> ((TextView) main.findViewById(R.id.tv_first_page_address)).length() > 0);
            for (int tab : new int[]{R.id.ll_1, R.id.ll_2, R.id.ll_5, R.id.ll_4}) {
                tap(main.findViewById(tab));
                // Waits until no view_loading is shown, so check sees the loaded tab rather than
                // the spinner.
                CoreJobsTest.waitFor(() -> !loading(main.getWindow().getDecorView()));
                check(main.getWindow().getDecorView());
                if (tab == R.id.ll_2) {
                    // a row of the mall's brand list opens its product list
                    tap(((ViewGroup) main.findViewById(R.id.rv_Machinery)).getChildAt(0));
                    Activity products = Robolectric.buildActivity(MallInfoListActivity.class, next(main)).setup().get();
                    CoreJobsTest.waitFor(() -> !loading(products.getWindow().getDecorView()));
                    check(products.getWindow().getDecorView());
                }
            }
            tap(main.findViewById(R.id.ll_check));
            // The filter is a popup window rather than an activity, so it is fetched from the
            // application's shadow.
            PopupWindow filter = shadowOf(app).getLatestPopupWindow();
            assertTrue(filter.isShowing());
            check(filter.getContentView().getRootView());
            tap(filter.getContentView().findViewById(R.id.tv_cancel));
            assertTrue(!filter.isShowing());
            tap(main.findViewById(R.id.ll_3));
            // The order screen is not built. Only the class the recorded intent targets is
            // compared.
            assertEquals(DirectorOrderActivity.class.getName(), next(main).getComponent().getClassName());
        } finally {
            // Stops the server even when an assertion fails, so the port is freed.
            server.stop();
        }
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each recorded start can be read
     * once. A null means nothing was started and fails the test.
     */
    private static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /** A finger down and up at the view's centre, sent to its window. */
    private static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Centre in window coordinates. For example, a view at (20, 100) sized 100 x 40 is tapped
        // at (70, 120).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        // The up comes 50 ms after the down at the same point, which makes a plain click rather
        // than a long press or a drag.
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        // Sending both events to the root lets parents intercept them and overlapping views take
        // them, as with a real finger.
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        // Runs the click handlers the up event posts, plus whatever they post in turn.
        shadowOf(getMainLooper()).idle();
    }

    private static void check(View root) {
        check(root, root, false);
    }

    /**
     * scrolls is true once an ancestor scrolls. Such views may extend below the screen but not
     * past its sides.
     */
    private static void check(View view, View root, boolean scrolls) {
        // Hidden subtrees are skipped whole. WebView content is not walked.
        if (!view.isShown() || view instanceof WebView) {
            return;
        }
        // Only views that have both an id and a click listener are checked; the id supplies the
        // name in each failure message.
        if (view.getId() != View.NO_ID && view.hasOnClickListeners()) {
            String name = view.getResources().getResourceEntryName(view.getId());
            int[] at = new int[2];
            view.getLocationInWindow(at);
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                fail(name + " is 0 px");
            }
            // For example, with a root 720 px wide, a view at x 680 and 60 px wide ends at 740 and
            // fails. The vertical test is dropped inside scrolling containers.
            if (at[0] < 0 || at[0] + view.getWidth() > root.getWidth()
                    || !scrolls && (at[1] < 0 || at[1] + view.getHeight() > root.getHeight())) {
                fail(name + " is off the screen");
            }
            if (!shows(view)) {
                fail(name + " shows no word, picture or shape");
            }
            Rect seen = new Rect();
            int x = at[0] + view.getWidth() / 2, y = at[1] + view.getHeight() / 2;
            // Applies only when the centre is actually visible. The topmost clickable view found
            // there must then be the control itself.
            if (view.getGlobalVisibleRect(seen) && seen.contains(x, y) && hit(root, x, y) != view) {
                fail(name + " is covered");
            }
        }
        if (view instanceof ViewGroup) {
            // Once true, the flag passes down to every descendant.
            boolean inner = scrolls || view instanceof ScrollView || view instanceof AbsListView
                    || view instanceof android.support.v7.widget.RecyclerView || view instanceof android.support.v4.widget.NestedScrollView;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(((ViewGroup) view).getChildAt(i), root, inner);
            }
        }
    }

    /** Whether the view or one of its descendants is shown and meets the test. */
    private static boolean anyShown(View view, Predicate<View> test) {
        // A hidden view and everything inside it never counts.
        if (!view.isShown()) {
            return false;
        }
        if (test.test(view)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (anyShown(((ViewGroup) view).getChildAt(i), test)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean loading(View root) {
        // True while any view with the view_loading id is shown anywhere under root.
        return anyShown(root, view -> view.getId() == R.id.view_loading);
    }

    /** A word, a picture or a shape of its own or of something inside it. */
    private static boolean shows(View control) {
        // A background counts as a shape, a drawable as a picture, and non-empty text or a hint as
        // a word.
        return anyShown(control, view -> view.getBackground() != null
                || view instanceof ImageView && ((ImageView) view).getDrawable() != null
                || view instanceof TextView && (((TextView) view).length() > 0 || ((TextView) view).getHint() != null));
    }

    /** The clickable view a touch at (x, y) in window coordinates reaches: the top-most one drawn there. */
    private static View hit(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The bounds are half-open. A 100 px wide view at x 0 takes x 0 to 99, so a touch at x 100
        // misses it.
        if (!view.isShown() || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            // The last child is tried first, because later children draw over earlier ones.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = hit(((ViewGroup) view).getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        // A non-clickable view returns null, so the caller goes on to earlier siblings and then to
        // the parent.
        return view.isClickable() ? view : null;
    }
}
