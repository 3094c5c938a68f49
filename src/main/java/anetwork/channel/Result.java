/*
 * Wraps the outcome of one request (status, message, body, headers, statistic and the connect
 * timeout that was requested) and serves it through both the response and request metadata views.
 * getCode and getStatusCode return the same value, and getLength counts body bytes, giving 0 for a
 * null body.
 */
package anetwork.channel;

import anetwork.channel.statist.StatisticData;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The answer to one request, readable as response and as request metadata. */
public class Result implements NetworkModels.ResponseMeta, NetworkModels.RequestMeta {
    private final int statusCode;
    private final String message;
    private final byte[] body;
    private final Map<String, List<String>> headers;
    private final StatisticData statistic;
    private final int connectTimeout;

    public Result(int statusCode, String message, byte[] body, Map<String, List<String>> headers, StatisticData statistic, int connectTimeout) {
        this.statusCode = statusCode;
        this.message = message;
        this.body = body;
        this.headers = headers;
        this.statistic = statistic;
        this.connectTimeout = connectTimeout;
    }

    @Override public int getLength() { return body != null ? body.length : 0; }

    @Override public int getStatusCode() { return statusCode; }

    @Override public int getConnectTimeout() { return connectTimeout; }

    @Override public String getContentType() {
        List<String> values = header(headers, "Content-Type");
        return values.isEmpty() ? null : values.get(0);
    }

    /** The values of a header, its name matched ignoring case; empty when absent. */
    public static List<String> header(Map<String, List<String>> headers, String name) {
        // Uses a linear scan rather than get, so any map works even when its keys differ in case;
        // for example, content-type matches Content-Type. Null headers or a null value list give
        // the empty list, so callers can test isEmpty without null checks.
        if (headers != null) {
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                if (name.equalsIgnoreCase(entry.getKey()) && entry.getValue() != null) return entry.getValue();
            }
        }
        return Collections.<String>emptyList();
    }

    @Override public byte[] getBody() { return body; }

    @Override public int getCode() { return statusCode; }

    @Override public String getMessage() { return message; }

    @Override public StatisticData getStatistic() { return statistic; }

    public Map<String, List<String>> getHeaders() { return headers; }
}
