/*
 * Sets up the app's SDKs once per process. onCreate records this object as the global instance,
 * starts the map SDK and builds the shared LocationHelper. It then configures Umeng and its WeChat
 * platform from manifest meta-data.
 */
package com.sydalio.nonghuobang.apps;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.baidu.mapapi.SDKInitializer;
import com.sydalio.nonghuobang.services.LocationHelper;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class MyApplication extends Application {

    private static MyApplication instance;

    /** The app's one location client, shared by the screens that take a fix. */
    public LocationHelper dataService;

    /**
     * Returns null until onCreate has run.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The map and geocoder need the SDK started before any of them is made.
        SDKInitializer.initialize(getApplicationContext());
        dataService = new LocationHelper(getApplicationContext());
        UMConfigure.init(this, metaData("UMENG_APPKEY"), metaData("UMENG_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE, null);
        PlatformConfig.setWeixin(metaData("WX_APP_ID"), metaData("WX_APP_SECRET"));
    }

    /**
     * Reads a string from the application's manifest meta-data. Returns null when there is no
     * meta-data bundle, the key is absent or the package lookup fails.
     */
    private String metaData(String key) {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle data = info.metaData;
            return data == null ? null : data.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
