/*
 * Registers a new account and, on success, turns the response into a logged-in session before
 * notifying an ILoadView<Login>. Both methods send a fixed key string, hash the third argument
 * with Md5Utils.md5, and share identical response handling. registerWithLocation only adds address
 * fields and coordinates to the call. The session is built from a fresh Login rather than the
 * server object, so only id, type, token and the given phone carry over.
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
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.Md5Utils;

import retrofit2.Call;

public class RegisterRequest implements RegisterCallback {

    private ILoadView<Login> listener;

    private Context context;

    public RegisterRequest(ILoadView<Login> iLoad, Context context) {
        this.listener = iLoad;
        this.context = context;
    }

    @Override
    public void register2(String phone, boolean companyType, String messageType, String resetMessage, String
            farmerCode) {
        // The third argument (password in the interface) is hashed as messageType. resetMessage
        // and farmerCode go through as given, with companyType last.
        Call call = RetrofitUtil.createApi(ClientService.class, context).register("APP_KEY_PLACEHOLDER", phone, Md5Utils.md5(messageType), resetMessage, farmerCode, companyType);
        APIHttpClient<Object> apiHttpClient = new APIHttpClient<>(context, call);
        apiHttpClient.doRequest(new APIHttpResponseHandler() {


            @Override
            public void onSYouSuccess(Object obj) {
                super.onSYouSuccess(obj);
                baseModel baseModel = (baseModel) obj;
                if (1 == baseModel.getStatus()) {
                    Login data = (Login) baseModel.getData();
                    // A new Login is filled field by field, so any other data in the response is
                    // dropped. Push and new are set true, and the name starts empty.
                    Login user = new Login();
                    user.setId(data.getId());
                    user.setPush(true);
                    user.setType(data.getType());
                    user.setNew(true);
                    user.setName("");
                    user.setAppToken(data.getAppToken());
                    user.setPhone(phone);
                    // Token, pay type, user and logged-in flag are all written before the listener
                    // runs, so code reacting to onSuccess already sees a signed-in session in
                    // AppCache.
                    AppCache.saveAppToken(context, data.getAppToken());
                    // Every new account starts with the same fixed pay type string.
                    AppCache.savePayType(context, "支付宝");
                    AppCache.saveUser(context, user);
                    AppCache.setLoggedIn(context, true);
                    listener.onSuccess(user);
                } else if (0 == baseModel.getStatus()) {
                    listener.onFailure(baseModel.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError result, int what) {
                super.onFailure(result, what);
                // Transport failures leave AppCache untouched and report an empty message.
                listener.onFailure("");
            }
        });
    }

    @Override
    public void registerWithLocation(String phone, boolean companyType, String messageType, String resetMessage,
                                    String farmerCode, String address, String province, String city, 
                                    String district, String addressDetail, Double latitude, Double longitude) {
        // Takes the same arguments as register2, followed by address, province, city, district,
        // detail, and latitude and longitude as boxed Doubles.
        Call call = RetrofitUtil.createApi(ClientService.class, context).register(
                "APP_KEY_PLACEHOLDER", phone, Md5Utils.md5(messageType), resetMessage, 
                farmerCode, companyType, address, province, city, district, addressDetail, latitude, longitude);
        APIHttpClient<Object> apiHttpClient = new APIHttpClient<>(context, call);
        apiHttpClient.doRequest(new APIHttpResponseHandler() {

            @Override
            public void onSYouSuccess(Object obj) {
                super.onSYouSuccess(obj);
                baseModel baseModel = (baseModel) obj;
                if (1 == baseModel.getStatus()) {
                    // This handler repeats the session setup of register2 step for step; a change
                    // to one must be mirrored in the other to keep both paths consistent.
                    Login data = (Login) baseModel.getData();
                    Login user = new Login();
                    user.setId(data.getId());
                    user.setPush(true);
                    user.setType(data.getType());
                    user.setNew(true);
                    user.setName("");
                    user.setAppToken(data.getAppToken());
                    user.setPhone(phone);
                    AppCache.saveAppToken(context, data.getAppToken());
                    AppCache.savePayType(context, "支付宝");
                    AppCache.saveUser(context, user);
                    AppCache.setLoggedIn(context, true);
                    listener.onSuccess(user);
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
