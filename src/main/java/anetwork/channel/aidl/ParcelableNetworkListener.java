/*
 * Carries network progress, response-header, finish, canceller and type callbacks across a Binder
 * boundary. A caller that gets a ParcelableNetworkListener from Stub.asInterface either calls a
 * local Stub subclass directly or goes through Proxy. Proxy packs the arguments into a Parcel and
 * sends them with a numeric code. On the receiving side, Stub.onTransact unpacks the Parcel by
 * that code and calls the matching abstract method on the subclass. Both sides must write and read
 * each argument in the same order, and an optional object travels as an int marker (1 present, 0
 * null) before its data.
 */
package anetwork.channel.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ParcelableNetworkListener extends IInterface {
    void onProgress( DefaultProgressEvent event) throws RemoteException;

    void onFinish( DefaultFinishEvent event) throws RemoteException;

    boolean onResponseHeader(int statuCode,  ParcelableHeader header) throws RemoteException;

    void setCanceller(ParcelableInputStream canceller) throws RemoteException;

    byte getType() throws RemoteException;

    /**
     * Receiving side: a subclass supplies the five callbacks, and this class turns incoming
     * transactions into calls on them.
     */
    public abstract static class Stub extends Binder implements ParcelableNetworkListener {
        /**
         * Every Proxy call writes this descriptor text and every handled case in onTransact checks
         * it, so the two sides must use identical text or enforceInterface rejects the call.
         */
        private static final String DESCRIPTOR = "anetwork.channel.aidl.ParcelableNetworkListener";
        /**
         * These codes tie each Proxy method to its onTransact case: onProgress 1, onFinish 2,
         * onResponseHeader 3, setCanceller 4, getType 5. The switch and the proxies repeat the
         * same numbers as literals.
         */
        static final int TRANSACTION_getType = 5;
        static final int TRANSACTION_onProgress = 1;
        static final int TRANSACTION_onResponseHeader = 3;
        static final int TRANSACTION_onFinish = 2;
        static final int TRANSACTION_setCanceller = 4;

        /**
         * Registers this object under the descriptor so that queryLocalInterface in asInterface
         * finds it when caller and listener share a process.
         */
        public Stub() {
            this.attachInterface(this, "anetwork.channel.aidl.ParcelableNetworkListener");
        }

        /**
         * Returns null for a null binder and the local object itself when the binder belongs to
         * this process. Any other binder gets a new Proxy that marshals every call.
         */
        public static ParcelableNetworkListener asInterface(IBinder obj) {
            if(obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("anetwork.channel.aidl.ParcelableNetworkListener");
                return (ParcelableNetworkListener)(iin != null && iin instanceof ParcelableNetworkListener?(ParcelableNetworkListener)iin: new Proxy(obj));
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Returns true when the code was handled. Each handled case checks the token, reads
         * arguments in the order Proxy wrote them and calls the subclass. It then writes the
         * no-exception header before any result.
         */
        public boolean onTransact(int code,  Parcel data,  Parcel reply, int flags) throws RemoteException {
            boolean _result;
            switch(code) {
                case 5:
                    data.enforceInterface("anetwork.channel.aidl.ParcelableNetworkListener");
                    byte _result2 = this.getType();
                    reply.writeNoException();
                    reply.writeByte(_result2);
                    _result = true;
                    break;
                case 2:
                    data.enforceInterface("anetwork.channel.aidl.ParcelableNetworkListener");
                    DefaultFinishEvent finishEvent = null;
                    // A zero marker means the caller passed null, so no event data follows and
                    // onFinish receives null.
                    if(0 != data.readInt()) {
                        finishEvent = (DefaultFinishEvent)DefaultFinishEvent.CREATOR.createFromParcel(data);
                    }

                    this.onFinish(finishEvent);
                    reply.writeNoException();
                    _result = true;
                    break;
                case 3:
                    data.enforceInterface("anetwork.channel.aidl.ParcelableNetworkListener");
                    int _tmpStatuCode = data.readInt();
                     ParcelableHeader header = null;
                    if(0 != data.readInt()) {
                        header = (ParcelableHeader)ParcelableHeader.CREATOR.createFromParcel(data);
                    }

                    boolean _result1 = this.onResponseHeader(_tmpStatuCode, header);
                    reply.writeNoException();
                    // Booleans travel as ints: true becomes 1 and false becomes 0, and the proxy
                    // turns the int back with a non-zero test.
                    reply.writeInt(_result1?1:0);
                    _result = true;
                    break;
                case 4:
                    data.enforceInterface("anetwork.channel.aidl.ParcelableNetworkListener");
                    // The canceller crosses as a live binder reference rather than as copied data.
                    this.setCanceller(anetwork.channel.aidl.ParcelableInputStream.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    _result = true;
                    break;
                case 1:
                    data.enforceInterface("anetwork.channel.aidl.ParcelableNetworkListener");
                    DefaultProgressEvent _arg0 = null;
                    if(0 != data.readInt()) {
                        _arg0 = (DefaultProgressEvent)DefaultProgressEvent.CREATOR.createFromParcel(data);
                    }

                    this.onProgress(_arg0);
                    reply.writeNoException();
                    _result = true;
                    break;
                // This case skips enforceInterface because the caller uses it to learn the
                // descriptor, and the reply carries only that string.
                case 1598968902:
                    reply.writeString("anetwork.channel.aidl.ParcelableNetworkListener");
                    _result = true;
                    break;
                // Unknown codes go to Binder.onTransact, which handles the framework's own codes
                // and otherwise reports the code as unhandled.
                default:
                    _result = super.onTransact(code, data, reply, flags);
            }

            return _result;
        }

        /**
         * Caller-side implementation used when the listener lives in another process. Each method
         * blocks on a synchronous transact and rethrows any exception the remote side reported.
         */
        private static class Proxy implements ParcelableNetworkListener {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "anetwork.channel.aidl.ParcelableNetworkListener";
            }

            public void onProgress( DefaultProgressEvent event) throws RemoteException {
                 // Parcels come from a shared pool, and the finally block returns them even when
                 // transact or readException throws.
                 Parcel _data = Parcel.obtain();
                 Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("anetwork.channel.aidl.ParcelableNetworkListener");
                    if(event != null) {
                        _data.writeInt(1);
                        event.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // Flags 0 makes the call synchronous, so this thread waits until the
                    // listener's onTransact has finished and filled the reply.
                    this.mRemote.transact(1, _data, _reply, 0);
                    // This must come before reading any result because the reply starts with the
                    // exception header. A remote exception reported in that header is rethrown
                    // here.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void onFinish( DefaultFinishEvent event) throws RemoteException {
                 Parcel _data = Parcel.obtain();
                 Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("anetwork.channel.aidl.ParcelableNetworkListener");
                    if(event != null) {
                        _data.writeInt(1);
                        event.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    this.mRemote.transact(2, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public boolean onResponseHeader(int statuCode,  ParcelableHeader header) throws RemoteException {
                 Parcel _data = Parcel.obtain();
                 Parcel _reply = Parcel.obtain();

                boolean _result2;
                try {
                    _data.writeInterfaceToken("anetwork.channel.aidl.ParcelableNetworkListener");
                    _data.writeInt(statuCode);
                    if(header != null) {
                        _data.writeInt(1);
                        header.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    this.mRemote.transact(3, _data, _reply, 0);
                    _reply.readException();
                    int _result = _reply.readInt();
                    // Any non-zero int reads as true, mirroring the 1 or 0 that the stub writes.
                    _result2 = _result != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result2;
            }

            public void setCanceller(ParcelableInputStream canceller) throws RemoteException {
                 Parcel _data = Parcel.obtain();
                 Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("anetwork.channel.aidl.ParcelableNetworkListener");
                    // A null canceller is sent as a null binder, not as a marker.
                    _data.writeStrongBinder(canceller != null?canceller.asBinder():null);
                    this.mRemote.transact(4, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public byte getType() throws RemoteException {
                 Parcel _data = Parcel.obtain();
                 Parcel _reply = Parcel.obtain();

                byte _result;
                try {
                    _data.writeInterfaceToken("anetwork.channel.aidl.ParcelableNetworkListener");
                    this.mRemote.transact(5, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readByte();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }
        }
    }
}
