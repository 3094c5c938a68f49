/*
 * Reads the url field of the answer's data object; a missing data object leaves url null.
 */
package com.umeng.socialize.net;

import com.umeng.socialize.net.base.SocializeResponse;

import org.json.JSONObject;

/**
 * The checked link of a SecurityService request; url is null without one.
 */
public class SecurityResponse extends SocializeResponse {
    public String url;

    public SecurityResponse(JSONObject json) {
        super(json);
        if (data != null) {
            url = data.optString("url", null);
        }
    }
}
