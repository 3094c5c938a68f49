/*
 * On click, checks the card against the controller's context and state and resets the selection.
 * Only when the check returns something other than the default order state is the state's minWidth
 * set back to the default and the card refreshed through the controller.
 */
package com.unionpay.mobile.android.task;

import android.view.View;

import com.unionpay.mobile.android.nocard.utils.NoCardUtils;
import com.unionpay.mobile.android.views.order.OrderStates;

final class CheckCardClickListener implements View.OnClickListener {
    final PluginController owner;

    CheckCardClickListener(PluginController pluginController) {
        owner = pluginController;
    }

    @Override
    public final void onClick(View view) {
        int cardState = NoCardUtils.checkCard(owner.context, owner.state);
        owner.resetSelection();
        owner.resetSelection();
        if (cardState != OrderStates.DEFAULT_STATE.intValue()) {
            owner.state.minWidth = OrderStates.DEFAULT_STATE;
            PluginController.refreshCard(owner);
        }
    }
}
