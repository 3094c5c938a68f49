/*
 * Opens the user protocol from the page. It resets the page helper, hides the soft keyboard for
 * the page's window, logs the page name plus "_open_user_protocol", then opens the task's protocol
 * URL under its title.
 */
package com.unionpay.mobile.android.task;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class OpenProtocolClickListener implements View.OnClickListener {
    final PluginPage owner;

    OpenProtocolClickListener(PluginPage pluginPage) {
        owner = pluginPage;
    }

    @Override
    public final void onClick(View view) {
        owner.pageHelper.reset();
        ((InputMethodManager) owner.context.getSystemService("input_method")).hideSoftInputFromWindow(owner.getWindowToken(), 0);
        PluginPage.logEvent(owner.context, new StringBuilder(String.valueOf(owner.pageName)).append("_open_user_protocol").toString());
        owner.openUrl(owner.pluginTask.getProtocolTitle(), owner.pluginTask.getProtocolUrl());
    }
}
