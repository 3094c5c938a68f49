/*
 * Wraps a bound remote service in per-operation request methods. Each method checks its arguments,
 * passes every non-empty field through a native encoder into a fresh params object, and hands that
 * object to the service along with a ResultForwarder tagged with the operation index and that
 * index's request counter. The caller's callback waits in that operation's map under the counter
 * value. When the service answers, the forwarder rebuilds the result, looks up the callback by
 * that key, calls onSuccess or onError, and drops the entry. If the native package check fails or
 * the service returns -2, the call goes instead to a ServiceRequest with the original, unencoded
 * params. One shared instance comes from getInstance, and every request method returns -1 while
 * the service field is null.
 */
package com.unionpay.tsmservice;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;

import com.unionpay.tsmservice.data.Amount;
import com.unionpay.tsmservice.request.AppDataUpdateRequestParams;
import com.unionpay.tsmservice.request.AppDeleteRequestParams;
import com.unionpay.tsmservice.request.AppDownloadApplyRequestParams;
import com.unionpay.tsmservice.request.AppDownloadRequestParams;
import com.unionpay.tsmservice.request.AppLockRequestParams;
import com.unionpay.tsmservice.request.AppUnlockRequestParams;
import com.unionpay.tsmservice.request.CheckSSamsungPayRequestParams;
import com.unionpay.tsmservice.request.CloseChannelRequestParams;
import com.unionpay.tsmservice.request.ECashTopUpRequestParams;
import com.unionpay.tsmservice.request.EncryptDataRequestParams;
import com.unionpay.tsmservice.request.ExecuteCmdRequestParams;
import com.unionpay.tsmservice.request.GetAccountBalanceRequestParams;
import com.unionpay.tsmservice.request.GetAccountInfoRequestParams;
import com.unionpay.tsmservice.request.GetAppDetailRequestParams;
import com.unionpay.tsmservice.request.GetAppListRequestParams;
import com.unionpay.tsmservice.request.GetAppStatusRequestParams;
import com.unionpay.tsmservice.request.GetAssociatedAppRequestParams;
import com.unionpay.tsmservice.request.GetCardInfoBySpayRequestParams;
import com.unionpay.tsmservice.request.GetCardInfoRequestParams;
import com.unionpay.tsmservice.request.GetDefaultCardRequestParams;
import com.unionpay.tsmservice.request.GetSMSAuthCodeRequestParams;
import com.unionpay.tsmservice.request.GetSeAppListRequestParams;
import com.unionpay.tsmservice.request.GetSeIdRequestParams;
import com.unionpay.tsmservice.request.GetTransElementsRequestParams;
import com.unionpay.tsmservice.request.GetTransRecordRequestParams;
import com.unionpay.tsmservice.request.HideAppApplyRequestParams;
import com.unionpay.tsmservice.request.InitRequestParams;
import com.unionpay.tsmservice.request.OpenChannelRequestParams;
import com.unionpay.tsmservice.request.RequestParams;
import com.unionpay.tsmservice.request.SendApduRequestParams;
import com.unionpay.tsmservice.request.SetDefaultCardRequestParams;
import com.unionpay.tsmservice.request.SetSamsungDefWalletRequestParams;
import com.unionpay.tsmservice.result.AppDownloadApplyResult;
import com.unionpay.tsmservice.result.CheckSSamsungPayResult;
import com.unionpay.tsmservice.result.ECashTopUpResult;
import com.unionpay.tsmservice.result.EncryptDataResult;
import com.unionpay.tsmservice.result.GetAccountBalanceResult;
import com.unionpay.tsmservice.result.GetAccountInfoResult;
import com.unionpay.tsmservice.result.GetAppDetailResult;
import com.unionpay.tsmservice.result.GetAppListResult;
import com.unionpay.tsmservice.result.GetAssociatedAppResult;
import com.unionpay.tsmservice.result.GetCardInfoBySpayResult;
import com.unionpay.tsmservice.result.GetCardInfoResult;
import com.unionpay.tsmservice.result.GetDefaultCardResult;
import com.unionpay.tsmservice.result.GetSMSAuthCodeResult;
import com.unionpay.tsmservice.result.GetSeAppListResult;
import com.unionpay.tsmservice.result.GetSeIdResult;
import com.unionpay.tsmservice.result.GetTransElementsResult;
import com.unionpay.tsmservice.result.GetTransRecordResult;
import com.unionpay.tsmservice.result.InitResult;
import com.unionpay.tsmservice.result.OpenChannelResult;
import com.unionpay.tsmservice.result.SendApduResult;
import com.unionpay.tsmservice.utils.IUPJniInterface;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Operation indices 0 to 30 tie several things together: a slot in requestIds, the callback map
 * picked by the forwarder's switch, the resultType of a ResultForwarder, and the serviceID given
 * to runRequest. A new operation has to use the same index in all four places.
 */
public class TsmServiceClient {
	/**
	 * Implemented by callers and kept in the static listeners list; the two static notify methods
	 * walk that list.
	 */
	public static interface ServiceListener {
		public void onServiceConnected();

		public void onServiceDisconnected();
	}

	static {
		// A load failure is only logged. Each native wrapper below then catches
		// UnsatisfiedLinkError and returns its default value. With the library missing,
		// isContextValid gives false, so the constructor throws.
		try {
			System.loadLibrary("uptsmaddon");
		} catch (UnsatisfiedLinkError e) {
			e.printStackTrace();
		}
	}

	/**
	 * Created lazily by getInstance. runRequest also hands it to every ServiceRequest, so the
	 * fallback path always uses the singleton, not whichever object made the call.
	 */
	private static TsmServiceClient instance = null;

	/**
	 * Static and shared by every instance; created by the first getInstance call that has a
	 * non-null context.
	 */
	static ArrayList<ServiceListener> listeners = null;
	private Context context = null;

	private ServiceConnection connection = null;

	/**
	 * Every request method returns -1 while this is null, before any package check or encoding
	 * happens.
	 */
	TsmService service = null;

	/**
	 * connect reads this to avoid binding twice, and disconnect clears it; connect does not set it
	 * itself.
	 */
	boolean bound = false;

	/**
	 * Holds init callbacks (index 0). As with every map below, a key is the decimal string of the
	 * operation's counter when the request was registered, e.g. "0", "1", "2". Each map is only
	 * touched under this object's monitor.
	 */
	private HashMap<String, ResultCallback> initCallbacks = new HashMap<String, ResultCallback>();
	private HashMap<String, ResultCallback> associatedAppCallbacks = new HashMap<String, ResultCallback>();
	private HashMap<String, ResultCallback> seAppListCallbacks = new HashMap<String, ResultCallback>();
	private HashMap<String, ResultCallback> appListCallbacks = new HashMap<String, ResultCallback>();
	private HashMap<String, ResultCallback> appStatusCallbacks = new HashMap<String, ResultCallback>();
	private HashMap<String, ResultCallback> appDetailCallbacks = new HashMap<String, ResultCallback>();
	private HashMap<String, ResultCallback> transElementsCallbacks = new HashMap<String, ResultCallback>();
	private HashMap<String, ResultCallback> downloadApplyCallbacks = new HashMap<String, ResultCallback>();
	private HashMap<String, ResultCallback> appDataUpdateCallbacks = new HashMap<String, ResultCallback>();
	private HashMap<String, ResultCallback> smsAuthCodeCallbacks = new HashMap<String, ResultCallback>();
	private HashMap<String, ResultCallback> ecashTopUpCallbacks = new HashMap<String, ResultCallback>();
	private HashMap<String, ResultCallback> transRecordCallbacks = new HashMap<String, ResultCallback>();
	private HashMap<String, ResultCallback> accountInfoCallbacks = new HashMap<String, ResultCallback>();
	private HashMap<String, ResultCallback> accountBalanceCallbacks = new HashMap<String, ResultCallback>();
	private HashMap<String, ResultCallback> openChannelCallbacks = new HashMap<String, ResultCallback>();
	private HashMap<String, ResultCallback> sendApduCallbacks = new HashMap<String, ResultCallback>();
	private HashMap<String, ResultCallback> defaultCardCallbacks = new HashMap<String, ResultCallback>();
	private HashMap<String, ResultCallback> seIdCallbacks = new HashMap<String, ResultCallback>();
	private HashMap<String, ResultCallback> cardInfoCallbacks = new HashMap<String, ResultCallback>();
	private HashMap<String, ResultCallback> encryptDataCallbacks = new HashMap<String, ResultCallback>();
	private HashMap<String, ResultCallback> appDownloadCallbacks = new HashMap<String, ResultCallback>();
	private HashMap<String, ResultCallback> appDeleteCallbacks = new HashMap<String, ResultCallback>();
	private HashMap<String, ResultCallback> setDefaultCardCallbacks = new HashMap<String, ResultCallback>();
	private HashMap<String, ResultCallback> closeChannelCallbacks = new HashMap<String, ResultCallback>();
	private HashMap<String, ResultCallback> hideAppApplyCallbacks = new HashMap<String, ResultCallback>();
	private HashMap<String, ResultCallback> executeCmdCallbacks = new HashMap<String, ResultCallback>();
	private HashMap<String, ResultCallback> cardInfoBySpayCallbacks = new HashMap<String, ResultCallback>();
	private HashMap<String, ResultCallback> checkSamsungPayCallbacks = new HashMap<String, ResultCallback>();
	private HashMap<String, ResultCallback> setSamsungDefWalletCallbacks = new HashMap<String, ResultCallback>();

	/**
	 * Field initializers run before the constructor body, so this callback already exists when the
	 * constructor passes it to the Handler.
	 */
	private final Handler.Callback handlerCallback = new ConnectionHandler(
			this);
	/**
	 * Bound to the main looper, so messages sent to it are handled on the main thread whatever
	 * thread sends them.
	 */
	final Handler handler;
	/**
	 * One counter per operation index; 31 slots cover indices 0 to 30. The current value becomes
	 * both the map key and the forwarder's requestId. The value only advances once a request is
	 * registered, and the forwarder resets it to 0 whenever that operation's map becomes empty.
	 */
	private int[] requestIds;

	/**
	 * Fallback path: wraps the operation index, the caller's unencoded params and the callback in
	 * a ServiceRequest bound to the singleton, and returns whatever execute returns. Used when the
	 * package check fails or the service answers -2.
	 */
	private static int runRequest(int serviceID, RequestParams reqParams,
			ResultCallback callback) throws RemoteException {
		ServiceRequest serviceRequest = new ServiceRequest(instance, serviceID,
				reqParams, callback);
		return serviceRequest.execute();
	}

	/**
	 * Same fallback for operations that also report progress (indices 16, 17, 18 and 25); the
	 * progress callback goes to the ServiceRequest unchanged.
	 */
	private static int runRequest(int serviceID, RequestParams reqParams,
			ResultCallback callback, ProgressCallback progressCallback)
			throws RemoteException {
		ServiceRequest serviceRequest = new ServiceRequest(instance, serviceID,
				reqParams, callback, progressCallback);
		return serviceRequest.execute();
	}

