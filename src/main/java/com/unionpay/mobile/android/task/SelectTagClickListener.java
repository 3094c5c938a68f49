/*
 * Stores the clicked view's string tag as the page's selected tag, refreshes the page selection,
 * then sets that tag's value to an empty string.
 */
package com.unionpay.mobile.android.task;

import android.view.View;

final class SelectTagClickListener implements View.OnClickListener {
    final PluginPage owner;

    SelectTagClickListener(PluginPage pluginPage) {
        owner = pluginPage;
    }

    @Override
    public final void onClick(View view) {
        String str = (String) view.getTag();
        owner.selectedTag = str;
        PluginPage.refreshSelection(owner);
        owner.updateTagValue(str, "");
    }
}
