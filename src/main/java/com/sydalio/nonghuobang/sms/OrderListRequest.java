/*
 * Loads paged helper lists filtered by location, region and product and feeds them to an
 * ILoadMoreListView. loadListOrders always requests page 1 of size 10 through loadListOrdersPage.
 * That method builds the call and uses the result size to decide whether more pages remain. On the
 * first non-empty page it also syncs the cached user's type with the server's farmer type. Status
 * 0 and transport failures go to onLoadMoreListViewFailure.
 */
package com.sydalio.nonghuobang.sms;

import android.content.Context;

import com.sydalio.nonghuobang.beans.Login;
import com.sydalio.nonghuobang.beans.MapHelper;
import com.sydalio.nonghuobang.beans.baseInterface.ILoadMoreListView;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.session.AppCache;

import retrofit2.Call;

public class OrderListRequest implements OrderListCallback {
    private ILoadMoreListView<MapHelper.HelpersBean> listener;
    private Context context;

    public OrderListRequest(ILoadMoreListView<MapHelper.HelpersBean> iLoad, Context context) {
        this.listener = iLoad;
        this.context = context;
    }

    @Override
    public void loadListOrders(Long userId, double lat, double lon, int pageType, String provinceCode,
                               String cityCode, String areaCode, String addressDetail, Integer product,
                               String pestType) {
        // Page numbering starts at 1. Later pages must be requested with loadListOrdersPage and
        // the same page size, or the full-page check below loses its meaning.
        this.loadListOrdersPage(userId, lat, lon, pageType, provinceCode, cityCode, areaCode, addressDetail,
                product, pestType, 1, 10);
    }

    @Override
    public void loadListOrdersPage(Long userId, double lat, double lon, int pageType, String provinceCode,
                                   String cityCode, String areaCode, String addressDetail, Integer product,
                                   String pestType, int currentPage, int currentPageSize) {
        // The literal 2 fills the page-type slot; filters, page number and page size follow
        // unchanged.
        Call call = RetrofitUtil.createApi(ClientService.class, context).grabListOrder(AppCache.getAppToken(context),
                userId, lat, lon, 2, provinceCode, cityCode, areaCode, addressDetail, product, pestType,
                currentPage, currentPageSize);
        APIHttpClient<Object> apiHttpClient = new APIHttpClient<>(context, call);
        apiHttpClient.doRequest(new APIHttpResponseHandler() {


            @Override
            public void onSYouSuccess(Object obj) {
                super.onSYouSuccess(obj);
                baseModel baseModel = (baseModel) obj;
                if (1 == baseModel.getStatus()) {
                    MapHelper mapHelper = (MapHelper) baseModel.getData();
                    // A null payload, a null list or an empty list all fall to the empty branch
                    // below.
                    if (mapHelper != null && mapHelper.getHelpers() != null && mapHelper.getHelpers().size() > 0) {
                        // User type is synced only on the first page, so paging further does not
                        // rewrite the cache.
                        if (currentPage == 1 && AppCache.isLoggedIn(context)) {
                            if (AppCache.getUser(context).getType() != mapHelper.getFarmerType()) {
                                Login user = AppCache.getUser(context);
                                user.setType(mapHelper.getFarmerType());
                                AppCache.saveUser(context, user);
                            }
                        }
                        // A full page means more may follow. With a page size of 10, 10 helpers
                        // reports isLoadAll(false), while 7 helpers reports isLoadAll(true). A
                        // last page of exactly 10 therefore needs one more request, which comes
                        // back empty.
                        if (mapHelper.getHelpers().size() == currentPageSize) {
                            listener.onLoadMoreListViewSuccess(mapHelper.getHelpers(), currentPage);
                            listener.isLoadAll(false);
                        } else {
                            listener.onLoadMoreListViewSuccess(mapHelper.getHelpers(), currentPage);
                            listener.isLoadAll(true);
                        }
                    } else {
                        // An empty first page means no results at all; an empty later page only
                        // ends paging.
                        if (currentPage == 1) {
                            listener.isEmpty();
                        } else {
                            listener.isLoadAll(true);
                        }
                    }
                } else if (0 == baseModel.getStatus()) {
                    listener.onLoadMoreListViewFailure(baseModel.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError result, int what) {
                super.onFailure(result, what);
                listener.onLoadMoreListViewFailure("");
            }
        });
    }
}