	/**
	 * Private, so instances come only from getInstance. It throws RuntimeException when the native
	 * context check fails, and that includes the case where the native library could not be
	 * loaded.
	 */
	private TsmServiceClient(Context context) {
		this.handler = new Handler(Looper.getMainLooper(), this.handlerCallback);
		this.context = null;
		this.connection = null;
		this.service = null;
		this.bound = false;

		this.context = context;
		// Sized for indices 0 to 30; an index of 31 or more would throw
		// ArrayIndexOutOfBoundsException.
		this.requestIds = new int[31];
		if (!isContextValid(context)) {
			throw new RuntimeException();
		}
	}

	// Tells every registered listener that the service is gone.
	static void notifyServiceDisconnected() {
		// Does nothing when the list is null or empty, and skips null entries. The loop iterates
		// the live ArrayList, so a listener that adds or removes listeners from inside the
		// callback triggers ConcurrentModificationException.
		if (listeners != null && listeners.size() > 0) {
			for (ServiceListener listener : listeners) {
				if (listener != null) {
					listener.onServiceDisconnected();
				}
			}
		}
	}

	// Tells every registered listener that the service is available.
	static void notifyServiceConnected() {
		// Same rules as the disconnect case: null or empty list means no calls, null entries are
		// skipped, and changing the list during the loop throws ConcurrentModificationException.
		if (listeners != null && listeners.size() > 0) {
			for (ServiceListener listener : listeners) {
				if (listener != null) {
					listener.onServiceConnected();
				}
			}
		}
	}

	/**
	 * Always returns a new map, never null; a null source gives an empty map. Entries with a null
	 * key or value are dropped, e.g. {"pan":"1","x":null} becomes {"pan":"1"}. The request methods
	 * encode into this copy, so the caller's map stays in plain form for the runRequest fallback.
	 */
	private static HashMap<String, String> copyMap(HashMap<String, String> src) {
		HashMap<String, String> dest = null;
		if (src == null) {
			dest = new HashMap<String, String>();
			return dest;
		}

		dest = new HashMap<String, String>();
		for (String key : src.keySet()) {
			if (key == null) {
				continue;
			}
			String data = src.get(key);
			if (data == null) {
				continue;
			}
			dest.put(new String(key), new String(data));
		}
		return dest;
	}

	/**
	 * Returns the native result, or the initial empty string when the native method is not linked.
	 * The error is only logged, and callers store whatever comes back.
	 */
	private static String encodeParam(String param) {
		String encodedParam = "";

		try {
			encodedParam = IUPJniInterface.eMG(param);
		} catch (UnsatisfiedLinkError ule) {
			ule.printStackTrace();
		}
		return encodedParam;
	}

	/**
	 * Returns false when the native method is not linked, so a missing library makes the
	 * constructor throw.
	 */
	private static boolean isContextValid(Context context) {
		boolean isValid = false;

		try {
			isValid = IUPJniInterface.iJE(context);
		} catch (UnsatisfiedLinkError ule) {
			ule.printStackTrace();
		}
		return isValid;
	}

	/**
	 * Every request method calls this with its own package name. A false result, which includes
	 * the case of an unlinked native library, sends the call through runRequest with the original
	 * params instead of the service.
	 */
	private static boolean isPackageAllowed(String pkgName) {
		boolean isValid = false;

		try {
			isValid = IUPJniInterface.cSKV(pkgName);
		} catch (UnsatisfiedLinkError ule) {
			ule.printStackTrace();
		}
		return isValid;
	}

	/**
	 * The forwarder applies this to the service's result string before Base64 decoding. An
	 * unlinked native method yields an empty string, which leads to an empty parcel.
	 */
	private static String decodeParam(String encodedParam) {
		String decodedParam = "";

		try {
			decodedParam = IUPJniInterface.dMG(encodedParam);
		} catch (UnsatisfiedLinkError ule) {
			ule.printStackTrace();
		}
		return decodedParam;
	}

	/**
	 * Sends cmd and args unchanged to the service's getParams: no encoding, no callback map, and
	 * no lock, since this method is not synchronized. Null or empty args give -3 before the
	 * service is checked.
	 */
	public int invokeRaw(int cmd, String[] args) throws RemoteException {
		if ((args == null) || (args.length == 0)) {
			return -3;
		}
		if (this.service != null) {
			return this.service.getParams(cmd, args);
		}
		return -1;
	}

	/**
	 * Template shared by most request methods below: check arguments, check the service, run the
	 * package check, encode into a new params object, call the service, then fall back or
	 * register. This one uses index 18 and passes the progress callback to both the service and
	 * the fallback.
	 */
	public synchronized int updateAppData(AppDataUpdateRequestParams params,
			ResultCallback callback, ProgressCallback progressCallback)
			throws RemoteException {
		// The argument check comes before the service check, so bad arguments return -3 even when
		// no service is present.
		if ((params == null) || (callback == null)) {
			return -3;
		}
		if (this.service == null) {
			return -1;
		}

		boolean isAllowed = isPackageAllowed(this.context.getPackageName());
		if (isAllowed) {
			// A separate params object is filled, so the caller's params stay unencoded. Those
			// original params are what runRequest receives on the -2 and not-allowed paths.
			AppDataUpdateRequestParams encodedParams = new AppDataUpdateRequestParams();
			String seId = params.getSeId();
			AppID appId = params.getAppId();
			if (!TextUtils.isEmpty(seId)) {
				encodedParams.setSeId(encodeParam(seId));
			}
			if (appId != null) {
				String aid = appId.getAppId();
				String aidKey = appId.getAppKey();
				// The AppID is only copied when both the id and the key are non-empty. If either
				// is empty, the encoded params carry no AppID at all.
				if ((!TextUtils.isEmpty(aid)) && (!TextUtils.isEmpty(aidKey))) {
					encodedParams.setAppId(new AppID(encodeParam(aid),
							encodeParam(aidKey)));
				}
			}
			// The forwarder captures the current counter value without advancing it. A call that
			// is not accepted therefore leaves the counter where it was, and the next request
			// reuses the same number.
			int requestId = this.service.updateAppData(encodedParams,
					new ResultForwarder(18, this.requestIds[18]),
					progressCallback);
			// -2 makes the request run again through runRequest with the original, unencoded
			// params and the caller's callback. No map entry has been made at this point.
			if (-2 == requestId) {
				return runRequest(18, params, callback, progressCallback);
			}
			// Only a 0 result registers the callback, under the counter value before the
			// increment. Example: with requestIds[18] at 4, the key is "4", the forwarder holds 4,
			// and the counter becomes 5. Any other non-zero code is returned with nothing stored.
			if (requestId == 0) {
				this.appDataUpdateCallbacks.put(
						String.valueOf(this.requestIds[18]++), callback);
			}
			return requestId;
		}

		return runRequest(18, params, callback, progressCallback);
	}

	/**
	 * Index 17. Same template as updateAppData, plus an optional map of extra fields that is
	 * encoded key by key.
	 */
	public synchronized int deleteApp(AppDeleteRequestParams params,
			ResultCallback callback, ProgressCallback progressCallback)
			throws RemoteException {
		if ((params == null) || (callback == null)) {
			return -3;
		}
		if (this.service == null) {
			return -1;
		}
		boolean isAllowed = isPackageAllowed(this.context.getPackageName());
		if (isAllowed) {
			AppDeleteRequestParams encodedParams = new AppDeleteRequestParams();
			String seId = params.getSeId();
			AppID appId = params.getAppId();
			if (!TextUtils.isEmpty(seId)) {
				encodedParams.setSeId(encodeParam(seId));
			}
			if (appId != null) {
				String aid = appId.getAppId();
				String aidKey = appId.getAppKey();
				if ((!TextUtils.isEmpty(aid)) && (!TextUtils.isEmpty(aidKey))) {
					encodedParams.setAppId(new AppID(encodeParam(aid),
							encodeParam(aidKey)));
				}
			}
			HashMap<String, String> paramsMap = (HashMap<String, String>) params
					.getParams();
			HashMap<String, String> encodedParamsMap;
			// With no extra-field map, the request goes out with only the SE id and AppID and
			// follows the same -2 and register logic.
			if (paramsMap == null) {
				int requestId = this.service.deleteApp(encodedParams,
						new ResultForwarder(17, this.requestIds[17]),
						progressCallback);
				if (-2 == requestId) {
					return runRequest(17, params, callback, progressCallback);
				}
				if (requestId == 0) {
					this.appDeleteCallbacks.put(
							String.valueOf(this.requestIds[17]++), callback);
				}
				return requestId;
			}

			// Encoding writes into a copy, so the map inside the caller's params keeps its plain
			// values for the fallback path.
			encodedParamsMap = copyMap(paramsMap);
			String cardHolderName = encodedParamsMap.get("cardHolderName");
			String idType = encodedParamsMap.get("idType");
			String idNo = encodedParamsMap.get("idNo");
			String pan = encodedParamsMap.get("pan");
			String pin = encodedParamsMap.get("pin");
			String expDate = encodedParamsMap.get("expiryDate");

			String cvn = encodedParamsMap.get("cvn2");
			String userPhone = encodedParamsMap.get("msisdn");
			String smsCode = encodedParamsMap.get("smsAuthCode");
			String amount = encodedParamsMap.get("ecashBalance");

			String cardType = encodedParamsMap.get("cardType");

			// Only the keys read above are rewritten, and only when non-empty. Any other key in
			// the map passes to the service unchanged.
			if (!TextUtils.isEmpty(cardHolderName)) {
				encodedParamsMap.put("cardHolderName",
						encodeParam(cardHolderName));
			}
			if (!TextUtils.isEmpty(idType)) {
				encodedParamsMap.put("idType", encodeParam(idType));
			}
			if (!TextUtils.isEmpty(idNo)) {
				encodedParamsMap.put("idNo", encodeParam(idNo));
			}
			if (!TextUtils.isEmpty(pan)) {
				encodedParamsMap.put("pan", encodeParam(pan));
			}
			if (!TextUtils.isEmpty(pin)) {
				encodedParamsMap.put("pin", pin);
			}
			if (!TextUtils.isEmpty(expDate)) {
				encodedParamsMap.put("expiryDate", encodeParam(expDate));
			}
			if (!TextUtils.isEmpty(cvn)) {
				encodedParamsMap.put("cvn2", encodeParam(cvn));
			}
			if (!TextUtils.isEmpty(userPhone)) {
				encodedParamsMap.put("msisdn", encodeParam(userPhone));
			}
			if (!TextUtils.isEmpty(smsCode)) {
				encodedParamsMap.put("smsAuthCode", encodeParam(smsCode));
			}
			if (!TextUtils.isEmpty(amount)) {
				encodedParamsMap.put("ecashBalance", encodeParam(amount));
			}

			if (!TextUtils.isEmpty(cardType)) {
				encodedParamsMap.put("cardType", encodeParam(cardType));
			}

			// The encoded map replaces any params on the fresh object before the service call.
			encodedParams.setParams(encodedParamsMap);
			int requestId = this.service.deleteApp(encodedParams,
					new ResultForwarder(17, this.requestIds[17]),
					progressCallback);
			if (-2 == requestId) {
				return runRequest(17, params, callback, progressCallback);
			}
			if (requestId == 0) {
				this.appDeleteCallbacks.put(
						String.valueOf(this.requestIds[17]++), callback);
			}
			return requestId;
		}
		return runRequest(17, params, callback, progressCallback);
	}

