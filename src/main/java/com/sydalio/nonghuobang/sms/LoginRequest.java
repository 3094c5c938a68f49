/*
 * Logs a user in by phone and password and delivers the returned Login to an ILoadView<Login>.
 * Unlike most requests here, it sends a fixed key string rather than the cached app token. Status
 * 1 forwards the payload as a Login, status 0 forwards the server message, and a transport failure
 * forwards an empty string.
 */
package com.sydalio.nonghuobang.sms;

import android.content.Context;

import com.sydalio.nonghuobang.beans.Login;
import com.sydalio.nonghuobang.beans.baseInterface.ILoadView;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.utils.Md5Utils;

import retrofit2.Call;

public class LoginRequest implements LoginCallback {
    private ILoadView<Login> listener;
    private Context context;

    public LoginRequest(ILoadView<Login> iLoad, Context context) {
        this.listener = iLoad;
        this.context = context;
    }

    @Override
    public void login2(String phone, String password, String from) {
        // The password is hashed with Md5Utils.md5 before sending, so the server receives only the
        // hash; the third parameter, named from here, is sent unchanged.
        Call call = RetrofitUtil.createApi(ClientService.class, context).login
                ("APP_KEY_PLACEHOLDER", phone, Md5Utils.md5(password), from);
        APIHttpClient<Object> apiHttpClient = new APIHttpClient<>(context, call);
        apiHttpClient.doRequest(new APIHttpResponseHandler() {

            @Override
            public void onSYouSuccess(Object obj) {
                super.onSYouSuccess(obj);
                baseModel baseModel = (baseModel) obj;
                if (1 == baseModel.getStatus()) {
                    // The Login is only handed to the listener; nothing here writes the token or
                    // user to AppCache.
                    Login data = (Login) baseModel.getData();
                    listener.onSuccess(data);
                } else if (0 == baseModel.getStatus()) {
                    listener.onFailure(baseModel.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError result, int what) {
                super.onFailure(result, what);
                listener.onFailure("");
            }
        });
    }
}
