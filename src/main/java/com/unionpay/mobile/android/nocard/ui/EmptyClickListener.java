/*
 * Click handler for a ResultPage that does nothing on a click; it only keeps a reference to its
 * owner.
 */
package com.unionpay.mobile.android.nocard.ui;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
    final ResultPage owner;
    
    EmptyClickListener(ResultPage owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public final void onClick(View view) {
        return;
    }
}
