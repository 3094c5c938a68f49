/*
 * Tries TelephonyManager.getDeviceId first and falls back to ANDROID_ID when that yields nothing
 * or throws SecurityException.
 */
package com.sydalio.nonghuobang.utils;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * An id of this device: the IMEI when the app may read it, else ANDROID_ID.
 */
public class DeviceIdUtils {

    public static String getDeviceId2(Context context) {
        String id = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A missing telephony service leaves id null, which sends it to the fallback.
            if (tm != null) {
                id = tm.getDeviceId();
            }
        } catch (SecurityException e) {
            // no READ_PHONE_STATE (or not allowed to apps since Android 10)
        }
        // An empty string counts as missing too; the ANDROID_ID value is returned as it comes.
        if (id == null || id.length() == 0) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return id;
    }
}
