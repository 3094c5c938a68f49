/*
 * Checks the page's input on an apply tap and, when all checks pass, marks the page as applying,
 * logs the event and submits the request. The checks run in order (current step, then the optional
 * second and third steps), and the first failure shows its message and stops.
 */
package com.unionpay.mobile.android.task;

import android.view.View;

import com.unionpay.mobile.android.model.steps.PayStep;
import com.unionpay.mobile.android.strings.UiStrings;

final class ApplyClickListener implements View.OnClickListener {
    final PluginPage page;

    ApplyClickListener(PluginPage page) {
        super();
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        // A locked page ignores the tap entirely.
        if(this.page.isLocked()) {
            return;
        }

        // prepare runs before the current step is read and checked.
        this.page.controller.prepare();
        PayStep step = this.page.controller.getCurrentStep();
        // Each step must be complete before the request is submitted.
        if(!step.isOk()) {
            this.page.showError(step.errorMsg);
            return;
        }
        else if(this.page.secondStep != null && !this.page.secondStep.isDone()) {
            this.page.showError(this.page.secondStep.getInfo());
            return;
        }
        else if(this.page.thirdStep != null && !this.page.thirdStep.isDone()) {
            this.page.showError(this.page.thirdStep.getInfo());
            return;
        }

        this.page.stageView.setStage(UiStrings.APPLYING);
        PluginPage current = this.page;
        PluginPage.logEvent(this.page.activity, this.page.pageName+"_apply");
        // The target is the alternate entry when useAlternate is set, else the choice stored under
        // choiceKey; both calls pass the current step's errorMsg and the page extras.
        if(this.page.info.useAlternate) {
            PluginPage.submit(this.page, this.page.info.alternate, this.page.controller.getCurrentStep().errorMsg, PluginPage.getExtras(this.page));
        }
        else {
            PluginPage.submit(this.page, this.page.info.choices.get(this.page.info.choiceKey), this.page.controller.getCurrentStep().errorMsg, PluginPage.getExtras(this.page));
        }
    }
}
