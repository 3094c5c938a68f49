/*
 * Executes one request when run and reports to the listener either an AUTH_SUCC status with a
 * timed connected event or a connect-fail event carrying the status code.
 */
package anet.channel.connect;

import anet.channel.Session;
import anet.channel.entity.ConnectEvent;
import anet.channel.entity.ConnectFailEvent;
import anet.channel.entity.EventType;
import anet.channel.request.Request;

class ConnectTask implements Runnable{

	final Session2 listener;

	final Request request;

	ConnectTask(final Session2 listener, final Request request){
		this.listener = listener;
		this.request = request;
	}

	public void run(){

		long start = System.currentTimeMillis();
		RequestExecutor.Result resp = RequestExecutor.execute(request, null);
		// Zero or negative codes count as failure; costTime is elapsed milliseconds, e.g. start
		// 1000 and end 1250 give 250.
		if(resp.statusCode > 0){
			ConnectEvent connectEvent = new ConnectEvent(EventType.CONNECTED);
			connectEvent.costTime = System.currentTimeMillis() - start;
			listener.notifyStatus(Session.Status.AUTH_SUCC, connectEvent);
		}else{
			ConnectFailEvent failEvent = new ConnectFailEvent(EventType.CONNECT_FAIL, resp.statusCode, "Http connect fail");
			listener.notifyEvent(EventType.CONNECT_FAIL, failEvent);

		}
	}



}
