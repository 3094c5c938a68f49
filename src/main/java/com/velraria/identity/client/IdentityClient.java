/*
 * Sends form-encoded POST requests to a server whose URL is read from a system property on each
 * call. request runs synchronously and folds any failure into null; requestAsync runs the same
 * post on a new thread and reports success, timeout or error through a ResultCallback. Every call
 * opens and disconnects its own connection.
 */
package com.velraria.identity.client;

import android.content.Context;

import com.jaldanix.messaging.ResultCallback;
import com.jaldanix.messaging.ResultCodes;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Posts keyed requests (form fields type, payload, key) to the identity server and answers its
 * reply body. The server's URL comes from the system property "velraria.identity.url"; without
 * it every request fails.
 */
public class IdentityClient {
    public static final String URL_PROPERTY = "velraria.identity.url";
    private static final int TIMEOUT_MS = 15000;
    private static IdentityClient instance;

    private IdentityClient() {
    }

    /**
     * The context is unused; there is one client per process.
     */
    public static synchronized IdentityClient getInstance(Context context) {
        if (instance == null) {
            instance = new IdentityClient();
        }
        return instance;
    }

    /** The reply body, or null when the request fails. */
    public String request(String type, String payload, String key) {
        try {
            return post(type, payload, key);
        } catch (IOException e) {
            // Timeouts, bad status codes and a missing URL all end here, so null can't tell them
            // apart.
            return null;
        }
    }

    /** Runs the request on its own thread; the callback gets CODE_SUCCESS with the body, or an error code. */
    public void requestAsync(final String type, final String payload, final String key, final ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String body = post(type, payload, key);
                    // The callback runs on this background thread, not the caller's, so UI work
                    // must be handed back by the callback itself.
                    callback.onResult(ResultCodes.CODE_SUCCESS, body);
                } catch (SocketTimeoutException e) {
                    callback.onResult(ResultCodes.CODE_TIMEOUT, e.getMessage());
                } catch (IOException e) {
                    callback.onResult(ResultCodes.CODE_ERROR, e.getMessage());
                }
            }
        }, "IdentityClient").start();
    }

    private String post(String type, String payload, String key) throws IOException {
        // Read on every call, so setting the property later takes effect without a new client.
        String url = System.getProperty(URL_PROPERTY);
        if (url == null) {
            throw new IOException("no identity server set (" + URL_PROPERTY + ")");
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Connecting and reading each get up to 15 seconds, so a stalled request can take
            // about 30 seconds before failing.
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // Each value is URL-encoded, so type "a b", payload null and key "k&1" give
            // type=a+b&payload=&key=k%261.
            String form = "type=" + encode(type) + "&payload=" + encode(payload) + "&key=" + encode(key);
            OutputStream out = conn.getOutputStream();
            out.write(form.getBytes("UTF-8"));
            out.close();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("identity server answered " + conn.getResponseCode());
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            // read returns -1 at end of stream, which stops the loop.
            for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
            in.close();
            return body.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }

    private static String encode(String value) throws IOException {
        return URLEncoder.encode(value != null ? value : "", "UTF-8");
    }
}
