/*
 * Advances the panel to its next step when it is not loading. Two optional options act as gates:
 * one whose display label is off shows its icon URL text as the error. Past both gates, auto-next
 * mode continues directly. Otherwise, with params present, a valid pay step is logged, marked as
 * applying and submitted with the panel's built params, and an invalid one shows its message.
 */
package com.unionpay.mobile.android.task;

import android.view.View;

import com.unionpay.mobile.android.form.check.PayStep;
import com.unionpay.mobile.android.strings.UiStrings;

final class NextStepClickListener implements View.OnClickListener {
    final PluginPanel owner;

    NextStepClickListener(PluginPanel pluginPanel) {
        owner = pluginPanel;
    }

    @Override
    public final void onClick(View view) {
        if (!owner.isLoading()) {
            owner.pluginTask.reset();
            if (owner.primaryOption != null && !owner.primaryOption.getDisplayLabel()) {
                owner.showError(owner.primaryOption.getIconUrl());
            } else if (owner.secondaryOption == null || owner.secondaryOption.getDisplayLabel()) {
                PayStep payStep;
                if (owner.isAutoNext) {
                    PluginPanel.continueAutoNext(owner);
                } else if (owner.state.params != null) {
                    payStep = owner.pluginTask.getPayStep();
                    if (payStep.isValid()) {
                        PluginPanel.logEvent(owner.context, new StringBuilder(String.valueOf(owner.pageName)).append("_apply").toString());
                        owner.statusView.setStatus(UiStrings.instance.hintFortyOne);
                        PluginPanel.markApplying(owner);
                        owner.submitPayment(owner.pluginTask.getPayStep().message, owner.buildParams());
                    } else {
                        owner.showError(payStep.message);
                    }
                }
            } else {
                owner.showError(owner.secondaryOption.getIconUrl());
            }
        }
    }
}
