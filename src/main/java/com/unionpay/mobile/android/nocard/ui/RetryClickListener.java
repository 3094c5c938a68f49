/*
 * Pay-button handler for NoCardPayView that marks step 1, so the view's onResult handles the
 * reply, and then sends the current PayFlow step's URL.
 */
package com.unionpay.mobile.android.nocard.ui;

import android.view.View;

import com.unionpay.mobile.android.flow.PayFlow;
import com.unionpay.mobile.android.strings.UiStrings;

final class RetryClickListener implements View.OnClickListener {
    final NoCardPayView page;
    
    RetryClickListener(NoCardPayView page) {
        super();
        this.page = page;
    }
    
    @Override
    public final void onClick(View view) {
        this.page.step = 1;
        PayFlow.PayStep current = this.page.infoView.getCurrentStep();
        // A successful current step blocks interaction, shows the processing message and passes
        // the URL to the page's handler; otherwise the URL is loaded directly.
        if (current.isSuccess()) {
            this.page.interactive = false;
            this.page.controller.setStatus(UiStrings.instance.processingMessage);
            this.page.handler.process(current.url);
            return;
        }
        else {
            this.page.loadUrl(current.url);
            return;
        }
    }
}
