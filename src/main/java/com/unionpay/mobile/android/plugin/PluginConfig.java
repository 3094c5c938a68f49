/*
 * Reads one plugin's settings from a JSONObject into strings through JsonUtil.getString and keeps
 * the object itself for getJson. A null object leaves every field null, so isDisabled, which calls
 * equals on status, would then throw a NullPointerException.
 */
package com.unionpay.mobile.android.plugin;

import com.unionpay.mobile.android.utils.JsonUtil;

import org.json.JSONObject;

public final class PluginConfig {

	private String packageName;
	private String issuer;
	private String synKey;
	private String pubKey;
	private String status;
	private String priority;

	private JSONObject json;

	public PluginConfig(JSONObject json) {
		if (json != null) {
			this.json = json;
			packageName = JsonUtil.getString(json, "package");
			issuer = JsonUtil.getString(json, "issuer");
			synKey = JsonUtil.getString(json, "syn_key");
			pubKey = JsonUtil.getString(json, "pub_key");
			status = JsonUtil.getString(json, "status");
			priority = JsonUtil.getString(json, "priority");
		}
	}

	public final boolean isDisabled() {
		// Only an exact, case-sensitive "D" counts as disabled; every other status returns false.
		return status.equals("D"); // D: disabled
	}

	public final String getIssuer() {
		return this.issuer;
	}

	public final String getPackageName() {
		return this.packageName;
	}

	public final String getSynKey() {
		return this.synKey;
	}

	public final String getPubKey() {
		return this.pubKey;
	}

	public final JSONObject getJson() {
		return this.json;
	}
}
