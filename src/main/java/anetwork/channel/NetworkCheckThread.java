/*
 * Checks background status and network state once, then either reports a status string to the
 * owner's callback or starts the owner's network checks.
 */
package anetwork.channel;

import anet.channel.NetworkUtils;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

final class NetworkCheckThread extends Thread {

	final NetworkManager owner;

	NetworkCheckThread(NetworkManager owner){
		this.owner = owner;
	}

	@Override
	public void run() {
		int networkStatus = owner.getNetworkState(owner.context);
		// Holds the negation of isBackground, so the branch below reports BACKGROUND ACTIVITY when
		// isBackground returns true.
		boolean background = !NetworkUtils.isBackground();
		if (!background) {
			NetworkManager.notifyStatus(owner.statusCallback, "BACKGROUND ACTIVITY");
		} else {
			if (networkStatus == 2) {
				owner.pendingTasks = new ConcurrentHashMap<>();
				// For state 2, pendingTasks is replaced and this 21-count latch is shared by
				// startChecks and CountdownThread; a state outside 0 to 2 reports nothing.
				CountDownLatch coutdown = new CountDownLatch(21);
				owner.startChecks(coutdown);
				new NetworkManager.CountdownThread(owner.statusCallback, coutdown).start();

			} else if (networkStatus == 1) {
				NetworkManager.notifyStatus(owner.statusCallback, "NETWORK_UNAUTHROIZED");

			} else if (networkStatus == 0) {
				NetworkManager.notifyStatus(owner.statusCallback, "NETWORK_UNCONNECTED");
			}
		}
	}
}
