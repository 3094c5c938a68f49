/*
 * Lets a client in one process submit network requests to an implementation in another over
 * Binder, in three forms. A blocking send returns a NetworkResponse, an async send takes a
 * ParcelableNetworkListener for callbacks and returns a ParcelableFuture, and a third send returns
 * a Connection. Stub.asInterface hands callers either the local Stub subclass or a Proxy. The
 * Proxy writes the request behind a presence marker and transacts by code, and Stub.onTransact
 * reads it back, calls the subclass and writes the result. Listener, future and connection travel
 * as binder references, so calls on them cross back to the process that created them.
 */
package anetwork.channel.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteNetwork extends IInterface {
    NetworkResponse send(ParcelableRequest request) throws RemoteException;

    ParcelableFuture sendAsync(ParcelableRequest request, ParcelableNetworkListener listener) throws RemoteException;

    Connection sendForFuture(ParcelableRequest request) throws RemoteException;

    /**
     * Receiving side: a subclass implements send, sendAsync and sendForFuture, and onTransact
     * routes each incoming code to one of them.
     */
    public abstract static class Stub extends Binder implements RemoteNetwork {
        private static final String DESCRIPTOR = "anetwork.channel.aidl.RemoteNetwork";
        /**
         * These codes are shared with the Proxy: send 1, sendAsync 2, sendForFuture 3. onTransact
         * and the proxies use the values as literals, so a change must be made in the constant,
         * the switch and the proxy together.
         */
        static final int TRANSACTION_send = 1;
        static final int TRANSACTION_sendForFuture = 3;
        static final int TRANSACTION_sendAsync = 2;

        public Stub() {
            this.attachInterface(this, "anetwork.channel.aidl.RemoteNetwork");
        }

        /**
         * A null binder yields null, and a binder from this process yields the local
         * implementation registered under the descriptor. Any other binder is wrapped in a Proxy.
         */
        public static RemoteNetwork asInterface(IBinder obj) {
            if(obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("anetwork.channel.aidl.RemoteNetwork");
                return (RemoteNetwork)(iin != null && iin instanceof RemoteNetwork?(RemoteNetwork)iin: new Proxy(obj));
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Each handled case checks the token, reads the request marker and body, and calls the
         * subclass. It then writes the no-exception header before the result, in the order the
         * Proxy reads them back.
         */
        public boolean onTransact(int code,  Parcel data,  Parcel reply, int flags) throws RemoteException {
            boolean _result;
            switch(code) {
                case 1:
                    data.enforceInterface("anetwork.channel.aidl.RemoteNetwork");
                     ParcelableRequest sendRequest = null;
                    // A zero marker means the client passed null, so no request body follows and
                    // send receives null.
                    if(0 != data.readInt()) {
                        sendRequest = (ParcelableRequest)ParcelableRequest.CREATOR.createFromParcel(data);
                    }

                     NetworkResponse _result1 = this.send(sendRequest);
                    reply.writeNoException();
                    if(_result1 != null) {
                        reply.writeInt(1);
                        // The response is flattened behind a 1 marker, with flag 1 marking it as a
                        // return value. A null response is sent as a lone 0.
                        _result1.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    _result = true;
                    break;
                case 2:
                    data.enforceInterface("anetwork.channel.aidl.RemoteNetwork");
                    ParcelableRequest asyncRequest = null;
                    if(0 != data.readInt()) {
                        asyncRequest = (ParcelableRequest)ParcelableRequest.CREATOR.createFromParcel(data);
                    }

                    // The listener is read after the request because the proxy writes it after the
                    // request. It arrives as a binder, so callbacks made on it travel back to the
                    // client's listener.
                    ParcelableNetworkListener l = ParcelableNetworkListener.Stub.asInterface(data.readStrongBinder());
                    ParcelableFuture _result2 = this.sendAsync(asyncRequest, l);
                    reply.writeNoException();
                    // Returns a binder reference to the future rather than its data, or a null
                    // binder when sendAsync returned null.
                    reply.writeStrongBinder(_result2 != null?_result2.asBinder():null);
                    _result = true;
                    break;
                case 3:
                    data.enforceInterface("anetwork.channel.aidl.RemoteNetwork");
                     ParcelableRequest futureRequest = null;
                    if(0 != data.readInt()) {
                        futureRequest = (ParcelableRequest)ParcelableRequest.CREATOR.createFromParcel(data);
                    }

                     Connection _result3 = this.sendForFuture(futureRequest);
                    reply.writeNoException();
                    reply.writeStrongBinder(_result3 != null?_result3.asBinder():null);
                    _result = true;
                    break;
                case 1598968902:
                    reply.writeString("anetwork.channel.aidl.RemoteNetwork");
                    _result = true;
                    break;
                default:
                    _result = super.onTransact(code, data, reply, flags);
            }

            return _result;
        }

        /**
         * Caller-side implementation for a remote RemoteNetwork. Every method transacts
         * synchronously and recycles both Parcels in finally, even on failure.
         */
        private static class Proxy implements RemoteNetwork {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "anetwork.channel.aidl.RemoteNetwork";
            }

            public  NetworkResponse send(ParcelableRequest request) throws RemoteException {
                 Parcel _data = Parcel.obtain();
                 Parcel _reply = Parcel.obtain();

                 NetworkResponse _result;
                try {
                    _data.writeInterfaceToken("anetwork.channel.aidl.RemoteNetwork");
                    if(request != null) {
                        _data.writeInt(1);
                        request.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // Blocks until the remote send has run and written its reply.
                    this.mRemote.transact(1, _data, _reply, 0);
                    _reply.readException();
                    // Reads the marker the stub wrote: 0 yields null, and a non-zero value
                    // unparcels a NetworkResponse through its CREATOR.
                    _result = _reply.readInt() != 0? NetworkResponse.CREATOR.createFromParcel(_reply): null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public  ParcelableFuture sendAsync(ParcelableRequest request, ParcelableNetworkListener listener) throws RemoteException {
                 Parcel _data = Parcel.obtain();
                 Parcel _reply = Parcel.obtain();

                 ParcelableFuture _result;
                try {
                    _data.writeInterfaceToken("anetwork.channel.aidl.RemoteNetwork");
                    if(request != null) {
                        _data.writeInt(1);
                        request.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // The listener goes as a binder so the remote side can call it back; a null
                    // listener becomes a null binder.
                    _data.writeStrongBinder(listener != null?listener.asBinder():null);
                    this.mRemote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    _result = ParcelableFuture.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public  Connection sendForFuture(ParcelableRequest request) throws RemoteException {
                 Parcel _data = Parcel.obtain();
                 Parcel _reply = Parcel.obtain();

                 Connection _result;
                try {
                    _data.writeInterfaceToken("anetwork.channel.aidl.RemoteNetwork");
                    if(request != null) {
                        _data.writeInt(1);
                        request.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    this.mRemote.transact(3, _data, _reply, 0);
                    _reply.readException();
                    _result = Connection.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }
        }
    }
}
