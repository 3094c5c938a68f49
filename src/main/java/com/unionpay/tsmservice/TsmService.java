/*
 * Declares a cross-process contract of 33 methods, each returning an int, and supplies both ends
 * of the Binder transport for it. On the calling side, asInterface returns either the in-process
 * implementation itself or a proxy. The proxy flattens arguments into a Parcel, sends them under a
 * numeric transaction code and reads back an exception header and an int. On the serving side, a
 * concrete subclass of the abstract stub supplies the method bodies. Its onTransact unpacks each
 * incoming Parcel in the same order the proxy wrote it, then calls them. The two sides share only
 * the descriptor string, the codes 1 to 33 and the field order, so all three must change together.
 */
package com.unionpay.tsmservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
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
import com.unionpay.tsmservice.request.SendApduRequestParams;
import com.unionpay.tsmservice.request.SetDefaultCardRequestParams;
import com.unionpay.tsmservice.request.SetSamsungDefWalletRequestParams;

/**
 * Every method returns an int and declares RemoteException, since a call through the proxy can
 * fail in transport or carry back an exception reported by the serving side. Callers that
 * asInterface hands the in-process implementation reach the method bodies directly, with no Parcel
 * in between.
 */
public interface TsmService extends IInterface
{
    /**
     * Base class for the serving side. A subclass fills in the 33 method bodies and inherits the
     * Parcel decoding in onTransact, so it never reads or writes Parcels itself. Being a Binder,
     * the same object is what a caller in the same process gets back from asInterface.
     */
    abstract class TsmServiceStub extends Binder implements TsmService
    {
        public TsmServiceStub()
        {
            // Registers this object under the descriptor so that queryLocalInterface on this
            // binder returns it. Without it, asInterface would wrap even an in-process instance in
            // a proxy, and every call would be marshalled through Parcels for nothing.
            attachInterface(this, "com.unionpay.tsmservice.ITsmService");
        }

        /**
         * Turns a raw IBinder into a TsmService in one of three ways. A null binder gives null. A
         * binder whose local interface under this descriptor is a TsmService is returned as that
         * object, so calls run directly on the caller's thread. Any other binder, such as one from
         * another process, is wrapped in a new TsmServiceProxy each time this is called.
         */
        public static TsmService asInterface(IBinder binder)
        {
            TsmService service;
            if (binder == null)
                service = null;
            else
            {
                // queryLocalInterface is non-null only for a Binder in this process that attached
                // an interface under the same descriptor; a binder reaching across processes
                // answers null and ends on the proxy path.
                IInterface localInterface = binder.queryLocalInterface("com.unionpay.tsmservice.ITsmService");
                // The instanceof test keeps a local object registered under the same descriptor
                // string but not implementing this interface from being cast; such an object also
                // falls through to the proxy.
                if ((localInterface != null) && ((localInterface instanceof TsmService)))
                    service = (TsmService)localInterface;
                else
                    service = new TsmServiceProxy(binder);
            }
            return service;
        }

        /**
         * On the serving side the binder is the stub itself, the object that proxies in other
         * processes ultimately send their transactions to.
         */
        @Override
        public IBinder asBinder()
        {
            return this;
        }

