/*
 * Sends personal or company profile details to the server and reports the outcome to an
 * ILoadNoBeanView. Each method builds a Retrofit call through RetrofitUtil with the cached app
 * token and runs it with APIHttpClient. It then maps the response: status 1 calls
 * onLoadNoBeanSuccess, status 0 passes the server message to onLoadNoBeanFailure, and a transport
 * failure passes an empty string. Any other status reaches neither listener method.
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

public class CompleteInfoRequest implements CompleteInfoCallback {
    private ILoadNoBeanView listener;
    private Context context;

    public CompleteInfoRequest(ILoadNoBeanView iLoad, Context context) {
        this.listener = iLoad;
        this.context = context;
    }

    @Override
    public void completePersonal2(long userId, int personType, String name, String idCard, String idCardFront, String idCardBack, String addressInfo) {
        // The token is read from AppCache at the moment of each call, so a token saved after this
        // object was built is still used.
        Call call = RetrofitUtil.createApi(ClientService.class, context).completePersonal(AppCache.getAppToken(context), userId, personType, name, idCard, idCardFront, idCardBack, addressInfo);
        APIHttpClient<Object> apiHttpClient = new APIHttpClient<>(context, call);
        apiHttpClient.doRequest(new APIHttpResponseHandler() {


            @Override
            public void onSYouSuccess(Object obj) {
                super.onSYouSuccess(obj);
                // The handler's result is treated as a baseModel whose status field selects the
                // listener callback.
                baseModel baseModel = (baseModel) obj;
                if (1 == baseModel.getStatus()) {
                    // Success hands back the submitted name, not any server data.
                    listener.onLoadNoBeanSuccess(name);
                } else if (0 == baseModel.getStatus()) {
                    listener.onLoadNoBeanFailure(baseModel.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError result, int what) {
                super.onFailure(result, what);
                // Failures below the status level report an empty message; the ResultError details
                // are not forwarded.
                listener.onLoadNoBeanFailure("");
            }
        });
    }

    @Override
    public void completeCompany2(long userId, int personType, String shortName, String businessNumber, String corporate, String businessCopy) {
        Call call = RetrofitUtil.createApi(ClientService.class, context).completeCompany(AppCache.getAppToken(context), userId, personType, shortName, businessNumber, corporate, businessCopy);
        APIHttpClient<Object> apiHttpClient = new APIHttpClient<>(context, call);
        apiHttpClient.doRequest(new APIHttpResponseHandler() {


            @Override
            public void onSYouSuccess(Object obj) {
                super.onSYouSuccess(obj);
                baseModel baseModel = (baseModel) obj;
                if (1 == baseModel.getStatus()) {
                    // Unlike the personal path, company success returns an empty string.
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
