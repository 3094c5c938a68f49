/*
 * Declares a binder interface with no methods of its own. asInterface returns the local Stub when
 * caller and implementation share a process, and otherwise a Proxy around the remote binder.
 */
package com.unionpay.tsmservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder callback handed to the TSM service with the long-running calls (download, delete,
 * update, execute command).
 */
public interface ProgressCallback extends IInterface {
	abstract class Stub extends Binder implements ProgressCallback {
		private static final String DESCRIPTOR = "com.unionpay.tsmservice.ProgressCallback";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static ProgressCallback asInterface(IBinder binder) {
			if (binder == null) {
				return null;
			}
			// A same-process binder is used directly without parceling; only a binder from another
			// process gets the Proxy.
			IInterface local = binder.queryLocalInterface(DESCRIPTOR);
			if (local instanceof ProgressCallback) {
				return (ProgressCallback) local;
			}
			return new Proxy(binder);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		/**
		 * With no interface methods, the Proxy only exposes the remote binder through asBinder.
		 */
		private static final class Proxy implements ProgressCallback {
			private final IBinder remote;

			Proxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public IBinder asBinder() {
				return remote;
			}
		}
	}
}
