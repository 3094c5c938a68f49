/*
 * Caches the app key in a static field; while it is empty, getAppKey reads the manifest meta-data
 * of the given context and keeps what it finds.
 */
package com.umeng.socialize.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * The Umeng app key: the one UMConfigure.init set, else the manifest meta-data UMENG_APPKEY.
 */
public class AppKeyUtils {
    private static String appKey;

    public static void setAppKey(String key) {
        // Setting null or empty turns the manifest lookup back on.
        appKey = key;
    }

    public static String getAppKey(Context context) {
        // While the key stays empty and a context is given, every call repeats the package manager
        // lookup; a failed lookup is only logged and the empty or null key is returned.
        if (TextUtils.isEmpty(appKey) && context != null) {
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA);
                if (info.metaData != null) {
                    appKey = info.metaData.getString("UMENG_APPKEY");
                }
            } catch (Exception e) {
                UmengLog.logException(e);
            }
        }
        return appKey;
    }
}
