/*
 * On click, clears the panel's input, stores the string "cancel" as the host's result JSON, then
 * finishes the panel.
 */
package com.unionpay.mobile.android.task;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final PluginPanel owner;

    CancelClickListener(PluginPanel pluginPanel) {
        owner = pluginPanel;
    }

    @Override
    public final void onClick(View view) {
        owner.clearInput();
        owner.state.pluginHost.resultJson = "cancel";
        owner.finish();
    }
}
