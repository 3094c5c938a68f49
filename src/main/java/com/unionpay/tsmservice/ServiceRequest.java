/*
 * Packages one call to the TSM service client and runs it in execute(). The constructors only
 * store the client, a numeric request type, the parameters, the result callback, an optional
 * progress listener and a timeout. execute() first runs a two-step exchange: invokeRaw returns a
 * reply that IUPJniInterface turns into the name for invokeRawWithName, and that second reply is
 * passed through dMG and stored with sSK. Only when both steps return 0 does a switch on the
 * request type cast the parameters and call the matching client method, whose return code becomes
 * execute()'s result.
 */
package com.unionpay.tsmservice;

import android.content.Context;
import android.os.RemoteException;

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
import com.unionpay.tsmservice.utils.IUPJniInterface;

/**
 * Holds one request until execute() is called; execute() changes no field, so calling it again
 * repeats the whole exchange and dispatch.
 */
public class ServiceRequest {
    /**
     * Client whose raw exchange and typed service methods execute() calls; if it is null,
     * execute() fails with a NullPointerException at the first invokeRaw call.
     */
    private TsmServiceClient service;
    /**
     * Selects the switch case in execute(); 0 to 29 each map to one service method, while the
     * default -1 or any other value matches no case.
     */
    private int requestType = -1;
    /**
     * Cast in execute() to the parameter class that matches requestType, so a different subclass
     * throws ClassCastException, while null passes the cast and reaches the service method as
     * null.
     */
    private RequestParams params;
    /**
     * Passed to every dispatched service method to receive the outcome.
     */
    private ResultCallback callback;
    /**
     * Forwarded only for request types 16, 17, 18 and 25; the other types never pass it on.
     */
    private ProgressCallback listener;
    /**
     * Stays 1000 unless the six-argument constructor is given another value.
     */
    private int timeout = 1000;
    /**
     * Shortest form: no params and no listener, and the timeout reaches 1000 through the
     * constructor chain.
     */
    public ServiceRequest(TsmServiceClient service, int requestType, ResultCallback callback) {
        this(service, requestType, null, callback);
    }
    public ServiceRequest(TsmServiceClient service, int requestType, RequestParams params, ResultCallback callback) {
        this(service, requestType, params, callback, null);
    }
    /**
     * Each shorter constructor delegates to the next one, filling in null or 1000, so every field
     * is assigned in a single place.
     */
    public ServiceRequest(TsmServiceClient service, int requestType, RequestParams params, ResultCallback callback, ProgressCallback listener) {
        this(service, requestType, params, callback, listener, 1000);
    }
    /**
     * Copies the arguments into fields without any checks; nothing is sent to the service until
     * execute().
     */
    public ServiceRequest(TsmServiceClient service, int requestType, RequestParams params, ResultCallback callback, ProgressCallback listener, int timeout) {
        this.service = service;
        this.requestType = requestType;
        this.params = params;
        this.callback = callback;
        this.listener = listener;
        this.timeout = timeout;
    }

