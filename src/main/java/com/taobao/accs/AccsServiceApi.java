/*
 * Declares the client-side operations: starting, pausing and stopping the service, registering
 * listeners and callbacks per app key and service id, binding and unbinding users, sending data,
 * payloads, requests and commands, and controlling the connection. Every send method returns a
 * String, while the register and control methods return nothing. The state maps are read through
 * methods that declare a checked Exception.
 */
package com.taobao.accs;

import android.content.Context;

import com.taobao.accs.base.TaoBaseService;
import com.taobao.accs.base.ServiceCallback;

import java.net.URL;
import java.util.Map;

public interface AccsServiceApi {
    void unregisterListener(Context context, String appKey, String serviceId, AccsListener listener);

    @Deprecated
    void setServiceMode(Context context, int mode);

    String getSdkVersion();

    boolean isServiceRunning(Context context);

    void stopService(Context context);

    void pauseService(Context context);

    void startService(Context context);

    /**
     * Takes a tag, matching registerDataListenerWithTag, unlike unregisterListener, which has
     * none.
     */
    void unregisterDataListener(Context context, String appKey, String serviceId, String tag, AccsListener listener);

    void registerDataListener(Context context, String appKey, String serviceId, AccsListener listener);

    void registerDataListenerWithTag(Context context, String appKey, String serviceId, String tag, AccsListener listener);

    String sendPayload(Context context, String userId, String serviceId, byte[] data, String dataId, String target);

    /**
     * Same arguments as sendPayload plus an explicit URL.
     */
    String sendPayloadToUrl(Context context, String userId, String serviceId, byte[] data, String dataId, String target, URL url);

    void setAppKey(Context context, String appKey, String appSecret);

    void setConnectionMonitor(ConnectionMonitor monitor);

    void setConnectionListener(Context context, AccsInfo info);

    void setDeviceId(Context context, String deviceId);

    void setEnabled(Context context, String serviceId, boolean enabled);

    void registerCallback(Context context, String serviceId, ServiceCallback callback);

    String sendRequest(Context context, ACCSManager.AccsRequest request);

    /**
     * Same as sendRequest but with a TaoBaseService.ExtraInfo passed alongside.
     */
    String sendRequestWithInfo(Context context, ACCSManager.AccsRequest request, TaoBaseService.ExtraInfo extraInfo);

    /**
     * Adds a target and a boolean flag to the plain request send.
     */
    String sendTargetRequest(Context context, ACCSManager.AccsRequest request, String target, boolean flag);

    String sendData(Context context, String userId, String serviceId, byte[] data, String dataId);

    String sendDataToUrl(Context context, String userId, String serviceId, byte[] data, String dataId, String target, URL url);

    String sendDataWithHeader(Context context, String userId, String serviceId, byte[] data, String dataId, String target);

    void unregisterUser(Context context, String userId);

    void bindUser(Context context, String userId);

    /**
     * Like bindUser but with an extra int mode.
     */
    void bindUserWithMode(Context context, String userId, int mode);

    boolean isUserBound(Context context, String userId);

    void disconnect(Context context);

    void reconnect(Context context);

    void disconnectUser(Context context, String userId);

    void pauseUser(Context context, String userId);

    /**
     * Declared to throw Exception, so every caller must catch or rethrow it; the same holds for
     * getConnectionStates.
     */
    Map<String, Boolean> getServiceStates() throws Exception;

    Map<String, Boolean> getConnectionStates() throws Exception;

    /**
     * Lets a caller check an int command before sending it.
     */
    boolean isSupportedCommand(int command);

    void reportEvent(String module, String point, String arg, short type, String extra, Map<Integer, String> values);

    String sendCommand(Context context, ACCSManager.AccsRequest request);
}
