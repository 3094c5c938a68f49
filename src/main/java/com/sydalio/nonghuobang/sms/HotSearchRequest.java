/*
 * Fetches hot search data for the current app token and delivers it to an ILoadView<Hot>. The
 * request is built through RetrofitUtil and run by APIHttpClient. Status 1 passes the response
 * data, cast to Hot, to onSuccess; status 0 passes the server message to onFailure; a transport
 * failure passes an empty string.
 */
package com.sydalio.nonghuobang.sms;

import android.content.Context;

import com.sydalio.nonghuobang.beans.Hot;
import com.sydalio.nonghuobang.beans.baseInterface.ILoadView;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.session.AppCache;

import retrofit2.Call;

public class HotSearchRequest implements HotSearchCallback {
    private ILoadView<Hot> listener;
    private Context context;

    public HotSearchRequest(ILoadView<Hot> iLoad, Context context){
        this.listener = iLoad;
        this.context = context;
    }

    @Override
    public void loadHotSearch() {
        Call call = RetrofitUtil.createApi(ClientService.class,context).getHotSearch(AppCache.getAppToken(context));
        APIHttpClient<Object> apiHttpClient = new APIHttpClient<>(context, call);
        apiHttpClient.doRequest(new APIHttpResponseHandler() {

            @Override
            public void onSYouSuccess(Object obj) {
                super.onSYouSuccess(obj);
                baseModel baseModel = (baseModel) obj;
                if (1 == baseModel.getStatus()) {
                    // The data payload is cast to Hot and passed on as is, including a null
                    // payload.
                    Hot data = (Hot) baseModel.getData();
                    listener.onSuccess(data);
                } else if (0 == baseModel.getStatus()) {
                    listener.onFailure(baseModel.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError result, int what) {
                super.onFailure(result, what);
                // ResultError details are dropped; the view only sees an empty message.
                listener.onFailure("");
            }
        });
    }
}
