/*
 * Static helpers that return app-private SharedPreferences, either by a name the caller gives or
 * from the fixed general config file. Both return null instead of throwing when the context is
 * null.
 */
package com.umeng.commonsdk.statistics.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences封装的通用工具类
 */
public class ConfigPrefs {

    private static final String CONFIG_FILE_NAME = "umeng_general_config";

    private ConfigPrefs() {
    }

    public static SharedPreferences getPreferences(Context context, String name) {
        SharedPreferences sp = null;
        if (context != null) {
            sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
        return sp;
    }

    public static SharedPreferences getDefaultPreferences(Context context) {
        SharedPreferences sp = null;
        if (context != null) {
            sp = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        }
        return sp;
    }

}
