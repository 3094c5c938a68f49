/*
 * Reads strings and arrays from JSON without throwing on a null object, a null key or a missing
 * entry.
 */
package com.unionpay.mobile.android.utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Null-safe reads: a missing object or key gives "" for a string and null for an array.
 */
public final class JsonUtil {
    public static String getString(JSONObject json, String key) {
        // isNull is true both for a missing key and for an explicit JSON null, so both give "".
        if (json == null || key == null || json.isNull(key)) {
            return "";
        }
        return json.optString(key, "");
    }

    public static JSONArray getArray(JSONObject json, String key) {
        // optJSONArray also gives null when the value exists but is not an array.
        return json == null || key == null ? null : json.optJSONArray(key);
    }
}
