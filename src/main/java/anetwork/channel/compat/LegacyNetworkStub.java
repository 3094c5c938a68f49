/*
 * Implements the RemoteNetwork binder stub with three deprecated operations that do no work, so
 * remote callers get nothing back for synchronous, asynchronous or future-based sends.
 */
package anetwork.channel.compat;

import android.os.RemoteException;

import anetwork.channel.aidl.Connection;
import anetwork.channel.aidl.NetworkResponse;
import anetwork.channel.aidl.ParcelableFuture;
import anetwork.channel.aidl.ParcelableNetworkListener;
import anetwork.channel.aidl.ParcelableRequest;
import anetwork.channel.aidl.RemoteNetwork;

/**
 * Stub whose operations are no longer supported; every call returns null.
 */
@Deprecated
public class LegacyNetworkStub extends RemoteNetwork.Stub {
    @Deprecated
    @Override
    public NetworkResponse send(ParcelableRequest request) {
        return null;
    }

    @Deprecated
    @Override
    public ParcelableFuture sendAsync(ParcelableRequest request, ParcelableNetworkListener listener) {
        return null;
    }

    /**
     * Declares RemoteException yet never throws it, so callers receive null rather than an
     * exception.
     */
    @Deprecated
    @Override
    public Connection sendForFuture(ParcelableRequest request) throws RemoteException {
        return null;
    }
}
