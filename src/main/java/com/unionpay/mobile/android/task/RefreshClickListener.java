/*
 * On tap, clears any error shown on the page and then reloads it through the page's static reload
 * method.
 */
package com.unionpay.mobile.android.task;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    final PluginPage page;

    RefreshClickListener(PluginPage page) {
        super();
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        this.page.clearError();
        PluginPage.reload(this.page);
    }
}
