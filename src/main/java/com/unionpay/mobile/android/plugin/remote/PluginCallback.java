package com.unionpay.mobile.android.plugin.remote;

import android.os.IInterface;

/**
 * Binder callback a card plugin service hands back for one plugin entry.
 */
public interface PluginCallback extends IInterface {
}
