/*
 * Sends one request on the calling thread and gathers status, message, headers and body into a
 * Result. An optional callback gets, in order, a cancel handle, the response head, and onFailed
 * when anything throws. Every exception is caught, so a Result always comes back, carrying status
 * -1 and the exception text on failure. The connection is disconnected in every case.
 */
package anet.channel.connect;

import anet.channel.cancel.Cancelable;
import anet.channel.request.BodyEntry;
import anet.channel.request.Request;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Runs a request over HttpURLConnection on the calling thread. */
public class RequestExecutor {
    /**
     * Headers start as an empty map, so they are never null even when no response arrived.
     */
    public static class Result {
        /** The HTTP status, or -1 when no response came. */
        public int statusCode;
        public String desc;
        public Map<String, List<String>> headers = Collections.emptyMap();
        public byte[] body;
    }

    /** callback may be null; it hears the response head (code -1 when none came), then onFailed on any failure. */
    public static Result execute(Request request, RequestCallback callback) {
        Result result = new Result();
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            final HttpURLConnection connection = conn;
            if (callback != null) {
                // Offered before any I/O so a caller can abort a request that is still waiting;
                // cancel disconnects the same connection this method uses.
                callback.onCancelableReady(new Cancelable() {
                    @Override
                    public void cancel() {
                        connection.disconnect();
                    }
                }, true);
            }
            // A null method and timeouts of zero or less keep the connection's defaults.
            if (request.getMethod() != null) conn.setRequestMethod(request.getMethod());
            if (request.getConnectTimeout() > 0) conn.setConnectTimeout(request.getConnectTimeout());
            if (request.getReadTimeout() > 0) conn.setReadTimeout(request.getReadTimeout());
            if (request.getHeaders() != null) {
                for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            BodyEntry body = request.getBodyEntry();
            if (body != null) {
                // Output is enabled and Content-Type is set before getOutputStream, because
                // request properties cannot be changed once the connection has connected.
                conn.setDoOutput(true);
                if (body.getContentType() != null) conn.setRequestProperty("Content-Type", body.getContentType());
                body.writeTo(conn.getOutputStream());
            }
            result.statusCode = conn.getResponseCode();
            result.desc = conn.getResponseMessage();
            // Names matched ignoring case, as Android's connection does; the status line is left out.
            result.headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> header : conn.getHeaderFields().entrySet()) {
                if (header.getKey() != null) result.headers.put(header.getKey(), header.getValue());
            }
            if (callback != null) callback.onResponse(result.statusCode, result.headers);
            // For status 400 and up the body comes from the error stream, which may be null; in
            // that case the body stays an empty array rather than null.
            InputStream in = result.statusCode >= 400 ? conn.getErrorStream() : conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                in.close();
            }
            result.body = out.toByteArray();
        } catch (Exception e) {
            // statusCode is still 0 when the failure came before any response, so the head is
            // reported here as -1. If the body read failed after a real status, onResponse has
            // already run and is not repeated.
            boolean noResponse = result.statusCode <= 0;
            result.statusCode = -1;
            result.desc = e.toString();
            if (callback != null) {
                if (noResponse) callback.onResponse(-1, result.headers);
                callback.onFailed(-1, result.desc, callback.task.statistic);
            }
        } finally {
            if (conn != null) conn.disconnect();
        }
        return result;
    }
}
