/*
 * Callback that receives a push message along with the Android context to handle it.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.PushMessage;

public interface MessageCallback {
    public  void handleMessage(final Context context,PushMessage msg);
}