	/**
	 * Index 15, with no progress callback. Same extra-field handling as deleteApp, with
	 * accountLimit and accountType also encoded when present.
	 */
	public synchronized int applyAppDownload(
			AppDownloadApplyRequestParams params, ResultCallback callback)
			throws RemoteException {
		if ((params == null) || (callback == null)) {
			return -3;
		}
		if (this.service == null) {
			return -1;
		}
		boolean isAllowed = isPackageAllowed(this.context.getPackageName());
		if (isAllowed) {
			AppDownloadApplyRequestParams encodedParams = new AppDownloadApplyRequestParams();
			String seId = params.getSeId();
			AppID appId = params.getAppId();
			if (!TextUtils.isEmpty(seId)) {
				encodedParams.setSeId(encodeParam(seId));
			}
			if (appId != null) {
				String aid = appId.getAppId();
				String aidKey = appId.getAppKey();
				if ((!TextUtils.isEmpty(aid)) && (!TextUtils.isEmpty(aidKey))) {
					encodedParams.setAppId(new AppID(encodeParam(aid),
							encodeParam(aidKey)));
				}
			}
			HashMap<String, String> paramsMap = (HashMap<String, String>) params
					.getParams();
			HashMap<String, String> encodedParamsMap;
			// With no extra-field map, the request goes out with only the SE id and AppID.
			if (paramsMap == null) {
				int requestId = this.service.applyAppDownload(encodedParams,
						new ResultForwarder(15, this.requestIds[15]));
				if (-2 == requestId) {
					return runRequest(15, params, callback);
				}
				if (requestId == 0) {
					this.downloadApplyCallbacks.put(
							String.valueOf(this.requestIds[15]++), callback);
				}
				return requestId;
			}

			// A copy keeps the caller's map plain for runRequest.
			encodedParamsMap = copyMap(paramsMap);

			String accountLimit = encodedParamsMap.get("accountLimit");
			String accountType = encodedParamsMap.get("accountType");
			String cardHolderName = encodedParamsMap.get("cardHolderName");
			String idType = encodedParamsMap.get("idType");
			String idNo = encodedParamsMap.get("idNo");
			String pan = encodedParamsMap.get("pan");
			String pin = encodedParamsMap.get("pin");
			String expDate = encodedParamsMap.get("expiryDate");

			String cvn = encodedParamsMap.get("cvn2");
			String userPhone = encodedParamsMap.get("msisdn");
			String smsCode = encodedParamsMap.get("smsAuthCode");

			String cardType = encodedParamsMap.get("cardType");

			if (!TextUtils.isEmpty(accountLimit)) {
				encodedParamsMap.put("accountLimit", encodeParam(accountLimit));
			}
			if (!TextUtils.isEmpty(accountType)) {
				encodedParamsMap.put("accountType", encodeParam(accountType));
			}
			if (!TextUtils.isEmpty(cardHolderName)) {
				encodedParamsMap.put("cardHolderName",
						encodeParam(cardHolderName));
			}
			if (!TextUtils.isEmpty(idType)) {
				encodedParamsMap.put("idType", encodeParam(idType));
			}
			if (!TextUtils.isEmpty(idNo)) {
				encodedParamsMap.put("idNo", encodeParam(idNo));
			}
			if (!TextUtils.isEmpty(pan)) {
				encodedParamsMap.put("pan", encodeParam(pan));
			}
			if (!TextUtils.isEmpty(pin)) {
				encodedParamsMap.put("pin", pin);
			}
			if (!TextUtils.isEmpty(expDate)) {
				encodedParamsMap.put("expiryDate", encodeParam(expDate));
			}
			if (!TextUtils.isEmpty(cvn)) {
				encodedParamsMap.put("cvn2", encodeParam(cvn));
			}
			if (!TextUtils.isEmpty(userPhone)) {
				encodedParamsMap.put("msisdn", encodeParam(userPhone));
			}
			if (!TextUtils.isEmpty(smsCode)) {
				encodedParamsMap.put("smsAuthCode", encodeParam(smsCode));
			}

			if (!TextUtils.isEmpty(cardType)) {
				encodedParamsMap.put("cardType", encodeParam(cardType));
			}

			// The encoded copy becomes the params map sent to the service.
			encodedParams.setParams(encodedParamsMap);
			int requestId = this.service.applyAppDownload(encodedParams,
					new ResultForwarder(15, this.requestIds[15]));
			if (-2 == requestId) {
				return runRequest(15, params, callback);
			}
			if (requestId == 0) {
				this.downloadApplyCallbacks.put(
						String.valueOf(this.requestIds[15]++), callback);
			}
			return requestId;
		}

		return runRequest(15, params, callback);
	}

	/**
	 * Index 16, with a progress callback. The download id is encoded like the SE id, and only when
	 * non-empty.
	 */
	public synchronized int downloadApp(AppDownloadRequestParams params,
			ResultCallback callback, ProgressCallback progressCallback)
			throws RemoteException {
		if ((params == null) || (callback == null)) {
			return -3;
		}
		if (this.service == null) {
			return -1;
		}
		boolean isAllowed = isPackageAllowed(this.context.getPackageName());
		if (isAllowed) {
			AppDownloadRequestParams encodedParams = new AppDownloadRequestParams();
			String seId = params.getSeId();
			AppID appId = params.getAppId();
			String downloadId = params.getDownloadId();
			if (!TextUtils.isEmpty(seId)) {
				encodedParams.setSeId(encodeParam(seId));
			}
			if (appId != null) {
				String aid = appId.getAppId();
				String aidKey = appId.getAppKey();
				if ((!TextUtils.isEmpty(aid)) && (!TextUtils.isEmpty(aidKey))) {
					encodedParams.setAppId(new AppID(encodeParam(aid),
							encodeParam(aidKey)));
				}
			}
			if (!TextUtils.isEmpty(downloadId)) {
				encodedParams.setDownloadId(encodeParam(downloadId));
			}
			int requestId = this.service.downloadApp(encodedParams,
					new ResultForwarder(16, this.requestIds[16]),
					progressCallback);
			if (-2 == requestId) {
				return runRequest(16, params, callback, progressCallback);
			}
			if (requestId == 0) {
				this.appDownloadCallbacks.put(
						String.valueOf(this.requestIds[16]++), callback);
			}
			return requestId;
		}

		return runRequest(16, params, callback, progressCallback);
	}

	/**
	 * Index 26. Unlike the template, the caller's own callback goes straight to the service: no
	 * ResultForwarder, no map entry, no counter. The forwarder's switches have no case for 26, and
	 * the service's result reaches the caller directly.
	 */
	public synchronized int lockApp(AppLockRequestParams params,
			ResultCallback callback) throws RemoteException {
		if ((params == null) || (callback == null)) {
			return -3;
		}
		if (this.service == null) {
			return -1;
		}
		boolean isAllowed = isPackageAllowed(this.context.getPackageName());
		if (isAllowed) {
			AppLockRequestParams encodedParams = new AppLockRequestParams();
			String seId = params.getSeId();
			AppID appId = params.getAppId();
			if (!TextUtils.isEmpty(seId)) {
				encodedParams.setSeId(encodeParam(seId));
			}
			if (appId != null) {
				String aid = appId.getAppId();
				String aidKey = appId.getAppKey();
				if ((!TextUtils.isEmpty(aid)) && (!TextUtils.isEmpty(aidKey))) {
					encodedParams.setAppId(new AppID(encodeParam(aid),
							encodeParam(aidKey)));
				}
			}
			// Whatever the service returns, other than -2, comes back to the caller as is.
			int requestId = this.service.lockApp(encodedParams, callback);
			if (-2 == requestId) {
				return runRequest(26, params, callback);
			}
			return requestId;
		}

		return runRequest(26, params, callback);
	}

	/**
	 * Index 27. Same direct-callback pattern as lockApp: the caller's callback goes to the service
	 * and nothing is registered here.
	 */
	public synchronized int unlockApp(AppUnlockRequestParams params,
			ResultCallback callback) throws RemoteException {
		if ((params == null) || (callback == null)) {
			return -3;
		}
		if (this.service == null) {
			return -1;
		}
		boolean isAllowed = isPackageAllowed(this.context.getPackageName());
		if (isAllowed) {
			AppUnlockRequestParams encodedParams = new AppUnlockRequestParams();
			String seId = params.getSeId();
			AppID appId = params.getAppId();
			if (!TextUtils.isEmpty(seId)) {
				encodedParams.setSeId(encodeParam(seId));
			}
			if (appId != null) {
				String aid = appId.getAppId();
				String aidKey = appId.getAppKey();
				if ((!TextUtils.isEmpty(aid)) && (!TextUtils.isEmpty(aidKey))) {
					encodedParams.setAppId(new AppID(encodeParam(aid),
							encodeParam(aidKey)));
				}
			}
			int requestId = this.service.unlockApp(encodedParams, callback);
			if (-2 == requestId) {
				return runRequest(27, params, callback);
			}
			return requestId;
		}

		return runRequest(27, params, callback);
	}

	/**
	 * Index 29. Only the SE id is encoded; the forwarder turns the reply into a
	 * CheckSSamsungPayResult.
	 */
	public synchronized int checkSamsungPay(
			CheckSSamsungPayRequestParams params, ResultCallback callback)
			throws RemoteException {
		if ((params == null) || (callback == null)) {
			return -3;
		}
		if (this.service == null) {
			return -1;
		}
		boolean isAllowed = isPackageAllowed(this.context.getPackageName());
		if (isAllowed) {
			CheckSSamsungPayRequestParams encodedParams = new CheckSSamsungPayRequestParams();
			if (params != null) {
				String seId = params.getSeId();
				if (!TextUtils.isEmpty(seId)) {
					encodedParams.setSeId(encodeParam(seId));
				}
			}
			int requestId = this.service.checkSamsungPay(encodedParams,
					new ResultForwarder(29, this.requestIds[29]));
			if (-2 == requestId) {
				return runRequest(29, params, callback);
			}
			if (requestId == 0) {
				this.checkSamsungPayCallbacks.put(
						String.valueOf(this.requestIds[29]++), callback);
			}
			return requestId;
		}

		return runRequest(29, params, callback);
	}

