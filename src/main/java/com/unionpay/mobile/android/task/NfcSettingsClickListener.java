/*
 * Opens the system NFC settings screen when tapped, started for a result with request code 0
 * through the panel's activity cast to BaseActivity.
 */
package com.unionpay.mobile.android.task;

import android.content.Intent;
import android.view.View;

import com.unionpay.mobile.android.plugin.BaseActivity;

final class NfcSettingsClickListener implements View.OnClickListener {
    final PluginPanel panel;

    NfcSettingsClickListener(PluginPanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        ((BaseActivity)this.panel.activity).startActivityForResult(new Intent("android.settings.NFC_SETTINGS"), 0);
    }
}
