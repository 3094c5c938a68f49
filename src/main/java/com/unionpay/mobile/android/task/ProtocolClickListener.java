/*
 * Opens the user protocol page from the panel: prepares the keyboard helper, hides the soft
 * keyboard, logs an open event under the panel's name, then loads the protocol's title and URL.
 */
package com.unionpay.mobile.android.task;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class ProtocolClickListener implements View.OnClickListener {
    final PluginPanel panel;

    ProtocolClickListener(PluginPanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        this.panel.keyboardHelper.prepare();
        ((InputMethodManager)this.panel.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.panel.getWindowToken(), 0);
        PluginPanel current = this.panel;
        PluginPanel.logEvent(this.panel.activity, this.panel.pageName+"_open_user_protocol");
        this.panel.openUrl(this.panel.protocolInfo.getTitle(), this.panel.protocolInfo.getUrl());
    }
}
