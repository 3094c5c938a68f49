/*
 * Mutable holder for one HTTP call's settings: URL, params, headers, body, timeouts, hostname
 * verifier and boolean switches. Callers configure it through setters, and ServiceLoadTask hands
 * it to HttpUtils.execute. getBodyBytes chooses the outgoing bytes: an explicit String or byte[]
 * body comes first, and encoded params are the fallback.
 */
package cn.jiguang.http;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;

public class HttpRequest {
    private HostnameVerifier hostnameVerifier;
    private boolean cacheEnabled;
    private boolean retryOnFailure;
    private boolean keepAlive = true;
    private boolean followRedirects;
    private boolean gzipEnabled;
    private boolean noCache = false;
    private boolean tlsEnabled = false;
    private Object body;
    private String url;
    /**
     * Header names are used as given, so lookups are case-sensitive: "user-agent" and "User-Agent"
     * are separate entries.
     */
    private Map<String, String> headers;
    private Map<String, String> params;
    /**
     * A value of -1 means no timeout was set. The setters reject negatives, so -1 can only come
     * from the constructors.
     */
    private int connectTimeout;
    private int readTimeout;
    private RequestPayload bodyWrapper;

    public HttpRequest(String url) {
        this.url = url;
        connectTimeout = -1;
        readTimeout = -1;
        headers = new HashMap<String, String>();
    }

    /**
     * params may be null here; getBodyBytes passes whatever is stored straight to
     * HttpUtils.encodeParams.
     */
    public HttpRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
        connectTimeout = -1;
        readTimeout = -1;
        headers = new HashMap<String, String>();
    }

    public boolean getKeepAlive() {
        return keepAlive;
    }

    public void setNoCache(boolean noCache) {
        this.noCache = noCache;
    }

    public boolean isGzipEnabled() {
        return gzipEnabled;
    }

    public boolean isTlsEnabled() {
        return tlsEnabled;
    }

    public boolean isNoCache() {
        return noCache;
    }

    public RequestPayload getBodyWrapper() {
        return bodyWrapper;
    }

    public String getUrl() {
        return url;
    }

    public void setConnectTimeout(int connectTimeout) {
        // Zero passes this check and only negatives throw, so once a timeout is set the -1 default
        // cannot be restored.
        if (connectTimeout < 0) {
            throw new IllegalArgumentException("timeout can not be negative");
        }
        this.connectTimeout = connectTimeout;
    }

    public void setBodyWrapper(RequestPayload bodyWrapper) {
        this.bodyWrapper = bodyWrapper;
    }

    public void setBody(Object body) {
        this.body = body;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Writes into whichever map setHeaders last installed, and a repeated name replaces the
     * earlier value.
     */
    public void addHeader(String header, String value) {
        headers.put(header, value);
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setHostnameVerifier(HostnameVerifier hostnameVerifier) {
        this.hostnameVerifier = hostnameVerifier;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public boolean isRetryOnFailure() {
        return retryOnFailure;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    /**
     * Stored as an ordinary header, so a later addHeader with the exact name "User-Agent"
     * overwrites it.
     */
    public void setUserAgent(String userAgent) {
        headers.put("User-Agent", userAgent);
    }

    public void setGzipEnabled(boolean gzipEnabled) {
        this.gzipEnabled = gzipEnabled;
    }

    public HostnameVerifier getHostnameVerifier() {
        return hostnameVerifier;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public String getHeader(String header) {
        return (String) headers.get(header);
    }

    public void setReadTimeout(int readTimeout) {
        if (readTimeout < 0) {
            throw new IllegalArgumentException("timeout can not be negative");
        }
        this.readTimeout = readTimeout;
    }

    /**
     * Replaces the map wholesale, dropping earlier headers including any User-Agent. The caller's
     * map object is kept, so later addHeader calls change it.
     */
    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setFollowRedirects(boolean followRedirects) {
        this.followRedirects = followRedirects;
    }

    public Object getBody() {
        return body;
    }

    public void setTlsEnabled(boolean tlsEnabled) {
        this.tlsEnabled = tlsEnabled;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setRetryOnFailure(boolean retryOnFailure) {
        this.retryOnFailure = retryOnFailure;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    /**
     * Priority is a non-empty String body, then any byte[] body, then encoded params, else null.
     * An empty String or a body of another type falls through to params; for example, body "" with
     * params {a=1} yields the bytes of the encoded params.
     */
    public byte[] getBodyBytes() {
        if (body != null) {
            if (body instanceof String) {
                if (!TextUtils.isEmpty((CharSequence) body)) {
                    // getBytes() with no argument uses the platform default charset.
                    return ((String) body).getBytes();
                }
            } else if (body instanceof byte[]) {
                // The stored array itself is returned, so later changes to it by the caller show
                // up in the request.
                return (byte[]) body;
            }
        }
        String params = HttpUtils.encodeParams(this.params);
        if (!TextUtils.isEmpty(params)) {
            return params.getBytes();
        }
        return null;
    }

    public void setKeepAlive(boolean keepAlive) {
        this.keepAlive = keepAlive;
    }

    public boolean isFollowRedirects() {
        return followRedirects;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
