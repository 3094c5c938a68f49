/*
 * Holds process-wide cache, cookie, scheme-replacement and HTTP DNS switches as static volatile
 * fields, so a write from one thread is visible to readers on others. init installs the default
 * callback and loads the persisted cache flag from default shared preferences. setCacheFlag writes
 * a changed flag back to those preferences and empties CacheManager. setListener moves callback
 * ownership: the old callback is reset before the new one is enabled and stored.
 */
package anetwork.channel.cachecfg;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import anet.channel.util.AnetLog;
import anet.channel.util.SwitchConfig;

import anetwork.channel.cache.CacheManager;
import anetwork.channel.http.NetworkSdkSetting;

public class CacheSwitch {
    private static final String FLAG_KEY = "Cache.Flag";

    /**
     * Every switch starts enabled except httpDnsForced, so canUseHttpDns is false until
     * setHttpDnsForced(true) is called.
     */
    private static volatile boolean cacheEnabled = true;
    private static volatile boolean offlineCacheEnabled = true;
    private static volatile boolean cookieEnabled = true;
    private static volatile boolean schemeReplaceEnabled = true;
    private static volatile boolean httpDnsEnabled = true;
    private static volatile boolean httpDnsForced = false;
    /**
     * Mirrors the value stored under FLAG_KEY once init or setCacheFlag has run; 0 when nothing is
     * stored.
     */
    private static volatile long cacheFlag = 0;
    private static volatile CacheCallback listener;


    /**
     * Replaces any current listener without calling its onCacheReset, unlike setListener, and
     * needs NetworkSdkSetting to supply a context first.
     */
    public static void init() {
        listener = new CacheCallbackImpl();
        listener.onCacheEnabled();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(NetworkSdkSetting.getContext());
        cacheFlag = preferences.getLong(FLAG_KEY, 0);
    }

    public static void setCacheEnabled(boolean enabled) {
        CacheSwitch.cacheEnabled = enabled;
    }

    public static boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public static void setOfflineCacheEnabled(boolean enabled) {
        offlineCacheEnabled = enabled;
    }

    public static boolean isOfflineCacheEnabled() {
        return offlineCacheEnabled;
    }

    /**
     * Inverted mapping: open=false sets the SwitchConfig default cache and cookie keys, while
     * open=true clears both keys to null.
     */
    public static void applyOrangeConfig(boolean open) {
        if (!open) {
            SwitchConfig.setCacheKey(SwitchConfig.CACHE_KEY);
            SwitchConfig.setCookieKey(SwitchConfig.COOKIE_KEY);
        }else {
            SwitchConfig.setCacheKey(null);
            SwitchConfig.setCookieKey(null);
        }
    }

    public static void setCookieEnabled(boolean enabled) {
        CacheSwitch.cookieEnabled = enabled;
    }

    public static boolean isCookieEnabled() {
        return cookieEnabled;
    }

    /**
     * A null callback still resets the old listener and leaves no listener installed.
     */
    public static void setListener(CacheCallback callback) {
        if (CacheSwitch.listener != null) {
            listener.onCacheReset();
        }
        if (callback != null) {
            callback.onCacheEnabled();
        }
        CacheSwitch.listener = callback;
    }

    public static boolean isSchemeReplaceEnabled() {
        return schemeReplaceEnabled;
    }

    public static void setSchemeReplaceEnabled(boolean enabled) {
        schemeReplaceEnabled = enabled;
    }

    /**
     * Returns true only when scheme replacement is on and HTTP DNS is forced; httpDnsEnabled plays
     * no part here.
     */
    public static boolean canUseHttpDns() {
        return schemeReplaceEnabled && httpDnsForced;
    }

    public static void setHttpDnsForced(boolean forced) {
        httpDnsForced = forced;
    }

    public static boolean isHttpDnsEnabled() {
        return httpDnsEnabled;
    }

    public static void setHttpDnsEnabled(boolean httpDnsEnabled) {
        CacheSwitch.httpDnsEnabled = httpDnsEnabled;
    }

    /**
     * Same value is a no-op with no write and no cache clear; for example, going from 0 to 5 logs,
     * stores 5 in memory, persists it and then clears the cache.
     */
    public static void setCacheFlag(long flag) {
        if (flag != cacheFlag) {
            AnetLog.d("anet.NetworkConfigCenter", "set cache flag", null, "old", cacheFlag, "new", flag);
            cacheFlag = flag;

            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(NetworkSdkSetting.getContext());
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong(FLAG_KEY, cacheFlag);
            // apply() schedules the preference write in the background instead of blocking the
            // caller as commit() would.
            editor.apply();

            // Entries cached under the old flag are dropped so none survive a flag change.
            CacheManager.clear();
        }
    }
}
