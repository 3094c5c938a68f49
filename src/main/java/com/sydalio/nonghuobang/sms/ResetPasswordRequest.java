/*
 * Submits a password reset and reports the result to an ILoadNoBeanView. Unlike registration, both
 * string arguments are sent as given, with no hashing, alongside the cached app token. Status 1
 * reports success, status 0 the server message, and a transport failure an empty string.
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

import retrofit2.Call;

public class ResetPasswordRequest implements ResetPasswordCallback {
    private ILoadNoBeanView listener;
    private Context context;

    public ResetPasswordRequest(ILoadNoBeanView iLoad, Context context) {
        this.listener = iLoad;
        this.context = context;
    }

    @Override
    public void resetPassword2(String phone, String messageType, String resetMessage) {
        Call call = RetrofitUtil.createApi(ClientService.class, context).resetPassword(AppCache.getAppToken(context), phone, messageType, resetMessage);
        APIHttpClient<Object> apiHttpClient = new APIHttpClient<>(context, call);
        apiHttpClient.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object obj) {
                super.onSYouSuccess(obj);
                baseModel baseModel = (baseModel) obj;
                if (1 == baseModel.getStatus()) {
                    // Success carries the fixed string reset rather than an empty string.
                    listener.onLoadNoBeanSuccess("reset");
                } else if (0 == baseModel.getStatus()) {
                    // Appending an empty string turns a null message into the text null instead of
                    // passing null on.
                    listener.onLoadNoBeanFailure(baseModel.getMsg() + "");
                }
            }

            @Override
            public void onFailure(ResultError result, int what) {
                super.onFailure(result, what);
                // ResultError is not inspected; every transport failure looks the same to the
                // view.
                listener.onLoadNoBeanFailure("");
            }
        });

    }
}
