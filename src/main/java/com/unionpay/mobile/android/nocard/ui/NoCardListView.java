/*
 * List page on top of BaseView: a chosen item's tag is written into the shared session state, and
 * refresh reloads the page by switching to its own type.
 */
package com.unionpay.mobile.android.nocard.ui;

import android.content.Context;

/**
 * List page: picking an item keeps its tag in the session and closes the list; refresh loads the
 * page again.
 */
public class NoCardListView extends BaseView {
    public NoCardListView(Context context) {
        super(context);
    }

    void onItemSelected(String tag) {
        // The tag is stored before dismiss() so the state already holds the selection when the
        // list goes away.
        this.state.tag = tag;
        dismiss();
    }

    void refresh() {
        // Switching to its own type shows the same page again instead of moving to another one.
        switchTo(this.type);
    }
}
