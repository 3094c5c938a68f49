/*
 * Starts payment from the controller when it is not loading. After the task is reset, a thrown
 * state finishes the flow. Otherwise a valid pay step is logged, submitted, and followed by
 * opening the page with the state's params.
 */
package com.unionpay.mobile.android.task;

import android.view.View;

import com.unionpay.mobile.android.form.check.PayStep;
import com.unionpay.mobile.android.strings.UiStrings;

final class ConfirmPayClickListener implements View.OnClickListener {
    final PluginController owner;

    ConfirmPayClickListener(PluginController pluginController) {
        owner = pluginController;
    }

    @Override
    public final void onClick(View view) {
        if (!owner.isLoading()) {
            owner.pluginTask.reset();
            if (owner.hasThrown) {
                PluginController.finishFlow(owner);
            } else if (owner.state.params != null) {
                PayStep payStep = owner.pluginTask.getPayStep();
                if (payStep.isValid()) {
                    // The event name is the page name plus "_apply", so a page named "pay" logs
                    // "pay_apply".
                    PluginController.logEvent(owner.context, new StringBuilder(String.valueOf(owner.pageName)).append("_apply").toString());
                    owner.statusView.setStatus(UiStrings.instance.hintFortyOne);
                    PluginController.submitOrder(owner);
                    owner.openPage(owner.state.params);
                    return;
                }
                owner.showError(payStep.message);
            }
        }
    }
}
