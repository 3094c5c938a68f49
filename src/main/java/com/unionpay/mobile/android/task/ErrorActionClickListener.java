/*
 * Controller counterpart of the panel's action listener. A JSON view tag either shows its errMsg,
 * or sends its action with the value extended by a carrier field.
 */
package com.unionpay.mobile.android.task;

import android.text.TextUtils;
import android.view.View;

import com.unionpay.mobile.android.utils.JsonUtil;

import org.json.JSONObject;

final class ErrorActionClickListener implements View.OnClickListener {
    final PluginController owner;

    ErrorActionClickListener(PluginController pluginController) {
        owner = pluginController;
    }

    @Override
    public final void onClick(View view) {
        JSONObject tag = (JSONObject) view.getTag();
        String errMsg = JsonUtil.getString(tag, "errMsg");
        if (errMsg == null || TextUtils.isEmpty(errMsg)) {
            String action = JsonUtil.getString(tag, "action");
            String value = JsonUtil.getString(tag, "value");
            StringBuilder stringBuilder = new StringBuilder(String.valueOf(value));
            // The fragment is appended to the raw value text, so "a":"1" becomes
            // "a":"1","carrier_tp":"9". A missing value yields the text null followed by the
            // fragment.
            stringBuilder.append(",\"carrier_tp\":\"9\"");
            PluginController.sendAction(owner, action, stringBuilder.toString());
            return;
        }
        owner.showError(errMsg);
    }
}
