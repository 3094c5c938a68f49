/*
 * Holds what RequestExecutor needs to send a call: where to send it, which HTTP method, the form
 * fields and the response class to build. Subclasses give the path and refill the fields in
 * onPrepareRequest, which the executor calls right before reading getParams.
 */
package com.umeng.socialize.net.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.umeng.socialize.Config;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.net.utils.URequest;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request to the share server: a path, form parameters and the response class its answer is
 * read into. RequestExecutor sends it.
 */
public abstract class SocializeRequest {
    protected Context context;
    private final String baseUrl;
    private final Class<? extends SocializeResponse> responseClass;
    private final int requestCode;
    private final URequest.RequestMethod method;
    /**
     * A LinkedHashMap, so fields go out in the order first added; putting a key again replaces its
     * value and keeps its place.
     */
    private final Map<String, String> params = new LinkedHashMap<String, String>();

    public SocializeRequest(Context context, String baseUrl, Class<? extends SocializeResponse> responseClass,
            int requestCode, URequest.RequestMethod method) {
        this.context = context;
        this.baseUrl = baseUrl;
        this.responseClass = responseClass;
        this.requestCode = requestCode;
        this.method = method;
    }

    /** A null value is left out. */
    public void addStringParams(String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
    }

    /** An image goes as "pic": its URL, or else its bytes in Base64. Other media add nothing. */
    public void addMediaParams(UMediaObject media) {
        if (media instanceof UMImage) {
            UMImage image = (UMImage) media;
            byte[] bytes;
            // A URL image wins over its bytes; an image with neither adds no "pic".
            if (image.isUrl()) {
                addStringParams("pic", image.getUrl());
            } else if ((bytes = image.getImageData()) != null) {
                // NO_WRAP keeps the Base64 text on one line, with no line breaks inside the form
                // value.
                addStringParams("pic", Base64.encodeToString(bytes, Base64.NO_WRAP));
            }
        }
    }

    /** Fills the parameters before sending; subclasses add theirs after calling super. */
    public void onPrepareRequest() {
        // Fields a subclass adds before calling super are lost here.
        params.clear();
    }

    protected abstract String getPath();

    public Map<String, String> getParams() {
        return params;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public Class<? extends SocializeResponse> getResponseClass() {
        return responseClass;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public URequest.RequestMethod getMethod() {
        return method;
    }

    /** An empty base URL means the share server of Config.SERVER. */
    public String getUrl() {
        // A null or empty baseUrl puts Config.SERVER in front of the path, so a path
        // "/share/link/k/" is appended to Config.SERVER; any other base URL replaces
        // Config.SERVER.
        return (TextUtils.isEmpty(baseUrl) ? Config.SERVER : baseUrl) + getPath();
    }
}
