/*
 * When run, loads a Bundle for a key and parameter map through its owner and hands the result to
 * the owner's handler as a message with what 0.
 */
package com.unionpay.mobile.android.task;

import android.os.Bundle;

import java.util.HashMap;

final class BundleLoadTask implements Runnable {
	final PluginPanel owner;
    final String key;
    final HashMap params;

    BundleLoadTask(PluginPanel owner, String key, HashMap params) {
        this.owner = owner;
        this.key = key;
        this.params = params;
    }

    @Override
    public final void run() {
        HashMap<String, String> extras = this.owner.state.extras;
        Bundle bundle = this.owner.loadBundle(this.key, this.params);
        Object obj = bundle == null ? null : bundle;
        // The message object is null when no bundle was loaded, so the handler has to accept that
        // case.
        this.owner.handler.sendMessage(this.owner.handler.obtainMessage(0, obj));
    }
}
