/*
 * Holds GET responses in a static map keyed by the current cache key followed by the URL, each
 * stored with an absolute expiry time in milliseconds. put parses Cache-Control to decide whether
 * to keep a response and for how long. get returns the response until that time passes, then drops
 * it, and clear empties the map at once.
 */
package anetwork.channel.cache;

import anet.channel.util.SwitchConfig;

import anetwork.channel.Result;
import anetwork.channel.aidl.NetworkResponse;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps GET responses in memory for as long as their Cache-Control max-age allows, under the
 * current SwitchConfig cache key; a null key keeps nothing.
 */
public class CacheManager {
    /**
     * Each value is {NetworkResponse, Long expiry}; the concurrent map lets request threads read
     * and write without locking.
     */
    private static final Map<String, Object[]> entries = new ConcurrentHashMap<>();

    public static NetworkResponse get(String url) {
        String key = SwitchConfig.getCacheKey();
        Object[] entry = key != null ? entries.get(key + url) : null;
        if (entry == null) return null;
        // Expired entries are removed lazily, only when looked up. E.g. stored at t=1000 ms with
        // max-age=60, the expiry is 61000, so a get at 61001 removes the entry and returns null.
        if ((Long) entry[1] < System.currentTimeMillis()) {
            entries.remove(key + url);
            return null;
        }
        return (NetworkResponse) entry[0];
    }

    public static void put(String url, NetworkResponse response) {
        String key = SwitchConfig.getCacheKey();
        long maxAge = maxAge(response.headers);
        // Only 200 answers with a positive max-age are kept, so no-store, no-cache and a missing
        // or unparsable max-age all leave the map untouched.
        if (key != null && response.statusCode == 200 && maxAge > 0) {
            entries.put(key + url, new Object[]{response, System.currentTimeMillis() + maxAge * 1000});
        }
    }

    public static void clear() {
        entries.clear();
    }

    /**
     * Scans every Cache-Control value and its comma-separated directives in order; whichever comes
     * first decides, a max-age giving its seconds and a no-store or no-cache giving 0.
     */
    private static long maxAge(Map<String, List<String>> headers) {
        for (String value : Result.header(headers, "Cache-Control")) {
            for (String directive : value.split(",")) {
                directive = directive.trim();
                if (directive.equals("no-store") || directive.equals("no-cache")) return 0;
                if (directive.startsWith("max-age=")) {
                    try {
                        // Eight is the length of "max-age=", so "max-age=300" yields 300; a
                        // negative number is returned as is and fails the positive check in put.
                        return Long.parseLong(directive.substring(8));
                    } catch (NumberFormatException e) {
                        return 0;
                    }
                }
            }
        }
        return 0;
    }
}
