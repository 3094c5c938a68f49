package com.unionpay.mobile.android.plugin;

import android.os.Message;

/**
 * Thread that hands a key and a payload to the bridge, then posts message 2006
 * with the key after the bridge's delay.
 */
final class DelayedMessageThread extends Thread {

	private final ServiceBridge owner;
	private final String key;
	private final String payload;

	DelayedMessageThread(ServiceBridge owner, String key, String payload) {
		this.owner = owner;
		this.key = key;
		this.payload = payload;
	}

	@Override
	public final void run() {
		// Runs on this thread before the message is posted, so the delay counts from after
		// persistPayload returns.
		ServiceBridge.persistPayload(owner, key, payload);
		// The message obj carries only the key, not the payload.
		Message msg = owner.handler.obtainMessage(2006, this.key);
		owner.handler.sendMessageDelayed(msg, owner.delayMillis);
	}
}
