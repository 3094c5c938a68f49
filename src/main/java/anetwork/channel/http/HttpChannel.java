/*
 * Plain HTTP channel that adds nothing to the base service; constructing it runs the base setup,
 * which registers the context with NetworkSdkSetting.
 */
package anetwork.channel.http;

import android.content.Context;

import anetwork.channel.core.BaseNetworkServiceImpl;

/** The plain HTTP channel (slot 0 of the network service); it runs requests as the base does. */
public class HttpChannel extends BaseNetworkServiceImpl {
    public HttpChannel(Context context) {
        super(context);
    }
}
