/*
 * Turns a prepared SocializeRequest into one HTTP exchange and a typed answer. execute lets the
 * request fill its parameters, URL-encodes them as a form, and sends them in the query string for
 * GET or in the body for POST. The reply body, read from the error stream when the status is 400
 * or above, is parsed as a JSON object and handed to a constructor of the request's response
 * class. Any exception along the way is logged and gives a null result, and an opened connection
 * is disconnected in every case.
 */
package com.umeng.socialize.net;

import com.umeng.socialize.net.base.SocializeRequest;
import com.umeng.socialize.net.base.SocializeResponse;
import com.umeng.socialize.net.utils.URequest;
import com.umeng.socialize.utils.UmengLog;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Sends a share request as a form and reads the JSON answer into the request's response class.
 */
public class RequestExecutor {

    /** The answer, or null when the server can't be reached or answers no JSON. */
    @SuppressWarnings("unchecked")
    public static <T extends SocializeResponse> T execute(SocializeRequest request) {
        HttpURLConnection conn = null;
        try {
            // Runs first because onPrepareRequest clears and refills the parameter map that the
            // loop below reads.
            request.onPrepareRequest();
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> e : request.getParams().entrySet()) {
                // Keys and values are encoded as UTF-8 and joined with "&" after the first pair,
                // so {a: "x y", b: "1"} gives "a=x+y&b=1".
                form.append(form.length() > 0 ? "&" : "").append(URLEncoder.encode(e.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
            boolean post = request.getMethod() == URequest.RequestMethod.POST;
            // For GET the form goes after "?" unless it is empty; POST keeps the URL bare and
            // writes the form into the body below.
            conn = (HttpURLConnection) new URL(request.getUrl() + (post || form.length() == 0 ? "" : "?" + form)).openConnection();
            // Connecting and reading each wait at most 15 seconds.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            if (post) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = conn.getOutputStream();
                out.write(form.toString().getBytes("UTF-8"));
                out.close();
            }
            int status = conn.getResponseCode();
            // getErrorStream may give null, which the read loop checks, leaving the body empty.
            InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; in != null && (n = in.read(buffer)) != -1;) {
                body.write(buffer, 0, n);
            }
            // A body that is not a JSON object makes this throw, which ends in the null result.
            JSONObject json = new JSONObject(body.toString("UTF-8"));
            Class<? extends SocializeResponse> cls = request.getResponseClass();
            try {
                // The (Integer, JSONObject) constructor also gets the HTTP status; classes with
                // only a JSONObject constructor, such as SecurityResponse, fall through to the
                // next line.
                return (T) cls.getConstructor(Integer.class, JSONObject.class).newInstance(status, json);
            } catch (NoSuchMethodException e) {
                return (T) cls.getConstructor(JSONObject.class).newInstance(json);
            }
        } catch (Exception e) {
            // Failures to connect, read, parse or construct the response all end here.
            UmengLog.logException(e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
