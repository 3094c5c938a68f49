/*
 * Carries the result of a SIM APDU exchange to a Listener on the main thread. Either report method
 * can be called from any thread; it posts message 1 or 2 to a main-looper handler backed by
 * ApduMessageHandler, and release drops the listener reference.
 */
package com.unionpay.mobile.android.pboctransaction.simapdu;

import android.os.Handler;
import android.os.Looper;

/**
 * Delivers the outcome of a SIM APDU exchange once: message 1 to the listener's onSuccess, 2 to
 * its onFailure, after which the listener is released.
 */
public final class ApduCallback {
    public interface Listener {
        void onSuccess();

        void onFailure();
    }

    Listener callback;
    /**
     * The main looper makes the Listener callbacks run on the UI thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper(), new ApduMessageHandler(this));

    public ApduCallback(Listener callback) {
        this.callback = callback;
    }

    public void reportSuccess() {
        handler.sendEmptyMessage(1);
    }

    public void reportFailure() {
        handler.sendEmptyMessage(2);
    }

    /**
     * Once callback is null, the owner no longer holds the listener.
     */
    static void release(ApduCallback owner) {
        owner.callback = null;
    }
}
