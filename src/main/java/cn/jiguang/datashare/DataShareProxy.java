/*
 * Client-side Binder proxy that turns DataShare calls into transactions on the wrapped IBinder.
 * Each call obtains a request and a reply parcel and writes the interface token
 * "cn.jiguang.android.IDataShare" and then its arguments. It transacts with flag 0, so the call
 * blocks until the reply arrives, and readException rethrows any error the remote side reported.
 * It then reads the result and recycles both parcels in finally. The remote side must read the
 * arguments in this order and answer the same transaction codes.
 */
package cn.jiguang.datashare;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

// Binder proxy; transaction codes: 1 = isAvailable, 2 = getService, 3 = sendData
final class DataShareProxy
    implements DataShare
{

    DataShareProxy(IBinder ibinder)
    {
        remote = ibinder;
    }

    public final IBinder asBinder()
    {
        return remote;
    }

    public final IBinder getService(String tag, String sdk)
        throws RemoteException
    {
        Parcel parcel;
        Parcel parcel1;
        // Parcels come from a shared pool, and the finally block returns both of them even when
        // transact or readException throws.
        parcel = Parcel.obtain();
        parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("cn.jiguang.android.IDataShare");
            parcel.writeString(tag);
            parcel.writeString(sdk);
            remote.transact(2, parcel, parcel1, 0);
            parcel1.readException();
            IBinder ibinder = parcel1.readStrongBinder();
            return ibinder;
        } finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
    }

    public final boolean isAvailable()
        throws RemoteException
    {
        boolean flag;
        Parcel parcel;
        Parcel parcel1;
        parcel = Parcel.obtain();
        parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("cn.jiguang.android.IDataShare");
            remote.transact(1, parcel, parcel1, 0);
            parcel1.readException();
            int i = parcel1.readInt();
            // The reply carries the boolean as an int, so any nonzero value means available, not
            // just 1.
            if(i != 0)
                flag = true;
            else
                flag = false;
            return flag;
        } finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
    }

    public final void sendData(String tag, Bundle bundle)
        throws RemoteException
    {
        Parcel parcel;
        Parcel parcel1;
        parcel = Parcel.obtain();
        parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("cn.jiguang.android.IDataShare");
            parcel.writeString(tag);
            if(bundle != null)
            {
                // A 1/0 presence marker goes before the Bundle, so the receiver can tell a null
                // bundle from an empty one.
                parcel.writeInt(1);
                bundle.writeToParcel(parcel, 0);
            } else
            {
                parcel.writeInt(0);
            }
            remote.transact(3, parcel, parcel1, 0);
            parcel1.readException();
        } finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
    }

    private IBinder remote;
}
