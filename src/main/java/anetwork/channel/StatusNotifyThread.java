/*
 * Delivers one status string to a StatusCallback on its own thread when started.
 */
package anetwork.channel;

final class StatusNotifyThread extends Thread{

	final NetworkManager.StatusCallback callback;

	final String ext;
	StatusNotifyThread(NetworkManager.StatusCallback callBack, String ext){
		this.callback=callBack;
		this.ext = ext;
	}

	public void run(){
		this.callback.onStatus(ext);
	}

}
