/*
 * Gson maps a server reply onto this object's code, data, msg and is_can_vote fields, and
 * isSuccess compares code with 200. The static helpers read a "data" member from org.json objects
 * instead and return null when it is missing or has the wrong type.
 */
package com.sydalio.nonghuobang.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.sydalio.nonghuobang.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class APIResult {

	private final static int RESULT_CODE_SUCCESS = 200;
	/**
	 * Defaulting to -1 means a reply with no "code" field is not treated as success; the implicit
	 * no-arg constructor lets Gson keep this initializer.
	 */
	private int code = -1;

	private JsonElement data;
	private String msg;
	private int is_can_vote;

	public static APIResult getResult(String str) {
		LogUtils.log(str.toString());
		return new Gson().fromJson(str.toString(), APIResult.class);
	}


	public int getCode() {
		return code;
	}

	public JsonElement getData() {
		return data;
	}


	public String getDebugMsg() {
		return msg;
	}

	public boolean isSuccess() {
		return code == RESULT_CODE_SUCCESS;
	}

	public boolean DataNotEmpty() {
		return data != null;
	}

	public boolean DataEmpty() {
		return data == null;
	}




	/**
	 * If "data" is absent or not an object, the exception is printed and null is returned, so
	 * callers must null-check.
	 */
	public static JSONObject getJSONObjectData(JSONObject object) {
		JSONObject data = null;
		try {
			data = object.getJSONObject("data");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return data;
	}

	public static JSONArray getJSONArrayData(JSONObject object) {
		JSONArray data = null;
		try {
			data = object.getJSONArray("data");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return data;
	}

	public int getis_can_vote() {
		return is_can_vote;
	}
}
