/*
 * A partial AccsReceiver: the data, ack and error callbacks are no-ops, while the secret lookup,
 * tag map, state callbacks, message errors and onResult fall to subclasses.
 */
package com.taobao.accs;

import java.util.Map;

/**
 * Three inherited callbacks do nothing by default. Subclasses must implement the others, including
 * onResult, which this class declares itself.
 */
public abstract class AbstractAccsReceiver implements AccsReceiver {
    /**
     * Marked deprecated, so overriding or calling it warns, but it still fulfils the interface.
     */
    @Override
    @Deprecated
    public void onAck(int code) {
    }

    @Override
    public void onDataReceived(String serviceId, String dataId, byte[] data) {
    }

    @Override
    public void onError(String dataId, int errorCode) {
    }

    @Override
    public abstract String getSecretForKey(String key);

    @Override
    public abstract Map<String, String> getTagMap();

    @Override
    public abstract void onConnectionState(int state);

    /**
     * Not part of AccsReceiver, so it is only reachable through this class's type.
     */
    public abstract void onResult(int code, String message);

    @Override
    public abstract void onMessageError(String dataId, int errorCode);

    @Override
    public abstract void onStateChanged(int state);

}
