/*
 * Keeps arbitrary values in a HashMap keyed by string, and hands stored entries back only when
 * they are JSONObjects.
 */
package com.unionpay.mobile.android.model;

import java.util.HashMap;

import org.json.JSONObject;

public final class JsonStore implements Marker2 {
	private HashMap<String, Object> table = new HashMap<String, Object>();

	public final JSONObject getJsonObject(String key) {
		Object obj = this.table.get(key);
		// A missing key and a value of another type both give null, so callers can't tell the two
		// apart.
		if (obj != null && (obj instanceof JSONObject))
			return (JSONObject) obj;

		return null;
	}

	public final void putValue(String key, Object val) {
		this.table.put(key, val);
	}
}
