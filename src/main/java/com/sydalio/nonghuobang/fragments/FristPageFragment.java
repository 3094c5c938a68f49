/*
 * Drives a home screen that shows the current city and weather in a collapsing header, above a
 * paged list of recommended services filtered by a row of tabs. A location comes either from
 * AppConfig.CURRENT_LOCATION, which onResume consumes, or from the location helper's callback.
 * Either path stores nowLoc, loads weather for the city id and reloads the list from page 1. The
 * list requests share page, topIds, loading and noMoreData with the pull-to-load callbacks, which
 * read them while the response handlers update them. onStart must run before onResume, because it
 * is what assigns locationService and registers the listener; onStop unregisters the listener and
 * stops the helper.
 */
package com.sydalio.nonghuobang.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.fristpage.CitiesActivity;
import com.sydalio.nonghuobang.activities.fristpage.FristPageSearchActivity;
import com.sydalio.nonghuobang.activities.fristpage.ScreenActivity;
import com.sydalio.nonghuobang.activities.fristpage.WeatherActivity;
import com.sydalio.nonghuobang.activities.msg.MsgListActivity;
import com.sydalio.nonghuobang.activities.nealy.ServiceDtailActivity;
import com.sydalio.nonghuobang.adapters.RecommendServiceAdapter;
import com.sydalio.nonghuobang.apps.MyApplication;
import com.sydalio.nonghuobang.beans.Login;
import com.sydalio.nonghuobang.beans.NowLoc;
import com.sydalio.nonghuobang.beans.QuickCity;
import com.sydalio.nonghuobang.beans.RecommendService;
import com.sydalio.nonghuobang.beans.Weather;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.constants.AppConfig;
import com.sydalio.nonghuobang.dao.BaseDao;
import com.sydalio.nonghuobang.dao.DaoCache;
import com.sydalio.nonghuobang.fragments.base.BaseFragmentV4;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.services.LocationHelper;
import com.sydalio.nonghuobang.utils.DensityUtils;
import com.sydalio.nonghuobang.utils.IconCodeMap;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.TextStyleUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.utils.WeatherBackgrounds;
import com.sydalio.nonghuobang.utils.WeatherIconMap;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.evnefen.widget.PullCallback;
import com.evnefen.widget.PullToLoadView;

import java.sql.SQLException;

import retrofit2.Call;

