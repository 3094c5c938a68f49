/*
 * Page counterpart of the panel's card check. A default-state check result only resets the
 * selection. Any other result clears a pending switch, resets minWidth to the default state and
 * submits the page.
 */
package com.unionpay.mobile.android.task;

import android.view.View;

import com.unionpay.mobile.android.nocard.utils.NoCardUtils;
import com.unionpay.mobile.android.views.order.OrderStates;

final class SubmitClickListener implements View.OnClickListener {
    final PluginPage owner;

    SubmitClickListener(PluginPage pluginPage) {
        owner = pluginPage;
    }

    @Override
    public final void onClick(View view) {
        if (NoCardUtils.checkCard(owner.context, owner.state) == OrderStates.DEFAULT_STATE.intValue()) {
            owner.resetSelection();
            owner.resetSelection();
            return;
        }
        owner.resetSelection();
        // A switched state gets one extra reset before its flag is cleared.
        if (owner.state.isSwitched) {
            owner.resetSelection();
            owner.state.isSwitched = false;
        }
        owner.state.minWidth = OrderStates.DEFAULT_STATE;
        PluginPage.submitPage(owner);
    }
}
