/*
 * Describes one network request as a settable bean holding its address, method, parameters,
 * headers, body, timeouts, charset, content type, cookie and retry settings, which a
 * NetworkService reads when running it; several deprecated accessors for URI, body reader,
 * redirects, retry and compression remain beside the current ones.
 */
package anetwork.channel;

import anet.channel.request.BodyEntry;

import java.net.URI;
import java.net.URL;
import java.util.List;
import java.util.Map;

public interface NetworkRequest {

    void setUrl(String url);


    void setParams(List<ParamEntry> params);


    void addParam(String name, String value);


    void putParam(String name, String value);


    String getParam(String name);


    List<ParamEntry> getParams();


    void setHeaders(List<HeaderEntry> headers);


    void addHeader(HeaderEntry header);


    void setHeader(HeaderEntry header);


    List<HeaderEntry> getHeaderList();


    /**
     * Returns an array rather than one entry, since several headers may share a name.
     */
    HeaderEntry[] getHeaderValues(String name);


    void setMethod(String method);

    void setBody(BodyEntry body);


    BodyEntry getBodyEntry();

    void setReadTimeout(int readTimeout);


    void setConnectTimeout(int connectTimeout);


    @Deprecated
    void setBodyHandler(BodyReader bodyHandler);


    void setCookieEnabled(boolean enabled);


    @Deprecated
    void setAllowCompression(boolean allowCompression);


    @Deprecated
    void setUri(URI uri);

    @Deprecated
    void setRetryable(boolean retryable);

    @Deprecated
    void setRedirectLimit(int limit);

    void setRetryTimes(int retryTimes);

    void setContentType(String contentType);

    /**
     * The setter for this limit is deprecated while this getter is not.
     */
    int getRedirectLimit();

    @Deprecated
    URI getUri();

    String getCharset();

    void setCharset(String charset);

    String getContentTypeValue();

    String getMethod();

    /**
     * The address is set as a String but read back as a java.net.URL, so the implementation
     * converts it.
     */
    URL getUrl();

    int getReadTimeout();

    @Deprecated
    BodyReader getBodyHandler();

    boolean isCookieEnabled();

    @Deprecated
    boolean isFollowRedirects();

    @Deprecated
    boolean isRetryable();

    int getConnectTimeout();

    String getUserAgent();

    Map<String, String> getProperties();

}
