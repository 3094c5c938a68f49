/*
 * Runs the app from its launcher entry to its first real screen under Robolectric with native
 * graphics, against a FarmServer on a free loopback port. Control goes from the manifest's launch
 * intent to SplashActivity, through the guide when it shows, and on to whichever activity the
 * splash starts; that activity is then built, printed and drawn.
 */
package com.sydalio.nonghuobang;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sydalio.nonghuobang.activities.SplashActivity;
import com.sydalio.nonghuobang.request.ServerUrls;

import farmserver.FarmServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start (README), not part of the test run: `mvn -B -ntp test -Dtest=StartApp`. Starts the server
 * stand-in on loopback and points the app at it, launches SplashActivity from the manifest (location granted, as
 * at install), lets the splash timer and the first-run guide run, then prints what the first screen a user sees
 * shows and saves it as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        FarmServer server = new FarmServer();
        // start(0) binds a free port and returns it; the URL built from it, with a trailing slash,
        // goes into the ServerUrls property.
        System.setProperty(ServerUrls.PROPERTY, "http://127.0.0.1:" + server.start(0) + "/");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        ViewPager guide = splash.findViewById(R.id.splash_viewpager);
        // The guide shows only on a first run; on other runs the splash has already started the
        // next screen by this point.
        if (guide.getVisibility() == View.VISIBLE) {
            // the first-run guide: swipe to its last page and tap its button
            for (int page = 0; page < guide.getAdapter().getCount(); page++) {
                // Setting each page in turn leaves the pager on the last one, where the finish
                // button appears.
                guide.setCurrentItem(page);
                System.out.println("guide page " + (page + 1) + " of " + guide.getAdapter().getCount());
            }
            splash.findViewById(R.id.splash_btn).performClick();
        }
        Intent first = shadowOf(splash).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(first.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, first).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("First screen: " + screen.getSimpleName());
        print(activity.getWindow().getDecorView());
        View root = activity.getWindow().getDecorView();
        // The bitmap uses ARGB_8888 at the decor view's laid-out size; native graphics mode makes
        // draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start-screen.png (" + root.getWidth() + "x" + root.getHeight() + ")");
        server.stop();
    }

    /**
     * An invisible view ends the walk for its whole subtree. A TextView prints its text; if the
     * text is empty it prints its hint in parentheses, and if the hint is also null it prints
     * nothing. For example, an empty EditText with hint Phone prints "field (Phone)". Clickable
     * text views, buttons among them, are labelled button.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() == null ? "" : "(" + text.getHint() + ")";
            if (!shown.isEmpty()) {
                System.out.println("  " + (view instanceof EditText ? "field " : view.isClickable() ? "button " : "text ") + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
