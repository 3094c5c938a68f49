/*
 * Click handler for a QueryPanel that checks the order status and then either dismisses two
 * dialogs or dismisses dialogs, sets the status to STATUS_RETRY and switches to page 2.
 */
package com.unionpay.mobile.android.nocard.ui;

import android.view.View;

import com.unionpay.mobile.android.views.order.OrderStatus;
import com.unionpay.mobile.android.nocard.utils.StatusUtils;

final class QueryClickListener implements View.OnClickListener {
    final QueryPanel owner;
    
    QueryClickListener(QueryPanel owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public final void onClick(View view) {
        // Status STATUS_RETRY: two dialogs are dismissed and the panel stays put.
        if (StatusUtils.checkStatus(this.owner.context, this.owner.state) == OrderStatus.STATUS_RETRY.intValue()) {
            this.owner.dismissDialog();
            this.owner.dismissDialog();
        }
        else {
            this.owner.dismissDialog();
            // A switched state takes one more dismiss, and the flag is cleared so a later click
            // skips it.
            if (this.owner.state.isSwitched) {
                this.owner.dismissDialog();
                this.owner.state.isSwitched = false;
            }
            
            // minWidth holds the order status here and is set before the switch to page 2.
            this.owner.state.minWidth = OrderStatus.STATUS_RETRY;
            this.owner.switchTo(2);
        }
        
        return;
    }
}
