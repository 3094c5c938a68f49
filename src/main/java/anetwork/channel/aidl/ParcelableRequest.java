/*
 * Converts a NetworkRequest into a flat Parcelable snapshot, and that snapshot into a session
 * Request. The constructor copies URL text, method, charset, timeouts, headers, params and the
 * body, rendering the body to bytes at once. writeToParcel and readFromParcel must keep the same
 * field order. toRequest folds the params into the query or into a form body, encoding them with
 * the request's charset or UTF-8.
 */
package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import anet.channel.request.BodyEntry;
import anet.channel.request.Request;

import anetwork.channel.HeaderEntry;
import anetwork.channel.NetworkRequest;
import anetwork.channel.ParamEntry;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/** A NetworkRequest in a form that crosses a binder: the body is carried as bytes. */
public class ParcelableRequest implements Parcelable {
    public static final Parcelable.Creator<ParcelableRequest> CREATOR = new ParcelableRequestCreator();

    public String url;
    public String method;
    public String charset;
    public int connectTimeout;
    public int readTimeout;
    /**
     * Insertion order keeps headers and params in the order they were added, which fixes the order
     * of the encoded params. After readFromParcel they are HashMaps and that order is lost.
     */
    public Map<String, String> headers = new LinkedHashMap<>();
    public Map<String, String> params = new LinkedHashMap<>();
    public String contentType;
    public byte[] body;

    ParcelableRequest() {
    }

    public ParcelableRequest(NetworkRequest request) {
        url = request.getUrl() != null ? request.getUrl().toString() : null;
        method = request.getMethod();
        charset = request.getCharset();
        connectTimeout = request.getConnectTimeout();
        readTimeout = request.getReadTimeout();
        if (request.getHeaderList() != null) {
            // A repeated header name keeps only its last value.
            for (HeaderEntry header : request.getHeaderList()) headers.put(header.getName(), header.getValue());
        }
        if (request.getParams() != null) {
            for (ParamEntry param : request.getParams()) params.put(param.getKey(), param.getParamValue());
        }
        BodyEntry entry = request.getBodyEntry();
        if (entry != null) {
            contentType = entry.getContentType();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                // The body is rendered now so it can cross the binder as bytes. A body that fails
                // to write makes construction fail with an IllegalArgumentException instead of a
                // checked exception.
                entry.writeTo(out);
            } catch (IOException e) {
                throw new IllegalArgumentException("request body unreadable", e);
            }
            body = out.toByteArray();
        }
    }

    @SuppressWarnings("unchecked")
    public static ParcelableRequest readFromParcel(Parcel in) {
        ParcelableRequest request = new ParcelableRequest();
        request.url = in.readString();
        request.method = in.readString();
        request.charset = in.readString();
        request.connectTimeout = in.readInt();
        request.readTimeout = in.readInt();
        request.headers = in.readHashMap(null);
        request.params = in.readHashMap(null);
        request.contentType = in.readString();
        request.body = in.createByteArray();
        return request;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(method);
        dest.writeString(charset);
        dest.writeInt(connectTimeout);
        dest.writeInt(readTimeout);
        dest.writeMap(headers);
        dest.writeMap(params);
        dest.writeString(contentType);
        dest.writeByteArray(body);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The request a session sends: params go into the query of a GET, and form-encoded into the
     * body of any other method that has no body of its own.
     */
    public Request toRequest() throws IOException {
        String target = url;
        final String form = encodeParams();
        // A null method counts as GET, and the returned Request then names GET explicitly.
        final boolean get = method == null || "GET".equalsIgnoreCase(method);
        // For example, a url ending in ?x=1 with params a=1 and b=2 gains &a=1&b=2, while a url
        // without ? gains ?a=1&b=2 instead.
        if (get && form.length() > 0) target += (target.contains("?") ? "&" : "?") + form;
        // An explicit body always wins, and a non-GET request then does not send its params.
        // Without a body, a non-GET request with params sends them as the form body; with no
        // params there is no body at all.
        final byte[] data = body != null ? body : !get && form.length() > 0 ? form.getBytes(charsetName()) : null;
        // The form content type applies only when the data came from the params; an explicit body
        // keeps its own contentType, which may be null.
        final String type = body != null ? contentType : "application/x-www-form-urlencoded; charset=" + charsetName();
        BodyEntry entry = data == null ? null : new BodyEntry() {
            @Override
            public String getContentType() {
                return type;
            }

            @Override
            public int writeTo(OutputStream out) throws IOException {
                out.write(data);
                return data.length;
            }
        };
        return new Request(target, get ? "GET" : method, headers, entry, connectTimeout, readTimeout);
    }

    private String charsetName() {
        return charset != null ? charset : "UTF-8";
    }

    private String encodeParams() throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            // Both the key and the value are percent-encoded with the charset, and a null value
            // encodes as empty; for example, q="a b" and x=null give q=a+b&x=.
            sb.append(URLEncoder.encode(param.getKey(), charsetName())).append('=')
                    .append(URLEncoder.encode(param.getValue() != null ? param.getValue() : "", charsetName()));
        }
        return sb.toString();
    }
}
