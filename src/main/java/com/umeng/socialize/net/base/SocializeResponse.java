/*
 * Reads the share server's status code, message and data object from a JSON answer, each with a
 * fallback when absent; subclasses read their own fields from data.
 */
package com.umeng.socialize.net.base;

import org.json.JSONObject;

/**
 * A share server answer {"st": code, "msg": text, "data": {...}}; stCode is -1 without an answer.
 */
public class SocializeResponse {
    public int stCode = -1;
    public String msg;
    protected JSONObject data;

    public SocializeResponse(JSONObject json) {
        if (json != null) {
            // A missing or non-numeric "st" also gives -1.
            stCode = json.optInt("st", -1);
            msg = json.optString("msg", null);
            data = json.optJSONObject("data");
        }
    }
}