	/**
	 * Index 21. A non-empty channel id is required and checked before the service, so it returns
	 * -3 even when no service is present.
	 */
	public synchronized int closeChannel(CloseChannelRequestParams params,
			ResultCallback callback) throws RemoteException {
		if ((params == null) || (callback == null)) {
			return -3;
		}
		String channelId = params.getChannelId();
		if (TextUtils.isEmpty(channelId)) {
			return -3;
		}
		if (this.service == null) {
			return -1;
		}
		boolean isAllowed = isPackageAllowed(this.context.getPackageName());
		if (isAllowed) {
			// The channel id is encoded only on the allowed path; the fallback still receives the
			// original params.
			channelId = encodeParam(channelId);
			CloseChannelRequestParams encodedParams = new CloseChannelRequestParams();
			encodedParams.setChannelId(channelId);
			String seId = params.getSeId();
			if (!TextUtils.isEmpty(seId)) {
				encodedParams.setSeId(encodeParam(seId));
			}
			int requestId = this.service.closeChannel(encodedParams,
					new ResultForwarder(21, this.requestIds[21]));
			if (-2 == requestId) {
				return runRequest(21, params, callback);
			}
			if (requestId == 0) {
				this.closeChannelCallbacks.put(
						String.valueOf(this.requestIds[21]++), callback);
			}
			return requestId;
		}

		return runRequest(21, params, callback);
	}

	/**
	 * Index 19. Besides SE id and AppID, the amount and currency are encoded when non-empty.
	 */
	public synchronized int ecashTopUp(ECashTopUpRequestParams params,
			ResultCallback callback) throws RemoteException {
		if ((params == null) || (callback == null)) {
			return -3;
		}
		if (this.service == null) {
			return -1;
		}
		boolean isAllowed = isPackageAllowed(this.context.getPackageName());
		if (isAllowed) {
			ECashTopUpRequestParams encodedParams = new ECashTopUpRequestParams();
			String seId = params.getSeId();
			AppID appId = params.getAppId();
			String amount = params.getAmount();

			String currency = params.getCurrency();
			if (!TextUtils.isEmpty(seId)) {
				encodedParams.setSeId(encodeParam(seId));
			}
			if (appId != null) {
				String aid = appId.getAppId();
				String aidKey = appId.getAppKey();
				if ((!TextUtils.isEmpty(aid)) && (!TextUtils.isEmpty(aidKey))) {
					encodedParams.setAppId(new AppID(encodeParam(aid),
							encodeParam(aidKey)));
				}
			}
			String orderId = params.getOrderId();
			if (!TextUtils.isEmpty(orderId)) {
				encodedParams.setOrderId(orderId);
			}
			if (!TextUtils.isEmpty(amount)) {
				encodedParams.setAmount(encodeParam(amount));
			}
			if (!TextUtils.isEmpty(currency)) {
				encodedParams.setCurrency(encodeParam(currency));
			}
			int requestId = this.service.ecashTopUp(encodedParams,
					new ResultForwarder(19, this.requestIds[19]));
			if (-2 == requestId) {
				return runRequest(19, params, callback);
			}
			if (requestId == 0) {
				this.ecashTopUpCallbacks.put(
						String.valueOf(this.requestIds[19]++), callback);
			}
			return requestId;
		}

		return runRequest(19, params, callback);
	}

	/**
	 * Index 23. A null data list sends no list at all. A non-null empty list returns -3, but this
	 * check sits inside the allowed branch, so the not-allowed path hands even an empty list to
	 * runRequest.
	 */
	public synchronized int encryptData(EncryptDataRequestParams params,
			ResultCallback callback) throws RemoteException {
		if ((params == null) || (callback == null)) {
			return -3;
		}
		if (this.service == null) {
			return -1;
		}
		boolean isAllowed = isPackageAllowed(this.context.getPackageName());
		if (isAllowed) {
			EncryptDataRequestParams encodedParams = new EncryptDataRequestParams();
			String seId = params.getSeId();
			ArrayList<String> list = (ArrayList<String>) params.getDataList();
			if (!TextUtils.isEmpty(seId)) {
				encodedParams.setSeId(encodeParam(seId));
			}
			if (list != null) {
				int size = list.size();
				if (size == 0) {
					return -3;
				}

				ArrayList<String> encodedList = new ArrayList<String>();
				// Empty or null items are dropped, so the encoded list can be shorter than the
				// input: ["x","","y"] becomes two encoded items, and the item order is kept.
				for (int i = 0; i < size; i++) {
					String item = list.get(i);
					if (TextUtils.isEmpty(item)) {
						continue;
					}
					encodedList.add(encodeParam(item));
				}
				encodedParams.setDataList(encodedList);
			}
			int requestId = this.service.encryptData(encodedParams,
					new ResultForwarder(23, this.requestIds[23]));
			if (-2 == requestId) {
				return runRequest(23, params, callback);
			}
			if (requestId == 0) {
				this.encryptDataCallbacks.put(
						String.valueOf(this.requestIds[23]++), callback);
			}
			return requestId;
		}

		return runRequest(23, params, callback);
	}

	/**
	 * Index 25. Command and command parameters are encoded separately when non-empty; the progress
	 * callback goes to the service and to the fallback.
	 */
	public synchronized int executeCmd(ExecuteCmdRequestParams params,
			ResultCallback callback, ProgressCallback progressCallback)
			throws RemoteException {
		if ((params == null) || (callback == null)) {
			return -3;
		}
		if (this.service == null) {
			return -1;
		}
		boolean isAllowed = isPackageAllowed(this.context.getPackageName());
		if (isAllowed) {
			ExecuteCmdRequestParams encodedParams = new ExecuteCmdRequestParams();
			String seId = params.getSeId();
			String cmd = params.getCmd();
			String cmdParams = params.getCmdParams();
			if (!TextUtils.isEmpty(seId)) {
				encodedParams.setSeId(encodeParam(seId));
			}
			if (!TextUtils.isEmpty(cmd)) {
				encodedParams.setCmd(encodeParam(cmd));
			}
			if (!TextUtils.isEmpty(cmdParams)) {
				encodedParams.setCmdParams(encodeParam(cmdParams));
			}
			int requestId = this.service.executeCmd(encodedParams,
					new ResultForwarder(25, this.requestIds[25]),
					progressCallback);
			if (-2 == requestId) {
				return runRequest(25, params, callback, progressCallback);
			}
			if (requestId == 0) {
				this.executeCmdCallbacks.put(
						String.valueOf(this.requestIds[25]++), callback);
			}
			return requestId;
		}

		return runRequest(25, params, callback, progressCallback);
	}

	/**
	 * Index 8. SE id and AppID are encoded as in the template before the account type is read.
	 */
	public synchronized int getAccountBalance(
			GetAccountBalanceRequestParams params, ResultCallback callback)
			throws RemoteException {
		if ((params == null) || (callback == null)) {
			return -3;
		}
		if (this.service == null) {
			return -1;
		}
		boolean isAllowed = isPackageAllowed(this.context.getPackageName());
		if (isAllowed) {
			GetAccountBalanceRequestParams encodedParams = new GetAccountBalanceRequestParams();
			String seId = params.getSeId();
			AppID appId = params.getAppId();
			if (!TextUtils.isEmpty(seId)) {
				encodedParams.setSeId(encodeParam(seId));
			}
			if (appId != null) {
				String aid = appId.getAppId();
				String aidKey = appId.getAppKey();
				if ((!TextUtils.isEmpty(aid)) && (!TextUtils.isEmpty(aidKey))) {
					encodedParams.setAppId(new AppID(encodeParam(aid),
							encodeParam(aidKey)));
				}
			}
			String accountType = params.getAccountType();
			if (!TextUtils.isEmpty(accountType)) {
				encodedParams.setAccountType(accountType);
			}
			int requestId = this.service.getAccountBalance(encodedParams,
					new ResultForwarder(8, this.requestIds[8]));
			if (-2 == requestId) {
				return runRequest(8, params, callback);
			}
			if (requestId == 0) {
				this.accountBalanceCallbacks.put(
						String.valueOf(this.requestIds[8]++), callback);
			}
			return requestId;
		}

		return runRequest(8, params, callback);
	}

	/**
	 * Index 7. Plain template with only the SE id and AppID.
	 */
	public synchronized int getAccountInfo(GetAccountInfoRequestParams params,
			ResultCallback callback) throws RemoteException {
		if ((params == null) || (callback == null)) {
			return -3;
		}
		if (this.service == null) {
			return -1;
		}
		boolean isAllowed = isPackageAllowed(this.context.getPackageName());
		if (isAllowed) {
			GetAccountInfoRequestParams encodedParams = new GetAccountInfoRequestParams();
			String seId = params.getSeId();
			AppID appId = params.getAppId();
			if (!TextUtils.isEmpty(seId)) {
				encodedParams.setSeId(encodeParam(seId));
			}
			if (appId != null) {
				String aid = appId.getAppId();
				String aidKey = appId.getAppKey();
				if ((!TextUtils.isEmpty(aid)) && (!TextUtils.isEmpty(aidKey))) {
					encodedParams.setAppId(new AppID(encodeParam(aid),
							encodeParam(aidKey)));
				}
			}
			int requestId = this.service.getAccountInfo(encodedParams,
					new ResultForwarder(7, this.requestIds[7]));
			if (-2 == requestId) {
				return runRequest(7, params, callback);
			}
			if (requestId == 0) {
				this.accountInfoCallbacks.put(
						String.valueOf(this.requestIds[7]++), callback);
			}
			return requestId;
		}

		return runRequest(7, params, callback);
	}

	/**
	 * Index 4. The detail type is encoded when non-empty, in addition to the SE id and AppID.
	 */
	public synchronized int getAppDetail(GetAppDetailRequestParams params,
			ResultCallback callback) throws RemoteException {
		if ((params == null) || (callback == null)) {
			return -3;
		}
		if (this.service == null) {
			return -1;
		}
		boolean isAllowed = isPackageAllowed(this.context.getPackageName());
		if (isAllowed) {
			GetAppDetailRequestParams encodedParams = new GetAppDetailRequestParams();
			String seId = params.getSeId();
			AppID appId = params.getAppId();
			String detailType = params.getDetailType();
			if (!TextUtils.isEmpty(seId)) {
				encodedParams.setSeId(encodeParam(seId));
			}
			if (appId != null) {
				String aid = appId.getAppId();
				String aidKey = appId.getAppKey();
				if ((!TextUtils.isEmpty(aid)) && (!TextUtils.isEmpty(aidKey))) {
					encodedParams.setAppId(new AppID(encodeParam(aid),
							encodeParam(aidKey)));
				}
			}
			if (!TextUtils.isEmpty(detailType)) {
				encodedParams.setDetailType(encodeParam(detailType));
			}
			int requestId = this.service.getAppDetail(encodedParams,
					new ResultForwarder(4, this.requestIds[4]));
			if (-2 == requestId) {
				return runRequest(4, params, callback);
			}
			if (requestId == 0) {
				this.appDetailCallbacks.put(
						String.valueOf(this.requestIds[4]++), callback);
			}
			return requestId;
		}

		return runRequest(4, params, callback);
	}

