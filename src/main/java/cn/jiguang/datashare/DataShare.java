/*
 * Binder interface for a remote data-sharing service: an availability check, sending a tagged
 * Bundle, and fetching a binder by tag and sdk.
 */
package cn.jiguang.datashare;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface DataShare extends IInterface {
    boolean isAvailable() throws RemoteException;

    void sendData(String tag, Bundle data) throws RemoteException;

    IBinder getService(String tag, String sdk) throws RemoteException;
}
