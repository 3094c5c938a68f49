package anetwork.channel;

import anetwork.channel.statist.StatisticData;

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
        List<String> values = headers != null ? headers.get("Content-Type") : null;
        return values != null && !values.isEmpty() ? values.get(0) : null;
    }

    @Override public byte[] getBody() { return body; }

    @Override public int getCode() { return statusCode; }

    @Override public String getMessage() { return message; }

    @Override public StatisticData getStatistic() { return statistic; }

    public Map<String, List<String>> getHeaders() { return headers; }
}
