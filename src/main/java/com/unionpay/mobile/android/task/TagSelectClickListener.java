/*
 * Panel version of tag selection: stores the clicked view's string tag, refreshes the panel state,
 * then sets that tag's value to an empty string.
 */
package com.unionpay.mobile.android.task;

import android.view.View;

final class TagSelectClickListener implements View.OnClickListener {
    final PluginPanel owner;

    TagSelectClickListener(PluginPanel pluginPanel) {
        owner = pluginPanel;
    }

    @Override
    public final void onClick(View view) {
        String str = (String) view.getTag();
        owner.selectedTag = str;
        PluginPanel.refreshState(owner);
        owner.updateTagValue(str, "");
    }
}
