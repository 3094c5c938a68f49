/*
 * Holds in final fields everything needed to send one HTTP request: target URL, method, headers,
 * optional body and the two timeouts. RequestExecutor reads it through the getters. A null method,
 * null headers, a null body or a timeout of zero or less leaves the connection's default in place.
 */
package anet.channel.request;

import java.util.Map;

/** One HTTP request as a session sends it. */
public class Request {
    private final String url;
    private final String method;
    private final Map<String, String> headers;
    private final BodyEntry body;
    private final int connectTimeout;
    private final int readTimeout;

    public Request(String url, String method, Map<String, String> headers, BodyEntry body, int connectTimeout, int readTimeout) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    public String getUrl() { return url; }

    public String getMethod() { return method; }

    public Map<String, String> getHeaders() { return headers; }

    public BodyEntry getBodyEntry() { return body; }

    public int getConnectTimeout() { return connectTimeout; }

    public int getReadTimeout() { return readTimeout; }
}
