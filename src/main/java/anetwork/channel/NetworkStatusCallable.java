/*
 * Asks the owning NetworkManager for the network status of its stored Context when called,
 * returning that Integer as the raw Callable's Object result.
 */
package anetwork.channel;

import android.content.Context;

import java.util.concurrent.Callable;

class NetworkStatusCallable implements Callable {

	final NetworkManager owner;

	final Context context;

	NetworkStatusCallable(NetworkManager owner, Context context) {
		this.owner = owner;
		this.context = context;
	}

	public Object call() throws Exception {
		return checkNetwork();
	}

	public Integer checkNetwork() throws Exception {
		return owner.queryNetworkStatus(context);
	}
}
