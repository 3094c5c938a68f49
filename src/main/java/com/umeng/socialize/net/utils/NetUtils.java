/*
 * Downloads a URL's whole body into memory with a plain GET, with 15-second connect and read
 * limits, and reports every failure as null after logging the exception.
 */
package com.umeng.socialize.net.utils;

import com.umeng.socialize.utils.UmengLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetUtils {
    /** The body of a GET of url; null on any failure or a non-2xx answer. */
    public static byte[] fetchBytes(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            // Integer division keeps the hundreds digit: 204 gives 2 and is read, while 304 or 404
            // give 3 or 4 and return null.
            if (conn.getResponseCode() / 100 != 2) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads 4096 bytes at a time until the stream ends, so the whole body is held in
            // memory.
            for (int n; (n = in.read(buffer)) != -1;) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toByteArray();
        } catch (Exception e) {
            UmengLog.logException(e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
