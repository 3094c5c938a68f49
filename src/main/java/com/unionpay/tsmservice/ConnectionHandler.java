/*
 * Turns main-thread message codes into connection notices: 0 notifies the TsmServiceClient
 * listeners of a connection and 1 of a disconnection, both through static calls.
 */
package com.unionpay.tsmservice;

import android.os.Handler;
import android.os.Message;

/**
 * Main-thread side of the client's connection: message 0 tells the listeners the service is
 * connected, message 1 that it is gone.
 */
final class ConnectionHandler implements Handler.Callback {
	final TsmServiceClient client;

	ConnectionHandler(TsmServiceClient client) {
		this.client = client;
	}

	@Override
	public final boolean handleMessage(Message message) {
		switch (message.what) {
		case 0:
			TsmServiceClient.notifyServiceConnected();
			return true;
		case 1:
			TsmServiceClient.notifyServiceDisconnected();
			return true;
		// Returning false lets the Handler run its own handleMessage for any other code.
		default:
			return false;
		}
	}
}
