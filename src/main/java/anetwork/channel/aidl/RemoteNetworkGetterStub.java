/*
 * Serves RemoteNetworkGetter requests by handing out RemoteNetwork implementations kept in the
 * owning NetworkService's remoteNetworks array. It creates each one from the service's context on
 * first request.
 */
package anetwork.channel.aidl;

import android.os.RemoteException;
import anetwork.channel.http.HttpChannel;
import anetwork.channel.service.NetworkServiceImpl;

class RemoteNetworkGetterStub extends RemoteNetworkGetter.Stub {
    final NetworkService networkService;

    RemoteNetworkGetterStub(NetworkService networkService_) {
        this.networkService = networkService_;
    }

    public RemoteNetwork getRemoteNetwork(int type) throws RemoteException {
        // Out-of-range indexes fall back to slot 0. For example, if the array had length 2, both
        // -1 and 2 would return the slot-0 instance.
        if(type < 0 || type >= this.networkService.remoteNetworks.length) {
            type = 0;
        }

        // Create the implementation for this type on first use and cache it in the service
         RemoteNetwork result = this.networkService.remoteNetworks[type];
        if(result == null) {
            // Index 1 gets NetworkServiceImpl, while 0 and any other in-range index get
            // HttpChannel.
            switch(type) {
                case 0:
                default:
                    result = new HttpChannel(this.networkService.context);
                    break;
                case 1:
                    result = new NetworkServiceImpl(this.networkService.context);
            }

            this.networkService.remoteNetworks[type] = result;
        }

        return result;
    }
}
