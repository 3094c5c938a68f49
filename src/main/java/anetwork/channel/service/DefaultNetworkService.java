/*
 * Network service that builds its base service with the integer argument 1.
 */
package anetwork.channel.service;

import android.content.Context;

import anetwork.channel.aidl.adapter.BaseNetworkService;

public class DefaultNetworkService extends BaseNetworkService {

    public DefaultNetworkService(Context context) {
        super(context, 1);
    }

}
