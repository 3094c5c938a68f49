/*
 * Process-wide, settable names for the cache and cookie stores, starting at the public defaults;
 * the fields are volatile so a value set on one thread is seen by readers on other threads.
 */
package anet.channel.util;

/** The keys under which the cache and the cookies are kept; a null cache key keeps no cache. */
public class SwitchConfig {
    public static final String CACHE_KEY = "anet.cache";
    public static final String COOKIE_KEY = "anet.cookie";

    private static volatile String cacheKey = CACHE_KEY;
    private static volatile String cookieKey = COOKIE_KEY;

    public static void setCacheKey(String key) { cacheKey = key; }

    public static String getCacheKey() { return cacheKey; }

    public static void setCookieKey(String key) { cookieKey = key; }

}