	/**
	 * Index 2. The filter array is encoded element by element into an array of the same length.
	 */
	public synchronized int getAppList(GetAppListRequestParams params,
			ResultCallback callback) throws RemoteException {
		if ((params == null) || (callback == null)) {
			return -3;
		}
		if (this.service == null) {
			return -1;
		}
		boolean isAllowed = isPackageAllowed(this.context.getPackageName());
		if (isAllowed) {
			GetAppListRequestParams encodedParams = new GetAppListRequestParams();
			String seId = params.getSeId();
			String aid = params.getAid();
			String[] filters = params.getFilters();
			if (!TextUtils.isEmpty(seId)) {
				encodedParams.setSeId(encodeParam(seId));
			}
			if (!TextUtils.isEmpty(aid)) {
				encodedParams.setAid(encodeParam(aid));
			}
			if (filters != null) {
				int length = filters.length;
				String[] encodedFilters = new String[length];
				// Empty or null filters leave a null in the same slot, e.g. {"a", "", null}
				// becomes {enc("a"), null, null}, so positions match the input.
				for (int i = 0; i < length; i++) {
					if (TextUtils.isEmpty(filters[i])) {
						continue;
					}
					encodedFilters[i] = encodeParam(filters[i]);
				}
				encodedParams.setFilters(encodedFilters);
			}
			int requestId = this.service.getAppList(encodedParams,
					new ResultForwarder(2, this.requestIds[2]));
			if (-2 == requestId) {
				return runRequest(2, params, callback);
			}
			if (requestId == 0) {
				this.appListCallbacks.put(String.valueOf(this.requestIds[2]++),
						callback);
			}
			return requestId;
		}

		return runRequest(2, params, callback);
	}

	public synchronized int getAppStatus(GetAppStatusRequestParams params,
			ResultCallback callback) throws RemoteException {
		if ((params == null) || (callback == null)) {
			return -3;
		}
		if (this.service == null) {
			return -1;
		}
		boolean isAllowed = isPackageAllowed(this.context.getPackageName());
		if (isAllowed) {
			GetAppStatusRequestParams encodedParams = new GetAppStatusRequestParams();
			String seId = params.getSeId();
			AppID appId = params.getAppId();
			if (!TextUtils.isEmpty(seId)) {
				encodedParams.setSeId(encodeParam(seId));
			}
			if (appId != null) {
				String aid = appId.getAppId();
				String aidKey = appId.getAppKey();
				if ((!TextUtils.isEmpty(aid)) && (!TextUtils.isEmpty(aidKey))) {
					encodedParams.setAppId(new AppID(encodeParam(aid),
							encodeParam(aidKey)));
				}
			}
			int requestId = this.service.getAppStatus(encodedParams,
					new ResultForwarder(5, this.requestIds[5]));
			if (-2 == requestId) {
				return runRequest(5, params, callback);
			}
			if (requestId == 0) {
				this.appStatusCallbacks.put(
						String.valueOf(this.requestIds[5]++), callback);
			}
			return requestId;
		}

		return runRequest(5, params, callback);
	}

	/**
	 * Index 1. A non-empty aid is required and checked before the service check; the SE id stays
	 * optional.
	 */
	public synchronized int getAssociatedApp(
			GetAssociatedAppRequestParams params, ResultCallback callback)
			throws RemoteException {
		if ((params == null) || (callback == null)) {
			return -3;
		}
		String aid = params.getAid();
		if (TextUtils.isEmpty(aid)) {
			return -3;
		}
		if (this.service == null) {
			return -1;
		}
		boolean isAllowed = isPackageAllowed(this.context.getPackageName());
		if (isAllowed) {
			GetAssociatedAppRequestParams encodedParams = new GetAssociatedAppRequestParams();
			String seId = params.getSeId();
			if (!TextUtils.isEmpty(seId)) {
				encodedParams.setSeId(encodeParam(seId));
			}
			encodedParams.setAid(encodeParam(aid));
			int requestId = this.service.getAssociatedApp(encodedParams,
					new ResultForwarder(1, this.requestIds[1]));
			if (-2 == requestId) {
				return runRequest(1, params, callback);
			}
			if (requestId == 0) {
				this.associatedAppCallbacks.put(
						String.valueOf(this.requestIds[1]++), callback);
			}
			return requestId;
		}

		return runRequest(1, params, callback);
	}

	/**
	 * Index 28. Registers the callback before calling the service, unlike the template, then
	 * undoes the registration if the call is not accepted.
	 */
	public synchronized int getCardInfoBySpay(
			GetCardInfoBySpayRequestParams params, ResultCallback callback)
			throws RemoteException {
		if ((params == null) || (callback == null)) {
			return -3;
		}
		if (this.service == null) {
			return -1;
		}
		boolean isAllowed = isPackageAllowed(this.context.getPackageName());
		if (isAllowed) {
			GetCardInfoBySpayRequestParams encodedParams = new GetCardInfoBySpayRequestParams();
			String seId = params.getSeId();
			if (!TextUtils.isEmpty(seId)) {
				encodedParams.setSeId(encodeParam(seId));
			}
			// A new Amount is built holding only the non-empty parts, so an Amount with neither
			// value nor currency is still sent, but empty.
			Amount amount = params.getAmount();
			if (amount != null) {
				String price = amount.getValue();
				String currency = amount.getCurrency();
				Amount encodedAmount = new Amount();
				if (!TextUtils.isEmpty(price)) {
					encodedAmount.setValue(encodeParam(price));
				}
				if (!TextUtils.isEmpty(currency)) {
					encodedAmount.setCurrency(encodeParam(currency));
				}
				encodedParams.setAmount(encodedAmount);
			}
			// Registering first means the entry already exists while the service call is in
			// progress. Example: with requestIds[28] at 3, the key "3" is stored, the forwarder
			// gets 3, and the counter becomes 4.
			this.cardInfoBySpayCallbacks.put(
					String.valueOf(this.requestIds[28]), callback);
			int requestId = this.service.getCardInfoBySpay(encodedParams,
					new ResultForwarder(28, this.requestIds[28]++));
			// Any non-zero result undoes that: the counter goes back to 3 and key "3" is removed.
			// After that, -2 falls back and other codes are returned.
			if (requestId != 0) {
				this.cardInfoBySpayCallbacks.remove(String
						.valueOf(--this.requestIds[28]));
			}
			if (-2 == requestId) {
				return runRequest(28, params, callback);
			}
			return requestId;
		}

		return runRequest(28, params, callback);
	}

	/**
	 * Index 6. The card id array must be non-null, non-empty and hold at least one non-null entry;
	 * empty strings count as present. So {null,"a"} passes and {null,null} returns -3.
	 */
	public synchronized int getCardInfo(GetCardInfoRequestParams params,
			ResultCallback callback) throws RemoteException {
		if ((params == null) || (callback == null)) {
			return -3;
		}
		String[] cardIds = params.getCardIds();
		if ((cardIds == null) || (cardIds.length == 0)) {
			return -3;
		}
		int arrSize = cardIds.length;
		boolean existID = false;
		for (int i = 0; i < arrSize; i++) {
			if (cardIds[i] == null) {
				continue;
			}
			existID = true;
			break;
		}
		if (!existID) {
			return -3;
		}
		if (this.service == null) {
			return -1;
		}
		boolean isAllowed = isPackageAllowed(this.context.getPackageName());
		if (isAllowed) {
			// The encoded array has the same length as the input and keeps each null in its slot,
			// so indices still line up with the caller's ids.
			String[] encodedCardIds = new String[arrSize];
			for (int i = 0; i < arrSize; i++) {
				if (cardIds[i] == null) {
					encodedCardIds[i] = cardIds[i];
				} else {
					encodedCardIds[i] = encodeParam(cardIds[i]);
				}
			}
			GetCardInfoRequestParams encodedParams = new GetCardInfoRequestParams();
			encodedParams.setCardIds(encodedCardIds);

			String seId = params.getSeId();
			if (!TextUtils.isEmpty(seId)) {
				encodedParams.setSeId(encodeParam(seId));
			}
			int requestId = this.service.getCardInfo(encodedParams,
					new ResultForwarder(6, this.requestIds[6]));
			if (-2 == requestId) {
				return runRequest(6, params, callback);
			}
			if (requestId == 0) {
				this.cardInfoCallbacks.put(String.valueOf(this.requestIds[6]++),
						callback);
			}
			return requestId;
		}

		return runRequest(6, params, callback);
	}

	/**
	 * Index 13. Params may be null; the service then receives an empty params object, and the
	 * fallback receives the null.
	 */
	public synchronized int getDefaultCard(GetDefaultCardRequestParams params,
			ResultCallback callback) throws RemoteException {
		if (callback == null) {
			return -3;
		}
		if (this.service == null) {
			return -1;
		}
		boolean isAllowed = isPackageAllowed(this.context.getPackageName());
		if (isAllowed) {
			GetDefaultCardRequestParams encodedParams = new GetDefaultCardRequestParams();
			if (params != null) {
				String seId = params.getSeId();
				if (!TextUtils.isEmpty(seId)) {
					encodedParams.setSeId(encodeParam(seId));
				}
			}
			int requestId = this.service.getDefaultCard(encodedParams,
					new ResultForwarder(13, this.requestIds[13]));
			if (-2 == requestId) {
				return runRequest(13, params, callback);
			}
			if (requestId == 0) {
				this.defaultCardCallbacks.put(
						String.valueOf(this.requestIds[13]++), callback);
			}
			return requestId;
		}

		return runRequest(13, params, callback);
	}

	/**
	 * Index 11. Mobile number and card number are encoded when non-empty, in addition to the SE id
	 * and AppID.
	 */
	public synchronized int getSmsAuthCode(GetSMSAuthCodeRequestParams params,
			ResultCallback callback) throws RemoteException {
		if ((params == null) || (callback == null)) {
			return -3;
		}
		if (this.service == null) {
			return -1;
		}
		boolean isAllowed = isPackageAllowed(this.context.getPackageName());
		if (isAllowed) {
			GetSMSAuthCodeRequestParams encodedParams = new GetSMSAuthCodeRequestParams();
			String seId = params.getSeId();
			AppID appId = params.getAppId();
			if (!TextUtils.isEmpty(seId)) {
				encodedParams.setSeId(encodeParam(seId));
			}
			if (appId != null) {
				String aid = appId.getAppId();
				String aidKey = appId.getAppKey();
				if ((!TextUtils.isEmpty(aid)) && (!TextUtils.isEmpty(aidKey))) {
					encodedParams.setAppId(new AppID(encodeParam(aid),
							encodeParam(aidKey)));
				}
			}
			String mobile = params.getMobile();
			String cardNo = params.getCardNo();
			if (!TextUtils.isEmpty(mobile)) {
				encodedParams.setMobile(encodeParam(mobile));
			}
			if (!TextUtils.isEmpty(cardNo)) {
				encodedParams.setCardNo(encodeParam(cardNo));
			}
			int requestId = this.service.getSmsAuthCode(encodedParams,
					new ResultForwarder(11, this.requestIds[11]));
			if (-2 == requestId) {
				return runRequest(11, params, callback);
			}
			if (requestId == 0) {
				this.smsAuthCodeCallbacks.put(
						String.valueOf(this.requestIds[11]++), callback);
			}
			return requestId;
		}

		return runRequest(11, params, callback);
	}

