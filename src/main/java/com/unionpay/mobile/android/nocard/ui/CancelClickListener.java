/*
 * Cancel handler for a NoCardPayView2 that stops the timer, stores "cancel" as the plugin host's
 * result and only then closes the page.
 */
package com.unionpay.mobile.android.nocard.ui;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final NoCardPayView2 page;
    
    CancelClickListener(NoCardPayView2 page) {
        super();
        this.page = page;
    }
    
    @Override
    public final void onClick(View view) {
        this.page.stopTimer();
        this.page.state.pluginHost.resultJson = "cancel";
        this.page.close();
        return;
    }
}
