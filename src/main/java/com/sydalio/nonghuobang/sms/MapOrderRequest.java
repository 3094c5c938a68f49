/*
 * Loads helper entries for a map view within a bounding box and delivers them to an ILoadListView.
 * On status 1 it also keeps the cached user's type in step with the farmer type the server
 * reports. The user is saved through AppCache before the list is passed to onLoadListViewSuccess.
 * Status 0 and transport failures go to onLoadListFailure with the server message or an empty
 * string.
 */
package com.sydalio.nonghuobang.sms;

import android.content.Context;

import com.sydalio.nonghuobang.beans.Login;
import com.sydalio.nonghuobang.beans.MapHelper;
import com.sydalio.nonghuobang.beans.baseInterface.ILoadListView;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.session.AppCache;

import retrofit2.Call;

public class MapOrderRequest implements MapOrderCallback {
    private ILoadListView<MapHelper.HelpersBean> listener;
    private Context context;

    public MapOrderRequest(ILoadListView<MapHelper.HelpersBean> iLoad, Context context) {
        this.listener = iLoad;
        this.context = context;
    }

    @Override
    public void loadMapOrders(Long userId, double lat, double lon, double minLat, double minLog, double
            maxLat, double maxLog, float distance, int pageType, String productType) {
        // Centre, box corners and distance are passed through unchanged, with the literal 1 in the
        // slot after distance.
        Call call = RetrofitUtil.createApi(ClientService.class, context).grabMapOrder(AppCache.getAppToken(context),
                userId, lat, lon, minLat, minLog, maxLat, maxLog, distance, 1, productType);
        APIHttpClient<Object> apiHttpClient = new APIHttpClient<>(context, call);
        apiHttpClient.doRequest(new APIHttpResponseHandler() {


            @Override
            public void onSYouSuccess(Object obj) {
                super.onSYouSuccess(obj);
                baseModel baseModel = (baseModel) obj;
                if (1 == baseModel.getStatus()) {
                    MapHelper mapHelper = (MapHelper) baseModel.getData();
                    // The type is synced only for a logged-in user and only written when it
                    // differs. For example, a cached type 1 and a farmerType of 2 saves the user
                    // with type 2.
                    if (AppCache.isLoggedIn(context)) {
                        if (AppCache.getUser(context).getType() != mapHelper.getFarmerType()) {
                            Login user = AppCache.getUser(context);
                            user.setType(mapHelper.getFarmerType());
                            AppCache.saveUser(context, user);
                        }
                    }
                    // The list is passed on even when empty; this path has no separate empty-state
                    // callback.
                    listener.onLoadListViewSuccess(mapHelper.getHelpers());
                } else if (0 == baseModel.getStatus()) {
                    listener.onLoadListFailure(baseModel.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError result, int what) {
                super.onFailure(result, what);
                listener.onLoadListFailure("");
            }
        });
    }
}
