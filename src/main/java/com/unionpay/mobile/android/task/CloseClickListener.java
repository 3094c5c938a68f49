/*
 * Clears the panel's input on click, without setting a result or finishing the panel as the cancel
 * listener does.
 */
package com.unionpay.mobile.android.task;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final PluginPanel owner;

    CloseClickListener(PluginPanel pluginPanel) {
        owner = pluginPanel;
    }

    @Override
    public final void onClick(View view) {
        owner.clearInput();
    }
}
