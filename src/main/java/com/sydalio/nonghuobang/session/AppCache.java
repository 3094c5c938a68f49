/*
 * Persists app session values in the shared PublicPrefs store through static getters, setters and
 * clearers, each tied to one fixed key. Strings and flags are stored directly. Login, location,
 * city, init data and statistic objects are turned into JSON with Gson on save and parsed back on
 * read. Reads return null, or false for flags, when nothing was stored. Saving a null object
 * leaves the old value in place, so a stored object is removed only through its clear method.
 */
package com.sydalio.nonghuobang.session;

import android.content.Context;

import com.google.gson.Gson;
import com.sydalio.nonghuobang.beans.InitData;
import com.sydalio.nonghuobang.beans.Login;
import com.sydalio.nonghuobang.beans.NowLoc;
import com.sydalio.nonghuobang.beans.QuickCity;
import com.sydalio.nonghuobang.beans.Statistic;

/**
 * app信息缓存
 */
public class AppCache {

    /**
     * These key strings are the names under which values sit in the preferences file. Renaming one
     * makes previously saved data unreachable; the data is not migrated.
     */
    private static final String PAY_TYPE_KEY = "NHB_pay_type";

    private static final String LOCATION_KEY = "AMAP_LOCATION_NHB_5_5";

    private static final String CITY_KEY = "CITY_NHB_5_15";

    private static final String SEARCH_CITY_KEY = "NHB_SEARCH_CITY";

    private static final String QUICK_CITY_KEY = "QUICK_CITY_NHB_5_22";

    private static final String LOGIN_KEY = "IS_LOGIN_NHB_USER_6_13";

    private static final String INIT_DATA_KEY = "INITDATA_NHB_5_25";

    private static final String FIRST_KEY = "IS_FIRST_NHB_6_13";

    private static final String STATISTIC_KEY = "STATISTIC_NHB_6_21";

    private static final String USER_KEY = "USER_NHB_2017_5_2";

    private static final String ONE_KEY = "IS_ONE_NHB_6_13";

    private static final String CHART_KEY = "CHART4_NHB_6_21";

    private static final String NAME_KEY = "NAME_NHB_5_2";

    private static final String REGISTER_KEY = "NHB_register_7_20";

    private static final String MARK_KEY = "is_mark_NHB_5_2";

    private static final String TOKEN_KEY = "NHB_app_token";


    // NHB_app_token || 获取App令牌
    public static String getAppToken(Context mContext) {
        // Returns null when no token was saved, because PrefsBase.getString defaults to null.
        return PublicPrefs.getInstance(mContext).getString(TOKEN_KEY);
    }


    // NHB_app_token || 保存App令牌
    public static void saveAppToken(Context mContext, String token) {
        // Passing null removes the token, because SharedPreferences treats a null string as a
        // removal.
        PublicPrefs.getInstance(mContext).putString(TOKEN_KEY, token);
    }


    // NHB_pay_type || 获取支付类型
    public static String getPayType(Context mContext) {
        // The pay type is stored as free text, and nothing here checks its value.
        return PublicPrefs.getInstance(mContext).getString(PAY_TYPE_KEY);
    }


    // NHB_pay_type || 保存支付类型
    public static void savePayType(Context mContext, String payType) {
        PublicPrefs.getInstance(mContext).putString(PAY_TYPE_KEY, payType);
    }


    // IS_LOGIN_NHB_USER_6_13 || 获取登陆状态缓存
    public static boolean isLoggedIn(Context mContext) {
        // An absent key reads as false, so a fresh install counts as logged out until
        // setLoggedIn(true) is called.
        return PublicPrefs.getInstance(mContext).getBooleanDefault(LOGIN_KEY, false);
    }


    // IS_LOGIN_NHB_USER_6_13 || 保存登陆状态缓存
    public static void setLoggedIn(Context mContext, boolean value) {
        // The write commits through PrefsBase, so the flag is stored before this method returns.
        PublicPrefs.getInstance(mContext).putBoolean(LOGIN_KEY, value);
    }


    // is_mark_NHB_5_2 || 获取是否标记过缓存
    public static boolean isMarked(Context mContext) {
        return PublicPrefs.getInstance(mContext).getBooleanDefault(MARK_KEY, false);
    }


    // is_mark_NHB_5_2 || 设置是否标记过缓存
    public static void setMarked(Context mContext, boolean value) {
        PublicPrefs.getInstance(mContext).putBoolean(MARK_KEY, value);
    }


    // IS_FIRST_NHB_6_13 || 获取first标记缓存
    public static boolean isFirst(Context mContext) {
        // Returns false when the flag was never set, so a fresh install reports false here.
        return PublicPrefs.getInstance(mContext).getBooleanDefault(FIRST_KEY, false);
    }


