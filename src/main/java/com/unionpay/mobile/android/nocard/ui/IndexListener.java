/*
 * Passes each selected index on to NoCardPayView's static selectIndex, together with the view that
 * owns this listener.
 */
package com.unionpay.mobile.android.nocard.ui;

final class IndexListener implements NoCardPayView.IndexSelectListener {
    final NoCardPayView owner;

    IndexListener(NoCardPayView view) {
        owner = view;
    }

    @Override
    public final void onIndexSelected(int index) {
        NoCardPayView.selectIndex(owner, index);
    }
}
