/*
 * Deprecated service that builds its base service with the integer argument 0, where
 * DefaultNetworkService passes 1.
 */
package anetwork.channel.compat;

import android.content.Context;

import anetwork.channel.aidl.adapter.BaseNetworkService;

@Deprecated
public class LegacyNetworkService extends BaseNetworkService {
    public LegacyNetworkService(Context context) {
        super(context, 0);
    }
}
