/*
 * Records the clicked view's string tag as the controller's selected tag, lets the controller act
 * on it, then empties that tag's value.
 */
package com.unionpay.mobile.android.task;

import android.view.View;

final class TagClickListener implements View.OnClickListener {
    final PluginController owner;

    TagClickListener(PluginController pluginController) {
        owner = pluginController;
    }

    @Override
    public final void onClick(View view) {
        String str = (String) view.getTag();
        owner.selectedTag = str;
        PluginController.selectTag(owner);
        owner.updateTagValue(str, "");
    }
}
