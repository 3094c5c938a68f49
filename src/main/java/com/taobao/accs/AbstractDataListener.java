/*
 * Base listener that gives empty defaults for the state, error and connection callbacks and null
 * for the secret and tag map, so subclasses supply only the service name and what they need.
 */
package com.taobao.accs;

import java.util.Map;

public abstract class AbstractDataListener extends AccsCallbackAdapter {
    /**
     * Abstract, so every concrete listener must give the service name it belongs to.
     */
    public abstract String getServiceName();

    @Override
    public void onStateChanged(int state) {
    }

    @Override
    public void onError(String dataId, int errorCode) {
    }

    @Override
    public String getSecretForKey(String key) {
        return null;
    }

    @Override
    public Map<String, String> getTagMap() {
        return null;
    }

    @Override
    public void onConnectionState(int state) {
    }
}
