/*
 * Once the TSM service connects, asks the client for a string with invokeRaw code 1001 and stores
 * it as the owning PinPad's token. A RemoteException is printed, and token keeps its previous
 * value.
 */
package com.unionpay.tsmservice.widget;

import android.os.RemoteException;

import com.unionpay.tsmservice.TsmServiceClient;

final class ServiceConnectionHandler implements TsmServiceClient.ServiceListener {
    final PinPad owner;

    ServiceConnectionHandler(PinPad pinPad) {
        owner = pinPad;
    }

    @Override
    public void onServiceConnected() {
        try {
            String[] bufs = new String[1];
            owner.tsmClient.invokeRaw(1001, bufs);
            owner.token = bufs[0];
        }
        catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServiceDisconnected() {

    }
}
