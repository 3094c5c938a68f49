/*
 * Click handler that refreshes its NoCardListView and then stops the list's timer, in that order.
 */
package com.unionpay.mobile.android.nocard.ui;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    final NoCardListView owner;
    
    RefreshClickListener(NoCardListView owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public final void onClick(View view) {
        this.owner.refresh();
        this.owner.stopTimer();
        return;
    }
}
