/*
 * Defines the two-method result callback of the TSM service and its binder plumbing. The Proxy
 * writes the interface token and the arguments under transaction 1 or 2, then waits for the reply.
 * Stub.onTransact checks the token and calls onSuccess or onError with the unpacked values. The
 * two sides must keep the same codes and the same field order.
 */
package com.unionpay.tsmservice;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback through which the TSM service answers one request: onSuccess with the result
 * bundle, or onError with a code and a description.
 */
public interface ResultCallback extends IInterface {
	void onSuccess(Bundle result) throws RemoteException;

	void onError(String errorCode, String errorDesc) throws RemoteException;

	abstract class Stub extends Binder implements ResultCallback {
		private static final String DESCRIPTOR = "com.unionpay.tsmservice.ResultCallback";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static ResultCallback asInterface(IBinder binder) {
			if (binder == null) {
				return null;
			}
			IInterface local = binder.queryLocalInterface(DESCRIPTOR);
			if (local instanceof ResultCallback) {
				return (ResultCallback) local;
			}
			return new Proxy(binder);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			// Codes 1 and 2 must match the codes the Proxy sends for onSuccess and onError.
			switch (code) {
			case 1:
				data.enforceInterface(DESCRIPTOR);
				// The leading int marks whether a bundle follows: 0 means null, any other value
				// means a parceled bundle.
				onSuccess(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
				reply.writeNoException();
				return true;
			case 2:
				data.enforceInterface(DESCRIPTOR);
				onError(data.readString(), data.readString());
				reply.writeNoException();
				return true;
			// Answers the standard descriptor query so the other side can check which interface
			// this binder serves.
			case INTERFACE_TRANSACTION:
				reply.writeString(DESCRIPTOR);
				return true;
			default:
				// Unknown codes fall to Binder's own handling.
				return super.onTransact(code, data, reply, flags);
			}
		}

		private static final class Proxy implements ResultCallback {
			private final IBinder remote;

			Proxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public IBinder asBinder() {
				return remote;
			}

			@Override
			public void onSuccess(Bundle result) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					// The 0 or 1 marker lets onTransact tell a null result from an empty bundle.
					if (result == null) {
						data.writeInt(0);
					} else {
						data.writeInt(1);
						result.writeToParcel(data, 0);
					}
					// Flags 0 makes a blocking call that waits for the other side to finish
					// onSuccess.
					remote.transact(1, data, reply, 0);
					// Rethrows, as an exception in this process, any exception the remote side
					// wrote into the reply.
					reply.readException();
				} finally {
					// Both parcels return to the pool in finally, even when transact or
					// readException throws.
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void onError(String errorCode, String errorDesc) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(errorCode);
					data.writeString(errorDesc);
					remote.transact(2, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
		}
	}
}
