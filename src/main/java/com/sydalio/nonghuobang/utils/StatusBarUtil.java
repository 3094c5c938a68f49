/*
 * Adjusts the status bar through window flags and system UI visibility bits. Each method returns
 * early on a null activity or a too-old SDK; applyDefault combines the transparent layout with
 * dark icons.
 */
package com.sydalio.nonghuobang.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colour and icon tint of the status bar (from Android 5; dark icons from Android 6).
 */
public class StatusBarUtil {

    /**
     * light true: dark icons for a light status bar; false: light icons.
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-bar bit is set or cleared; the other visibility flags read above are
        // kept.
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    public static void setTint(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }

    public static void setColor(Activity activity, int color) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // setStatusBarColor has no visible effect while FLAG_TRANSLUCENT_STATUS is set, and the
        // window must draw the bar background itself, hence both flag changes.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * transparent true: the content is laid out under a transparent status bar.
     */
    public static void setTransparent(Activity activity, boolean transparent) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // These two flags let content extend under the status bar while keeping the insets stable.
        int layout = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        int flags = decor.getSystemUiVisibility();
        // Clearing them restores normal layout but leaves the last status bar colour in place.
        decor.setSystemUiVisibility(transparent ? flags | layout : flags & ~layout);
        if (transparent) {
            setColor(activity, Color.TRANSPARENT);
        }
    }

    /**
     * The app's look: a transparent status bar with dark icons.
     */
    public static void applyDefault(Activity activity) {
        // Each call reads the current visibility flags first, so the layout bits set here survive
        // the light-bar change that follows.
        setTransparent(activity, true);
        setLightStatusBar(activity, true);
    }
}
