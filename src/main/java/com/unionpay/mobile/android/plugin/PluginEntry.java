/*
 * Adapts one plugin JSON record to the Option interface used for display. It also carries the
 * service tag, callback and connection supplied by the caller, so they travel with the record.
 * Each Option getter returns a field read from a JSON key, and the subtitle is a category derived
 * from the type.
 */
package com.unionpay.mobile.android.plugin;

import android.content.ServiceConnection;

import com.unionpay.mobile.android.model.Option;
import com.unionpay.mobile.android.plugin.remote.PluginCallback;
import com.unionpay.mobile.android.utils.JsonUtil;

import org.json.JSONObject;

public final class PluginEntry implements Option {

	private String number;
	private String name;
	private ServiceConnection connection;
	private PluginCallback callback;
	private String instanceNumber;
	private String type;
	private String category;
	private String serviceTag;

	public PluginEntry(JSONObject json, String serviceTag, PluginCallback callback, ServiceConnection connection) {
		number = JsonUtil.getString(json, "num");
		name = JsonUtil.getString(json, "name");
		type = JsonUtil.getString(json, "type");

		String tmpType = JsonUtil.getString(json, "type");

		// A type equal to one of the four PluginType type constants picks the matching category;
		// any other value, null included, yields an empty string.
		if (PluginType.TYPE_1.equals(tmpType)) {
			category = PluginType.CATEGORY_1;
		} else if (PluginType.TYPE_2.equals(tmpType)) {
			category = PluginType.CATEGORY_2;
		} else if (PluginType.TYPE_3.equals(tmpType)) {
			category = PluginType.CATEGORY_3;
		} else if (PluginType.TYPE_4.equals(tmpType)) {
			category = PluginType.CATEGORY_4;
		} else {
			category = "";
		}

		instanceNumber = JsonUtil.getString(json, "instNum");
		this.serviceTag = serviceTag;
		this.callback = callback;
		this.connection = connection;
	}

	public final PluginCallback getCallback() {
		return callback;
	}

	public final ServiceConnection getConnection() {
		return connection;
	}

	@Override
	public final String getTitle() {
		// The title is the "num" value, not the name.
		return number;
	}

	@Override
	public final String getSubtitle() {
		return category;
	}

	@Override
	public final String getIconUrl() {
		// Returns the "name" value, not a URL built from it.
		return name;
	}

	@Override
	public final String getDescription() {
		return type;
	}

	@Override
	public final String getDisplayLabel() {
		return instanceNumber;
	}

	public final String getServiceTag() {
		return serviceTag;
	}

}
