/*
 * Callback contract for receiving data by service and data id, acknowledgements, per-message
 * errors and state changes, and for supplying secrets and a tag map.
 */
package com.taobao.accs;

import java.util.Map;

public interface AccsListener {
    String getSecretForKey(String key);

    Map<String, String> getTagMap();

    void onAck(int code);

    void onConnectionState(int state);

    void onDataReceived(String serviceId, String dataId, byte[] data);

    void onError(String dataId, int errorCode);

    void onMessageError(String dataId, int errorCode);

    void onStateChanged(int state);
}
