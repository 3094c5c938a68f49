/*
 * Click handler for a NoCardPayView2 that only stops the page's timer; it neither closes the page
 * nor sets a result.
 */
package com.unionpay.mobile.android.nocard.ui;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final NoCardPayView2 page;
    
    BackClickListener(NoCardPayView2 page) {
        super();
        this.page = page;
    }
    
    @Override
    public final void onClick(View view) {
        this.page.stopTimer();
        return;
    }
}
