/*
 * Network service that passes its context to BaseNetworkServiceImpl and adds no behavior of its
 * own.
 */
package anetwork.channel.service;

import android.content.Context;

import anetwork.channel.core.BaseNetworkServiceImpl;

public class NetworkServiceImpl extends BaseNetworkServiceImpl {
    public NetworkServiceImpl(Context context) {
        super(context);
    }
}
