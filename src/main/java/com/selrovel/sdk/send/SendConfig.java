/*
 * Holds the settings a message sender needs: the token and name, the host, port and path of the
 * endpoint, a retry count, a timeout, and the listener and callback to notify. Each field is set
 * and read through plain accessors and starts as null or zero; nothing is validated or copied.
 */
package com.selrovel.sdk.send;

import com.selrovel.sdk.message.MessageCallback;
import com.selrovel.sdk.openapi.ApiListener;

public class SendConfig {
    private String token;
    private String name;
    private String path;
    /**
     * Stays 0 until setRetryCount runs; negative values are stored unchanged.
     */
    private int retryCount;
    private String host;
    private int port;
    private ApiListener listener;
    /**
     * Kept as a plain int, with no unit conversion in this class.
     */
    private int timeout;
    private MessageCallback callback;

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public ApiListener getListener() {
        return listener;
    }

    public void setListener(ApiListener listener) {
        this.listener = listener;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getTimeout() {
        return timeout;
    }

    public MessageCallback getCallback() {
        return callback;
    }

    public void setCallback(MessageCallback callback) {
        this.callback = callback;
    }


    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return this.token;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