	/**
	 * Index 3. Params may be null, in which case an empty params object is sent.
	 */
	public synchronized int getSeAppList(GetSeAppListRequestParams params,
			ResultCallback callback) throws RemoteException {
		if (callback == null) {
			return -3;
		}
		if (this.service == null) {
			return -1;
		}
		boolean isAllowed = isPackageAllowed(this.context.getPackageName());
		if (isAllowed) {
			GetSeAppListRequestParams encodedParams = new GetSeAppListRequestParams();
			if (params != null) {
				String seId = params.getSeId();
				if (!TextUtils.isEmpty(seId)) {
					encodedParams.setSeId(encodeParam(seId));
				}
			}
			int requestId = this.service.getSeAppList(encodedParams,
					new ResultForwarder(3, this.requestIds[3]));
			if (-2 == requestId) {
				return runRequest(3, params, callback);
			}
			if (requestId == 0) {
				this.seAppListCallbacks.put(
						String.valueOf(this.requestIds[3]++), callback);
			}
			return requestId;
		}

		return runRequest(3, params, callback);
	}

	/**
	 * Index 12. Params may be null. It uses the same register-first pattern as getCardInfoBySpay.
	 */
	public synchronized int getSeId(GetSeIdRequestParams params,
			ResultCallback callback) throws RemoteException {
		if (callback == null) {
			return -3;
		}
		if (this.service == null) {
			return -1;
		}
		boolean isAllowed = isPackageAllowed(this.context.getPackageName());
		if (isAllowed) {
			GetSeIdRequestParams encodedParams = new GetSeIdRequestParams();
			if (params != null) {
				String seId = params.getSeId();
				if (!TextUtils.isEmpty(seId)) {
					encodedParams.setSeId(encodeParam(seId));
				}
			}
			// Stored before the call under the current counter, which the forwarder construction
			// then advances.
			this.seIdCallbacks
					.put(String.valueOf(this.requestIds[12]), callback);
			int requestId = this.service.getSeId(encodedParams,
					new ResultForwarder(12, this.requestIds[12]++));
			// A non-zero result moves the counter back and removes the entry, leaving the state as
			// it was before the call.
			if (requestId != 0) {
				this.seIdCallbacks
						.remove(String.valueOf(--this.requestIds[12]));
			}
			if (-2 == requestId) {
				return runRequest(12, params, callback);
			}
			return requestId;
		}

		return runRequest(12, params, callback);
	}

	/**
	 * Index 9. The transaction type is encoded when non-empty, in addition to the SE id and AppID.
	 */
	public synchronized int getTransElements(
			GetTransElementsRequestParams params, ResultCallback callback)
			throws RemoteException {
		if ((params == null) || (callback == null)) {
			return -3;
		}
		if (this.service == null) {
			return -1;
		}
		boolean isAllowed = isPackageAllowed(this.context.getPackageName());
		if (isAllowed) {
			GetTransElementsRequestParams encodedParams = new GetTransElementsRequestParams();
			String seId = params.getSeId();
			AppID appId = params.getAppId();
			String transType = params.getTransType();
			if (!TextUtils.isEmpty(seId)) {
				encodedParams.setSeId(encodeParam(seId));
			}
			if (appId != null) {
				String aid = appId.getAppId();
				String aidKey = appId.getAppKey();
				if ((!TextUtils.isEmpty(aid)) && (!TextUtils.isEmpty(aidKey))) {
					encodedParams.setAppId(new AppID(encodeParam(aid),
							encodeParam(aidKey)));
				}
			}
			if (!TextUtils.isEmpty(transType)) {
				encodedParams.setTransType(encodeParam(transType));
			}
			int requestId = this.service.getTransElements(encodedParams,
					new ResultForwarder(9, this.requestIds[9]));
			if (-2 == requestId) {
				return runRequest(9, params, callback);
			}
			if (requestId == 0) {
				this.transElementsCallbacks.put(
						String.valueOf(this.requestIds[9]++), callback);
			}
			return requestId;
		}

		return runRequest(9, params, callback);
	}

	/**
	 * Index 10. Plain template with SE id and AppID only.
	 */
	public synchronized int getTransRecord(GetTransRecordRequestParams params,
			ResultCallback callback) throws RemoteException {
		if ((params == null) || (callback == null)) {
			return -3;
		}
		if (this.service == null) {
			return -1;
		}
		boolean isAllowed = isPackageAllowed(this.context.getPackageName());
		if (isAllowed) {
			GetTransRecordRequestParams encodedParams = new GetTransRecordRequestParams();
			String seId = params.getSeId();
			AppID appId = params.getAppId();
			if (!TextUtils.isEmpty(seId)) {
				encodedParams.setSeId(encodeParam(seId));
			}
			if (appId != null) {
				String aid = appId.getAppId();
				String aidKey = appId.getAppKey();
				if ((!TextUtils.isEmpty(aid)) && (!TextUtils.isEmpty(aidKey))) {
					encodedParams.setAppId(new AppID(encodeParam(aid),
							encodeParam(aidKey)));
				}
			}
			int requestId = this.service.getTransRecord(encodedParams,
					new ResultForwarder(10, this.requestIds[10]));
			if (-2 == requestId) {
				return runRequest(10, params, callback);
			}
			if (requestId == 0) {
				this.transRecordCallbacks.put(
						String.valueOf(this.requestIds[10]++), callback);
			}
			return requestId;
		}

		return runRequest(10, params, callback);
	}

	/**
	 * Index 24. A non-empty aid is required and checked before the service. The forwarder's first
	 * switch has no case for 24, so the service's bundle reaches the caller unchanged.
	 */
	public synchronized int hideAppApply(HideAppApplyRequestParams params,
			ResultCallback callback) throws RemoteException {
		if ((params == null) || (callback == null)) {
			return -3;
		}
		String aid = params.getAid();
		if (TextUtils.isEmpty(aid)) {
			return -3;
		}
		if (this.service == null) {
			return -1;
		}
		boolean isAllowed = isPackageAllowed(this.context.getPackageName());
		if (isAllowed) {
			aid = encodeParam(aid);
			HideAppApplyRequestParams encodedParams = new HideAppApplyRequestParams();
			encodedParams.setAid(aid);
			String seId = params.getSeId();
			if (!TextUtils.isEmpty(seId)) {
				encodedParams.setSeId(encodeParam(seId));
			}
			int requestId = this.service.hideAppApply(encodedParams,
					new ResultForwarder(24, this.requestIds[24]));
			if (-2 == requestId) {
				return runRequest(24, params, callback);
			}
			if (requestId == 0) {
				this.hideAppApplyCallbacks.put(
						String.valueOf(this.requestIds[24]++), callback);
			}
			return requestId;
		}

		return runRequest(24, params, callback);
	}

	/**
	 * Index 0. Callback required, params optional. Uses the register-first pattern, and both SE id
	 * and aid are encoded when given.
	 */
	public synchronized int init(InitRequestParams params, ResultCallback callback)
			throws RemoteException {
		if (callback == null) {
			return -3;
		}
		if (this.service == null) {
			return -1;
		}
		boolean isAllowed = isPackageAllowed(this.context.getPackageName());
		if (isAllowed) {
			InitRequestParams encodedParams = new InitRequestParams();
			if (params != null) {
				String seId = params.getSeId();
				String aid = params.getAid();
				if (!TextUtils.isEmpty(seId)) {
					encodedParams.setSeId(encodeParam(seId));
				}
				if (!TextUtils.isEmpty(aid)) {
					encodedParams.setAid(encodeParam(aid));
				}
			}
			// Stored under the counter value before the call; the forwarder gets the same value
			// through the post-increment.
			this.initCallbacks.put(String.valueOf(this.requestIds[0]), callback);
			int requestId = this.service.init(encodedParams,
					new ResultForwarder(0, this.requestIds[0]++));
			// A non-zero result rolls back both the counter and the entry, so a refused init
			// leaves no callback behind.
			if (requestId != 0) {
				this.initCallbacks.remove(String.valueOf(--this.requestIds[0]));
			}
			if (-2 == requestId) {
				return runRequest(0, params, callback);
			}
			return requestId;
		}

		return runRequest(0, params, callback);
	}

	/**
	 * Index 20. A non-empty aid is required and checked before the service; the reply becomes an
	 * OpenChannelResult.
	 */
	public synchronized int openChannel(OpenChannelRequestParams params,
			ResultCallback callback) throws RemoteException {
		if ((params == null) || (callback == null)) {
			return -3;
		}
		String aid = params.getAid();
		if (TextUtils.isEmpty(aid)) {
			return -3;
		}
		if (this.service == null) {
			return -1;
		}
		boolean isAllowed = isPackageAllowed(this.context.getPackageName());
		if (isAllowed) {
			aid = encodeParam(aid);
			OpenChannelRequestParams encodedParams = new OpenChannelRequestParams();
			encodedParams.setAid(aid);
			String seId = params.getSeId();
			if (!TextUtils.isEmpty(seId)) {
				encodedParams.setSeId(encodeParam(seId));
			}
			int requestId = this.service.openChannel(encodedParams,
					new ResultForwarder(20, this.requestIds[20]));
			if (-2 == requestId) {
				return runRequest(20, params, callback);
			}
			if (requestId == 0) {
				this.openChannelCallbacks.put(
						String.valueOf(this.requestIds[20]++), callback);
			}
			return requestId;
		}

		return runRequest(20, params, callback);
	}

	/**
	 * Index 22. SE id, aid and the APDU string are each encoded only when non-empty; none is
	 * required here.
	 */
	public synchronized int sendApdu(SendApduRequestParams params,
			ResultCallback callback) throws RemoteException {
		if ((params == null) || (callback == null)) {
			return -3;
		}
		if (this.service == null) {
			return -1;
		}
		boolean isAllowed = isPackageAllowed(this.context.getPackageName());
		if (isAllowed) {
			SendApduRequestParams encodedParams = new SendApduRequestParams();
			String seId = params.getSeId();
			String aid = params.getAid();
			String apduStr = params.getApdu();
			if (!TextUtils.isEmpty(seId)) {
				encodedParams.setSeId(encodeParam(seId));
			}
			if (!TextUtils.isEmpty(aid)) {
				encodedParams.setAid(encodeParam(aid));
			}
			if (!TextUtils.isEmpty(apduStr)) {
				encodedParams.setApdu(encodeParam(apduStr));
			}
			int requestId = this.service.sendApdu(encodedParams,
					new ResultForwarder(22, this.requestIds[22]));
			if (-2 == requestId) {
				return runRequest(22, params, callback);
			}
			if (requestId == 0) {
				this.sendApduCallbacks.put(
						String.valueOf(this.requestIds[22]++), callback);
			}
			return requestId;
		}

		return runRequest(22, params, callback);
	}

