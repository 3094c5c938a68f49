/*
 * Bridges Android's binding callbacks to a TsmServiceClient. Each callback updates the client's
 * service and bound fields and only then posts a message to the client's handler, so whatever
 * handles that message already sees the new state.
 */
package com.unionpay.tsmservice;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Connection to the TSM service for one client: keeps the service interface and the bound flag
 * on the client and has its handler tell the listeners (0 connected, 1 disconnected).
 */
final class ServiceConnectionListener implements ServiceConnection {
	/**
	 * The client whose fields both callbacks write; it is set once, in the constructor.
	 */
	final TsmServiceClient client;

	ServiceConnectionListener(TsmServiceClient client) {
		this.client = client;
	}

	@Override
	public final void onServiceConnected(ComponentName name, IBinder binder) {
		client.service = TsmService.TsmServiceStub.asInterface(binder);
		client.bound = true;
		client.handler.sendEmptyMessage(0);
	}

	@Override
	public final void onServiceDisconnected(ComponentName name) {
		client.service = null;
		client.bound = false;
		client.handler.sendEmptyMessage(1);
	}
}
