/*
 * Binder interface, with no methods of its own, for a request running asynchronously. asInterface
 * returns the same-process object when queryLocalInterface finds one under the descriptor, and
 * otherwise wraps the remote binder in a Proxy. A null binder yields null.
 */
package anetwork.channel.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** The handle sendAsync returns for a request that is running. Binder interface; its callers use only the binder itself. */
public interface ParcelableFuture extends IInterface {
    public abstract static class Stub extends Binder implements ParcelableFuture {
        private static final String DESCRIPTOR = "anetwork.channel.aidl.ParcelableFuture";

        public Stub() {
            // attachInterface is what lets queryLocalInterface return this object for the
            // descriptor within the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ParcelableFuture asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof ParcelableFuture ? (ParcelableFuture) iin : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements ParcelableFuture {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
        }
    }
}