    /**
     * Returns 0 on success, or else the first non-zero code from invokeRaw, from invokeRawWithName
     * or from the dispatched service method. A RemoteException from any client call propagates to
     * the caller.
     */
    public int execute() throws RemoteException {
        int error = 0;
        // One-slot out-array: each client call writes its string reply into bufs[0], and the same
        // array is reused for the second step, so the first reply is overwritten.
        String[] bufs = new String[1];
        // First step of the exchange, with code 1000; a non-zero result skips everything else and
        // is returned as is.
        error = service.invokeRaw(1000, bufs);
        if (error == 0) {
            // The string from mSK() and the first reply are combined by rER, and its result is the
            // name sent in the second step.
            String sk = IUPJniInterface.mSK();
            String rER = IUPJniInterface.rER(bufs[0], sk);
            // Second step; its reply replaces bufs[0].
            error = service.invokeRawWithName(rER, bufs);
            if (error == 0) {
                // dMG turns the second reply into the value handed to sSK and, when the client has
                // a context, to uSKT together with this app's package name.
                String type = IUPJniInterface.dMG(bufs[0]);
                IUPJniInterface.sSK(type);
                Context context = service.getContext();
                // With no context, uSKT is skipped but the request is still dispatched.
                if (context != null) {
                    IUPJniInterface.uSKT(context.getPackageName(), type);
                }
                // Reached only when both steps returned 0, so error is 0 here; a requestType
                // outside 0 to 29 matches no case, and execute() returns that 0 without calling
                // the service.
                switch (requestType) {
                    case 0:
                        // Each case casts params to the class its service method takes and stores
                        // that method's return code in error; for example, requestType 6 casts to
                        // GetCardInfoRequestParams and returns the code from getCardInfo.
                        InitRequestParams initParams = (InitRequestParams) params;
                        error = service.init(initParams, callback);
                        break;
                    case 1:
                        GetAssociatedAppRequestParams getAssociatedAppParams = (GetAssociatedAppRequestParams) params;
                        error = service.getAssociatedApp(getAssociatedAppParams, callback);
                        break;
                    case 2:
                        GetAppListRequestParams getAppListParams = (GetAppListRequestParams) params;
                        error = service.getAppList(getAppListParams, callback);
                        break;
                    case 3:
                        GetSeAppListRequestParams getSeAppListParams = (GetSeAppListRequestParams) params;
                        error = service.getSeAppList(getSeAppListParams, callback);
                        break;
                    case 4:
                        GetAppDetailRequestParams getAppDetailParams = (GetAppDetailRequestParams) params;
                        error = service.getAppDetail(getAppDetailParams, callback);
                        break;
                    case 5:
                        GetAppStatusRequestParams getAppStatusParams = (GetAppStatusRequestParams) params;
                        error = service.getAppStatus(getAppStatusParams, callback);
                        break;
                    case 6:
                        GetCardInfoRequestParams getCardInfoParams = (GetCardInfoRequestParams) params;
                        error = service.getCardInfo(getCardInfoParams, callback);
                        break;
                    case 7:
                        GetAccountInfoRequestParams getAccountInfoParams = (GetAccountInfoRequestParams) params;
                        error = service.getAccountInfo(getAccountInfoParams, callback);
                        break;
                    case 8:
                        GetAccountBalanceRequestParams getAccountBalanceParams = (GetAccountBalanceRequestParams) params;
                        error = service.getAccountBalance(getAccountBalanceParams, callback);
                        break;
                    case 9:
                        GetTransElementsRequestParams getTransInfoParams = (GetTransElementsRequestParams) params;
                        error = service.getTransElements(getTransInfoParams, callback);
                        break;
                    case 10:
                        GetTransRecordRequestParams getTransRecordParams = (GetTransRecordRequestParams) params;
                        error = service.getTransRecord(getTransRecordParams, callback);
                        break;
                    case 11:
                        GetSMSAuthCodeRequestParams getSmsCodeParams = (GetSMSAuthCodeRequestParams) params;
                        error = service.getSmsAuthCode(getSmsCodeParams, callback);
                        break;
                    case 12:
                        GetSeIdRequestParams getSeIdParams = (GetSeIdRequestParams) params;
                        error = service.getSeId(getSeIdParams, callback);
                        break;
                    case 13:
                        GetDefaultCardRequestParams getDefaultCardParams = (GetDefaultCardRequestParams) params;
                        error = service.getDefaultCard(getDefaultCardParams, callback);
                        break;
                    case 14:
                        SetDefaultCardRequestParams setDefaultCardParams = (SetDefaultCardRequestParams) params;
                        error = service.setDefaultCard(setDefaultCardParams, callback);
                        break;
                    case 15:
                        AppDownloadApplyRequestParams applyAppDownloadParams = (AppDownloadApplyRequestParams) params;
                        error = service.applyAppDownload(applyAppDownloadParams, callback);
                        break;
                    case 16:
                        AppDownloadRequestParams downloadAppParams = (AppDownloadRequestParams) params;
                        // Download, like cases 17, 18 and 25, also hands the progress listener to
                        // the service.
                        error = service.downloadApp(downloadAppParams, callback, listener);
                        break;
                    case 17:
                        AppDeleteRequestParams deleteAppParams = (AppDeleteRequestParams) params;
                        error = service.deleteApp(deleteAppParams, callback, listener);
                        break;
                    case 18:
                        AppDataUpdateRequestParams updateAppDataParams = (AppDataUpdateRequestParams) params;
                        error = service.updateAppData(updateAppDataParams, callback, listener);
                        break;
                    case 19:
                        ECashTopUpRequestParams eCashTopUpParams = (ECashTopUpRequestParams) params;
                        error = service.ecashTopUp(eCashTopUpParams, callback);
                        break;
                    case 20:
                        OpenChannelRequestParams openChannelParams = (OpenChannelRequestParams) params;
                        error = service.openChannel(openChannelParams, callback);
                        break;
                    case 21:
                        CloseChannelRequestParams closeChannelParams = (CloseChannelRequestParams) params;
                        error = service.closeChannel(closeChannelParams, callback);
                        break;
                    case 22:
                        SendApduRequestParams sendApduParams = (SendApduRequestParams) params;
                        error = service.sendApdu(sendApduParams, callback);
                        break;
                    case 23:
                        EncryptDataRequestParams encryptDataParams = (EncryptDataRequestParams) params;
                        error = service.encryptData(encryptDataParams, callback);
                        break;
                    case 24:
                        HideAppApplyRequestParams hideAppApplyParams = (HideAppApplyRequestParams) params;
                        error = service.hideAppApply(hideAppApplyParams, callback);
                        break;
                    case 25:
                        ExecuteCmdRequestParams executeCmdParams = (ExecuteCmdRequestParams) params;
                        error = service.executeCmd(executeCmdParams, callback, listener);
                        break;
                    case 26:
                        AppLockRequestParams lockAppParams = (AppLockRequestParams) params;
                        error = service.lockApp(lockAppParams, callback);
                        break;
                    case 27:
                        AppUnlockRequestParams unlockAppParams = (AppUnlockRequestParams) params;
                        error = service.unlockApp(unlockAppParams, callback);
                        break;
                    case 28:
                        GetCardInfoBySpayRequestParams getCardInfoBySpayParams = (GetCardInfoBySpayRequestParams) params;
                        error = service.getCardInfoBySpay(getCardInfoBySpayParams, callback);
                        break;
                    case 29:
                        CheckSSamsungPayRequestParams checkSSamsungPayParams = (CheckSSamsungPayRequestParams) params;
                        error = service.checkSamsungPay(checkSSamsungPayParams, callback);
                        break;
                }
            }
        }
        // Holds the exchange error if a step failed, otherwise the code from the dispatched
        // method.
        return error;
    }
}