    // IS_FIRST_NHB_6_13 || 设置first标记缓存
    public static void setFirst(Context mContext, boolean value) {
        PublicPrefs.getInstance(mContext).putBoolean(FIRST_KEY, value);
    }


    // IS_ONE_NHB_6_13 || 获取one标记缓存
    public static boolean isOne(Context mContext) {
        // isOne and isFirst use separate keys, so each flag is set and read independently.
        return PublicPrefs.getInstance(mContext).getBooleanDefault(ONE_KEY, false);
    }


    // IS_ONE_NHB_6_13 || 设置one标记缓存
    public static void setOne(Context mContext, boolean value) {
        PublicPrefs.getInstance(mContext).putBoolean(ONE_KEY, value);
    }


    // AMAP_LOCATION_NHB_5_5 || 保存地区缓存
    public static void saveLocation(Context mContext, NowLoc obj) {
        PublicPrefs prefs = PublicPrefs.getInstance(mContext);
        // A null location is ignored and does not clear the stored one; clearLocation does that.
        if (obj != null) {
            Gson gson = new Gson();
            String str = gson.toJson(obj);
            prefs.putString(LOCATION_KEY, str);
        }
    }


    // AMAP_LOCATION_NHB_5_5 || 获取地区缓存
    public static NowLoc getLocation(Context mContext) {
        NowLoc obj = null;
        PublicPrefs prefs = PublicPrefs.getInstance(mContext);
        // The stored string is read twice, once to test that it is there and once to parse it.
        // Malformed JSON makes fromJson throw a JsonSyntaxException to the caller.
        if (prefs.getString(LOCATION_KEY) != null) {
            obj = new Gson().fromJson(prefs.getString(LOCATION_KEY), NowLoc.class);
        }
        return obj;
    }


    // AMAP_LOCATION_NHB_5_5 || 清除地区缓存
    public static void clearLocation(Context mContext) {
        PublicPrefs.getInstance(mContext).remove(LOCATION_KEY);
    }


    // NHB_SEARCH_CITY || 保存搜索地区缓存
    public static void saveSearchCity(Context mContext, NowLoc obj) {
        PublicPrefs prefs = PublicPrefs.getInstance(mContext);
        // Follows the same null-skip rule as saveLocation but uses a separate key, so the searched
        // area and the current location are kept apart.
        if (obj != null) {
            Gson gson = new Gson();
            String str = gson.toJson(obj);
            prefs.putString(SEARCH_CITY_KEY, str);
        }
    }


    // NHB_SEARCH_CITY || 获取搜索地区缓存
    public static NowLoc getSearchCity(Context mContext) {
        NowLoc obj = null;
        PublicPrefs prefs = PublicPrefs.getInstance(mContext);
        // Returns null until saveSearchCity has stored a value.
        if (prefs.getString(SEARCH_CITY_KEY) != null) {
            obj = new Gson().fromJson(prefs.getString(SEARCH_CITY_KEY), NowLoc.class);
        }
        return obj;
    }


    // NHB_SEARCH_CITY || 清除搜索地区缓存
    public static void clearSearchCity(Context mContext) {
        PublicPrefs.getInstance(mContext).remove(SEARCH_CITY_KEY);
    }


    // NAME_NHB_5_2 || 获取名称缓存
    public static String getName(Context mContext) {
        return PublicPrefs.getInstance(mContext).getString(NAME_KEY);
    }


    // NAME_NHB_5_2 || 保存名称缓存
    public static void saveName(Context mContext, String name) {
        // Overwrites any earlier name; a null value removes the key.
        PublicPrefs.getInstance(mContext).putString(NAME_KEY, name);
    }


    // USER_NHB_2017_5_2 || 保存user缓存
    public static void saveUser(Context mContext, Login c) {
        PublicPrefs prefs = PublicPrefs.getInstance(mContext);
        // A null Login is ignored, so removing the stored user takes clearUser.
        if (c != null) {
            Gson gson = new Gson();
            String str = gson.toJson(c);
            prefs.putString(USER_KEY, str);
        }
    }


    // USER_NHB_2017_5_2 || 获取user缓存
    public static Login getUser(Context mContext) {
        Login obj = null;
        PublicPrefs prefs = PublicPrefs.getInstance(mContext);
        if (prefs.getString(USER_KEY) != null) {
            // Gson builds a new Login from the JSON on each call, so changes to a returned object
            // are not stored until saveUser is called again.
            obj = new Gson().fromJson(prefs.getString(USER_KEY), Login.class);
        }
        return obj;
    }


    // USER_NHB_2017_5_2 || 清除user缓存
    public static void clearUser(Context mContext) {
        // Removes only the user JSON; the login flag under LOGIN_KEY keeps its value.
        PublicPrefs.getInstance(mContext).remove(USER_KEY);
    }