	/**
	 * Index 14. A non-empty aid is required and checked before the service. Index 14 has no result
	 * class in the forwarder, so the service's own bundle is passed on.
	 */
	public synchronized int setDefaultCard(SetDefaultCardRequestParams params,
			ResultCallback callback) throws RemoteException {
		if ((params == null) || (callback == null)) {
			return -3;
		}
		String aid = params.getAid();
		if (TextUtils.isEmpty(aid)) {
			return -3;
		}
		if (this.service == null) {
			return -1;
		}
		boolean isAllowed = isPackageAllowed(this.context.getPackageName());
		if (isAllowed) {
			aid = encodeParam(aid);
			SetDefaultCardRequestParams encodedParams = new SetDefaultCardRequestParams();
			encodedParams.setAid(aid);
			String seId = params.getSeId();
			if (!TextUtils.isEmpty(seId)) {
				encodedParams.setSeId(encodeParam(seId));
			}
			int requestId = this.service.setDefaultCard(encodedParams,
					new ResultForwarder(14, this.requestIds[14]));
			if (-2 == requestId) {
				return runRequest(14, params, callback);
			}
			if (requestId == 0) {
				this.setDefaultCardCallbacks.put(
						String.valueOf(this.requestIds[14]++), callback);
			}
			return requestId;
		}

		return runRequest(14, params, callback);
	}

	/**
	 * Index 30. Params may be null. Uses the register-first pattern, and the reply bundle is
	 * passed on unchanged because the forwarder has no result class for 30.
	 */
	public synchronized int setSamsungDefWallet(
			SetSamsungDefWalletRequestParams params, ResultCallback callback)
			throws RemoteException {
		if (callback == null) {
			return -3;
		}
		if (this.service == null) {
			return -1;
		}
		boolean isAllowed = isPackageAllowed(this.context.getPackageName());
		if (isAllowed) {
			SetSamsungDefWalletRequestParams encodedParams = new SetSamsungDefWalletRequestParams();
			if (params != null) {
				String seId = params.getSeId();
				if (!TextUtils.isEmpty(seId)) {
					encodedParams.setSeId(encodeParam(seId));
				}
			}
			// Key equals the counter before the forwarder's post-increment.
			this.setSamsungDefWalletCallbacks.put(
					String.valueOf(this.requestIds[30]), callback);
			int requestId = this.service.setSamsungDefWallet(encodedParams,
					new ResultForwarder(30, this.requestIds[30]++));
			// A non-zero result rolls back the counter and removes the entry.
			if (requestId != 0) {
				this.setSamsungDefWalletCallbacks.remove(String
						.valueOf(--this.requestIds[30]));
			}
			if (-2 == requestId) {
				return runRequest(30, params, callback);
			}
			return requestId;
		}

		return runRequest(30, params, callback);
	}

	/**
	 * Sends the command name and params unchanged to the service's queryParam, with no encoding or
	 * lock. An empty name or empty array gives -3 before the service check.
	 */
	public int invokeRawWithName(String command, String[] params)
			throws RemoteException {
		if ((TextUtils.isEmpty(command)) || (params == null)
				|| (params.length == 0)) {
			return -3;
		}
		if (this.service != null) {
			return this.service.queryParam(command, params);
		}
		return -1;
	}

	public Context getContext() {
		return this.context;
	}

	/**
	 * A null context returns null and creates nothing. The first non-null call stores the
	 * application context and creates the listener list; later calls return the same instance and
	 * ignore their context argument.
	 */
	public static TsmServiceClient getInstance(Context context) {
		TsmServiceClient tsmServiceClient = null;

		if (context == null) {
			return tsmServiceClient;
		}

		if (instance == null) {
			instance = new TsmServiceClient(context.getApplicationContext());
		}

		if (listeners == null) {
			listeners = new ArrayList<ServiceListener>();
		}

		return instance;
	}

	/**
	 * Null listeners are ignored. Duplicates are allowed, so a listener added twice is notified
	 * twice.
	 */
	public void addListener(ServiceListener listener) {
		if (listener == null) {
			return;
		}

		listeners.add(listener);
	}

	/**
	 * Reuses one connection object across calls. Binds with an explicit action and package, and
	 * flag 1 is Context.BIND_AUTO_CREATE. The boolean returned by bindService is not checked.
	 */
	public void connect() {
		if (this.connection == null) {
			this.connection = new ServiceConnectionListener(this);
		}
		if (!this.bound) {
			Intent intent = new Intent("com.unionpay.tsmservice.UPTsmService");
			intent.setPackage("com.unionpay.tsmservice");
			this.context.bindService(intent, this.connection, 1);
		}
	}

	/**
	 * Null is ignored; ArrayList.remove takes out only the first matching entry, so a listener
	 * added twice needs two calls.
	 */
	public void removeListener(ServiceListener listener) {
		if (listener == null) {
			return;
		}

		listeners.remove(listener);
	}

	public boolean isBound() {
		return this.bound;
	}

	/**
	 * Unbinds only when a connection exists and the bound flag is set, so repeated calls after the
	 * first do nothing.
	 */
	public void disconnect() {
		if ((this.connection != null) && (this.bound)) {
			this.context.unbindService(this.connection);
			this.bound = false;
		}
	}

	/**
	 * Returns 0 before the first getInstance, when the list is still null.
	 */
	public int getListenerCount() {
		return listeners != null ? listeners.size() : 0;
	}

	/**
	 * Binder callback handed to the service instead of the caller's callback. It remembers the
	 * operation index and the request number it was built with, and both of its methods use them
	 * to find and remove the caller's map entry.
	 */
	private final class ResultForwarder extends ResultCallback.Stub {
		private int resultType;
		private int requestId;

		private ResultForwarder(int resultType, int requestId) {
			this.resultType = resultType;
			this.requestId = requestId;
		}

