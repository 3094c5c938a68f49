/*
 * Drives a home screen: it locates the user, fetches weather for the city and opens detail
 * screens. onStart registers a location listener with the application's shared location service.
 * onResume then either starts locating once or adopts a different location already stored in
 * AppCache. A good fix is matched to a city id from the cached quick-city list. That id is shown,
 * saved to AppCache and a city-history database, and sent to loadWeather, which fills the weather
 * views and the background asynchronously. The header, weather row, ten tiles and the menu icon
 * each launch another activity; the tiles need a known location first.
 */
package com.sydalio.nonghuobang.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.fristpage.HomePageDetailListActivity;
import com.sydalio.nonghuobang.activities.fristpage.WeatherActivity;
import com.sydalio.nonghuobang.activities.mine.FastCityActivity;
import com.sydalio.nonghuobang.activities.msg.MsgListActivity;
import com.sydalio.nonghuobang.apps.MyApplication;
import com.sydalio.nonghuobang.beans.City;
import com.sydalio.nonghuobang.beans.NowLoc;
import com.sydalio.nonghuobang.beans.QuickCity;
import com.sydalio.nonghuobang.beans.Weather;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.dao.BaseDao;
import com.sydalio.nonghuobang.dao.DaoCache;
import com.sydalio.nonghuobang.fragments.base.BaseFragmentV4;
import com.sydalio.nonghuobang.services.LocationHelper;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.utils.IconCodeMap;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.TextStyleUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.utils.WeatherBackgrounds;
import com.sydalio.nonghuobang.utils.WeatherIconMap;
import com.sydalio.nonghuobang.views.ChoiceDialog;

import java.sql.SQLException;

import retrofit2.Call;

