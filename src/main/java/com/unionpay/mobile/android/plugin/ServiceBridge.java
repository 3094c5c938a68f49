/*
 * Holds the values of one plugin request (package, channel, version, order id, session id, retry
 * count), set through the setters. start() refuses to run twice: pendingLoad blocks it until
 * clearPendingLoad resets it. It then starts a BundleLoader thread and a DelayedMessageThread that
 * gets the order id and the request as JSON text. loadBundle reads package meta-data, and
 * persistPayload writes text into the "uppay_bridge" preferences.
 */
package com.unionpay.mobile.android.plugin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Link to a card plugin package. start() reads the package's meta-data bundle on a worker thread
 * (message 2001 to the attached handler) and keeps the request for recovery, with a timeout
 * (message 2006, keyed by the order id) after delayMillis.
 */
public final class ServiceBridge {
	final Context context;
	String packageName;
	String action;
	Handler handler;
	/**
	 * Default delay of 30 seconds, in milliseconds.
	 */
	long delayMillis = 30000;
	private int channel;
	private int version;
	private String orderId;
	private String sessionId;
	private int retryCount;
	/**
	 * Set by start() and cleared only by clearPendingLoad, so each load has to end with that call
	 * before another can start.
	 */
	private boolean pendingLoad;

	public ServiceBridge(Context context) {
		this.context = context;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setChannel(int channel) {
		this.channel = channel;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	public void attachHandler(Handler handler) {
		this.handler = handler;
	}

	/** Clears the values of the last request; the handler stays attached. */
	public void reset() {
		this.packageName = null;
		this.channel = 0;
		this.version = 0;
		this.orderId = null;
		this.sessionId = null;
		this.retryCount = 0;
	}

	/** Nothing starts without a handler or while a load is pending. */
	public void start() {
		// Without a handler there is nobody to report to, so the call does nothing and pendingLoad
		// stays false.
		if (this.handler == null || this.pendingLoad) {
			return;
		}
		// Set before the thread starts, so a second start() made while the load is running returns
		// at the check above.
		this.pendingLoad = true;
		new Thread(new BundleLoader(this)).start();
		JSONObject request = new JSONObject();
		try {
			// The JSON carries the values of the last setter calls; after reset() it holds zeros,
			// and the null strings are left out because JSONObject.put removes a key when its
			// value is null.
			request.put("channel", this.channel).put("version", this.version).put("session", this.sessionId)
					.put("retry", this.retryCount).put("package", this.packageName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The order id is passed on its own because it is the key the delayed message is filed
		// under.
		new DelayedMessageThread(this, this.orderId, request.toString()).start();
	}

	/**
	 * Meta-data of the package's component for action, or of the package itself; null when the
	 * package is not installed.
	 */
	Bundle loadBundle(Context context, String packageName, String action) {
		// A null package has nothing to look up, so the method returns null before any
		// PackageManager call.
		if (packageName == null) {
			return null;
		}
		PackageManager manager = context.getPackageManager();
		if (action != null) {
			// Only a service answering this action inside the package is resolved; if none is
			// found, or it has no meta-data, the search falls through to the application
			// meta-data.
			ResolveInfo info = manager.resolveService(new Intent(action).setPackage(packageName), PackageManager.GET_META_DATA);
			if (info != null && info.serviceInfo != null && info.serviceInfo.metaData != null) {
				return info.serviceInfo.metaData;
			}
		}
		// The application's meta-data can itself be null when the package declares none.
		try {
			return manager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/**
	 * Lets start() run again.
	 */
	static void clearPendingLoad(ServiceBridge bridge) {
		bridge.pendingLoad = false;
	}

	/** Keeps payload under key in the plugin's preferences. */
	static void persistPayload(ServiceBridge bridge, String key, String payload) {
		SharedPreferences preferences = bridge.context.getSharedPreferences("uppay_bridge", Context.MODE_PRIVATE);
		// String.valueOf turns a null key into "null"; commit() writes to storage before it
		// returns.
		preferences.edit().putString(String.valueOf(key), payload).commit();
	}
}
