/*
 * Keeps activities in a static map that preserves insertion order, until each is removed by name
 * or all are finished together by finishAll.
 */
package com.sydalio.nonghuobang.apps;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Registry of the live activities, keyed by the name each one registers under.
 */
public class ActivityStack {
    private static final Map<String, Activity> activities = new LinkedHashMap<>();

    public static void putActivity(Activity activity, String name) {
        // A name already present is replaced, and finishAll no longer reaches the earlier
        // activity.
        activities.put(name, activity);
    }

    public static void removeActivity(String name) {
        activities.remove(name);
    }

    public static void finishAll() {
        // Iterates over a copy so the map may change during the loop, and skips activities that
        // are already finishing.
        for (Activity activity : new ArrayList<>(activities.values())) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
