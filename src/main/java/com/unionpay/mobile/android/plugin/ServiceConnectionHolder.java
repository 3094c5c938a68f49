/*
 * Keeps per-pid state for a bound service: the ServiceConnection, a data string, a tag and two
 * flags that can only be set to true here. The constructor starts every reference as null and both
 * flags as false. The pid and tag are written but have no getters in this class.
 */
package com.unionpay.mobile.android.plugin;

import android.content.ServiceConnection;

public final class ServiceConnectionHolder {

	private ServiceConnection connection;
	private String tag;
	private String data;
	private boolean connected;
	private boolean disconnecting;

	private String pid;

	public ServiceConnectionHolder(String pid) {
		this.pid = pid;
		data = null;
		tag = null;
		connected = false;
		disconnecting = false;
		connection = null;
	}

	public final void markConnected() {
		connected = true;
	}

	public final void setTag(String tag) {
		this.tag = tag;
	}

	public final String getData() {
		return data;
	}

	public final void setData(String data) {
		this.data = data;
	}

	public final boolean isConnected() {
		return connected;
	}

	public final void markDisconnecting() {
		disconnecting = true;
	}

	public final boolean isDisconnecting() {
		return disconnecting;
	}

	public final ServiceConnection getConnection() {
		return connection;
	}

	public final void setConnection(ServiceConnection connection) {
		this.connection = connection;
	}
}
