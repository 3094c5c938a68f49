/*
 * Requests SMS sends from the server and reports the result to an ILoadNoBeanView. Each call turns
 * the current time in milliseconds into a decimal string and passes it through
 * SerialEncoder.encodeId. StringUtils then strips spaces and newlines, and the result is added to
 * the request beside the cached app token. sendCode sends phone and type only; sendSms also sends
 * a numeric value and an info string. Both map status 1 to an empty success, status 0 to the
 * server message, and failures to an empty message.
 */
package com.sydalio.nonghuobang.sms;

import android.content.Context;

import com.sydalio.nonghuobang.beans.baseInterface.ILoadNoBeanView;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.SerialEncoder;
import com.sydalio.nonghuobang.utils.StringUtils;

import retrofit2.Call;

public class SmsRequest implements SmsCallback {
    private ILoadNoBeanView listener;
    private Context context;

    public SmsRequest(ILoadNoBeanView iLoad, Context context) {
        this.listener = iLoad;
        this.context = context;
    }

    @Override
    public void sendCode(String phone, int type) {
        // the current timestamp is encoded and sent along with the request
        long timestamp = System.currentTimeMillis();
        // For example, a time of 12345 ms becomes the string 12345 before encoding, so each call
        // produces a fresh value.
        String numberOfLots = String.valueOf(timestamp);
        String encodedId = SerialEncoder.encodeId(numberOfLots);
        // Spaces and line breaks are stripped from the encoder output before it goes into the
        // request.
        encodedId = StringUtils.removeSpacesAndNewlines(encodedId);
        // sendCode uses the four-argument sendSMS overload; sendSms below uses the six-argument
        // one.
        Call call = RetrofitUtil.createApi(ClientService.class, context).sendSMS(AppCache.getAppToken(context), phone, type, encodedId);
        APIHttpClient<Object> apiHttpClient = new APIHttpClient<>(context, call);
        apiHttpClient.doRequest(new APIHttpResponseHandler() {


            @Override
            public void onSYouSuccess(Object obj) {
                super.onSYouSuccess(obj);
                baseModel baseModel = (baseModel) obj;
                if (1 == baseModel.getStatus()) {
                    // Success carries no payload; only the status matters.
                    listener.onLoadNoBeanSuccess("");
                } else if (0 == baseModel.getStatus()) {
                    listener.onLoadNoBeanFailure(baseModel.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError result, int what) {
                super.onFailure(result, what);
                listener.onLoadNoBeanFailure("");
            }
        });

    }

    @Override
    public void sendSms(String phone, int messageType, long resetMessage, String smsInfo) {
        // the current timestamp is encoded and sent along with the request
        long timestamp = System.currentTimeMillis();
        String numberOfLots = String.valueOf(timestamp);
        String encodedId = SerialEncoder.encodeId(numberOfLots);
        encodedId = StringUtils.removeSpacesAndNewlines(encodedId);
        // resetMessage is the long code from the interface and smsInfo its info string; both are
        // placed before the encoded time value.
        Call call = RetrofitUtil.createApi(ClientService.class, context).sendSMS(AppCache.getAppToken(context), phone, messageType, resetMessage, smsInfo, encodedId);
        APIHttpClient<Object> apiHttpClient = new APIHttpClient<>(context, call);
        apiHttpClient.doRequest(new APIHttpResponseHandler() {


            @Override
            public void onSYouSuccess(Object obj) {
                super.onSYouSuccess(obj);
                baseModel baseModel = (baseModel) obj;
                if (1 == baseModel.getStatus()) {
                    listener.onLoadNoBeanSuccess("");
                } else if (0 == baseModel.getStatus()) {
                    listener.onLoadNoBeanFailure(baseModel.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError result, int what) {
                super.onFailure(result, what);
                listener.onLoadNoBeanFailure("");
            }
        });

    }
}
