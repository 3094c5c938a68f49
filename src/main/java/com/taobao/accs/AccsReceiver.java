/*
 * Contract for a channel receiver: a secret per key and a tag map it must supply, plus callbacks
 * for data, errors, acks and connection state.
 */
package com.taobao.accs;

import java.util.Map;

/**
 * AccsListener's callbacks, as AbstractAccsReceiver implements them.
 */
public interface AccsReceiver {
    /**
     * AbstractAccsReceiver leaves this to its subclasses.
     */
    String getSecretForKey(String key);

    Map<String, String> getTagMap();

    void onDataReceived(String serviceId, String dataId, byte[] data);

    void onError(String dataId, int errorCode);

    void onMessageError(String dataId, int errorCode);

    void onAck(int code);

    void onConnectionState(int state);

    void onStateChanged(int state);
}
