/*
 * Binder stub that a card plugin service calls back on. onTransact reads the parcel for code 1 and
 * calls onError with one string; for code 2 it calls onSuccess with two strings, then writes an
 * empty reply. The proxy side must write the interface token and the strings in the same order;
 * subclasses implement the two callbacks.
 */
package com.unionpay.mobile.android.plugin.remote.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback through which a card plugin service answers: onSuccess with the result and its
 * extra text, or onError with the error code.
 */
public abstract class ResultCallback extends Binder implements IInterface {
    private static final String DESCRIPTOR = "com.unionpay.mobile.android.plugin.remote.callback.ResultCallback";

    public ResultCallback() {
        // Registering the interface lets a caller in the same process get this object back from
        // queryLocalInterface instead of going through a parcel.
        attachInterface(this, DESCRIPTOR);
    }

    public abstract void onError(String errorMessage) throws RemoteException;

    public abstract void onSuccess(String stringResult, String stringExtra) throws RemoteException;

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
        case 1:
            // enforceInterface throws a SecurityException when the caller's token is not
            // DESCRIPTOR, so onError is never reached for a foreign interface.
            data.enforceInterface(DESCRIPTOR);
            onError(data.readString());
            reply.writeNoException();
            return true;
        case 2:
            data.enforceInterface(DESCRIPTOR);
            // Java evaluates arguments left to right, so the first string written by the caller
            // becomes stringResult and the second becomes stringExtra.
            onSuccess(data.readString(), data.readString());
            reply.writeNoException();
            return true;
        // Answers the descriptor query without reading an interface token.
        case INTERFACE_TRANSACTION:
            reply.writeString(DESCRIPTOR);
            return true;
        default:
            return super.onTransact(code, data, reply, flags);
        }
    }
}
