/*
 * Lazily creates one preferences store over the file "PublicPreferences" and returns it from every
 * getInstance call.
 */
package com.sydalio.nonghuobang.session;

import android.content.Context;

/**
 * 公共设置SharedPreferences
 */
public class PublicPrefs extends PrefsBase {

    private static PublicPrefs instance = null;
    private static Context appContext;

    private PublicPrefs(Context context) {
        super(context, "PublicPreferences");
    }

    /**
     * 单例方式加载
     *
     * @param context
     */
    public static PublicPrefs getInstance(Context context) {
        appContext = context;
        if (instance == null) {
            // Using the application context keeps the long-lived singleton from holding on to an
            // activity.
            instance = new PublicPrefs(context.getApplicationContext());
        }
        return instance;
    }

}
