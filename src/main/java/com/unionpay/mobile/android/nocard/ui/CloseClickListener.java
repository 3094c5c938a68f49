/*
 * Click handler on a NoCardPage that stops the page's timer and does nothing else, so the page
 * stays open.
 */
package com.unionpay.mobile.android.nocard.ui;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final NoCardPage page;
    
    CloseClickListener(NoCardPage page) {
        super();
        this.page = page;
    }
    
    @Override
    public final void onClick(View view) {
        this.page.stopTimer();
        return;
    }
}
