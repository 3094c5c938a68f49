/*
 * Android service for the network process; each bind returns a new RemoteNetworkGetterStub over
 * this service. The application context is captured in onCreate, which runs before any bind, and
 * the two-slot remoteNetworks array starts empty.
 */
package anetwork.channel.aidl;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * The network process's service: binding returns a RemoteNetworkGetter, which hands out one
 * RemoteNetwork per slot (0: HttpChannel, 1: NetworkServiceImpl).
 */
public class NetworkService extends Service {
    Context context;
    final RemoteNetwork[] remoteNetworks = new RemoteNetwork[2];

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new RemoteNetworkGetterStub(this);
    }
}
