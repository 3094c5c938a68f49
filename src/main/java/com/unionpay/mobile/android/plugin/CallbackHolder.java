/*
 * Keeps per-pid state for a plugin callback: the PluginCallback, a data string and two flags. The
 * constructor clears everything, and the flags can only be set to true afterwards, since no method
 * resets them. The pid is stored but has no getter in this class.
 */
package com.unionpay.mobile.android.plugin;

import com.unionpay.mobile.android.plugin.remote.PluginCallback;

public final class CallbackHolder {

	private PluginCallback callback;
	private String pid;
	private String data;
	private boolean connected;
	private boolean disconnecting;

	public CallbackHolder(String pid) {
		this.pid = pid;
		data = null;
		callback = null;
		connected = false;
		disconnecting = false;
	}

	public final void markConnected() {
		connected = true;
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

	public final void setCallback(PluginCallback callback) {
		this.callback = callback;
	}

	public final PluginCallback getCallback() {
		return this.callback;
	}
}
