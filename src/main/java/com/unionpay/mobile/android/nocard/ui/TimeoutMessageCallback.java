/*
 * Handler callback for the order panel that acts only in status STATUS_QUERY and only while the
 * state is not switched. With no bank name it runs the bank query, but only while the state is
 * locked; with a bank name it shows dialog 13 with the panel's dialog content. It returns true in
 * every case.
 */
package com.unionpay.mobile.android.nocard.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.unionpay.mobile.android.views.order.OrderStatus;

final class TimeoutMessageCallback implements Handler.Callback {
    final OrderPanel owner;
    
    TimeoutMessageCallback(OrderPanel owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public final boolean handleMessage(Message message) {
        if ((this.owner.state.minWidth == OrderStatus.STATUS_QUERY.intValue()) && !this.owner.state.isSwitched) {
            if (TextUtils.isEmpty(this.owner.state.bankName)) {
                if (this.owner.state.isLocked) {
                    OrderPanel.handleBankQuery(this.owner);
                }
            }
            else {
                this.owner.showDialog(13, this.owner.dialogContent);
            }
        }
        
        return true;
    }
}