		/**
		 * Rebuilds the service's result into a typed bundle when possible, then delivers it to the
		 * registered callback.
		 */
		@Override
		public final void onSuccess(Bundle bundle) throws RemoteException {
			String strResult = null;
			String strErrorCode = null;
			Parcel reply = Parcel.obtain();
			Bundle resultBundle = bundle;
			Bundle realResult = new Bundle();
			byte[] byRespBytes = null;
			int nResultType = this.resultType;
			boolean emptyReply = false;

			// The rebuilt bundle starts with the service's errorCode. Only errorCode and result
			// are ever put into it.
			strErrorCode = bundle.getString("errorCode");
			strResult = bundle.getString("result");
			realResult.putString("errorCode", strErrorCode);

			// Decoding chain: native decode, then Base64 (flag 0 is Base64.DEFAULT), then
			// Parcel.unmarshall, then rewind to position 0 so readParcelable starts at the
			// beginning.
			if (!TextUtils.isEmpty(strResult)) {
				strResult = decodeParam(strResult);
				byRespBytes = Base64.decode(strResult, 0);
				if ((byRespBytes != null) && (byRespBytes.length != 0)) {
					reply.unmarshall(byRespBytes, 0, byRespBytes.length);
					reply.setDataPosition(0);
				}
				// An empty parcel, e.g. when decoding yields no bytes, replaces the error code
				// with "010035" and skips the typed read. The caller then gets onError, because
				// that code is not "10000".
				if (reply.dataSize() == 0) {
					realResult.putString("errorCode", "010035");
					resultBundle = realResult;
					emptyReply = true;
				}
			}

			// Also runs when no result was sent; types without a result type keep the original bundle.
			if (!emptyReply) {
				// Each case reads one parcelable with its own class loader and puts it under
				// "result". Using the wrong class for an index would make the cast fail at
				// runtime.
				switch (nResultType) {
				case 0:
					InitResult initResult = (InitResult) reply.readParcelable(InitResult.class
							.getClassLoader());
					realResult.putParcelable("result", initResult);
					resultBundle = realResult;
					break;
				case 1:
					GetAssociatedAppResult associatedApp = (GetAssociatedAppResult) reply
							.readParcelable(GetAssociatedAppResult.class
									.getClassLoader());
					realResult.putParcelable("result", associatedApp);
					resultBundle = realResult;
					break;
				case 2:
					GetAppListResult appList = (GetAppListResult) reply
							.readParcelable(GetAppListResult.class
									.getClassLoader());
					realResult.putParcelable("result", appList);
					resultBundle = realResult;
					break;
				case 3:
					GetSeAppListResult seAppList = (GetSeAppListResult) reply
							.readParcelable(GetSeAppListResult.class
									.getClassLoader());
					realResult.putParcelable("result", seAppList);
					resultBundle = realResult;
					break;
				case 4:
					GetAppDetailResult appDetail = (GetAppDetailResult) reply
							.readParcelable(GetAppDetailResult.class
									.getClassLoader());
					realResult.putParcelable("result", appDetail);
					resultBundle = realResult;
					break;
				case 6:
					GetCardInfoResult cardInfo = (GetCardInfoResult) reply
							.readParcelable(GetCardInfoResult.class
									.getClassLoader());
					realResult.putParcelable("result", cardInfo);
					resultBundle = realResult;
					break;
				case 7:
					GetAccountInfoResult accountInfo = (GetAccountInfoResult) reply
							.readParcelable(GetAccountInfoResult.class
									.getClassLoader());
					realResult.putParcelable("result", accountInfo);
					resultBundle = realResult;
					break;
				case 8:
					GetAccountBalanceResult accBalance = (GetAccountBalanceResult) reply
							.readParcelable(GetAccountBalanceResult.class
									.getClassLoader());
					realResult.putParcelable("result", accBalance);
					resultBundle = realResult;
					break;
				case 9:
					GetTransElementsResult transElements = (GetTransElementsResult) reply
							.readParcelable(GetTransElementsResult.class
									.getClassLoader());
					realResult.putParcelable("result", transElements);
					resultBundle = realResult;
					break;
				case 10:
					GetTransRecordResult transRecord = (GetTransRecordResult) reply
							.readParcelable(GetTransRecordResult.class
									.getClassLoader());
					realResult.putParcelable("result", transRecord);
					resultBundle = realResult;
					break;
				case 11:
					GetSMSAuthCodeResult smsAuthCode = (GetSMSAuthCodeResult) reply
							.readParcelable(GetSMSAuthCodeResult.class
									.getClassLoader());
					realResult.putParcelable("result", smsAuthCode);
					resultBundle = realResult;
					break;
				case 12:
					GetSeIdResult seId = (GetSeIdResult) reply
							.readParcelable(GetSeIdResult.class
									.getClassLoader());
					realResult.putParcelable("result", seId);
					resultBundle = realResult;
					break;
				case 13:
					GetDefaultCardResult defaultCard = (GetDefaultCardResult) reply
							.readParcelable(GetDefaultCardResult.class
									.getClassLoader());
					realResult.putParcelable("result", defaultCard);
					resultBundle = realResult;
					break;
				case 15:
					AppDownloadApplyResult downloadApply = (AppDownloadApplyResult) reply
							.readParcelable(AppDownloadApplyResult.class
									.getClassLoader());
					realResult.putParcelable("result", downloadApply);
					resultBundle = realResult;
					break;
				case 19:
					ECashTopUpResult topUp = (ECashTopUpResult) reply
							.readParcelable(ECashTopUpResult.class
									.getClassLoader());
					realResult.putParcelable("result", topUp);
					resultBundle = realResult;
					break;
				case 20:
					OpenChannelResult openChannel = (OpenChannelResult) reply
							.readParcelable(OpenChannelResult.class
									.getClassLoader());
					realResult.putParcelable("result", openChannel);
					resultBundle = realResult;
					break;
				case 22:
					SendApduResult sendApdu = (SendApduResult) reply
							.readParcelable(SendApduResult.class
									.getClassLoader());
					realResult.putParcelable("result", sendApdu);
					resultBundle = realResult;
					break;
				case 23:
					EncryptDataResult encryptData = (EncryptDataResult) reply
							.readParcelable(EncryptDataResult.class
									.getClassLoader());
					realResult.putParcelable("result", encryptData);
					resultBundle = realResult;
					break;
				case 28:
					GetCardInfoBySpayResult cardInfoBySpay = (GetCardInfoBySpayResult) reply
							.readParcelable(GetCardInfoBySpayResult.class
									.getClassLoader());
					realResult.putParcelable("result", cardInfoBySpay);
					resultBundle = realResult;
					break;
				case 29:
					CheckSSamsungPayResult checkSSamsungPay = (CheckSSamsungPayResult) reply
							.readParcelable(CheckSSamsungPayResult.class.getClassLoader());
					realResult.putParcelable("result", checkSSamsungPay);
					resultBundle = realResult;
					break;
				default:
					break;
				}
			}

			// Recycled only after the typed result has been read out of it.
			reply.recycle();

			// Picks the map for this operation index. Indices 26 and 27 have no case, matching
			// lockApp and unlockApp, which never register here.
			HashMap<String, ResultCallback> callbackPool = null;
			switch (nResultType) {
			case 0:
				callbackPool = TsmServiceClient.this.initCallbacks;
				break;
			case 1:
				callbackPool = TsmServiceClient.this.associatedAppCallbacks;
				break;
			case 2:
				callbackPool = TsmServiceClient.this.appListCallbacks;
				break;
			case 3:
				callbackPool = TsmServiceClient.this.seAppListCallbacks;
				break;
			case 4:
				callbackPool = TsmServiceClient.this.appDetailCallbacks;
				break;
			case 5:
				callbackPool = TsmServiceClient.this.appStatusCallbacks;
				break;
			case 6:
				callbackPool = TsmServiceClient.this.cardInfoCallbacks;
				break;
			case 7:
				callbackPool = TsmServiceClient.this.accountInfoCallbacks;
				break;
			case 8:
				callbackPool = TsmServiceClient.this.accountBalanceCallbacks;
				break;
			case 9:
				callbackPool = TsmServiceClient.this.transElementsCallbacks;
				break;
			case 10:
				callbackPool = TsmServiceClient.this.transRecordCallbacks;
				break;
			case 11:
				callbackPool = TsmServiceClient.this.smsAuthCodeCallbacks;
				break;
			case 12:
				callbackPool = TsmServiceClient.this.seIdCallbacks;
				break;
			case 13:
				callbackPool = TsmServiceClient.this.defaultCardCallbacks;
				break;
			case 14:
				callbackPool = TsmServiceClient.this.setDefaultCardCallbacks;
				break;
			case 15:
				callbackPool = TsmServiceClient.this.downloadApplyCallbacks;
				break;
			case 16:
				callbackPool = TsmServiceClient.this.appDownloadCallbacks;
				break;
			case 17:
				callbackPool = TsmServiceClient.this.appDeleteCallbacks;
				break;
			case 18:
				callbackPool = TsmServiceClient.this.appDataUpdateCallbacks;
				break;
			case 19:
				callbackPool = TsmServiceClient.this.ecashTopUpCallbacks;
				break;
			case 20:
				callbackPool = TsmServiceClient.this.openChannelCallbacks;
				break;
			case 21:
				callbackPool = TsmServiceClient.this.closeChannelCallbacks;
				break;
			case 22:
				callbackPool = TsmServiceClient.this.sendApduCallbacks;
				break;
			case 23:
				callbackPool = TsmServiceClient.this.encryptDataCallbacks;
				break;
			case 24:
				callbackPool = TsmServiceClient.this.hideAppApplyCallbacks;
				break;
			case 25:
				callbackPool = TsmServiceClient.this.executeCmdCallbacks;
				break;
			case 28:
				callbackPool = TsmServiceClient.this.cardInfoBySpayCallbacks;
				break;
			case 29:
				callbackPool = TsmServiceClient.this.checkSamsungPayCallbacks;
				break;
			case 30:
				callbackPool = TsmServiceClient.this.setSamsungDefWalletCallbacks;
				break;
			}

			// Same monitor as the synchronized request methods, so lookup, removal and counter
			// reset cannot interleave with registration or rollback.
			synchronized (TsmServiceClient.this) {
				ResultCallback resultCallback = callbackPool.get(String
						.valueOf(this.requestId));
				if (resultCallback != null) {
					try {
						String errCode = resultBundle.getString("errorCode");
						// Only "10000" counts as success. Any other code, including null, goes to
						// onError with the errorDesc found in the bundle being delivered.
						if ("10000".equals(errCode))
							resultCallback.onSuccess(resultBundle);
						else
							resultCallback.onError(errCode,
									resultBundle.getString("errorDesc"));
					} catch (RemoteException ex) {
						// A RemoteException from the caller's callback is only logged; the entry
						// is still removed below.
						ex.printStackTrace();
					}
				}
				// Removing the entry means a second result with the same key finds nothing and
				// delivers nothing.
				callbackPool.remove(String.valueOf(this.requestId));
				// Example: appList keys "0" and "1" with the counter at 2. The first result leaves
				// "1" and the counter stays 2; the second empties the map, so the counter returns
				// to 0 and "0" is reused next.
				if (callbackPool.isEmpty())
					TsmServiceClient.this.requestIds[nResultType] = 0;
			}
		}

		/**
		 * Builds a bundle from the two strings and follows the same lookup, delivery and cleanup
		 * as onSuccess.
		 */
		@Override
		public final void onError(String errorCode, String errorDesc)
				throws RemoteException {
			Bundle resultBundle = new Bundle();
			resultBundle.putString("errorCode", errorCode);
			resultBundle.putString("errorDesc", errorDesc);

			HashMap<String, ResultCallback> callbackPool = null;
			int nResultType = this.resultType;

			switch (nResultType) {
			case 0:
				callbackPool = TsmServiceClient.this.initCallbacks;
				break;
			case 1:
				callbackPool = TsmServiceClient.this.associatedAppCallbacks;
				break;
			case 2:
				callbackPool = TsmServiceClient.this.appListCallbacks;
				break;
			case 3:
				callbackPool = TsmServiceClient.this.seAppListCallbacks;
				break;
			case 4:
				callbackPool = TsmServiceClient.this.appDetailCallbacks;
				break;
			case 5:
				callbackPool = TsmServiceClient.this.appStatusCallbacks;
				break;
			case 6:
				callbackPool = TsmServiceClient.this.cardInfoCallbacks;
				break;
			case 7:
				callbackPool = TsmServiceClient.this.accountInfoCallbacks;
				break;
			case 8:
				callbackPool = TsmServiceClient.this.accountBalanceCallbacks;
				break;
			case 9:
				callbackPool = TsmServiceClient.this.transElementsCallbacks;
				break;
			case 10:
				callbackPool = TsmServiceClient.this.transRecordCallbacks;
				break;
			case 11:
				callbackPool = TsmServiceClient.this.smsAuthCodeCallbacks;
				break;
			case 12:
				callbackPool = TsmServiceClient.this.seIdCallbacks;
				break;
			case 13:
				callbackPool = TsmServiceClient.this.defaultCardCallbacks;
				break;
			case 14:
				callbackPool = TsmServiceClient.this.setDefaultCardCallbacks;
				break;
			case 15:
				callbackPool = TsmServiceClient.this.downloadApplyCallbacks;
				break;
			case 16:
				callbackPool = TsmServiceClient.this.appDownloadCallbacks;
				break;
			case 17:
				callbackPool = TsmServiceClient.this.appDeleteCallbacks;
				break;
			case 18:
				callbackPool = TsmServiceClient.this.appDataUpdateCallbacks;
				break;
			case 19:
				callbackPool = TsmServiceClient.this.ecashTopUpCallbacks;
				break;
			case 20:
				callbackPool = TsmServiceClient.this.openChannelCallbacks;
				break;
			case 21:
				callbackPool = TsmServiceClient.this.closeChannelCallbacks;
				break;
			case 22:
				callbackPool = TsmServiceClient.this.sendApduCallbacks;
				break;
			case 23:
				callbackPool = TsmServiceClient.this.encryptDataCallbacks;
				break;
			case 24:
				callbackPool = TsmServiceClient.this.hideAppApplyCallbacks;
				break;
			case 25:
				callbackPool = TsmServiceClient.this.executeCmdCallbacks;
				break;
			case 28:
				callbackPool = TsmServiceClient.this.cardInfoBySpayCallbacks;
				break;
			case 29:
				callbackPool = TsmServiceClient.this.checkSamsungPayCallbacks;
				break;
			case 30:
				callbackPool = TsmServiceClient.this.setSamsungDefWalletCallbacks;
				break;
			}

			synchronized (TsmServiceClient.this) {
				ResultCallback resultCallback = callbackPool.get(String
						.valueOf(this.requestId));
				if (resultCallback != null) {
					try {
						String errCode = resultBundle.getString("errorCode");
						// The same "10000" check applies here, so an onError call carrying that
						// code reaches the caller's onSuccess with this two-key bundle.
						if ("10000".equals(errCode))
							resultCallback.onSuccess(resultBundle);
						else
							resultCallback.onError(errCode,
									resultBundle.getString("errorDesc"));
					} catch (RemoteException ex) {
						ex.printStackTrace();
					}
				}

				// Removed even when no callback was found or the callback threw, so each key is
				// used at most once.
				callbackPool.remove(String.valueOf(this.requestId));
				// Resetting only when the map is empty keeps every pending key unique while
				// requests are still in flight.
				if (callbackPool.isEmpty())
					TsmServiceClient.this.requestIds[nResultType] = 0;
			}
		}
	}
}