public class FristPageFragment extends BaseFragmentV4 {

    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.tv_first_page_address)
    TextView tvFirstPageAddress;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_min_max_temp)
    TextView tvMinMaxTemp;
    @BindView(R.id.iv_weather)
    ImageView ivWeather;
    @BindView(R.id.ll_screen)
    LinearLayout llScreen;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.pullToLoadView)
    PullToLoadView pullToLoadView;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.ll_weather)
    LinearLayout llWeather;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.singleTab_fixedIndicatorView)
    FixedIndicatorView singleTabFixedIndicatorView;
    @BindView(R.id.main_ll_title_container)
    LinearLayout mainLlTitleContainer;
    @BindView(R.id.iv_toolbar_weather)
    ImageView ivToolbarWeather;
    @BindView(R.id.tv_toolbar_weather)
    TextView tvToolbarWeather;
    @BindView(R.id.tv_toolbar_temperature)
    TextView tvToolbarTemperature;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;


    /**
     * Taken from pullToLoadView in initView, not bound from the layout.
     */
    private RecyclerView recyclerView;
    /**
     * Created on the first non-empty page-1 result; later page-1 results replace its items through
     * setServices instead of building a new adapter.
     */
    private RecommendServiceAdapter serviceAdapter;

    private LocationHelper locationService;
    /**
     * Stays null until onResume or the location callback assigns it; until then requestServiceList
     * returns at once without a network call.
     */
    private NowLoc nowLoc;

    /**
     * The database name is prefixed with the user id when logged in, so each signed-in user keeps
     * a separate city history from the signed-out one.
     */
    private BaseDao<NowLoc,Integer> cityHistoryDao;
    /**
     * Set true when a list request starts and reported to the pull view through isLoading.
     */
    private boolean loading = false;
    /**
     * Set true only when a page after the first comes back empty; any non-empty page sets it back
     * to false.
     */
    private boolean noMoreData = false;
    /**
     * Next page number for loadMore: reloadList sets it to 1, a non-empty first page sets it to 2,
     * and each later non-empty page adds one.
     */
    private int page = 1;
    /**
     * Sent as farmerType; starts as the first tab title, and the tab listener replaces it with the
     * selected title.
     */
    private String serviceType = "推荐";
    private String cityId;
    private Weather weather;
    /**
     * Fraction of the app bar's scroll range past which the header switches to its collapsed look,
     * e.g. a range of 400 px at offset -300 gives 0.75, which is above 0.7, so the header
     * collapses.
     */
    private static final float COLLAPSE_RATIO = 0.7f;
    /**
     * Order matches tab positions, so the position passed to onItemSelected indexes straight into
     * this array.
     */
    private String tabTitles[] = {"推荐", "耕种", "打药", "收割", "人工"};
    /**
     * Lets the offset listener restyle the header once per crossing of the threshold instead of on
     * every scroll event.
     */
    private boolean toolbarCollapsed = false;
    /**
     * Makes onResume start locating only on the first resume that finds no CURRENT_LOCATION.
     */
    private boolean needRefresh = true;
    /**
     * Returned by the server and sent back with following page requests; reloadList clears it so
     * page 1 is asked for without it.
     */
    private String topIds = null;

    public static FristPageFragment newInstance() {
        return new FristPageFragment();
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_first_page;
    }

    @Override
    public View getRootView() {
        return null;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Starts in the expanded style; the collapsed branch below passes true and the expanded
        // branch passes false.
        setStatusBarTint(false);
        // A logged-in user id becomes part of the database name.
        if(AppCache.isLoggedIn(getActivity())){
            cityHistoryDao = new DaoCache<>(getActivity(), AppCache.getUser(getActivity()).getId()+"DB_CITY_HISTORY_nh", NowLoc.class);
        }else{
            cityHistoryDao = new DaoCache<>(getActivity(), "DB_CITY_HISTORY_nh", NowLoc.class);
        }
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                // Runs from 0 when fully expanded to 1 when fully collapsed, since the offset goes
                // from 0 down to minus the scroll range.
                float ratio = Math.abs(verticalOffset) / (float) totalScrollRange;
                LogUtils.log("appbar：" + ratio);

                // Above the threshold, white backgrounds, dark address text and the dark message
                // icon replace the transparent header, and the small weather row in the toolbar
                // appears.
                if (ratio > COLLAPSE_RATIO) {
                    if (!toolbarCollapsed) {
                        toolbarCollapsed = true;
                        setStatusBarTint(true);
                        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                        mainContent.setBackgroundColor(getResources().getColor(R.color.white));
                        // 过了临界点

                        llWeather.setVisibility(View.VISIBLE);

                        tvFirstPageAddress.setTextColor(getResources().getColor(R.color.text_color_1));
                        ivToolbarMenu.setImageResource(R.drawable.icon_nav_message_b);

                        rlContent.setBackgroundColor(getResources().getColor(R.color.white));

                    }
                } else {
                    // Back below the threshold, the transparent styling returns; the page
                    // background needs the loaded weather code to choose its drawable, so it is
                    // left unchanged until weather exists.
                    if (toolbarCollapsed) {
                        setStatusBarTint(false);
                        tvFirstPageAddress.setTextColor(getResources().getColor(R.color.white));
                        ivToolbarMenu.setImageResource(R.drawable.icon_nav_message);
                        llWeather.setVisibility(View.GONE);
                        toolbarCollapsed = false;
                        toolbar.setBackgroundColor(Color.TRANSPARENT);
                        // weather may not be loaded yet
                        if (weather != null) {
                            mainContent.setBackgroundResource(WeatherBackgrounds.findDrawableByCode(weather.getImg()));
                        }


                        rlContent.setBackgroundResource(R.drawable.shape_line_4);


                    }
                }
            }
        });

        // Tabs come from tabTitles through TabAdapter.
        TabAdapter adapter = new TabAdapter();
        singleTabFixedIndicatorView.setAdapter(adapter);

        // Underline under the selected tab, 2 dp high and 15 dp wide, in the selected text colour.
        ColorBar singleTabScrollBar = new ColorBar(getActivity(), getResources().getColor(R.color.text_color_1), DensityUtils.dp2px(getActivity(),2));
        singleTabScrollBar.setWidth(DensityUtils.dp2px(getActivity(), 15));
        singleTabFixedIndicatorView.setScrollBar(singleTabScrollBar);

        float unSelectSize = 16;
        // The selected tab grows to 19.2 while the others stay at 16, with colour and size blended
        // by the transition listener.
        float selectSize = unSelectSize * 1.2f;

        int selectColor = getResources().getColor(R.color.text_color_1);
        int unSelectColor = getResources().getColor(R.color.text_color_6);
        singleTabFixedIndicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(selectSize, unSelectSize));

        // Runs before the select listener is attached, so choosing the first tab here starts no
        // request.
        singleTabFixedIndicatorView.setCurrentItem(0, true);


        // Every tab change swaps the service type and restarts the list from page 1 with topIds
        // cleared.
        singleTabFixedIndicatorView.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {
                LogUtils.log("select:" + select + "----------preSelect:" + preSelect);
                serviceType = tabTitles[select];
                reloadList();
            }
        });


        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));


        pullToLoadView.showContent();
        pullToLoadView.setIsCanRefresh(true);
        pullToLoadView.setLoadMoreEnabled(true);
        // Connects the pull view to this fragment's paging state: load-more asks for the field
        // page, while refresh and retry start over from page 1.
        pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void loadMore() {
                // Uses the field page, which after a successful first page is already the next
                // page to fetch.
                requestServiceList(page);
            }

            @Override
            public void onRefresh() {
                page = 1;
                reloadList();
            }

            @Override
            public boolean isLoading() {
                // Reports the loading flag set by requestServiceList.
                return loading;
            }

            @Override
            public boolean isNoMore() {
                return noMoreData;
            }

            @Override
            public void onRetry() {
                page = 1;
                reloadList();
            }

            @Override
            public void onLoadFinished() {
                // When the view signals that loading has finished, the empty message is shown.
                showEmptyView();
            }
        });
    }


    /**
     * A direction of 0 fades in and any other value fades out; fill-after keeps the final alpha
     * once the animation ends.
     */
    public static void fadeView(View view, long duration, int direction) {

        AlphaAnimation animation;
        if (direction == 0) {

            animation = new AlphaAnimation(0.0f, 1.0f); // fade in

        } else {
            animation = new AlphaAnimation(1.0f, 0.0f); // fade out

        }

        animation.setDuration(duration);

        animation.setFillAfter(true); // Tells the animation to stay in the end

        view.startAnimation(animation); // Start animating the view

    }

    /**
     * Clearing topIds together with page keeps a fresh first page from carrying ids from the
     * earlier list.
     */
    private void reloadList() {
        page = 1;
        topIds = null;
        requestServiceList(1);
    }

    /**
     * The parameter page shadows the field. Inside the callback, page is the page this request
     * asked for, and FristPageFragment.this.page is the next page to fetch. Until nowLoc is set by
     * onResume or the location callback, nothing is requested.
     */
    private void requestServiceList(final int page) {
        // Stops any refresh indicator even though no request is sent.
        if (nowLoc == null) {
            pullToLoadView.finishLoading();
            return;
        }
        loading = true;
        String authorization = AppCache.getAppToken(getActivity());
        // Left null for signed-out users.
        Long userId = null;
        if (AppCache.isLoggedIn(getHostActivity())) {
            Login user = AppCache.getUser(getActivity());
            userId = user.getId();
        }
        String province = nowLoc.getProvince();
        String city = nowLoc.getCity();
        // County and sort are sent as null, with status 1, errand flag 0 and ten items per page.
        String county = null;
        String farmerType = serviceType;
        String sort = null;
        int serviceStatus = 1;
        int isErrand = 0;
        double longitude = nowLoc.getLongitude();
        double latitude = nowLoc.getLatitude();
        int pageSize = 10;
        Call servicesCall = RetrofitUtil.createApi(ClientService.class, getActivity()).serviceList(authorization, userId,
                province, city, county, farmerType, sort, serviceStatus, isErrand, longitude, latitude, page, pageSize, topIds);
        new APIHttpClient<>(getActivity(), servicesCall).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object obj) {
                super.onSYouSuccess(obj);
                LogUtils.log("onSYouSuccess");
                baseModel bs = (baseModel) obj;
                // Status 1 is the only case that touches the list; any other status just ends
                // loading.
                if (bs.getStatus() == 1) {
                    RecommendService recommendService = (RecommendService) bs.getData();
                    // Overwritten only by a non-null value, so a response without topIds keeps the
                    // previous ones.
                    if (recommendService != null && recommendService.getTopIds() != null) {
                        topIds = recommendService.getTopIds();
                    }
                    if (recommendService != null && recommendService.getServices() != null && recommendService.getServices().size() > 0) {
                        if (page == 1) {
                            // Keeps the cached user's type in step with the farmerType returned on
                            // the first page.
                            if(AppCache.isLoggedIn(getHostActivity()) && AppCache.getUser(getHostActivity()).getType().intValue() != recommendService.getFarmerType()) {
                                Login user = AppCache.getUser(getHostActivity());
                                user.setType(recommendService.getFarmerType());
                                AppCache.saveUser(getHostActivity(), user);
                            }


                            // After page 1 the next request must be page 2.
                            FristPageFragment.this.page = 2;
                            if(serviceAdapter == null){
                                serviceAdapter = new RecommendServiceAdapter(getActivity(), recommendService.getServices());
                                serviceAdapter.setItemClickListener(new RecommendServiceAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(RecommendService.ServicesBean services, int position) {
                                        startActivity(new Intent(getHostActivity(), ServiceDtailActivity.class).putExtra("service_id", services.getId()));
                                    }
                                });
                                recyclerView.setAdapter(serviceAdapter);
                            }else {
                                serviceAdapter.setServices(recommendService.getServices());
                            }
                        } else {
                            // Each non-empty later page moves the next page on by one, e.g. after
                            // page 2 loads the field becomes 3.
                            FristPageFragment.this.page++;
                            serviceAdapter.addItems(recommendService.getServices());
                        }
                        LogUtils.log("showDate");
                        noMoreData = false;
                        loading = false;
                        pullToLoadView.showContent();
                        pullToLoadView.finishLoading();
                    } else {
                        // An empty first page means the list is empty; an empty later page means
                        // the end was reached, so noMoreData turns on and load-more stops asking.
                        if (page == 1) {
                            showEmptyView();
                        } else {
                            LogUtils.log("showDate");
                            noMoreData = true;
                            loading = false;
                            pullToLoadView.showContent();
                            pullToLoadView.finishLoading();
                        }
                    }
                } else {
                    loading = false;
                    pullToLoadView.finishLoading();
                    // Only status 0 shows the server message; other non-success statuses end
                    // silently.
                    if (bs.getStatus() == 0) {
                        LogUtils.log("0");
                        ToastHelper.showAutoHide(getActivity(), bs.getMsg() + "");
                    }
                }
            }

            @Override
            public void onFailure(ResultError re, int errorType) {
                super.onFailure(re, errorType);
                // Clears the loading state so a later pull can try again.
                loading = false;
                pullToLoadView.finishLoading();
            }
        });
    }

    /**
     * Returns the id of the first quick-city entry whose name contains the given name, or an empty
     * string when none matches, e.g. a located city name that is a substring of a list entry
     * selects that entry.
     */
    private String findCityId(String name) {
        QuickCity quickCity = AppCache.getQuickCity(getActivity());
        String selectId = "";
        for (int i = 0; i < quickCity.getCityList().size(); i++) {
            if (quickCity.getCityList().get(i).getCityName().contains(name)) {
                selectId = quickCity.getCityList().get(i).getCityId();
                LogUtils.log("selectId:" + selectId);
                break;
            }
        }
        return selectId;
    }

    private void showEmptyView() {
        LogUtils.log("showEmptyView");
        // Also stops the pull indicator so the empty message is not left under a spinner.
        pullToLoadView.showEmptyWithMessage("暂无服务");
        pullToLoadView.finishLoading();
    }

    @Override
    public void onViewInitialized(Context context) {

    }

    @Override
    public void onDetach2(Context context) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // A city chosen elsewhere arrives in CURRENT_LOCATION; it is applied once and then
        // cleared, so the next resume falls back to locating.
        if (AppConfig.CURRENT_LOCATION != null) {
            tvFirstPageAddress.setText(AppConfig.CURRENT_LOCATION.getCity() + "");
            cityId = AppConfig.CURRENT_LOCATION.getCity_id();
            loadWeather(cityId);

            nowLoc = AppConfig.CURRENT_LOCATION;
            reloadList();

            AppConfig.CURRENT_LOCATION = null;
            AppConfig.APP_STATE = 0;
        } else if (needRefresh) {
            needRefresh = false;
            locationService.start();
        }
    }

    /**
     * Fills both the large header and the collapsed toolbar from one weather response and keeps it
     * in weather for the background and the weather page.
     */
    private void loadWeather(final String itemId) {
        String authorization = AppCache.getAppToken(getActivity());
        Call weatherCall = RetrofitUtil.createApi(ClientService.class, getActivity()).getWeather(authorization, itemId);

        new APIHttpClient<>(getActivity(), weatherCall).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object obj) {
                super.onSYouSuccess(obj);
                LogUtils.log("onSYouSuccess");
                // The response can arrive after the fragment has left its activity or lost its
                // view; updating views then would fail.
                if (getActivity() == null || getView() == null) {
                    return;
                }
                baseModel bs = (baseModel) obj;
                if (bs.getStatus() == 1) {
                    weather = (Weather) bs.getData();
                    // The header icon is resolved through IconCodeMap, while the toolbar icon uses
                    // WeatherIconMap.
                    Glide.with(getActivity().getApplicationContext()).load(IconCodeMap.getIconId(weather.getImg())).into(ivWeather);
                    tvMinMaxTemp.setText(weather.getTempLow() + "~" + weather.getTempHigh() + getString(R.string.SSD));
                    tvWeather.setText(weather.getWeather());
                    String temperature = weather.getTemp();
                    // Splits the text at the temperature's length, so for a temperature of "25"
                    // the first two characters get the first style and the appended unit gets the
                    // second.
                    tvTemperature.setText(TextStyleUtils.buildTwoPartSpan(getHostActivity(), temperature + getString(R.string.SSD), temperature.length(), R.style.spannerText_51_white, R.style.spannerText_32_white), TextView.BufferType.SPANNABLE);

                    mainContent.setBackgroundResource(WeatherBackgrounds.findDrawableByCode(weather.getImg()));

                    tvToolbarTemperature.setText(weather.getTemp() + getString(R.string.SSD));
                    tvToolbarWeather.setText(weather.getWeather());
                    Glide.with(getActivity().getApplicationContext()).load(WeatherIconMap.getIconRes(weather.getImg())).into(ivToolbarWeather);

                } else if (bs.getStatus() == 0) {
                    ToastHelper.showAutoHide(getActivity(), bs.getMsg() + "");

                }

            }

            @Override
            public void onFailure(ResultError re, int errorType) {
                super.onFailure(re, errorType);

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated views to the view built by the base class, so they exist before
        // initView uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Address, screen, search and message open their pages through loadingHelper; the weather row
     * and title container open the weather page.
     */
    @OnClick({R.id.tv_first_page_address, R.id.ll_screen, R.id.ll_search, R.id.ll_weather, R.id.iv_toolbar_menu, R.id.main_ll_title_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_first_page_address:
                loadingHelper.startActivity(CitiesActivity.class);
                break;
            case R.id.ll_screen:
                loadingHelper.startActivity(ScreenActivity.class);
                break;
            case R.id.ll_search:
                loadingHelper.startActivity(FristPageSearchActivity.class);
                break;
            case R.id.ll_weather:
                // The weather page gets the loaded weather and city id, so the tap does nothing
                // until both are known.
                if (cityId != null && weather != null) {
                    startActivity(new Intent(getActivity(), WeatherActivity.class).putExtra("weather", weather).putExtra("city", cityId));
                }

                break;
            case R.id.iv_toolbar_menu:
                loadingHelper.startActivity(MsgListActivity.class);
                break;
            case R.id.main_ll_title_container:
                if (cityId != null && weather != null) {
                    startActivity(new Intent(getActivity(), WeatherActivity.class).putExtra("weather", weather).putExtra("city", cityId));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The helper comes from the application object, so registering here and unregistering in
        // onStop keeps this fragment from receiving updates while stopped.
        locationService = ((MyApplication) getActivity().getApplication()).dataService;
        locationService.registerListener(locationListener);
        locationService.setOption(locationService.getDefaultOption());
    }

    @Override
    public void onStop() {
        // 停止定位
        locationService.unregisterListener(locationListener);
        // Stops locating when the fragment leaves the screen.
        locationService.stop();
        super.onStop();
    }


    /**
     * Supplies one text tab per entry in tabTitles.
     */
    private class TabAdapter extends Indicator.IndicatorAdapter {

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup container) {
            // Reuses the view it is given and inflates tab_top only when none is supplied; the
            // root of that layout is used as a TextView.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            // Fixes each tab at 50 dp wide.
            textView.setWidth(DensityUtils.dp2px(getActivity(), 50));
            textView.setText(tabTitles[position]);
            return convertView;
        }
    }

    /**
     * 定位SDK监听函数
     */
    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {

            // TypeServerError results and results without a city are rejected with a toast. Every
            // other location goes on to update the city, weather and list.
            if (null != location && location.getLocType() != BDLocation.TypeServerError && location.getCity() != null) {
                StringBuffer sb = new StringBuffer(256);
                sb.append("time : ");
                // Builds a new NowLoc from the fix; it shadows the field until it is assigned
                // below.
                NowLoc nowLoc = NowLoc.getNowLoc(location);
                tvFirstPageAddress.setText(location.getCity() + "");

                // The id may be empty when no quick-city entry matches, and that value is used for
                // the weather request and stored with the location.
                cityId = findCityId(location.getCity());
                loadWeather(cityId);
                nowLoc.setCity_id(cityId);
                // Records the time of the fix as a millisecond string.
                nowLoc.setTimestamp(System.currentTimeMillis() + "");
                AppCache.saveLocation(getActivity(), nowLoc);
                FristPageFragment.this.nowLoc = nowLoc;
                // Runs after the field is set, since requestServiceList sends nothing while nowLoc
                // is null.
                reloadList();
                try {
                    // Adds or updates this location in the per-user city history; a database error
                    // is only printed.
                    cityHistoryDao.createOrUpdate(nowLoc);
                } catch (SQLException e) {
                    e.printStackTrace();
                }

                // One good fix is enough, so the listener detaches and locating stops until
                // onResume starts it again.
                locationService.unregisterListener(locationListener);
                locationService.stop();

            } else {
                // Shown for a null location, a server-error type or a missing city.
                ToastHelper.showAutoHide(getActivity(), getString(R.string.location_error) + "");
            }
        }


    };



}