    // QUICK_CITY_NHB_5_22 || 保存快捷城市缓存
    public static void saveQuickCity(Context mContext, QuickCity c) {
        PublicPrefs prefs = PublicPrefs.getInstance(mContext);
        if (c != null) {
            Gson gson = new Gson();
            String str = gson.toJson(c);
            prefs.putString(QUICK_CITY_KEY, str);
        }
    }


    // QUICK_CITY_NHB_5_22 || 获取快捷城市缓存
    public static QuickCity getQuickCity(Context mContext) {
        QuickCity obj = null;
        PublicPrefs prefs = PublicPrefs.getInstance(mContext);
        if (prefs.getString(QUICK_CITY_KEY) != null) {
            obj = new Gson().fromJson(prefs.getString(QUICK_CITY_KEY), QuickCity.class);
        }
        return obj;
    }


    // QUICK_CITY_NHB_5_22 || 清除快捷城市缓存
    public static void clearQuickCity(Context mContext) {
        // After this call, getQuickCity returns null.
        PublicPrefs.getInstance(mContext).remove(QUICK_CITY_KEY);
    }


    // INITDATA_NHB_5_25 || 保存InitData缓存
    public static void saveInitData(Context mContext, InitData obj) {
        PublicPrefs prefs = PublicPrefs.getInstance(mContext);
        if (obj != null) {
            Gson gson = new Gson();
            String str = gson.toJson(obj);
            prefs.putString(INIT_DATA_KEY, str);
        }
    }


    // INITDATA_NHB_5_25 || 获取InitData缓存
    public static InitData getInitData(Context mContext) {
        InitData obj = null;
        PublicPrefs prefs = PublicPrefs.getInstance(mContext);
        if (prefs.getString(INIT_DATA_KEY) != null) {
            // Each call parses the JSON again, so frequent reads pay for a parse every time.
            obj = new Gson().fromJson(prefs.getString(INIT_DATA_KEY), InitData.class);
        }
        return obj;
    }


    // INITDATA_NHB_5_25 || 清除InitData缓存
    public static void clearInitData(Context mContext) {
        // getInitData returns null after this call until the next saveInitData.
        PublicPrefs.getInstance(mContext).remove(INIT_DATA_KEY);
    }


    // STATISTIC_NHB_6_21 || 保存Statistic缓存
    public static void saveStatistic(Context mContext, Statistic obj) {
        PublicPrefs prefs = PublicPrefs.getInstance(mContext);
        if (obj != null) {
            Gson gson = new Gson();
            String str = gson.toJson(obj);
            prefs.putString(STATISTIC_KEY, str);
        }
    }


    // STATISTIC_NHB_6_21 || 获取Statistic缓存
    public static Statistic getStatistic(Context mContext) {
        Statistic obj = null;
        PublicPrefs prefs = PublicPrefs.getInstance(mContext);
        if (prefs.getString(STATISTIC_KEY) != null) {
            obj = new Gson().fromJson(prefs.getString(STATISTIC_KEY), Statistic.class);
        }
        return obj;
    }


    // STATISTIC_NHB_6_21 || 清除Statistic缓存
    public static void clearStatistic(Context mContext) {
        PublicPrefs.getInstance(mContext).remove(STATISTIC_KEY);
    }


    // CHART4_NHB_6_21 || 保存Chart缓存
    public static void saveChart(Context mContext, Statistic obj) {
        // Chart data uses the Statistic type but has its own key, so saving a chart leaves
        // getStatistic unchanged, and saving a statistic leaves getChart unchanged.
        PublicPrefs prefs = PublicPrefs.getInstance(mContext);
        if (obj != null) {
            Gson gson = new Gson();
            String str = gson.toJson(obj);
            prefs.putString(CHART_KEY, str);
        }
    }


    // CHART4_NHB_6_21 || 获取Chart缓存
    public static Statistic getChart(Context mContext) {
        Statistic obj = null;
        PublicPrefs prefs = PublicPrefs.getInstance(mContext);
        if (prefs.getString(CHART_KEY) != null) {
            // The chart JSON is parsed into a Statistic in the same way as in getStatistic,
            // because both keys hold the same type.
            obj = new Gson().fromJson(prefs.getString(CHART_KEY), Statistic.class);
        }
        return obj;
    }


    // CHART4_NHB_6_21 || 清除Chart缓存
    public static void clearChart(Context mContext) {
        // Clears only the chart entry and leaves the entry under STATISTIC_KEY.
        PublicPrefs.getInstance(mContext).remove(CHART_KEY);
    }

    // NHB_register_7_20 || 获取register缓存
    public static String getRegister(Context mContext) {
        // The register value is a raw string and is null until saveRegister stores one.
        return PublicPrefs.getInstance(mContext).getString(REGISTER_KEY);
    }

    // NHB_register_7_20 || 保存register缓存
    public static void saveRegister(Context mContext, String register) {
        PublicPrefs.getInstance(mContext).putString(REGISTER_KEY, register);
    }
}
