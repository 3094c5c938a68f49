/*
 * Shows a paged list of nearby services for one category, chosen on the home page through the
 * "position" and "now_loc" intent extras. initView sets up a five-tab indicator and the
 * pull-to-load list. Tab changes, pull-to-refresh and retry go to refreshData, and reaching the
 * list's end calls loadData with the next page. loadData sends one serviceList request built from
 * the location, the current tab title, subCategory, the page and that tab's cached top ids, then
 * fills or extends the adapter in the response handler. The page, loading and noMoreData fields
 * are shared by these callbacks and change together.
 */
package com.sydalio.nonghuobang.activities.fristpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.activities.nealy.ServiceDtailActivity;
import com.sydalio.nonghuobang.adapters.HomePageDetailAdapter;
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
import com.sydalio.nonghuobang.utils.DensityUtils;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.evnefen.widget.PullCallback;
import com.evnefen.widget.PullToLoadView;

import retrofit2.Call;

public class HomePageDetailListActivity extends BaseActivity {
// ------------------------------ FIELDS ------------------------------

    @BindView(R.id.pullToLoadView)
    PullToLoadView pullToLoadView;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Location passed in by the caller; while it is null no request is sent and loadData shows the
     * empty view instead.
     */
    private NowLoc nowLoc;

    private RecyclerView recyclerView;
    private HomePageDetailAdapter adapter;
    private boolean loading = false;
    private boolean noMoreData = false;

    /**
     * Next page to request: refreshData resets it to 1, a non-empty first page sets it to 2, and
     * each non-empty later page raises it by one, so it only exceeds 1 once the adapter exists.
     */
    private int page = 1;

    /**
     * Category text sent with each request; because serviceNames 0 to 3 equal tabTitles 1 to 4, it
     * always matches tabTitles[selectedTab].
     */
    private String currentTab = "推荐";
    @BindView(R.id.singleTab_fixedIndicatorView)
    FixedIndicatorView singleTabFixedIndicatorView;
    
