/*
 * Binder interface for a response body handle, declaring no methods of its own. Stub is the local
 * side. asInterface hands back the in-process object when the descriptor lookup finds one, and
 * otherwise wraps the foreign binder in a Proxy whose only job is to return it. A null binder
 * gives null.
 */
package anetwork.channel.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** A response body handle, handed to a listener as canceller. Binder interface; its callers use only the binder itself. */
public interface ParcelableInputStream extends IInterface {
    public abstract static class Stub extends Binder implements ParcelableInputStream {
        private static final String DESCRIPTOR = "anetwork.channel.aidl.ParcelableInputStream";

        public Stub() {
            // Registering under the descriptor makes queryLocalInterface return this object to
            // callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ParcelableInputStream asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof ParcelableInputStream ? (ParcelableInputStream) iin : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements ParcelableInputStream {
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
