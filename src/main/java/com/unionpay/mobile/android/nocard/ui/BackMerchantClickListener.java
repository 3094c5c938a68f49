/*
 * Click handler on a ResultPage that logs the pay_success_back_merchant event through the page's
 * context and then finishes the page.
 */
package com.unionpay.mobile.android.nocard.ui;

import android.view.View;

final class BackMerchantClickListener implements View.OnClickListener {
    final ResultPage page;
    
    BackMerchantClickListener(ResultPage page) {
        super();
        this.page = page;
    }
    
    @Override
    public final void onClick(View view) {
        ResultPage.logEvent(this.page.context, "pay_success_back_merchant");
        this.page.finish();
        return;
    }
}
