/*
 * Click handler that reads the clicked view's JSON tag: a non-empty errMsg is shown as a message;
 * otherwise the tag's action and value go to TagPanel.handleAction.
 */
package com.unionpay.mobile.android.nocard.ui;

import android.text.TextUtils;
import android.view.View;

import com.unionpay.mobile.android.utils.JsonUtil;

import org.json.JSONObject;

final class TagClickListener implements View.OnClickListener {
    final TagPanel owner;
    
    TagClickListener(TagPanel owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public final void onClick(View view) {
        // The tag must be a JSONObject; a tag of any other type makes this cast throw
        // ClassCastException.
        JSONObject tag = (JSONObject) view.getTag();
        String errorMessage = JsonUtil.getString(tag, "errMsg");
        // An error message takes priority, and in that case the action is never run.
        if (errorMessage != null && !TextUtils.isEmpty(errorMessage)) {
            this.owner.showMessage(errorMessage);
            return;
        }
        
        TagPanel.handleAction(this.owner, JsonUtil.getString(tag, "action"), JsonUtil.getString(tag, "value"));
        return;
    }
}