        /**
         * Called by the Binder runtime for each transaction arriving at the serving side. For
         * every known code it checks the interface token and reads the arguments in exactly the
         * order the matching proxy method wrote them. It then calls the subclass method and writes
         * an empty exception header plus the int result. An exception thrown by a method body is
         * not caught here and leaves this method without a reply being written by this code.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException
        {
            boolean handled;
            // This code is answered before the switch and without enforceInterface. The reply
            // holds only the descriptor string, with no exception header, so a client can learn
            // which interface the binder speaks without knowing any method code.
            if (code == 1598968902)
            {
                reply.writeString("com.unionpay.tsmservice.ITsmService");
                handled = true;
            }
            else
            {
                // The case labels are not in numeric order, but each code from 1 to 33 appears
                // exactly once, and each must equal the number the corresponding proxy method
                // passes to transact.
                switch (code)
                {
                    default:
                        // Codes outside 1 to 33 go to the base Binder handling, whose boolean
                        // decides whether the runtime treats the transaction as understood.
                        handled = super.onTransact(code, data, reply, flags);
                        break;
                    // Code 1, paired with the proxy's init. It reads a presence flag, then the
                    // request parcel if the flag is non-zero, then one callback binder. Java
                    // evaluates argument expressions left to right, so the binder is read after
                    // the request, the same order the proxy writes them.
                    case 1:
                        // enforceInterface compares the token at the front of the Parcel with this
                        // descriptor and throws on a mismatch, so a Parcel built for another
                        // interface is rejected before any argument is read.
                        data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                        InitRequestParams initParams;
                        // A flag of 0 means the caller passed null, and the implementation
                        // receives null. Any other value means the parcelable follows and is
                        // rebuilt by its CREATOR. Skipping this check would misalign every later
                        // read, including the callback binder.
                        if (data.readInt() != 0)
                            initParams = InitRequestParams.CREATOR.createFromParcel(data);
                        else
                            initParams = null;

                        int initResult = init(initParams, ResultCallback.Stub.asInterface(data.readStrongBinder()));
                        // writeNoException writes the success header that the proxy's
                        // readException consumes before it reads the int. Leaving it out would
                        // make the proxy take the result as the header.
                        reply.writeNoException();
                        reply.writeInt(initResult);
                        handled = true;
                        break;
                    // Code 2, paired with getParams. Instead of a request parcel it carries an int
                    // id and only the length of the caller's array, never its contents. The server
                    // allocates a fresh array of that length, the implementation fills it, and the
                    // reply sends it back. For example, a caller holding String[3] sends 3, the
                    // server builds new String[3], and three entries travel back.
                    case 2:
                        data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                        int paramId = data.readInt();
                        int paramsLength = data.readInt();
                        String[] paramsValues;
                        // A length of -1 is how the proxy encodes a null array, so the
                        // implementation then receives null. A length of 0 yields an empty array,
                        // not null.
                        if (paramsLength >= 0)
                            paramsValues = new String[paramsLength];
                        else
                            paramsValues = null;

                        int paramsResult = getParams(paramId, paramsValues);
                        reply.writeNoException();
                        reply.writeInt(paramsResult);
                        // The array is written after the int result, the order in which the proxy
                        // reads them back. A null array is written in the library's null form.
                        reply.writeStringArray(paramsValues);
                        handled = true;
                        break;
                    // Code 3, paired with queryParam. It uses the same out-array scheme as code 2,
                    // except that the first argument is a String key rather than an int; the key
                    // is read first, then the array length.
                    case 3:
                        data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                        String paramKey = data.readString();
                        int queryLength = data.readInt();
                        String[] queryValues;
                        if (queryLength >= 0)
                            queryValues = new String[queryLength];
                        else
                            queryValues = null;

                        // Entries the implementation leaves unset stay null in the array and are
                        // sent back as null strings.
                        int queryResult = queryParam(paramKey, queryValues);
                        reply.writeNoException();
                        reply.writeInt(queryResult);
                        reply.writeStringArray(queryValues);
                        handled = true;
                        break;
                    // Code 33, paired with the last proxy method in this class. It reads the flag
                    // and request, then one result callback binder. The reply carries only the
                    // int.
                    case 33:
                        data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                        SetSamsungDefWalletRequestParams setSamsungDefWalletParams;
                        if (data.readInt() != 0)
                            setSamsungDefWalletParams = SetSamsungDefWalletRequestParams.CREATOR.createFromParcel(data);
                        else
                            setSamsungDefWalletParams = null;

                        int setSamsungDefWalletResult = setSamsungDefWallet(setSamsungDefWalletParams, ResultCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(setSamsungDefWalletResult);
                        handled = true;
                        break;
                    // Code 32: one optional request parcel behind its flag, then one callback
                    // binder, both handed to the subclass method declared with the matching
                    // request type.
                    case 32:
                        data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                        CheckSSamsungPayRequestParams checkSamsungPayParams;
                        if (data.readInt() != 0)
                            checkSamsungPayParams = CheckSSamsungPayRequestParams.CREATOR.createFromParcel(data);
                        else
                            checkSamsungPayParams = null;

                        int checkSamsungPayResult = checkSamsungPay(checkSamsungPayParams, ResultCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(checkSamsungPayResult);
                        handled = true;
                        break;
                    // Code 31: the same flag, request and single-callback layout. The callback is
                    // converted through ResultCallback.Stub.asInterface before the implementation
                    // sees it, so the implementation works with the interface type rather than a
                    // raw binder.
                    case 31:
                        data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                        GetCardInfoBySpayRequestParams getCardInfoBySpayParams;
                        if (data.readInt() != 0)
                            getCardInfoBySpayParams = GetCardInfoBySpayRequestParams.CREATOR.createFromParcel(data);
                        else
                            getCardInfoBySpayParams = null;

                        int getCardInfoBySpayResult = getCardInfoBySpay(getCardInfoBySpayParams, ResultCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(getCardInfoBySpayResult);
                        handled = true;
                        break;
                    // Code 30, paired with executeCmd, uses the three-part layout: flag and
                    // request, result callback binder, progress callback binder. Left-to-right
                    // argument evaluation makes the first readStrongBinder feed the ResultCallback
                    // slot and the second the ProgressCallback slot; swapping the proxy's writes
                    // would cross the two.
                    case 30:
                        data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                        ExecuteCmdRequestParams executeCmdParams;
                        if (data.readInt() != 0)
                            executeCmdParams = ExecuteCmdRequestParams.CREATOR.createFromParcel(data);
                        else
                            executeCmdParams = null;

                        int executeCmdResult = executeCmd(executeCmdParams, ResultCallback.Stub.asInterface(data.readStrongBinder()), ProgressCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(executeCmdResult);
                        handled = true;
                        break;
                    // Code 29, paired with hideAppApply: flag, optional request, one result
                    // callback binder, with the int result as the whole reply body.
                    case 29:
                        data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                        HideAppApplyRequestParams hideAppApplyParams;
                        if (data.readInt() != 0)
                            hideAppApplyParams = HideAppApplyRequestParams.CREATOR.createFromParcel(data);
                        else
                            hideAppApplyParams = null;

                        int hideAppApplyResult = hideAppApply(hideAppApplyParams, ResultCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(hideAppApplyResult);
                        handled = true;
                        break;
                    // Code 28, paired with closeChannel. Decoding follows the common
                    // single-callback layout, and the int the implementation returns is written
                    // after the success header.
                    case 28:
                        data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                        CloseChannelRequestParams closeChannelParams;
                        if (data.readInt() != 0)
                            closeChannelParams = CloseChannelRequestParams.CREATOR.createFromParcel(data);
                        else
                            closeChannelParams = null;

                        int closeChannelResult = closeChannel(closeChannelParams, ResultCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(closeChannelResult);
                        handled = true;
                        break;
                    // Code 27, paired with sendApdu. The request is rebuilt only when its flag is
                    // non-zero; the callback binder is read next in either case.
                    case 27:
                        data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                        SendApduRequestParams sendApduParams;
                        if (data.readInt() != 0)
                            sendApduParams = SendApduRequestParams.CREATOR.createFromParcel(data);
                        else
                            sendApduParams = null;

                        int sendApduResult = sendApdu(sendApduParams, ResultCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(sendApduResult);
                        handled = true;
                        break;
                    // Code 26, paired with openChannel: single-callback layout. Nothing from the
                    // request object is written back into the reply.
                    case 26:
                        data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                        OpenChannelRequestParams openChannelParams;
                        if (data.readInt() != 0)
                            openChannelParams = OpenChannelRequestParams.CREATOR.createFromParcel(data);
                        else
                            openChannelParams = null;

                        int openChannelResult = openChannel(openChannelParams, ResultCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(openChannelResult);
                        handled = true;
                        break;
                    // Code 25, paired with getDefaultCard: flag, optional request, one callback
                    // binder; reply is header plus int.
                    case 25:
                        data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                        GetDefaultCardRequestParams getDefaultCardParams;
                        if (data.readInt() != 0)
                            getDefaultCardParams = GetDefaultCardRequestParams.CREATOR.createFromParcel(data);
                        else
                            getDefaultCardParams = null;

                        int getDefaultCardResult = getDefaultCard(getDefaultCardParams, ResultCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(getDefaultCardResult);
                        handled = true;
                        break;
                    // Code 24, paired with setDefaultCard. Same single-callback decoding as the
                    // neighbouring cases; only the code number and request type differ.
                    case 24:
                        data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                        SetDefaultCardRequestParams setDefaultCardParams;
                        if (data.readInt() != 0)
                            setDefaultCardParams = SetDefaultCardRequestParams.CREATOR.createFromParcel(data);
                        else
                            setDefaultCardParams = null;

                        int setDefaultCardResult = setDefaultCard(setDefaultCardParams, ResultCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(setDefaultCardResult);
                        handled = true;
                        break;
                    // Code 23, paired with getCardInfo. The request type read here must be the one
                    // the proxy wrote, since the CREATOR chosen by this case decides how the bytes
                    // are read.
                    case 23:
                        data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                        GetCardInfoRequestParams getCardInfoParams;
                        if (data.readInt() != 0)
                            getCardInfoParams = GetCardInfoRequestParams.CREATOR.createFromParcel(data);
                        else
                            getCardInfoParams = null;

                        int getCardInfoResult = getCardInfo(getCardInfoParams, ResultCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(getCardInfoResult);
                        handled = true;
                        break;
                    // Code 22, paired with getAccountBalance: single-callback layout, int result
                    // in the reply.
                    case 22:
                        data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                        GetAccountBalanceRequestParams getAccountBalanceParams;
                        if (data.readInt() != 0)
                            getAccountBalanceParams = GetAccountBalanceRequestParams.CREATOR.createFromParcel(data);
                        else
                            getAccountBalanceParams = null;

                        int getAccountBalanceResult = getAccountBalance(getAccountBalanceParams, ResultCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(getAccountBalanceResult);
                        handled = true;
                        break;
                    // Code 21, paired with getAccountInfo. Decoding mirrors the proxy exactly:
                    // token, flag, optional request, callback binder.
                    case 21:
                        data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                        GetAccountInfoRequestParams getAccountInfoParams;
                        if (data.readInt() != 0)
                            getAccountInfoParams = GetAccountInfoRequestParams.CREATOR.createFromParcel(data);
                        else
                            getAccountInfoParams = null;

                        int getAccountInfoResult = getAccountInfo(getAccountInfoParams, ResultCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(getAccountInfoResult);
                        handled = true;
                        break;
                    // Code 20, paired with getTransRecord: single-callback layout; the reply holds
                    // no record data, only the returned int.
                    case 20:
                        data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                        GetTransRecordRequestParams getTransRecordParams;
                        if (data.readInt() != 0)
                            getTransRecordParams = GetTransRecordRequestParams.CREATOR.createFromParcel(data);
                        else
                            getTransRecordParams = null;

                        int getTransRecordResult = getTransRecord(getTransRecordParams, ResultCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(getTransRecordResult);
                        handled = true;
                        break;
                    // Code 19, paired with ecashTopUp. A null request from the caller reaches the
                    // implementation as null, because the proxy writes flag 0 and this case then
                    // skips the CREATOR.
                    case 19:
                        data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                        ECashTopUpRequestParams ecashTopUpParams;
                        if (data.readInt() != 0)
                            ecashTopUpParams = ECashTopUpRequestParams.CREATOR.createFromParcel(data);
                        else
                            ecashTopUpParams = null;

                        int ecashTopUpResult = ecashTopUp(ecashTopUpParams, ResultCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(ecashTopUpResult);
                        handled = true;
                        break;
                    // Code 18, paired with getSmsAuthCode: flag, optional request, one callback
                    // binder, int in the reply.
                    case 18:
                        data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                        GetSMSAuthCodeRequestParams getSmsAuthCodeParams;
                        if (data.readInt() != 0)
                            getSmsAuthCodeParams = GetSMSAuthCodeRequestParams.CREATOR.createFromParcel(data);
                        else
                            getSmsAuthCodeParams = null;

                        int getSmsAuthCodeResult = getSmsAuthCode(getSmsAuthCodeParams, ResultCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(getSmsAuthCodeResult);
                        handled = true;
                        break;
                    // Code 17, paired with unlockApp; mirrors code 16 below with its own request
                    // type.
                    case 17:
                        data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                        AppUnlockRequestParams unlockAppParams;
                        if (data.readInt() != 0)
                            unlockAppParams = AppUnlockRequestParams.CREATOR.createFromParcel(data);
                        else
                            unlockAppParams = null;

                        int unlockAppResult = unlockApp(unlockAppParams, ResultCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(unlockAppResult);
                        handled = true;
                        break;
                    // Code 16, paired with lockApp: single-callback layout, result written after
                    // the success header.
                    case 16:
                        data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                        AppLockRequestParams lockAppParams;
                        if (data.readInt() != 0)
                            lockAppParams = AppLockRequestParams.CREATOR.createFromParcel(data);
                        else
                            lockAppParams = null;

                        int lockAppResult = lockApp(lockAppParams, ResultCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(lockAppResult);
                        handled = true;
                        break;
                    // Code 15, paired with updateAppData: three-part layout with a result binder
                    // followed by a progress binder, read in that order by the two
                    // readStrongBinder calls in the argument list.
                    case 15:
                        data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                        AppDataUpdateRequestParams updateAppDataParams;
                        if (data.readInt() != 0)
                            updateAppDataParams = AppDataUpdateRequestParams.CREATOR.createFromParcel(data);
                        else
                            updateAppDataParams = null;

                        int updateAppDataResult = updateAppData(updateAppDataParams, ResultCallback.Stub.asInterface(data.readStrongBinder()), ProgressCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(updateAppDataResult);
                        handled = true;
                        break;
                    // Code 14, paired with deleteApp: same three-part layout as code 15, so the
                    // proxy must write the result binder before the progress binder.
                    case 14:
                        data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                        AppDeleteRequestParams deleteAppParams;
                        if (data.readInt() != 0)
                            deleteAppParams = AppDeleteRequestParams.CREATOR.createFromParcel(data);
                        else
                            deleteAppParams = null;

                        int deleteAppResult = deleteApp(deleteAppParams, ResultCallback.Stub.asInterface(data.readStrongBinder()), ProgressCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(deleteAppResult);
                        handled = true;
                        break;
                    // Code 13, paired with downloadApp: three-part layout; the reply still carries
                    // only the int returned by the implementation.
                    case 13:
                        data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                        AppDownloadRequestParams downloadAppParams;
                        if (data.readInt() != 0)
                            downloadAppParams = AppDownloadRequestParams.CREATOR.createFromParcel(data);
                        else
                            downloadAppParams = null;

                        int downloadAppResult = downloadApp(downloadAppParams, ResultCallback.Stub.asInterface(data.readStrongBinder()), ProgressCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(downloadAppResult);
                        handled = true;
                        break;
                    // Code 12, paired with applyAppDownload: unlike code 13 it carries one
                    // callback binder, not two.
                    case 12:
                        data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                        AppDownloadApplyRequestParams applyAppDownloadParams;
                        if (data.readInt() != 0)
                            applyAppDownloadParams = AppDownloadApplyRequestParams.CREATOR.createFromParcel(data);
                        else
                            applyAppDownloadParams = null;

                        int applyAppDownloadResult = applyAppDownload(applyAppDownloadParams, ResultCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(applyAppDownloadResult);
                        handled = true;
                        break;
                    // Code 11, paired with getTransElements: flag, optional request, one callback
                    // binder.
                    case 11:
                        data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                        GetTransElementsRequestParams getTransElementsParams;
                        if (data.readInt() != 0)
                            getTransElementsParams = GetTransElementsRequestParams.CREATOR.createFromParcel(data);
                        else
                            getTransElementsParams = null;

                        int getTransElementsResult = getTransElements(getTransElementsParams, ResultCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(getTransElementsResult);
                        handled = true;
                        break;
                    // Code 10, paired with getAppDetail: single-callback layout; the int is the
                    // only value written back.
                    case 10:
                        data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                        GetAppDetailRequestParams getAppDetailParams;
                        if (data.readInt() != 0)
                            getAppDetailParams = GetAppDetailRequestParams.CREATOR.createFromParcel(data);
                        else
                            getAppDetailParams = null;

                        int getAppDetailResult = getAppDetail(getAppDetailParams, ResultCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(getAppDetailResult);
                        handled = true;
                        break;
                    // Code 9, paired with getAppStatus. Same decoding as codes 8 and 10, differing
                    // only in the request CREATOR.
                    case 9:
                        data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                        GetAppStatusRequestParams getAppStatusParams;
                        if (data.readInt() != 0)
                            getAppStatusParams = GetAppStatusRequestParams.CREATOR.createFromParcel(data);
                        else
                            getAppStatusParams = null;

                        int getAppStatusResult = getAppStatus(getAppStatusParams, ResultCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(getAppStatusResult);
                        handled = true;
                        break;
                    // Code 8, paired with getAppList: single-callback layout.
                    case 8:
                        data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                        GetAppListRequestParams getAppListParams;
                        if (data.readInt() != 0)
                            getAppListParams = GetAppListRequestParams.CREATOR.createFromParcel(data);
                        else
                            getAppListParams = null;

                        int getAppListResult = getAppList(getAppListParams, ResultCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(getAppListResult);
                        handled = true;
                        break;
                    // Code 7, paired with getSeAppList: flag, optional request, one callback
                    // binder, then header and int in the reply.
                    case 7:
                        data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                        GetSeAppListRequestParams getSeAppListParams;
                        if (data.readInt() != 0)
                            getSeAppListParams = GetSeAppListRequestParams.CREATOR.createFromParcel(data);
                        else
                            getSeAppListParams = null;

                        int getSeAppListResult = getSeAppList(getSeAppListParams, ResultCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(getSeAppListResult);
                        handled = true;
                        break;
                    // Code 6, paired with getAssociatedApp: single-callback layout.
                    case 6:
                        data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                        GetAssociatedAppRequestParams getAssociatedAppParams;
                        if (data.readInt() != 0)
                            getAssociatedAppParams = GetAssociatedAppRequestParams.CREATOR.createFromParcel(data);
                        else
                            getAssociatedAppParams = null;

                        int getAssociatedAppResult = getAssociatedApp(getAssociatedAppParams, ResultCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(getAssociatedAppResult);
                        handled = true;
                        break;
                    // Code 5, paired with getSeId. The request is rebuilt from the Parcel only
                    // when the proxy flagged it present.
                    case 5:
                        data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                        GetSeIdRequestParams getSeIdParams;
                        if (data.readInt() != 0)
                            getSeIdParams = GetSeIdRequestParams.CREATOR.createFromParcel(data);
                        else
                            getSeIdParams = null;

                        int getSeIdResult = getSeId(getSeIdParams, ResultCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(getSeIdResult);
                        handled = true;
                        break;
                    // Code 4, paired with encryptData: single-callback layout; no processed data
                    // is written into this reply, only the int.
                    case 4:
                        data.enforceInterface("com.unionpay.tsmservice.ITsmService");
                        EncryptDataRequestParams encryptDataParams;
                        if (data.readInt() != 0)
                            encryptDataParams = EncryptDataRequestParams.CREATOR.createFromParcel(data);
                        else
                            encryptDataParams = null;

                        int encryptDataResult = encryptData(encryptDataParams, ResultCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(encryptDataResult);
                        handled = true;
                        break;
                }
            }
            // handled is assigned on every path above, so this is true for every code decoded here
            // and otherwise whatever the base Binder returned.
            return handled;
        }

        /**
         * Client side, used when the service lives in another process. Each method lays out its
         * arguments in the Parcel shape onTransact expects and makes a blocking transact under
         * that method's code. It then reads the exception header and the int. Each call obtains
         * its own pair of Parcels, so no state is kept between calls besides the remote binder.
         */
        private static final class TsmServiceProxy
                implements TsmService
        {
            /**
             * Binder of the serving process; every method sends through it, and asBinder returns
             * it.
             */
            private IBinder remote;

            TsmServiceProxy(IBinder remote)
            {
                this.remote = remote;
            }

            /**
             * Returns the remote binder rather than this proxy, so passing the result back into
             * asInterface wraps the same binder in a new proxy.
             */
            @Override
            public final IBinder asBinder()
            {
                return this.remote;
            }

            /**
             * Sends code 2 with the id and the length of values, then copies the returned strings
             * into the caller's own array, which serves as an output parameter. The array's
             * current contents are never sent, so the caller only needs to size it.
             */
            @Override
            public final int getParams(int paramId, String[] values)
                    throws RemoteException
            {
                // Both Parcels come from the platform pool and are handed back in the finally
                // block, whether transact succeeds, readException rethrows or a read fails.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    // The token must come first, because onTransact's enforceInterface reads it
                    // before any argument.
                    data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    data.writeInt(paramId);
                    // A null array is encoded as length -1, which onTransact turns back into a
                    // null array for the implementation.
                    if (values == null)
                        data.writeInt(-1);
                    else
                        data.writeInt(values.length);
                    // Flags 0 make this a two-way call: transact blocks until the serving side has
                    // produced its reply.
                    this.remote.transact(2, data, reply, 0);
                    // readException consumes the header from writeNoException, or rethrows here an
                    // exception the serving side reported in its place, before the int is read.
                    reply.readException();
                    int result = reply.readInt();
                    // readStringArray fills the given array in place, so results reach the caller
                    // through values rather than the return value. The array read back has the
                    // length the server allocated from the sent length, which is what lets it line
                    // up with values.
                    reply.readStringArray(values);
                    return result;
                }
                finally
                {
                    // Recycling happens only after every value has been read out of reply, since a
                    // recycled Parcel's storage goes back to the pool.
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 15 in the three-part layout: flag and request, result callback binder,
             * progress callback binder. Each callback travels as its asBinder, which the serving
             * side rewraps through the matching Stub.asInterface; a null callback is sent as a
             * null binder.
             */
            @Override
            public final int updateAppData(AppDataUpdateRequestParams requestParams, ResultCallback resultCallback, ProgressCallback progressCallback)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    // The 1/0 flag lets onTransact tell a null request from a present one;
                    // writeToParcel with flags 0 then writes the request's fields directly after
                    // the flag.
                    if (requestParams != null)
                    {
                        data.writeInt(1);
                        requestParams.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    IBinder resultBinder;
                    if (resultCallback != null)
                        resultBinder = resultCallback.asBinder();
                    else
                        resultBinder = null;
                    // Written before the progress binder, matching the order in which onTransact's
                    // argument expressions read them back.
                    data.writeStrongBinder(resultBinder);
                    IBinder progressBinder;
                    if (progressCallback != null)
                        progressBinder = progressCallback.asBinder();
                    else
                        progressBinder = null;
                    data.writeStrongBinder(progressBinder);
                    this.remote.transact(15, data, reply, 0);
                    reply.readException();
                    // Only the int comes back; nothing in the reply is copied into requestParams
                    // or the callbacks.
                    int result = reply.readInt();
                    return result;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 14 with the same three-part layout as updateAppData: request behind its
             * flag, then result binder, then progress binder. The serving side's case 14 reads
             * them in that order.
             */
            @Override
            public final int deleteApp(AppDeleteRequestParams requestParams, ResultCallback resultCallback, ProgressCallback progressCallback)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null)
                    {
                        data.writeInt(1);
                        requestParams.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    IBinder resultBinder;
                    if (resultCallback != null)
                        resultBinder = resultCallback.asBinder();
                    else
                        resultBinder = null;
                    data.writeStrongBinder(resultBinder);
                    IBinder progressBinder;
                    if (progressCallback != null)
                        progressBinder = progressCallback.asBinder();
                    else
                        progressBinder = null;
                    data.writeStrongBinder(progressBinder);
                    this.remote.transact(14, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    return result;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 12 with one callback binder, unlike downloadApp's two; the flag written
             * for the request decides whether onTransact invokes the CREATOR.
             */
            @Override
            public final int applyAppDownload(AppDownloadApplyRequestParams requestParams, ResultCallback resultCallback)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null)
                    {
                        data.writeInt(1);
                        requestParams.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    IBinder binder;
                    if (resultCallback != null)
                        binder = resultCallback.asBinder();
                    else
                        binder = null;
                    data.writeStrongBinder(binder);
                    this.remote.transact(12, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    return result;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 13 in the three-part layout. A caller that passes null for either
             * callback still sends a binder slot, so the field positions never shift.
             */
            @Override
            public final int downloadApp(AppDownloadRequestParams requestParams, ResultCallback resultCallback, ProgressCallback progressCallback)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null)
                    {
                        data.writeInt(1);
                        requestParams.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    IBinder resultBinder;
                    if (resultCallback != null)
                        resultBinder = resultCallback.asBinder();
                    else
                        resultBinder = null;
                    data.writeStrongBinder(resultBinder);
                    IBinder progressBinder;
                    if (progressCallback != null)
                        progressBinder = progressCallback.asBinder();
                    else
                        progressBinder = null;
                    data.writeStrongBinder(progressBinder);
                    this.remote.transact(13, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    return result;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 16: token, flag and optional request, one result callback binder. The
             * returned int is read only after readException has accepted the header.
             */
            @Override
            public final int lockApp(AppLockRequestParams requestParams, ResultCallback resultCallback)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null)
                    {
                        data.writeInt(1);
                        requestParams.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    IBinder binder;
                    if (resultCallback != null)
                        binder = resultCallback.asBinder();
                    else
                        binder = null;
                    data.writeStrongBinder(binder);
                    this.remote.transact(16, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    return result;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 17 with the same single-callback layout as lockApp; only the code number
             * and request type differ, so the server routes it to a different case.
             */
            @Override
            public final int unlockApp(AppUnlockRequestParams requestParams, ResultCallback resultCallback)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null)
                    {
                        data.writeInt(1);
                        requestParams.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    IBinder binder;
                    if (resultCallback != null)
                        binder = resultCallback.asBinder();
                    else
                        binder = null;
                    data.writeStrongBinder(binder);
                    this.remote.transact(17, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    return result;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 32 in the single-callback layout; the request type here must match the
             * CREATOR used by case 32 on the serving side.
             */
            @Override
            public final int checkSamsungPay(CheckSSamsungPayRequestParams requestParams, ResultCallback resultCallback)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null)
                    {
                        data.writeInt(1);
                        requestParams.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    IBinder binder;
                    if (resultCallback != null)
                        binder = resultCallback.asBinder();
                    else
                        binder = null;
                    data.writeStrongBinder(binder);
                    this.remote.transact(32, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    return result;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 18: flag, optional request, one callback binder, and returns the int from
             * the reply.
             */
            @Override
            public final int getSmsAuthCode(GetSMSAuthCodeRequestParams requestParams, ResultCallback resultCallback)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null)
                    {
                        data.writeInt(1);
                        requestParams.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    IBinder binder;
                    if (resultCallback != null)
                        binder = resultCallback.asBinder();
                    else
                        binder = null;
                    data.writeStrongBinder(binder);
                    this.remote.transact(18, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    return result;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 21 in the single-callback layout. A remote failure surfaces as
             * RemoteException from transact or as the exception rethrown by readException.
             */
            @Override
            public final int getAccountInfo(GetAccountInfoRequestParams requestParams, ResultCallback resultCallback)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null)
                    {
                        data.writeInt(1);
                        requestParams.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    IBinder binder;
                    if (resultCallback != null)
                        binder = resultCallback.asBinder();
                    else
                        binder = null;
                    data.writeStrongBinder(binder);
                    this.remote.transact(21, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    return result;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 22: flag and request, callback binder. The Parcels are recycled in
             * finally even when either read throws.
             */
            @Override
            public final int getAccountBalance(GetAccountBalanceRequestParams requestParams, ResultCallback resultCallback)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null)
                    {
                        data.writeInt(1);
                        requestParams.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    IBinder binder;
                    if (resultCallback != null)
                        binder = resultCallback.asBinder();
                    else
                        binder = null;
                    data.writeStrongBinder(binder);
                    this.remote.transact(22, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    return result;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 19. A null requestParams is sent as flag 0 alone, and the serving side
             * passes null on to the implementation.
             */
            @Override
            public final int ecashTopUp(ECashTopUpRequestParams requestParams, ResultCallback resultCallback)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null)
                    {
                        data.writeInt(1);
                        requestParams.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    IBinder binder;
                    if (resultCallback != null)
                        binder = resultCallback.asBinder();
                    else
                        binder = null;
                    data.writeStrongBinder(binder);
                    this.remote.transact(19, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    return result;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 20 in the single-callback layout; the reply carries no records, only the
             * int result.
             */
            @Override
            public final int getTransRecord(GetTransRecordRequestParams requestParams, ResultCallback resultCallback)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null)
                    {
                        data.writeInt(1);
                        requestParams.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    IBinder binder;
                    if (resultCallback != null)
                        binder = resultCallback.asBinder();
                    else
                        binder = null;
                    data.writeStrongBinder(binder);
                    this.remote.transact(20, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    return result;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 6: token, flag, optional request, one callback binder.
             */
            @Override
            public final int getAssociatedApp(GetAssociatedAppRequestParams requestParams, ResultCallback resultCallback)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null)
                    {
                        data.writeInt(1);
                        requestParams.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    IBinder binder;
                    if (resultCallback != null)
                        binder = resultCallback.asBinder();
                    else
                        binder = null;
                    data.writeStrongBinder(binder);
                    this.remote.transact(6, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    return result;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 5 in the single-callback layout and returns the int read after the
             * exception header.
             */
            @Override
            public final int getSeId(GetSeIdRequestParams requestParams, ResultCallback resultCallback)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null)
                    {
                        data.writeInt(1);
                        requestParams.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    IBinder binder;
                    if (resultCallback != null)
                        binder = resultCallback.asBinder();
                    else
                        binder = null;
                    data.writeStrongBinder(binder);
                    this.remote.transact(5, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    return result;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 7: same layout as getAppList, which uses code 8; confusing the two
             * numbers would route the call to the other method.
             */
            @Override
            public final int getSeAppList(GetSeAppListRequestParams requestParams, ResultCallback resultCallback)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null)
                    {
                        data.writeInt(1);
                        requestParams.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    IBinder binder;
                    if (resultCallback != null)
                        binder = resultCallback.asBinder();
                    else
                        binder = null;
                    data.writeStrongBinder(binder);
                    this.remote.transact(7, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    return result;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 8 with one request and one result callback binder.
             */
            @Override
            public final int getAppList(GetAppListRequestParams requestParams, ResultCallback resultCallback)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null)
                    {
                        data.writeInt(1);
                        requestParams.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    IBinder binder;
                    if (resultCallback != null)
                        binder = resultCallback.asBinder();
                    else
                        binder = null;
                    data.writeStrongBinder(binder);
                    this.remote.transact(8, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    return result;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 9 in the single-callback layout.
             */
            @Override
            public final int getAppStatus(GetAppStatusRequestParams requestParams, ResultCallback resultCallback)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null)
                    {
                        data.writeInt(1);
                        requestParams.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    IBinder binder;
                    if (resultCallback != null)
                        binder = resultCallback.asBinder();
                    else
                        binder = null;
                    data.writeStrongBinder(binder);
                    this.remote.transact(9, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    return result;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 10: flag, request, callback binder; blocks until the serving side
             * replies.
             */
            @Override
            public final int getAppDetail(GetAppDetailRequestParams requestParams, ResultCallback resultCallback)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null)
                    {
                        data.writeInt(1);
                        requestParams.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    IBinder binder;
                    if (resultCallback != null)
                        binder = resultCallback.asBinder();
                    else
                        binder = null;
                    data.writeStrongBinder(binder);
                    this.remote.transact(10, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    return result;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 11 in the single-callback layout and returns only the int.
             */
            @Override
            public final int getTransElements(GetTransElementsRequestParams requestParams, ResultCallback resultCallback)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null)
                    {
                        data.writeInt(1);
                        requestParams.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    IBinder binder;
                    if (resultCallback != null)
                        binder = resultCallback.asBinder();
                    else
                        binder = null;
                    data.writeStrongBinder(binder);
                    this.remote.transact(11, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    return result;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 29: flag, optional request, one callback binder.
             */
            @Override
            public final int hideAppApply(HideAppApplyRequestParams requestParams, ResultCallback resultCallback)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null)
                    {
                        data.writeInt(1);
                        requestParams.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    IBinder binder;
                    if (resultCallback != null)
                        binder = resultCallback.asBinder();
                    else
                        binder = null;
                    data.writeStrongBinder(binder);
                    this.remote.transact(29, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    return result;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 1, the lowest code, with the single-callback layout. The serving side's
             * case 1 reads the same three fields in the same order.
             */
            @Override
            public final int init(InitRequestParams requestParams, ResultCallback resultCallback)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null)
                    {
                        data.writeInt(1);
                        requestParams.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    IBinder binder;
                    if (resultCallback != null)
                        binder = resultCallback.asBinder();
                    else
                        binder = null;
                    data.writeStrongBinder(binder);
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    return result;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 26 in the single-callback layout.
             */
            @Override
            public final int openChannel(OpenChannelRequestParams requestParams, ResultCallback resultCallback)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null)
                    {
                        data.writeInt(1);
                        requestParams.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    IBinder binder;
                    if (resultCallback != null)
                        binder = resultCallback.asBinder();
                    else
                        binder = null;
                    data.writeStrongBinder(binder);
                    this.remote.transact(26, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    return result;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 27: flag and request, then the callback binder. Nothing from the reply
             * besides the int is read.
             */
            @Override
            public final int sendApdu(SendApduRequestParams requestParams, ResultCallback resultCallback)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null)
                    {
                        data.writeInt(1);
                        requestParams.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    IBinder binder;
                    if (resultCallback != null)
                        binder = resultCallback.asBinder();
                    else
                        binder = null;
                    data.writeStrongBinder(binder);
                    this.remote.transact(27, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    return result;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 3 with the key string and the length of values, then fills values from
             * the reply the same way getParams does. A null key is written as a null string and
             * reaches the implementation as null.
             */
            @Override
            public final int queryParam(String paramKey, String[] values)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    data.writeString(paramKey);
                    if (values == null)
                        data.writeInt(-1);
                    else
                        data.writeInt(values.length);
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    reply.readStringArray(values);
                    return result;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 4 in the single-callback layout; any output other than the int has to
             * come through means outside this reply.
             */
            @Override
            public final int encryptData(EncryptDataRequestParams requestParams, ResultCallback resultCallback)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null)
                    {
                        data.writeInt(1);
                        requestParams.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    IBinder binder;
                    if (resultCallback != null)
                        binder = resultCallback.asBinder();
                    else
                        binder = null;
                    data.writeStrongBinder(binder);
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    return result;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 28: flag, optional request, one callback binder.
             */
            @Override
            public final int closeChannel(CloseChannelRequestParams requestParams, ResultCallback resultCallback)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null)
                    {
                        data.writeInt(1);
                        requestParams.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    IBinder binder;
                    if (resultCallback != null)
                        binder = resultCallback.asBinder();
                    else
                        binder = null;
                    data.writeStrongBinder(binder);
                    this.remote.transact(28, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    return result;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 30 in the three-part layout. The progress binder follows the result
             * binder, the order case 30 on the serving side expects.
             */
            @Override
            public final int executeCmd(ExecuteCmdRequestParams requestParams, ResultCallback resultCallback, ProgressCallback progressCallback)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null)
                    {
                        data.writeInt(1);
                        requestParams.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    IBinder resultBinder;
                    if (resultCallback != null)
                        resultBinder = resultCallback.asBinder();
                    else
                        resultBinder = null;
                    data.writeStrongBinder(resultBinder);
                    IBinder progressBinder;
                    if (progressCallback != null)
                        progressBinder = progressCallback.asBinder();
                    else
                        progressBinder = null;
                    data.writeStrongBinder(progressBinder);
                    this.remote.transact(30, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    return result;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 31 in the single-callback layout; the request's CREATOR on the serving
             * side must read what writeToParcel writes here.
             */
            @Override
            public final int getCardInfoBySpay(GetCardInfoBySpayRequestParams requestParams, ResultCallback resultCallback)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null)
                    {
                        data.writeInt(1);
                        requestParams.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    IBinder binder;
                    if (resultCallback != null)
                        binder = resultCallback.asBinder();
                    else
                        binder = null;
                    data.writeStrongBinder(binder);
                    this.remote.transact(31, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    return result;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 23: flag, optional request, one callback binder.
             */
            @Override
            public final int getCardInfo(GetCardInfoRequestParams requestParams, ResultCallback resultCallback)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null)
                    {
                        data.writeInt(1);
                        requestParams.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    IBinder binder;
                    if (resultCallback != null)
                        binder = resultCallback.asBinder();
                    else
                        binder = null;
                    data.writeStrongBinder(binder);
                    this.remote.transact(23, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    return result;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 25 in the single-callback layout; setDefaultCard below uses code 24.
             */
            @Override
            public final int getDefaultCard(GetDefaultCardRequestParams requestParams, ResultCallback resultCallback)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null)
                    {
                        data.writeInt(1);
                        requestParams.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    IBinder binder;
                    if (resultCallback != null)
                        binder = resultCallback.asBinder();
                    else
                        binder = null;
                    data.writeStrongBinder(binder);
                    this.remote.transact(25, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    return result;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 24 with the same single-callback layout as getDefaultCard.
             */
            @Override
            public final int setDefaultCard(SetDefaultCardRequestParams requestParams, ResultCallback resultCallback)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null)
                    {
                        data.writeInt(1);
                        requestParams.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    IBinder binder;
                    if (resultCallback != null)
                        binder = resultCallback.asBinder();
                    else
                        binder = null;
                    data.writeStrongBinder(binder);
                    this.remote.transact(24, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    return result;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 33, the highest code in use, in the single-callback layout.
             */
            @Override
            public final int setSamsungDefWallet(SetSamsungDefWalletRequestParams requestParams, ResultCallback resultCallback)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.unionpay.tsmservice.ITsmService");
                    if (requestParams != null)
                    {
                        data.writeInt(1);
                        requestParams.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    IBinder binder;
                    if (resultCallback != null)
                        binder = resultCallback.asBinder();
                    else
                        binder = null;
                    data.writeStrongBinder(binder);
                    this.remote.transact(33, data, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    return result;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Code 1. The request may be null; it then crosses the wire as flag 0 alone. The callback is
     * passed on as a binder.
     */
    int init(InitRequestParams requestParams, ResultCallback resultCallback)  throws RemoteException;

    /**
     * Code 2. values works as an output array: only its length is sent, and on return the proxy
     * has overwritten its entries with what the implementation put into a same-length array.
     */
    int getParams(int paramId, String[] values) throws RemoteException;

    /**
     * Code 3. The same output-array contract as getParams, keyed by a String instead of an int.
     */
    int queryParam(String paramKey, String[] values) throws RemoteException;

    /**
     * Code 4: one request and one result callback.
     */
    int encryptData(EncryptDataRequestParams requestParams, ResultCallback resultCallback) throws RemoteException;

    /**
     * Code 5: one request and one result callback.
     */
    int getSeId(GetSeIdRequestParams requestParams, ResultCallback resultCallback) throws RemoteException;

    /**
     * Code 6: one request and one result callback.
     */
    int getAssociatedApp(GetAssociatedAppRequestParams requestParams, ResultCallback resultCallback) throws RemoteException;

    /**
     * Code 7: one request and one result callback.
     */
    int getSeAppList(GetSeAppListRequestParams requestParams, ResultCallback resultCallback) throws RemoteException;

    /**
     * Code 8: one request and one result callback.
     */
    int getAppList(GetAppListRequestParams requestParams, ResultCallback resultCallback) throws RemoteException;

    /**
     * Code 9: one request and one result callback.
     */
    int getAppStatus(GetAppStatusRequestParams requestParams, ResultCallback resultCallback) throws RemoteException;

    /**
     * Code 10: one request and one result callback.
     */
    int getAppDetail(GetAppDetailRequestParams requestParams, ResultCallback resultCallback) throws RemoteException;

    /**
     * Code 11: one request and one result callback.
     */
    int getTransElements(GetTransElementsRequestParams requestParams, ResultCallback resultCallback) throws RemoteException;

    /**
     * Code 12. Takes a single callback, unlike downloadApp.
     */
    int applyAppDownload(AppDownloadApplyRequestParams requestParams, ResultCallback resultCallback) throws RemoteException;

    /**
     * Code 13. Takes a result callback and a progress callback; across processes they are sent in
     * that order.
     */
    int downloadApp(AppDownloadRequestParams requestParams, ResultCallback resultCallback, ProgressCallback progressCallback) throws RemoteException;

    /**
     * Code 14. The same two-callback shape as code 13.
     */
    int deleteApp(AppDeleteRequestParams requestParams, ResultCallback resultCallback, ProgressCallback progressCallback) throws RemoteException;

    /**
     * Code 15. The same two-callback shape as code 13.
     */
    int updateAppData(AppDataUpdateRequestParams requestParams, ResultCallback resultCallback, ProgressCallback progressCallback) throws RemoteException;

    /**
     * Code 16: one request and one result callback.
     */
    int lockApp(AppLockRequestParams requestParams, ResultCallback resultCallback) throws RemoteException;

    /**
     * Code 17: one request and one result callback.
     */
    int unlockApp(AppUnlockRequestParams requestParams, ResultCallback resultCallback) throws RemoteException;

    /**
     * Code 18: one request and one result callback.
     */
    int getSmsAuthCode(GetSMSAuthCodeRequestParams requestParams, ResultCallback resultCallback) throws RemoteException;

    /**
     * Code 19: one request and one result callback.
     */
    int ecashTopUp(ECashTopUpRequestParams requestParams, ResultCallback resultCallback) throws RemoteException;

    /**
     * Code 20: one request and one result callback.
     */
    int getTransRecord(GetTransRecordRequestParams requestParams, ResultCallback resultCallback) throws RemoteException;

    /**
     * Code 21: one request and one result callback.
     */
    int getAccountInfo(GetAccountInfoRequestParams requestParams, ResultCallback resultCallback) throws RemoteException;

    /**
     * Code 22: one request and one result callback.
     */
    int getAccountBalance(GetAccountBalanceRequestParams requestParams, ResultCallback resultCallback) throws RemoteException;

    /**
     * Code 23: one request and one result callback.
     */
    int getCardInfo(GetCardInfoRequestParams requestParams, ResultCallback resultCallback) throws RemoteException;

    /**
     * Code 24: one request and one result callback.
     */
    int setDefaultCard(SetDefaultCardRequestParams requestParams, ResultCallback resultCallback) throws RemoteException;

    /**
     * Code 25: one request and one result callback.
     */
    int getDefaultCard(GetDefaultCardRequestParams requestParams, ResultCallback resultCallback) throws RemoteException;

    /**
     * Code 26: one request and one result callback.
     */
    int openChannel(OpenChannelRequestParams requestParams, ResultCallback resultCallback) throws RemoteException;

    /**
     * Code 27: one request and one result callback.
     */
    int sendApdu(SendApduRequestParams requestParams, ResultCallback resultCallback) throws RemoteException;

    /**
     * Code 28: one request and one result callback.
     */
    int closeChannel(CloseChannelRequestParams requestParams, ResultCallback resultCallback) throws RemoteException;

    /**
     * Code 29: one request and one result callback.
     */
    int hideAppApply(HideAppApplyRequestParams requestParams, ResultCallback resultCallback) throws RemoteException;

    /**
     * Code 30. One of the methods that also take a ProgressCallback, sent after the result
     * callback.
     */
    int executeCmd(ExecuteCmdRequestParams requestParams, ResultCallback resultCallback, ProgressCallback progressCallback) throws RemoteException;

    /**
     * Code 31: one request and one result callback.
     */
    int getCardInfoBySpay(GetCardInfoBySpayRequestParams requestParams, ResultCallback resultCallback) throws RemoteException;

    /**
     * Code 32: one request and one result callback.
     */
    int checkSamsungPay(CheckSSamsungPayRequestParams requestParams, ResultCallback resultCallback) throws RemoteException;

    /**
     * Code 33, the last code. Adding a method means choosing the next free code and updating the
     * proxy method and the onTransact case together.
     */
    int setSamsungDefWallet(SetSamsungDefWalletRequestParams requestParams, ResultCallback resultCallback) throws RemoteException;
}
