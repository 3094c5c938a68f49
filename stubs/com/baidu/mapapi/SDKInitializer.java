// Stand-in for the Baidu map SDK's SDKInitializer: keeps the application context the map and
// search stand-ins need (the real SDK refuses map objects before initialize is called).
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context context;

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }

    /** The context given to initialize; throws like the real SDK when it was never called. */
    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("SDKInitializer.initialize(Context) has not been called");
        }
        return context;
    }
}
