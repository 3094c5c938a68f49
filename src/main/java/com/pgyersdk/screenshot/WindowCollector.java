/*
 * Finds the root view of every window in the process through private fields of the platform's
 * global window manager, pairing each view with the layout params at the same index. Only visible
 * windows with a non-zero size are kept. WindowInfo records each window's screen position as it is
 * built.
 */
package com.pgyersdk.screenshot;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the windows this process shows, bottom first, as the window manager holds them (its
 * root views and their params, read by reflection). When they can't be read, the activity's own
 * window is the only one.
 */
class WindowCollector {
    static List<WindowInfo> getWindows(Activity activity) {
        List<WindowInfo> windows = new ArrayList<WindowInfo>();
        try {
            Class<?> globalClass = Class.forName("android.view.WindowManagerGlobal");
            Object global = globalClass.getMethod("getInstance").invoke(null);
            List<?> views = (List<?>) field(globalClass, "mViews").get(global);
            List<?> params = (List<?>) field(globalClass, "mParams").get(global);
            // mViews and mParams are parallel lists; stopping at the shorter one keeps the index
            // inside both if their lengths differ.
            for (int i = 0; i < views.size() && i < params.size(); i++) {
                View view = (View) views.get(i);
                // Hidden, gone and unmeasured windows are skipped, since a zero-sized view has
                // nothing to draw.
                if (view.getVisibility() == View.VISIBLE && view.getWidth() > 0 && view.getHeight() > 0) {
                    windows.add(new WindowInfo(view, (WindowManager.LayoutParams) params.get(i)));
                }
            }
        } catch (Exception e) {
            // A failure part way through discards the partial list, so the result is either all
            // windows or only the fallback, never a mix.
            windows.clear();
        }
        if (windows.isEmpty()) {
            // Also used when reflection worked but no window passed the filter.
            windows.add(new WindowInfo(activity.getWindow().getDecorView(), activity.getWindow().getAttributes()));
        }
        return windows;
    }

    private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        Field field = owner.getDeclaredField(name);
        // Needed because these fields are private to the platform class; a lookup or access
        // failure goes up to getWindows, whose catch turns it into the fallback.
        field.setAccessible(true);
        return field;
    }
}
