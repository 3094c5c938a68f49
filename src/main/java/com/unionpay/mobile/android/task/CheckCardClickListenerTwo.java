/*
 * Checks the card on click. A default-state result only resets the panel selection. Any other
 * result clears a pending switch, resets minWidth to the default state and submits the card
 * through the panel.
 */
package com.unionpay.mobile.android.task;

import android.view.View;

import com.unionpay.mobile.android.nocard.utils.NoCardUtils;
import com.unionpay.mobile.android.views.order.OrderStates;

final class CheckCardClickListenerTwo implements View.OnClickListener {
    final PluginPanel owner;

    CheckCardClickListenerTwo(PluginPanel pluginPanel) {
        owner = pluginPanel;
    }

    @Override
    public final void onClick(View view) {
        if (NoCardUtils.checkCard(owner.context, owner.state) == OrderStates.DEFAULT_STATE.intValue()) {
            owner.resetSelection();
            owner.resetSelection();
            return;
        }
        owner.resetSelection();
        // A switched state costs one extra selection reset, and its flag is cleared so the next
        // click starts unswitched.
        if (owner.state.isSwitched) {
            owner.resetSelection();
            owner.state.isSwitched = false;
        }
        owner.state.minWidth = OrderStates.DEFAULT_STATE;
        PluginPanel.submitCard(owner);
    }
}
