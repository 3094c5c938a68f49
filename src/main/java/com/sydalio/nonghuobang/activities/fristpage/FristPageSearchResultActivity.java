/*
 * Shows a paged list of services matching the filters passed in the launching Intent (order type,
 * job type, district, search key) around the cached location. initView reads those extras, wires
 * the PullToLoadView callbacks and starts loadFirstPage. Refresh and retry go back to page 1,
 * while loadMore requests the current page counter. loadPage calls serviceList for 10 items per
 * page, and its response handler updates the shared fields loading, isEmpty, page and topIds,
 * which the callbacks read to decide whether another load may start. Tapping a row opens the
 * service detail, and the header taps open the search or screening screens.
 */
package com.sydalio.nonghuobang.activities.fristpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.activities.nealy.FastSearchActivity;
import com.sydalio.nonghuobang.activities.nealy.ServiceDtailActivity;
import com.sydalio.nonghuobang.adapters.RecommendServiceAdapter;
import com.sydalio.nonghuobang.beans.Login;
import com.sydalio.nonghuobang.beans.NowLoc;
import com.sydalio.nonghuobang.beans.RecommendService;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.evnefen.widget.PullCallback;
import com.evnefen.widget.PullToLoadView;

import retrofit2.Call;

public class FristPageSearchResultActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_search_title)
    TextView tvSearchTitle;
    @BindView(R.id.pullToLoadView)
    PullToLoadView pullToLoadView;
    @BindView(R.id.ll_screen)
    LinearLayout llScreen;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    private RecyclerView recyclerView;
    /**
     * Set true when a request starts and cleared by the response handler; returned by isLoading so
     * the view does not start a second request while one is running.
     */
    private boolean loading = false;
    /**
     * Returned as isNoMore: set true when a later page comes back with no services, which stops
     * further loadMore calls, and reset to false by any page that returns services.
     */
    private boolean isEmpty = false;
    /**
     * Next page number to request: set to 2 after a non-empty first page and incremented after
     * each non-empty later page, so after pages 1 and 2 load it holds 3.
     */
    private int page = 1;
    private NowLoc location;//我的地理位置
    private String jobType = null;
    private String district;//区县一级地区
    private int orderType = 0;//排序方式
    private String searchKey = null;
    /**
     * Value returned by the server and sent back with every later page request; cleared in
     * loadFirstPage so a refresh starts without it.
     */
    private String topIds = null;

    private RecommendServiceAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_frist_page_search_result;
    }

    @Override
    public void initView(View contentView) {
        setStatusBarTransparent();
        location = AppCache.getLocation(getActivity());

        // These keys must match the ones the launching screen puts, including "distruct"; a
        // missing extra leaves the order type at 0 and the strings null, and they are sent as
        // such.
        orderType = getIntent().getIntExtra("order_type", 0);
        jobType = getIntent().getStringExtra("job_type");
        district = getIntent().getStringExtra("distruct");
        searchKey = getIntent().getStringExtra("search_key");

        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        pullToLoadView.showLoading();
        pullToLoadView.setIsCanRefresh(true);
        pullToLoadView.setLoadMoreEnabled(true);
        // The callbacks both drive loading and read this activity's state, so they only work
        // together with the fields updated in loadPage.
        pullToLoadView.setPullCallback(new PullCallback() {

            @Override
            public void loadMore() {
                loadPage(page);
            }

            @Override
            public void onRefresh() {
                page = 1;
                loadFirstPage();
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean isNoMore() {
                return isEmpty;
            }

            @Override
            public void onRetry() {
                page = 1;
                loadFirstPage();
            }

            @Override
            public void onLoadFinished() {
                // Called by the view when a load finishes, and shows the "no services" message
                // through showEmptyView.
                showEmptyView();
            }

        });

        loadFirstPage();
    }

    @Override
    public void initData(Context mContext, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the onClick handler through the
        // FristPageSearchResultActivity_ViewBinding class below.
        ButterKnife.bind(this);
    }

    /**
     * Resets both page and topIds, so a refresh or retry drops the server's earlier topIds and
     * starts again from the first page.
     */
    private void loadFirstPage() {
        page = 1;
        topIds = null;
        loadPage(1);
    }

    private void loadPage(final int pageNum) {
        loading = true;
        // userId is sent as null when nobody is logged in; otherwise it is the cached user's id.
        Long userId = AppCache.isLoggedIn(getActivity()) ? (Long.valueOf(AppCache.getUser(getActivity()).getId())) : null;

        // 每页10条
        Call<baseModel<RecommendService>> call = RetrofitUtil.createApi(ClientService.class, getActivity())
                .serviceList(AppCache.getAppToken(getActivity()), userId, location.getProvince(), location.getCity(), district, jobType, searchKey, 1, orderType, location.getLongitude(), location.getLatitude(), pageNum, 10, topIds);
        // The request runs asynchronously, and exactly one of the two handlers below reports the
        // result.
        new APIHttpClient<>(getActivity(),
                call).doRequest(new APIHttpResponseHandler() {

            @Override
            public void onSYouSuccess(Object response) {
                super.onSYouSuccess(response);
                LogUtils.logDebug("onSYouSuccess");
                baseModel<RecommendService> object = (baseModel<RecommendService>) response;
                // Only status 1 is handled as success; any other status falls through to the
                // message branch further down.
                if (object.getStatus() == 1) {
                    RecommendService data = object.getData();
                    // topIds is only overwritten when the server sends one, so an earlier value is
                    // kept otherwise.
                    if (data != null && data.getTopIds() != null) {
                        topIds = data.getTopIds();
                    }
                    if (data != null && data.getServices() != null && data.getServices().size() > 0) {
                        if (pageNum == 1) {
                            // The first page also carries the user's farmer type, and the cached
                            // user is saved again only when it differs from that value.
                            if (AppCache.isLoggedIn(getActivity()) && AppCache.getUser(getActivity()).getType().intValue() != data.getFarmerType()) {
                                Login user = AppCache.getUser(getActivity());
                                user.setType(data.getFarmerType());
                                AppCache.saveUser(getActivity(), user);
                            }
                            // The first page has been shown, so the next loadMore asks for page 2.
                            page = 2;
                            // The adapter is created once; a later refresh replaces its list
                            // through setServices instead of building a new adapter.
                            if (adapter == null) {
                                adapter = new RecommendServiceAdapter(getActivity(), data.getServices());
                                adapter.setItemClickListener(new RecommendServiceAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(RecommendService.ServicesBean data, int position) {
                                        startActivity(new Intent(getActivity(), ServiceDtailActivity.class).putExtra("service_id", data.getId()));
                                    }
                                });
                                recyclerView.setAdapter(adapter);
                            } else {
                                adapter.setServices(data.getServices());
                            }
                        } else {
                            // A later page is appended to the list and advances the counter by
                            // one.
                            page++;
                            adapter.addItems(data.getServices());
                        }
                        LogUtils.logDebug("showDate");
                        isEmpty = false;
                        loading = false;
                        pullToLoadView.showContent();
                        pullToLoadView.finishLoading();
                    } else {
                        // An empty first page shows the "no services" view, while an empty later
                        // page only sets isEmpty so loading stops and the rows already shown stay.
                        if (pageNum == 1) {
                            showEmptyView();
                        } else {
                            LogUtils.logDebug("showDate");
                            isEmpty = true;
                            loading = false;
                            pullToLoadView.showContent();
                            pullToLoadView.finishLoading();
                        }
                    }
                } else {
                    // For a non-success status the server's message is shown. The error view is
                    // shown only for page 1, so rows already loaded stay visible when a later page
                    // fails.
                    LogUtils.logDebug("" + object.getStatus());
                    ToastHelper.showAutoHide(getActivity(), "" + object.getMsg());
                    loading = false;
                    if (pageNum == 1) {
                        pullToLoadView.showError();
                    }
                    pullToLoadView.finishLoading();
                }
            }

            @Override
            public void onFailure(ResultError e, int errorCode) {
                // A transport failure shows the error view on any page, and page is left
                // unchanged.
                super.onFailure(e, errorCode);
                loading = false;
                pullToLoadView.showError();
                pullToLoadView.finishLoading();
            }
        });
    }

    private void showEmptyView() {
        LogUtils.logDebug("showEmptyView");
        pullToLoadView.showEmptyWithMessage("暂无服务");
        pullToLoadView.finishLoading();
    }

    /**
     * Reached through the debounced listeners that the generated binding attaches to these three
     * views.
     */
    @OnClick({R.id.iv_back, R.id.ll_screen, R.id.tv_search_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_search_title://条件检索
                navigator.startActivity(FastSearchActivity.class);
                break;
            case R.id.ll_screen://辅助筛选
                navigator.startActivity(ScreenActivity.class);
                break;
        }
    }
}
