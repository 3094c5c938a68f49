/*
 * Panel that passes a tag's action on to the page's onInfo after recording it as the session tag,
 * and shows messages as dialogs.
 */
package com.unionpay.mobile.android.nocard.ui;

import android.content.Context;

/**
 * Panel of tagged views: a tag's action goes to the page's onInfo, a tag's error is shown.
 */
public class TagPanel extends BaseView {
    public TagPanel(Context context) {
        super(context);
    }

    static void handleAction(TagPanel panel, String action, String value) {
        // The action is stored first so onInfo and later handlers read the current tag from the
        // state.
        panel.state.tag = action;
        panel.onInfo(action, value);
    }

    void showMessage(String message) {
        // Every message uses dialog id 0.
        showDialog(0, message);
    }
}
