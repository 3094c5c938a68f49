package com.unionpay.mobile.android.plugin;

import android.os.Bundle;

/**
 * Runnable that loads a Bundle through the bridge and posts it
 * to the bridge's Handler as message 2001.
 */
final class BundleLoader implements Runnable {

	private final ServiceBridge owner;

	BundleLoader(ServiceBridge owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		Bundle result = owner.loadBundle(owner.context, owner.packageName, owner.action);
		// Cleared before posting, so the handler already sees no pending load when message 2001
		// arrives.
		ServiceBridge.clearPendingLoad(owner);
		// The message obj is null when loadBundle returned null.
		owner.handler.sendMessage(owner.handler.obtainMessage(2001, result == null ? null : result));
	}
}
