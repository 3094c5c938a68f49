/*
 * Exit handler for an OrderPanel that stops the timer, records "cancel" as the plugin host's
 * result, ends the running query and then closes the panel.
 */
package com.unionpay.mobile.android.nocard.ui;

import android.view.View;

final class ExitClickListener implements View.OnClickListener {
    final OrderPanel page;
    
    ExitClickListener(OrderPanel page) {
        super();
        this.page = page;
    }
    
    @Override
    public final void onClick(View view) {
        this.page.stopTimer();
        this.page.state.pluginHost.resultJson = "cancel";
        this.page.finishQuery();
        this.page.close();
        return;
    }
}
