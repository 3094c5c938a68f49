/*
 * Forwards each configuration update notification to a CacheCallbackImpl, passing the updated
 * namespace on as the changed data id and ignoring whether the update came from cache.
 */
package anetwork.channel.cachecfg;

import com.taobao.orange.OrangeConfigListenerV1;

class CacheConfigListener implements OrangeConfigListenerV1 {

    final CacheCallbackImpl owner;

    CacheConfigListener(CacheCallbackImpl callback) {
        owner = callback;
    }

    public void onConfigUpdate(String namespace, boolean isFromCache) {
        owner.onCacheKeyChanged(namespace);
    }
}
