package com.taobao.accs;

import java.util.Map;

/**
 * AccsListener's callbacks under the names byte_ implements: do__6 = getSecretForKey, do__7 =
 * getTagMap, do__5 = onDataReceived, if__4 / do__4 = onError / onMessageError, for__3 / do__8 /
 * if__3 = onAck / onConnectionState / onStateChanged.
 */
public interface try_ {
    String do__6(String key);

    Map<String, String> do__7();

    void do__5(String serviceId, String dataId, byte[] data);

    void if__4(String dataId, int errorCode);

    void do__4(String dataId, int errorCode);

    void for__3(int code);

    void do__8(int state);

    void if__3(int state);
}
