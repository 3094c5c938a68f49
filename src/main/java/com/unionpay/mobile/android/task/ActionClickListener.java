/*
 * Handles a tap on a view whose tag is a JSON object: an error message in the tag is shown and
 * stops the click, otherwise the tag's action and value go to the page's action handler.
 */
package com.unionpay.mobile.android.task;

import android.text.TextUtils;
import android.view.View;

import com.unionpay.mobile.android.utils.JsonUtil;

import org.json.JSONObject;

final class ActionClickListener implements View.OnClickListener {
    final PluginPage page;

    ActionClickListener(PluginPage page) {
        super();
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        JSONObject tag = (JSONObject)view.getTag();
        String errorMessage = JsonUtil.getString(tag, "errMsg");
        // A null or empty errMsg falls through to the action; any other text ends the click here.
        if(errorMessage != null && !TextUtils.isEmpty(((CharSequence)errorMessage))) {
            this.page.showError(errorMessage);
            return;
        }

        String action = JsonUtil.getString(tag, "action");
        String value = JsonUtil.getString(tag, "value");
        PluginPage.handleAction(this.page, action, value);
    }
}
