/*
 * Reads the stored device id from private shared preferences and keeps the last value in a static
 * field for callers that have no context.
 */
package cn.jiguang.core.device;

import android.content.Context;

/**
 * The device id the push service registered this device under, kept in the SDK's preferences
 * (0 until registered). Without a context the last value read is answered.
 */
public class DeviceInfoProvider {
    static final String PREFS = "cn.jiguang.sdk.device";
    static final String KEY_DEVICE_ID = "device_id";
    /**
     * Volatile, so the last value read is visible to callers on other threads that pass no
     * context.
     */
    private static volatile long deviceId;

    public static long getDeviceId(Context context) {
        if (context != null) {
            // Each call with a context reads the preferences again, so a newly written id is
            // picked up; a missing key yields 0.
            deviceId = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(KEY_DEVICE_ID, 0);
        }
        return deviceId;
    }
}
