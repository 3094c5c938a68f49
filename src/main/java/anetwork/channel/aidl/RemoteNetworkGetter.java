/*
 * Exposes one Binder call that maps an int index to a RemoteNetwork. Stub.asInterface yields
 * either the local Stub subclass or a Proxy. The Proxy sends the index under code 1, and
 * Stub.onTransact reads it, calls getRemoteNetwork and returns the result as a binder reference.
 * The Proxy then wraps that reference through RemoteNetwork.Stub.asInterface.
 */
package anetwork.channel.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteNetworkGetter extends IInterface {
    RemoteNetwork getRemoteNetwork(int index) throws RemoteException;

    public abstract static class Stub extends Binder implements RemoteNetworkGetter {
        /**
         * attachInterface, writeInterfaceToken and enforceInterface all use this token text. It
         * differs from the interface's own name, but it must stay identical on both sides.
         */
        private static final String DESCRIPTOR = "anetwork.channel.aidl.IRemoteNetworkGetter";
        static final int TRANSACTION_getRemoteNetwork = 1;

        public Stub() {
            this.attachInterface(this, "anetwork.channel.aidl.IRemoteNetworkGetter");
        }

        public static RemoteNetworkGetter asInterface(IBinder obj) {
            if(obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("anetwork.channel.aidl.IRemoteNetworkGetter");
                return (RemoteNetworkGetter)(iin != null && iin instanceof RemoteNetworkGetter?(RemoteNetworkGetter)iin: new RemoteNetworkGetter.Stub.Proxy(obj));
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code,  Parcel data,  Parcel reply, int flags) throws RemoteException {
            switch(code) {
                case 1:
                    data.enforceInterface("anetwork.channel.aidl.IRemoteNetworkGetter");
                    // The index is passed through as read, and the implementation decides what an
                    // out-of-range value means.
                    int _arg0 = data.readInt();
                     RemoteNetwork _result1 = this.getRemoteNetwork(_arg0);
                    reply.writeNoException();
                    // The network goes back as a binder reference, so the client talks to the
                    // instance living here. A null result becomes a null binder.
                    reply.writeStrongBinder(_result1 != null? _result1.asBinder():null);
                    return true;
                case 1598968902:
                    reply.writeString("anetwork.channel.aidl.IRemoteNetworkGetter");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements RemoteNetworkGetter {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "anetwork.channel.aidl.IRemoteNetworkGetter";
            }

            public  RemoteNetwork getRemoteNetwork(int index) throws RemoteException {
                 Parcel _data = Parcel.obtain();
                 Parcel _reply = Parcel.obtain();

                 RemoteNetwork _result;
                try {
                    _data.writeInterfaceToken("anetwork.channel.aidl.IRemoteNetworkGetter");
                    _data.writeInt(index);
                    // This is a synchronous call, and the Parcels are recycled in finally even if
                    // transact or readException throws.
                    this.mRemote.transact(1, _data, _reply, 0);
                    _reply.readException();
                    _result = RemoteNetwork.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }
        }
    }
}
