/*
 * Handles the controller's query-result and timeout messages. A result message cancels the pending
 * timeout, decodes and parses the result as JSON, and hands a valid response to the success path.
 * Parse errors, invalid responses, unsuccessful bundles and the timeout each lead to a tag-based
 * error on the controller.
 */
package com.unionpay.mobile.android.task;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.unionpay.mobile.android.plugin.PluginUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class ResultMessageHandler implements Handler.Callback {
    final PluginController owner;

    ResultMessageHandler(PluginController pluginController) {
        owner = pluginController;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case 2004:
                // the result arrived, so the pending timeout message is dropped
                owner.timeoutHandler.removeMessages(2006);
                Bundle data = (Bundle) message.obj;
                // A null bundle leaves the switch with nothing done beyond dropping the timeout.
                if (data == null) {
                    break;
                } else if (data.getBoolean("success")) {
                    JSONObject json;
                    // The raw result string is decoded with the card view's session id before it
                    // is parsed.
                    String result = PluginUtil.parseResult(data.getString("result"), owner.cardView.getSessionId());
                    try {
                        json = new JSONObject(result);
                    } catch (JSONException e) {
                        PluginController.showTagError(owner, owner.state.tag);
                        e.printStackTrace();
                        // Parse and validation failures return false; every other path returns
                        // true.
                        return false;
                    }
                    if (!PluginController.isValidResponse(json)) {
                        PluginController.showResponseError(owner, owner.state.tag);
                        return false;
                    }
                    PluginController.onQuerySuccess(owner, owner.pluginTask.getPayStep().message, PluginController.getSessionId(owner));
                    break;
                } else {
                    PluginController.handleFailure(owner, owner.state.tag);
                    break;
                }
            case 2006:
                PluginController.handleTimeout(owner, owner.state.tag);
                break;
        }
        return true;
    }
}
