/*
 * Handler callback that, while the order panel's status is STATUS_LIST, fills the panel's map list
 * from the static pending items and shows the summary. With no pending items it clears the list
 * and starts a new query instead. It returns true in every case, so each message counts as
 * handled.
 */
package com.unionpay.mobile.android.nocard.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.unionpay.mobile.android.model.Option;
import com.unionpay.mobile.android.model.PaymentState;
import com.unionpay.mobile.android.strings.UiStrings;
import com.unionpay.mobile.android.views.order.OrderStatus;

import java.util.HashMap;
import java.util.Map;

final class RecordsMessageCallback implements Handler.Callback {
    final OrderPanel owner;
    
    RecordsMessageCallback(OrderPanel owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public final boolean handleMessage(Message message) {
        if (this.owner.state.minWidth == OrderStatus.STATUS_LIST.intValue()) {
            this.owner.mapItems.remove(new HashMap<>());
            // A null list and an empty list both take the query branch.
            if ((PaymentState.pendingItems != null) && (PaymentState.pendingItems.size() > 0)) {
                int size = PaymentState.pendingItems.size();
                int index = 0;
                while (index < size) {
                    Option option = PaymentState.pendingItems.get(index);
                    Map itemMap = OrderPanel.toMap(option);
                    this.owner.mapItems.add(itemMap);
                    // Only the first item supplies the summary line, made of its icon URL, its
                    // subtitle, a space and the map's text2 entry.
                    if (index == 0) {
                        this.owner.summaryView.setSummary(option.getIconUrl() + option.getSubtitle() + " " + itemMap.get("text2"));
                    }
                    
                    ++index;
                }
                
                this.owner.summaryView.setVisibility(View.VISIBLE);
                this.owner.emptyView.setVisibility(View.GONE);
            }
            else {
                // Setting STATUS_QUERY here is what lets TimeoutMessageCallback, which acts only
                // in that status, handle later messages.
                this.owner.clearItems();
                this.owner.state.minWidth = OrderStatus.STATUS_QUERY;
                this.owner.startQuery(UiStrings.instance.queryHint, this.owner.state.theme, this.owner.state.isValid);
            }
        }
        
        return true;
    }
}
