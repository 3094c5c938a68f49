/*
 * Only renames CertTrustManager; the constructor passes the context up and rethrows whatever the
 * parent throws.
 */
package com.unionpay.mobile.android.net;

import android.content.Context;

import com.unionpay.net.CertTrustManager;

/**
 * The plugin's name for CertTrustManager.
 */
public final class AppTrustManager extends CertTrustManager {
    public AppTrustManager(Context context) throws Exception {
        super(context);
    }
}
