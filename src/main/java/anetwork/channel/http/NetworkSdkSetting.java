/*
 * Stores one application context for the whole process; the first non-null context wins and later
 * init calls change nothing.
 */
package anetwork.channel.http;

import android.content.Context;

/** The context the network SDK works with, kept by the first network service created. */
public class NetworkSdkSetting {
    /**
     * Volatile, so a context set on one thread is seen by getters on others; null until init
     * receives a context.
     */
    private static volatile Context context;

    public static void init(Context context) {
        if (NetworkSdkSetting.context == null && context != null) {
            // The application context is kept instead of the one passed in, so an activity context
            // isn't held for the life of the process.
            NetworkSdkSetting.context = context.getApplicationContext();
        }
    }

    public static Context getContext() {
        return context;
    }
}
