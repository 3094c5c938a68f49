/*
 * Turns outcomes reported to a remote ResultCallback into Bundles posted to a Handler. The event
 * id given at construction picks the case and becomes the message's what. Ids 2003 and 2004 both
 * carry a success flag plus either errCode or result and reserved, and 2003 also adds pkgName. Any
 * other id posts nothing, so the Handler then receives no message.
 */
package com.unionpay.mobile.android.plugin;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import com.unionpay.mobile.android.plugin.remote.callback.ResultCallback;

/**
 * 描述：ResultCallback子类对象
 * 功能：远程回调类，获取远程结果，返回相关msg
 *
 */
public final class RemoteResultReporter extends ResultCallback {

	private Handler handler;

	private int eventId;

	private String pkgName;

	public RemoteResultReporter(int id, String pkgName, Handler handler) {
		eventId = id;
		this.pkgName = pkgName;
		this.handler = handler;
	}

	@Override
	public final void onError(String errorMessage) throws RemoteException {

		// Message.obtain with this handler sets it as the target, so sendMessage delivers to the
		// same Handler that built the message.
		switch (eventId) {

			case 2004: {
				Bundle bdl = new Bundle();
				bdl.putBoolean("success", false);
				bdl.putString("errCode", errorMessage);
				handler.sendMessage(Message.obtain(handler, 2004, bdl));
				break;
			}

			case 2003: {
				Bundle bdl = new Bundle();
				bdl.putString("pkgName", pkgName);
				bdl.putBoolean("success", false);
				bdl.putString("errCode", errorMessage);
				handler.sendMessage(Message.obtain(handler, 2003, bdl));
				break;
			}

		}
	}

	@Override
	public final void onSuccess(String stringResult, String stringExtra) throws RemoteException {

		switch (eventId) {

			case 2004: {
				Bundle bdl = new Bundle();
				bdl.putBoolean("success", true);
				bdl.putString("result", stringResult);
				bdl.putString("reserved", stringExtra);
				handler.sendMessage(Message.obtain(handler, 2004, bdl));
				break;
			}

			case 2003: {
				Bundle bdl = new Bundle();
				bdl.putString("pkgName", pkgName);
				bdl.putBoolean("success", true);
				bdl.putString("result", stringResult);
				bdl.putString("reserved", stringExtra);

				handler.sendMessage(Message.obtain(handler, 2003, bdl));
				break;
			}
		}
	}
}
