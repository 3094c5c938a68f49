/*
 * Runs inside the app's own process in place of the UnionPay TSM app, so no secure element or card
 * is ever reached: each request passed to answer succeeds with errorCode "10000" and, where a
 * result is sent, a freshly constructed empty result object rather than data read from a card. The
 * static requests map is shared by every instance and keyed by method name, so a test can only see
 * the latest request of each call.
 */
package com.unionpay.tsmservice;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Base64;

import com.unionpay.tsmservice.request.*;
import com.unionpay.tsmservice.result.*;

import java.util.HashMap;
import java.util.UUID;

/**
 * Stand-in for the UnionPay TSM service app (package com.unionpay.tsmservice), which can't be had.
 * A bound Service: its binder hides the local interface, so every call crosses Parcels through
 * the TsmService proxy and stub as it would between processes. It keeps the last request of each
 * call by method name, answers the handshake (getParams 1000 gives a random challenge, any other
 * id its number as text; queryParam echoes the key it is given) and answers each request later on
 * the main looper with errorCode "10000" and, for calls that have one, the typed result
 * marshalled and Base64-encoded in "result".
 */
public class UPTsmService extends Service {
	public static final HashMap<String, Parcelable> requests = new HashMap<String, Parcelable>();

	private final Handler handler = new Handler(Looper.getMainLooper());

	private final TsmService.TsmServiceStub service = new TsmService.TsmServiceStub() {
		public int init(InitRequestParams p, ResultCallback c) { return answer("init", p, c, new InitResult()); }
		public int getParams(int paramId, String[] values) {
			if (values == null || values.length == 0) return -3;
			values[0] = paramId == 1000 ? UUID.randomUUID().toString() : String.valueOf(paramId);
			return 0;
		}
		public int queryParam(String paramKey, String[] values) {
			if (values == null || values.length == 0) return -3;
			values[0] = paramKey;
			return 0;
		}
		public int encryptData(EncryptDataRequestParams p, ResultCallback c) { return answer("encryptData", p, c, new EncryptDataResult()); }
		public int getSeId(GetSeIdRequestParams p, ResultCallback c) { return answer("getSeId", p, c, new GetSeIdResult()); }
		public int getAssociatedApp(GetAssociatedAppRequestParams p, ResultCallback c) { return answer("getAssociatedApp", p, c, new GetAssociatedAppResult()); }
		public int getSeAppList(GetSeAppListRequestParams p, ResultCallback c) { return answer("getSeAppList", p, c, new GetSeAppListResult()); }
		public int getAppList(GetAppListRequestParams p, ResultCallback c) { return answer("getAppList", p, c, new GetAppListResult()); }
		public int getAppStatus(GetAppStatusRequestParams p, ResultCallback c) { return answer("getAppStatus", p, c, null); }
		public int getAppDetail(GetAppDetailRequestParams p, ResultCallback c) { return answer("getAppDetail", p, c, new GetAppDetailResult()); }
		public int getTransElements(GetTransElementsRequestParams p, ResultCallback c) { return answer("getTransElements", p, c, new GetTransElementsResult()); }
		public int applyAppDownload(AppDownloadApplyRequestParams p, ResultCallback c) { return answer("applyAppDownload", p, c, new AppDownloadApplyResult()); }
		public int downloadApp(AppDownloadRequestParams p, ResultCallback c, ProgressCallback pc) { return answer("downloadApp", p, c, null); }
		public int deleteApp(AppDeleteRequestParams p, ResultCallback c, ProgressCallback pc) { return answer("deleteApp", p, c, null); }
		public int updateAppData(AppDataUpdateRequestParams p, ResultCallback c, ProgressCallback pc) { return answer("updateAppData", p, c, null); }
		public int lockApp(AppLockRequestParams p, ResultCallback c) { return answer("lockApp", p, c, null); }
		public int unlockApp(AppUnlockRequestParams p, ResultCallback c) { return answer("unlockApp", p, c, null); }
		public int getSmsAuthCode(GetSMSAuthCodeRequestParams p, ResultCallback c) { return answer("getSmsAuthCode", p, c, new GetSMSAuthCodeResult()); }
		public int ecashTopUp(ECashTopUpRequestParams p, ResultCallback c) { return answer("ecashTopUp", p, c, new ECashTopUpResult()); }
		public int getTransRecord(GetTransRecordRequestParams p, ResultCallback c) { return answer("getTransRecord", p, c, new GetTransRecordResult()); }
		public int getAccountInfo(GetAccountInfoRequestParams p, ResultCallback c) { return answer("getAccountInfo", p, c, new GetAccountInfoResult()); }
		public int getAccountBalance(GetAccountBalanceRequestParams p, ResultCallback c) { return answer("getAccountBalance", p, c, new GetAccountBalanceResult()); }
		public int getCardInfo(GetCardInfoRequestParams p, ResultCallback c) { return answer("getCardInfo", p, c, new GetCardInfoResult()); }
		public int setDefaultCard(SetDefaultCardRequestParams p, ResultCallback c) { return answer("setDefaultCard", p, c, null); }
		public int getDefaultCard(GetDefaultCardRequestParams p, ResultCallback c) { return answer("getDefaultCard", p, c, new GetDefaultCardResult()); }
		public int openChannel(OpenChannelRequestParams p, ResultCallback c) { return answer("openChannel", p, c, new OpenChannelResult()); }
		public int sendApdu(SendApduRequestParams p, ResultCallback c) { return answer("sendApdu", p, c, new SendApduResult()); }
		public int closeChannel(CloseChannelRequestParams p, ResultCallback c) { return answer("closeChannel", p, c, null); }
		public int hideAppApply(HideAppApplyRequestParams p, ResultCallback c) { return answer("hideAppApply", p, c, null); }
		public int executeCmd(ExecuteCmdRequestParams p, ResultCallback c, ProgressCallback pc) { return answer("executeCmd", p, c, null); }
		public int getCardInfoBySpay(GetCardInfoBySpayRequestParams p, ResultCallback c) { return answer("getCardInfoBySpay", p, c, new GetCardInfoBySpayResult()); }
		public int checkSamsungPay(CheckSSamsungPayRequestParams p, ResultCallback c) { return answer("checkSamsungPay", p, c, new CheckSSamsungPayResult()); }
		public int setSamsungDefWallet(SetSamsungDefWalletRequestParams p, ResultCallback c) { return answer("setSamsungDefWallet", p, c, null); }
	};

	/** Keeps the request and posts the answer, so the caller has stored its callback by then. */
	int answer(String call, Parcelable request, final ResultCallback callback, Parcelable result) {
		synchronized (requests) {
			requests.put(call, request);
		}
		final Bundle bundle = new Bundle();
		bundle.putString("errorCode", "10000");
		if (result != null) {
			Parcel parcel = Parcel.obtain();
			parcel.writeParcelable(result, 0);
			bundle.putString("result", Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP));
			parcel.recycle();
		}
		handler.post(new Runnable() {
			public void run() {
				try {
					callback.onSuccess(bundle);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		});
		return 0;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return new Binder() {
			@Override
			protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
				return service.transact(code, data, reply, flags);
			}
		};
	}
}