public class HomePageFragment extends BaseFragmentV4 {

    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.main_ll_title_container)
    LinearLayout mainLlTitleContainer;
    @BindView(R.id.tv_first_page_address)
    TextView tvFirstPageAddress;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_min_max_temp)
    TextView tvMinMaxTemp;
    @BindView(R.id.iv_weather)
    ImageView ivWeather;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.tv_toolbar_temperature)
    TextView tvToolbarTemperature;
    @BindView(R.id.iv_toolbar_weather)
    ImageView ivToolbarWeather;
    @BindView(R.id.tv_toolbar_weather)
    TextView tvToolbarWeather;
    @BindView(R.id.ll_weather)
    LinearLayout llWeather;
    /**
     * The fields below are plain state rather than bound views: nowLoc and cityId hold the current
     * location and city id, and weather holds the last good weather response.
     */
    private ChoiceDialog bottomSheetView;
    Unbinder unbinder;
    private LocationHelper locationService;
    private Weather weather;
    private NowLoc nowLoc;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.rl_3)
    RelativeLayout rl3;
    @BindView(R.id.rl_4)
    RelativeLayout rl4;
    @BindView(R.id.rl_5)
    RelativeLayout rl5;
    @BindView(R.id.rl_6)
    RelativeLayout rl6;
    @BindView(R.id.rl_7)
    RelativeLayout rl7;
    @BindView(R.id.rl_8)
    RelativeLayout rl8;
    @BindView(R.id.rl_9)
    RelativeLayout rl9;
    @BindView(R.id.rl_10)
    RelativeLayout rl10;
    private String cityId;

    private BaseDao<NowLoc, Integer> cityHistoryDao;
    /**
     * Called by the location service for each fix while registered; it runs between onStart, which
     * registers it, and onStop or its own success branch, which unregister it.
     */
    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(final BDLocation location) {
            // A null location, a server error or a missing city only shows a toast. The listener
            // stays registered and the service keeps running.
            if (location != null && location.getLocType() != BDLocation.TypeServerError
                    && location.getCity() != null) {
                StringBuffer sb = new StringBuffer(256);
                sb.append("time : ");
                // The NowLoc is built from the fix first, and it becomes the fragment's location
                // only after a city id is attached.
                NowLoc nowLoc = NowLoc.getNowLoc(location);
                tvFirstPageAddress.setText("" + location.getCity());
                // findCityId returns the id of the first cached quick city whose name contains the
                // located city name.
                cityId = findCityId(location.getCity());

               // The weather request starts here and completes later in its own callback,
               // independently of the saving steps that follow.
               loadWeather(cityId);
                nowLoc.setCity_id(cityId);
                // Setting the field enables the detail tiles and stops onResume from starting
                // another automatic locate.
                HomePageFragment.this.nowLoc = nowLoc;
                nowLoc.setTimestamp(String.valueOf(System.currentTimeMillis()));
                // Saving to AppCache keeps the cached city equal to the label, so the comparison
                // in onResume does not reload weather for the same city.
                AppCache.saveLocation(getActivity(), nowLoc);
                try {
                    // A database failure is only printed; the location is still used and cached.
                    cityHistoryDao.createOrUpdate(nowLoc);
                } catch (SQLException e) {
                    e.printStackTrace();
                }

                // One good fix is enough: the listener is removed and the service stopped right
                // away.
                locationService.unregisterListener(locationListener);
                locationService.stop();
            } else {
                ToastHelper.showAutoHide(getActivity(), "".concat(getString(R.string.location_error)));
            }
        }

    };

    public HomePageFragment() {

    }

    public static HomePageFragment newInstance() {
        HomePageFragment fragment = new HomePageFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {
    }


    @Override
    public View getRootView() {
        return null;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        setStatusBarTint(false);

        if (AppCache.isLoggedIn(getActivity())) {
            // Prefixing the database name with the user id gives each logged-in user a separate
            // city history, while guests share a single unprefixed database.
            cityHistoryDao = new DaoCache<>(getActivity(), AppCache.getUser(getActivity()).getId() + "DB_CITY_HISTORY_nh", NowLoc.class);
        } else {
            cityHistoryDao = new DaoCache<>(getActivity(), "DB_CITY_HISTORY_nh", NowLoc.class);
        }
    }

    @Override
    public void onViewInitialized(Context context) {

    }

    @Override
    public void onDetach2(Context context) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class builds the view; binding only after that call makes the annotated fields
        // point at this view tree, and the returned Unbinder is kept for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, every bound field is null, which is why the weather callback checks
        // getView before touching views.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_first_page_address, R.id.main_ll_title_container, R.id.rl_1, R.id.rl_2,
            R.id.rl_3, R.id.rl_4, R.id.rl_5, R.id.rl_6,R.id.iv_toolbar_menu, R.id.rl_7,
            R.id.rl_8, R.id.rl_9, R.id.rl_10, R.id.ll_weather})
    public void onViewClicked(View view) {

        // The header and the weather row both open WeatherActivity with the weather and city id,
        // and do nothing until both are known.
        switch (view.getId()) {
            case R.id.main_ll_title_container:
                if (cityId != null && null != weather) {
                    startActivity(new Intent(getActivity(), WeatherActivity.class).putExtra("weather",
                            weather).putExtra("city", cityId));
                }
                break;
            case R.id.iv_toolbar_menu:
                loadingHelper.startActivity(MsgListActivity.class);
                break;
            case R.id.ll_weather:
                if (cityId != null && null != weather) {
                    startActivity(new Intent(getActivity(), WeatherActivity.class).putExtra("weather",
                            weather).putExtra("city", cityId));
                }
                break;
            // Tiles rl_1 to rl_10 map to positions 0 to 9; for example, tapping rl_4 sets
            // selectedIndex to 3 and calls openDetail(3).
            case R.id.rl_1:
                selectedIndex = 0;
                openDetail(0);
                break;
            case R.id.rl_2:
                selectedIndex = 1;
                openDetail(1);
                break;
            case R.id.rl_3:
                selectedIndex = 2;
                openDetail(2);
                break;
            case R.id.rl_4:
                selectedIndex = 3;
                openDetail(3);
                break;
            case R.id.rl_5:
                selectedIndex = 4;
                openDetail(4);
                break;
            case R.id.rl_6:
                selectedIndex = 5;
                openDetail(5);
                break;
            case R.id.rl_7:
                selectedIndex = 6;
                openDetail(6);
                break;
            case R.id.rl_8:
                selectedIndex = 7;
                openDetail(7);
                break;
            case R.id.rl_9:
                selectedIndex = 8;
                openDetail(8);
                break;
            case R.id.rl_10:
                selectedIndex = 9;
                openDetail(9);
                break;
            case R.id.tv_first_page_address:
                // Opens the city picker; on return, onResume's AppCache comparison adopts a
                // location whose city differs from the label.
                loadingHelper.startActivityWithType(1, FastCityActivity.class);
                break;
        }
    }

    private int selectedIndex;
    /**
     * Without a location it shows a toast asking the user to choose an address at the top left;
     * otherwise it passes the tile position and the current NowLoc to the detail list.
     */
    private void openDetail(int i) {
        if (nowLoc == null) {
            ToastHelper.showAutoHide(getHostActivity(), "请点击左上角选择地址");
        } else {
            startActivity(new Intent(getActivity(), HomePageDetailListActivity.class).
                    putExtra("position", i).putExtra("now_loc", nowLoc));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Automatic locating happens only while no location is known and firstLocate is still set.
        if (nowLoc == null && firstLocate) {
            // firstLocate limits automatic locating to one start per fragment instance. Later
            // resumes without a location do not restart it; they read a city picked meanwhile.
            if (locationService != null && !locationService.isStarted()) {
                firstLocate = false;
                locationService.start();
                LogUtils.log("1111111111111111");
            }
        } else if (AppCache.getLocation(getActivity()) != null && !AppCache.getLocation(getActivity()).getCity().equals(tvFirstPageAddress.getText().toString())) {
            nowLoc = AppCache.getLocation(getActivity());
            cityId = nowLoc.getCity_id();
            tvFirstPageAddress.setText("" + nowLoc.getCity());
            loadWeather(cityId);
        }



    }

    /**
     * Mirrors onStart: the listener is removed and the shared service stopped on every stop, so a
     * locate still in progress is abandoned until the next start.
     */
    @Override
    public void onStop() {
        locationService.unregisterListener(locationListener); //注销掉监听
        locationService.stop(); //停止定位服务
        super.onStop();
    }

    /**
     * Starts true for each new fragment instance and is cleared by onResume when it starts the
     * service.
     */
    private boolean firstLocate = true;

    @Override
    public void onStart() {
        // The service object is owned by the application and shared. Each start registers this
        // fragment's listener and resets the service to its default option.
        locationService = ((MyApplication) getActivity().getApplication()).dataService;
        //注册监听
        locationService.registerListener(locationListener);
        locationService.setOption(locationService.getDefaultOption());
        super.onStart();
    }

    /**
     * Scans the cached city list in order and returns on the first city whose name contains the
     * given name. For example, a located name "Lin" matches a cached "Linyi" if that entry comes
     * first. When nothing matches, the initial selectId is returned.
     */
    private String findCityId(String city) {

        QuickCity quickCity = AppCache.getQuickCity(getActivity());
        String selectId = "";
        for (int i = 0; i < quickCity.getCityList().size(); i++) {
            if (((City) quickCity.getCityList().get(i)).getCityName().contains(city)) {
                selectId = ((City) quickCity.getCityList().get(i)).getCityId();
                LogUtils.log("selectId:" + selectId);
                return selectId;
            }
        }
        return selectId;
    }
    /**
     * Requests weather for the given city id with the app token; the result arrives later on the
     * handler's callbacks.
     */
    private void loadWeather(String city) {
        Call<baseModel<Weather>> api = RetrofitUtil.createApi(ClientService.class,
                getActivity()).getWeather(AppCache.getAppToken(getActivity()), city);
        new APIHttpClient<>(getActivity(), api).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object data) {
                super.onSYouSuccess(data);
                LogUtils.log("onSYouSuccess");
                // The response can arrive after the fragment is detached or its view destroyed;
                // returning then avoids touching unbound, null views.
                if (getActivity() == null || getView() == null) {
                    return;
                }
                baseModel<Weather> model = (baseModel) data;
                // Status 1 fills the views, status 0 shows the server's message, and any other
                // status is ignored.
                if (model.getStatus() == 1) {
                    weather = model.getData();
                    Glide.with(getActivity().getApplicationContext())
                            .load(IconCodeMap.getIconId(weather.getImg())).into(ivWeather);
                    // Shows the range as low, "~", high, then the unit string.
                    tvMinMaxTemp.setText(weather.getTempLow() + "~" + weather.getTempHigh() + getString(R.string.SSD));
                    tvWeather.setText(weather.getWeather());
                    String temp = weather.getTemp();
                    // The span styles the first temp.length() characters with spannerText_51_white
                    // and the unit after them with spannerText_32_white. For example, a temp of
                    // "23" styles two characters large and the unit small.
                    tvTemperature.setText(TextStyleUtils.buildTwoPartSpan(getHostActivity(),
                            temp + getString(R.string.SSD), temp.length(), R.style.spannerText_51_white, R.style.spannerText_32_white),
                            TextView.BufferType.SPANNABLE);
                    // The whole coordinator background is chosen from the same img code that
                    // selects both weather icons.
                    mainContent.setBackgroundResource(WeatherBackgrounds.findDrawableByCode(weather.getImg()));
                    tvToolbarTemperature.setText(weather.getTemp() + getString(R.string.SSD));
                    tvToolbarWeather.setText(weather.getWeather());
                    Glide.with(getActivity().getApplicationContext()).
                            load(WeatherIconMap.getIconRes(weather.getImg())).into(ivToolbarWeather);
                } else if (model.getStatus() == 0) {
                    ToastHelper.showAutoHide(getActivity(), "" + model.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError error, int operation) {
                super.onFailure(error, operation);
            }
        });
    }

}