    /**
     * Set only in initView for positions above 3, and sent with every later request whichever tab
     * is picked.
     */
    private String subCategory = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_page_detail_list;
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        ivBack.setImageResource(R.drawable.icon_nav_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Valid positions are 0 to 9, the indexes of serviceNames; 0 to 3 each have their own tab,
        // and the rest become a sub category under tab 0.
        int position = getIntent().getIntExtra("position", 0);

        nowLoc = getIntent().getParcelableExtra("now_loc");
        
        int tabon = 0;
        if (position > 3) {//如果是具体服务则直接显示推荐tab
            subCategory = serviceNames[position];
        } else {
            // The tab index is one past the position because tab 0 is the recommend tab, e.g.
            // position 2 selects tab 3 and currentTab becomes "收割", the same text as tabTitles[3].
            tabon = position + 1;
            selectedTab = tabon;
            currentTab = serviceNames[position];
        }

        final TabAdapter tabAdapter = new TabAdapter();

        singleTabFixedIndicatorView.setAdapter(tabAdapter);

        // The underline is 2dp thick and 15dp wide, converted to pixels by DensityUtils.dp.
        ColorBar scrollBar = new ColorBar(getActivity(),
                getResources().getColor(R.color.text_color_1), DensityUtils.dp(getActivity(),2));
        scrollBar.setWidth(DensityUtils.dp(getActivity(),15));
        singleTabFixedIndicatorView.setScrollBar(scrollBar);

        float unSelectSize = 16;
        // The selected title is drawn at 16 * 1.2 = 19.2, so the transition listener enlarges and
        // recolors the chosen tab.
        float  selectSize = unSelectSize * 1.2f;

        int selectColor = getResources().getColor(R.color.text_color_1);
        int unSelectColor = getResources().getColor(R.color.text_color_6);

        singleTabFixedIndicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor,
                unSelectColor).setSize(selectSize, unSelectSize));
        // Opens on the tab worked out above; tabon stays 0 when a sub category was passed.
        singleTabFixedIndicatorView.setCurrentItem(tabon,true);

        // Any tab change updates currentTab and selectedTab together and reloads page 1 for the
        // new tab.
        singleTabFixedIndicatorView.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {
                LogUtils.log("select:" + select + "----------preSelect:" + preSelect);
                currentTab = tabTitles[select];
                selectedTab = select;
                refreshData();
            }
        });

        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        pullToLoadView.showContent();

        pullToLoadView.setIsCanRefresh(true);
        pullToLoadView.setLoadMoreEnabled(true);
        // loadData(page) requests the next page. The view reads the loading and noMoreData flags
        // through isLoading and isNoMore.
        pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void loadMore() {
                loadData(page);
            }

            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean isNoMore() {
                return noMoreData;
            }

            @Override
            public void onRetry() {
                refreshData();
            }

            @Override
            public void onLoadFinished() {
                showEmptyView();
            }
        });
        // Without a location nothing is requested here; a later refresh then reaches the empty
        // view through loadData.
        if (nowLoc != null) {
            refreshData();
        }
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Resetting page first keeps a later loadMore from continuing from the previous tab's page
        // count.
        page = 1;
        loadData(1);
    }

    /**
     * Indexed by the "position" extra; its first four entries equal tabTitles 1 to 4.
     */
    private static final String[] serviceNames = {
            "耕种",
            "打药",
            "收割",
            "人工",
            "水稻",
            "小麦",
            "玉米",
            "大葱",
            "棉花",
            "大豆"
    };

    /**
     * Titles in indicator order; selectedTab indexes this array and also chooses the cached top-id
     * slot in loadData.
     */
    private String[] tabTitles ={"推荐","耕种","打药","收割","人工"};

    /**
     *
     * @param pointType  页码，为 1 时重新加载第一页
     */
    private void loadData(int pointType) {
        if (nowLoc == null) {
            showEmptyView();
            return;
        }
        // loading is cleared only on the paths that end with finishLoading below.
        loading = true;

        // uid is null when no user is logged in, and the request is sent with that null.
        Long uid = null;
        if (AppCache.isLoggedIn(getActivity())) {
            uid = AppCache.getUser(getActivity()).getId();
        }

        String topIds = null;
        // A first-page load clears the current tab's cached top ids and sends topIds as null;
        // later pages send the ids stored from this tab's previous response.
        if (pointType == 1) {
            switch (selectedTab){
                case 0:
                    cachedTopIdsTab0 = null;
                    break;
                case 1:
                    cachedTopIdsTab1 = null;
                    break;
                case 2:
                    cachedTopIdsTab2 = null;
                    break;
                case 3:
                    cachedTopIdsTab3 = null;
                    break;
                case 4:
                    cachedTopIdsTab4 = null;
                    break;
            }
        } else {
            switch (selectedTab){
                case 0:
                    topIds = cachedTopIdsTab0;
                    break;
                case 1:
                    topIds = cachedTopIdsTab1;
                    break;
                case 2:
                    topIds = cachedTopIdsTab2;
                    break;
                case 3:
                    topIds = cachedTopIdsTab3;
                    break;
                case 4:
                    topIds = cachedTopIdsTab4;
                    break;
                default:
                    topIds = cachedTopIdsTab0;
            }
        }

        ClientService service = RetrofitUtil.createApi(ClientService.class, getActivity());
        // Arguments go out in this fixed order; pointType is the page number and topIds may be
        // null.
        Call<baseModel<RecommendService>> call = service.serviceList(
                AppCache.getAppToken(getActivity()),
                uid,
                nowLoc.getProvince(),
                nowLoc.getCity(),
                null,
                currentTab,
                subCategory,
                null,
                1,
                0,
                nowLoc.getLongitude(),
                nowLoc.getLatitude(),
                pointType,
                10,
                topIds
        );

        new APIHttpClient<baseModel<RecommendService>>(getActivity(), call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object responseBody) {
                super.onSYouSuccess(responseBody);
                LogUtils.log("onSYouSuccess");
                baseModel<RecommendService> baseModel = (baseModel<RecommendService>) responseBody;
                // Status 1 carries data; status 0 carries a message that is shown as a toast.
                if (baseModel.getStatus() == 1) {

                    RecommendService result = baseModel.getData();

                    // The returned top ids are stored under the tab selected when the response
                    // arrives, ready for the next page request.
                    if (result != null && result.getTopIds() != null) {
                        switch (selectedTab){
                            case 0:
                                cachedTopIdsTab0 = result.getTopIds();
                                break;
                            case 1:
                                cachedTopIdsTab1 = result.getTopIds();
                                break;
                            case 2:
                                cachedTopIdsTab2 = result.getTopIds();
                                break;
                            case 3:
                                cachedTopIdsTab3 = result.getTopIds();
                                break;
                            case 4:
                                cachedTopIdsTab4 = result.getTopIds();
                                break;
                            default:
                                cachedTopIdsTab0 = result.getTopIds();
                        }
                    }

                    if (result != null && result.getServices() != null && result.getServices().size() > 0) {
                        if (pointType == 1) {
                            // On a first page the cached login's type is updated to the farmer
                            // type in the response and saved back through AppCache.
                            if (AppCache.isLoggedIn(getActivity()) && AppCache.getUser(getActivity()).getType().intValue() != result.getFarmerType()) {
                                Login login = AppCache.getUser(getActivity());
                                login.setType(result.getFarmerType());
                                AppCache.saveUser(getActivity(), login);
                            }
                            page = 2;
                            // The adapter is built once, on the first non-empty first page; later
                            // first pages replace its items instead.
                            if (adapter == null) {
                                adapter = new HomePageDetailAdapter(getActivity(), result.getServices());
                                adapter.setItemClickListener(new HomePageDetailAdapter.ItemClickListener() {
                                    @Override
                                    public void onItemClick(RecommendService.ServicesBean model, int pos) {
                                        // Tapping an item opens ServiceDtailActivity with the
                                        // item's id as "service_id".
                                        startActivity(new Intent(getActivity(), ServiceDtailActivity.class)
                                                .putExtra("service_id", model.getId()));
                                    }
                                });
                                recyclerView.setAdapter(adapter);
                            } else {
                                adapter.setServices(result.getServices());
                            }
                        } else {
                            // Later pages append; adapter is non-null here because page only
                            // exceeds 1 after the first-page branch created it.
                            page++;
                            adapter.addAll(result.getServices());
                        }
                        LogUtils.log("showDate");
                        // Clearing noMoreData lets loading continue after a page that returned
                        // items.
                        noMoreData = false;
                        loading = false;
                        pullToLoadView.showContent();
                        pullToLoadView.finishLoading();
                    } else {
                        // An empty first page shows the empty view. An empty later page sets
                        // noMoreData, which isNoMore then reports.
                        if (pointType == 1) {
                            showEmptyView();
                        } else {
                            LogUtils.log("showDate");
                            noMoreData = true;
                            loading = false;
                            pullToLoadView.showContent();
                            pullToLoadView.finishLoading();
                        }
                    }
                } else if (baseModel.getStatus() == 0) {
                    LogUtils.log("0");
                    // Prefixing with "" turns a null message into the text "null" instead of
                    // failing.
                    ToastHelper.showAutoHide(getActivity(), "" + baseModel.getMsg());
                    loading = false;
                    pullToLoadView.finishLoading();
                }
            }

            @Override
            public void onFailure(ResultError error, int httpCode) {
                super.onFailure(error, httpCode);
                // Failures switch to the error view; the callback's onRetry then reloads page 1.
                pullToLoadView.showError();
                pullToLoadView.finishLoading();
            }
        });
    }

    /**
     * Shows the no-service message and stops the loading indicator; used for a missing location,
     * an empty first page and the view's onLoadFinished callback.
     */
    private void showEmptyView() {
        LogUtils.log("showEmptyView");
        pullToLoadView.showEmptyWithMessage("暂无服务");
        pullToLoadView.finishLoading();
    }

    @Override
    public void initData(Context mContext, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the content view, after super.onCreate has run.
        ButterKnife.bind(this);
    }

    private class TabAdapter extends Indicator.IndicatorAdapter {
        public TabAdapter() {
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup container) {
            // Reuses a recycled view; the cast below requires the tab_top layout's root to be a
            // TextView.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;

            // Each tab is given a fixed width of 50dp.
            textView.setWidth(DensityUtils.dp(getActivity(),50));
            textView.setText(tabTitles[position]);
            return convertView;
        }
    }

    /**
     * Index of the chosen tab, 0 to 4; it starts at 0 and is set from the intent position or by
     * the indicator.
     */
    private int selectedTab = 0;
    // 每个标签页的置顶服务 id，翻页请求时带上
    private String cachedTopIdsTab0 = null;
    private String cachedTopIdsTab1 = null;
    private String cachedTopIdsTab2 = null;
    private String cachedTopIdsTab3 = null;
    private String cachedTopIdsTab4 = null;

}
