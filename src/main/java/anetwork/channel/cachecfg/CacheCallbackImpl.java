/*
 * Links the cache to config-center change events: enabling registers one listener for the
 * networkSdk namespace, and resetting unregisters that same listener. A key change clears every
 * cached response, and cache keys are built by joining the given parts with dots.
 */
package anetwork.channel.cachecfg;

import android.text.TextUtils;

import anetwork.channel.cache.CacheManager;

import com.taobao.orange.OrangeConfig;

/**
 * While installed, listens to the network namespace of the config center; a change there drops
 * the cache.
 */
class CacheCallbackImpl implements CacheCallback {
    private static final String[] NAMESPACES = {"networkSdk"};
    /**
     * One listener instance is kept, so the unregister call passes the same object that was
     * registered.
     */
    private final CacheConfigListener configListener = new CacheConfigListener(this);

    @Override
    public String onCacheKeysRequested(String... args) {
        // E.g. ("a", "b") gives "a.b"; no parts give null.
        return args == null || args.length == 0 ? null : TextUtils.join(".", args);
    }

    @Override
    public void onCacheEnabled() {
        OrangeConfig.getInstance().registerListener(NAMESPACES, configListener);
    }

    @Override
    public void onCacheReset() {
        OrangeConfig.getInstance().unregisterListener(NAMESPACES, configListener);
    }

    @Override
    public void onCacheKeyChanged(String dataId) {
        CacheManager.clear();
    }
}
