/*
 * On confirm, clears the page input, shows a hint string in the status view, then updates the
 * page's panel with the value read from the same page.
 */
package com.unionpay.mobile.android.task;

import android.view.View;

import com.unionpay.mobile.android.strings.UiStrings;

final class ConfirmClickListener implements View.OnClickListener {
    final PluginPage owner;

    ConfirmClickListener(PluginPage pluginPage) {
        owner = pluginPage;
    }

    @Override
    public final void onClick(View view) {
        this.owner.clearInput();
        this.owner.statusView.setStatus(UiStrings.instance.hintFortyOne);
        PluginPage.updatePanel(this.owner, PluginPage.getPanelValue(this.owner));
    }
}
