/*
 * Click handler for one NoCardListView row that passes the tag fixed at construction to the list's
 * onItemSelected and ignores the clicked view.
 */
package com.unionpay.mobile.android.nocard.ui;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    final NoCardListView owner;
    final String tag;
    
    ItemClickListener(NoCardListView owner, String tag) {
        super();
        this.owner = owner;
        this.tag = tag;
    }
    
    @Override
    public final void onClick(View view) {
        this.owner.onItemSelected(this.tag);
        return;
    }
}
