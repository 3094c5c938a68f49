/*
 * Callback contract through which cache configuration events reach a listener.
 */
package anetwork.channel.cachecfg;

public interface CacheCallback {
    String onCacheKeysRequested(String... args);
    void onCacheEnabled();
    void onCacheReset();
    void onCacheKeyChanged(String dataId);
}
