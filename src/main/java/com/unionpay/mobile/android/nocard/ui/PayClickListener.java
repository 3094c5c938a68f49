/*
 * On click, stops the CashierPage's timer, sets the shared processing message as the controller's
 * status and then finishes the page.
 */
package com.unionpay.mobile.android.nocard.ui;

import android.view.View;

import com.unionpay.mobile.android.strings.UiStrings;

final class PayClickListener implements View.OnClickListener {
    final CashierPage page;
    
    PayClickListener(CashierPage page) {
        super();
        this.page = page;
    }
    
    @Override
    public final void onClick(View view) {
        this.page.stopTimer();
        this.page.controller.setStatus(UiStrings.instance.processingMessage);
        this.page.finish();
        return;
    }
}
