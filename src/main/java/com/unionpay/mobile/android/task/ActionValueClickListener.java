/*
 * Turns a click on a view tagged with a JSON object into either an error shown on the owning panel
 * or an action sent through the panel's static send method.
 */
package com.unionpay.mobile.android.task;

import android.text.TextUtils;
import android.view.View;

import com.unionpay.mobile.android.utils.JsonUtil;

import org.json.JSONObject;

final class ActionValueClickListener implements View.OnClickListener {
    final PluginPanel owner;

    ActionValueClickListener(PluginPanel pluginPanel) {
        owner = pluginPanel;
    }

    @Override
    public final void onClick(View view) {
        JSONObject tag = (JSONObject) view.getTag();
        String errMsg = JsonUtil.getString(tag, "errMsg");
        // A missing or empty errMsg means the tag carries a request to send; any non-empty errMsg
        // blocks sending and is shown instead.
        if (errMsg == null || TextUtils.isEmpty(errMsg)) {
            String action = JsonUtil.getString(tag, "action");
            String value = JsonUtil.getString(tag, "value");
            PluginPanel.sendAction(owner, action, value);
            return;
        }
        owner.showError(errMsg);
    }
}
