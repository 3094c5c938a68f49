/*
 * Small HTTP helpers built on HttpURLConnection: form-encoding parameters, running one request and
 * returning its body text, and resolving a host name. execute applies the request's timeouts,
 * redirect, caching, keep-alive, gzip and header settings before any body is written, because a
 * connection accepts no settings once connected. Every failure is logged through LogUtil and
 * turned into null instead of thrown.
 */
package cn.jiguang.http;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

import cn.jiguang.common.StreamUtils;
import cn.jiguang.log.LogUtil;

public class HttpUtils {
    /** "k1=v1&k2=v2", URL-encoded as UTF-8; empty for no params. */
    public static String encodeParams(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // A null map gives the same empty string as an empty one.
        if (params == null) {
            return "";
        }
        try {
            for (Map.Entry<String, String> param : params.entrySet()) {
                // The separator goes before every pair but the first. E.g. {a=1, b=x y} gives
                // "a=1&b=x+y", in the map's iteration order.
                if (sb.length() > 0) sb.append('&');
                // A null value is sent as an empty one, "k=".
                sb.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue() != null ? param.getValue() : "", "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a standard charset on every Java platform, so this branch is not expected;
            // it would drop everything built so far.
            return "";
        }
        return sb.toString();
    }

    /**
     * Sends the request (a POST when it has body bytes, else a GET) and returns the body of a 2xx
     * answer as text, or null.
     */
    public static String execute(Context context, HttpRequest request) {
        HttpURLConnection conn = null;
        InputStream input = null;
        try {
            conn = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            if (conn instanceof HttpsURLConnection && request.getHostnameVerifier() != null) {
                ((HttpsURLConnection) conn).setHostnameVerifier(request.getHostnameVerifier());
            }
            // A negative timeout leaves the connection's default in place; zero is passed on,
            // which HttpURLConnection takes as no timeout.
            if (request.getConnectTimeout() >= 0) conn.setConnectTimeout(request.getConnectTimeout());
            if (request.getReadTimeout() >= 0) conn.setReadTimeout(request.getReadTimeout());
            conn.setInstanceFollowRedirects(request.isFollowRedirects());
            // HTTP response caching is used only when the request allows caching and doesn't ask
            // for no-cache.
            conn.setUseCaches(request.isCacheEnabled() && !request.isNoCache());
            conn.setRequestProperty("Connection", request.getKeepAlive() ? "keep-alive" : "close");
            // Gzip is requested only here, but the answer is unzipped further down by its
            // Content-Encoding, whichever way it was asked for.
            if (request.isGzipEnabled()) conn.setRequestProperty("Accept-Encoding", "gzip");
            // Custom headers are set after the defaults, so a Connection or Accept-Encoding header
            // in the request replaces them.
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
            // Any body bytes, even an empty array, make the request a POST; null leaves it a GET.
            byte[] body = request.getBodyBytes();
            if (body != null) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                OutputStream output = conn.getOutputStream();
                output.write(body);
                // The output stream is closed before the response code is read, which ends the
                // body.
                StreamUtils.closeQuietly(output);
            }
            int code = conn.getResponseCode();
            // Anything outside 200–299, such as an unfollowed redirect, 404 or 500, is logged and
            // answered with null, and the error body is never read.
            if (code < 200 || code >= 300) {
                LogUtil.warn("HttpUtils", "http code " + code + " from " + request.getUrl());
                return null;
            }
            input = conn.getInputStream();
            // Content-Encoding is compared case-insensitively; a gzip answer is wrapped so the
            // text comes out unzipped.
            if ("gzip".equalsIgnoreCase(conn.getContentEncoding())) input = new GZIPInputStream(input);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            // Reads until read returns -1 at end of stream; the buffer is never empty, so a 0
            // return does not occur.
            for (int n; (n = input.read(buffer)) > 0; ) out.write(buffer, 0, n);
            // Bytes are decoded as UTF-8 whatever charset Content-Type names.
            return out.toString("UTF-8");
        } catch (Exception e) {
            LogUtil.warnWithThrowable("HttpUtils", "request failed: " + request.getUrl(), e);
            return null;
        } finally {
            // Runs on every path, including the early null return, where input is still null and
            // closeQuietly skips it.
            StreamUtils.closeQuietly(input);
            if (conn != null) conn.disconnect();
        }
    }

    /** The first address the domain resolves to, or null. */
    public static String loadName(Context context, String domain) {
        try {
            // A literal IP comes back without a DNS query; for a name, the first address of the
            // lookup is used.
            return InetAddress.getByName(domain).getHostAddress();
        } catch (Exception e) {
            LogUtil.warn("HttpUtils", "can't resolve " + domain);
            return null;
        }
    }
}
