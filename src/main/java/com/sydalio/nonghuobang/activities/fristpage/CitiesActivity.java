/*
 * City picker screen with a blurred background, a sectioned city list with a letter side bar, and
 * a button that locates the device. initView builds the list from the cached QuickCity data and
 * puts three label rows on top. It records where each header's first row sits in letterPositions,
 * which onLetterChanged uses to scroll. onStart registers the location listener on the
 * application's LocationHelper and onStop unregisters and stops it, so locationService is assigned
 * only once onStart has run. A successful fix is matched to a city id, stored in AppCache and a
 * city history table, and closes the screen; tapping a listed city opens DistrctActivity instead.
 */
package com.sydalio.nonghuobang.activities.fristpage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.adapters.CityAdapter3;
import com.sydalio.nonghuobang.apps.MyApplication;
import com.sydalio.nonghuobang.beans.City;
import com.sydalio.nonghuobang.beans.NowLoc;
import com.sydalio.nonghuobang.beans.QuickCity;
import com.sydalio.nonghuobang.constants.AppConfig;
import com.sydalio.nonghuobang.dao.BaseDao;
import com.sydalio.nonghuobang.dao.DaoCache;
import com.sydalio.nonghuobang.services.LocationHelper;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.StackBlur;
import com.sydalio.nonghuobang.views.DividerItemDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CitiesActivity extends BaseActivity implements OnQuickSideBarTouchListener {

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.tv_search_content)
    TextView tvSearchContent;
    @BindView(R.id.ll_top_view)
    LinearLayout llTopView;
    @BindView(R.id.rv_city)
    RecyclerView rvCity;
    @BindView(R.id.quickSideBarView)
    QuickSideBarView quickSideBarView;
    /**
     * Maps each header string to the adapter position of the first row carrying it.
     */
    HashMap<String, Integer> letterPositions = new HashMap<>();
    @BindView(R.id.auto_location)
    TextView autoLocation;

    private QuickCity cityData;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;

    private CityAdapter3 cityAdapter;
    /**
     * Read from the "type" extra; any nonzero value is written into the static
     * AppConfig.APP_STATE.
     */
    private int type;
    // 定位相关
    private LocationHelper locationService;
    /**
     * Receives the result of each location request started from the auto-location button.
     */
    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null location, a server-error fix or a fix without a city name goes to the else
            // branch, which resets the button text.
            if (location != null && location.getLocType() != BDLocation.TypeServerError
                    && location.getCity() != null) {

                NowLoc nowLoc = NowLoc.getNowLoc(location);
                String cityName = location.getCity();
                // Gives "" when no cached city name contains the reported name, and that empty id
                // is still saved.
                String cityId = findCityId(cityName);
                nowLoc.setCity_id(cityId);
                // Stamps the fix with the current time in milliseconds as a string.
                nowLoc.setTimestamp(String.valueOf(System.currentTimeMillis()));
                // In state 3 the fix is saved as the location and the search city, and
                // CURRENT_LOCATION is cleared.
                if (AppConfig.APP_STATE == 3) {
                    AppCache.saveLocation(getActivity(), nowLoc);
                    AppCache.saveSearchCity(getActivity(), nowLoc);
                    AppConfig.CURRENT_LOCATION = null;

                }
                else {
                    // In other states the fix is kept in the static AppConfig.CURRENT_LOCATION
                    // instead of being saved as the search city.
                    AppCache.saveLocation(getActivity(), nowLoc);
                    AppConfig.CURRENT_LOCATION = nowLoc;

                }
                //缓存搜索历史
                BaseDao defaultDao;

                // Logged-in users get a table name prefixed with their id, e.g. id 42 gives
                // "42DB_CITY_HISTORY_nh"; logged-out users share the unprefixed name.
                defaultDao = (AppCache.isLoggedIn(getActivity()))  ?
                        new DaoCache<>(getActivity(), AppCache.getUser(getActivity()).getId() +
                                "DB_CITY_HISTORY_nh", NowLoc.class)
                        :new DaoCache<>(getActivity(), "DB_CITY_HISTORY_nh", NowLoc.class);
                try {
                    // A failed insert is only printed; the success toast and finish still follow.
                    defaultDao.create(nowLoc);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                ToastHelper.showAutoHide(getActivity(), ""  + getString(R.string.location_success));


                finish();


            }
            else {
                autoLocation.setText("自动定位");
                ToastHelper.showAutoHide(getActivity(), "定位失败，请选择城市");
            }
        }


    };
    @Override
    public int getLayoutId() {
        return R.layout.activity_city;
    }

    @Override
    public void initView(View rootView) {
        setStatusBarTransparent();
        ivToolbarLeft.setImageResource(R.drawable.btn_nav_x_white);
        type = getIntent().getIntExtra("type", 0);

        // The default 0 for a missing extra leaves the global state untouched.
        if (type != 0) {
            AppConfig.APP_STATE =type;
        }
        //高斯模糊
        Bitmap view_hibo2 = BitmapFactory.decodeResource(getResources(), R.drawable.pic_bg2);
        int width=view_hibo2.getWidth();
        int height=view_hibo2.getHeight();
        // Integer division shrinks each side to a tenth, e.g. 1080x1920 becomes 108x192, so the
        // radius-8 blur works on about a hundredth of the pixels.
        Bitmap mutableBitmap = Bitmap.createScaledBitmap(view_hibo2, width / 10, height / 10, false);

        Bitmap bitmap = StackBlur.stackBlur(mutableBitmap , 8 ,  true);
        imageView.setImageBitmap(bitmap);
        quickSideBarView.setOnQuickSideBarTouchListener(this);
        cityData = AppCache.getQuickCity(CitiesActivity.this);
        // recyclerview
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvCity.setLayoutManager(linearLayoutManager);
        // data
        List<City> cityList = cityData.getCityList();
        // add current, history and hot city labels
        City hot = new City();
        hot.setFirstLetter("热门");
        // Each label row is inserted at index 0, so after these three calls the order is current,
        // history, hot, then the cities.
        cityList.add(0, hot);
        City history = new City();
        history.setFirstLetter("历史");
        cityList.add(0, history);
        City city = new City();
        city.setFirstLetter("当前");
        cityList.add(0, city);
        // generate categories && positions ,set letter bar
        ArrayList<String> categories = new ArrayList<>();
        // Only the first row per header is recorded, e.g. headers [current, history, hot, A, A, B]
        // give A→3 and B→5. The side bar letters follow that order of first appearance.
        int position = 0;
        for (City mcity : cityList) {
            String header = mcity.getFirstLetter();
            if (! letterPositions.containsKey(header)) {
                letterPositions.put(header, position);

                categories.add(header);
            }

            position++;
        }
        quickSideBarView.setLetters(categories);
        // set RecyclerView adapter
        cityAdapter = new CityAdapter3(getActivity(), cityList);
        cityAdapter.setListener(new CityAdapter3.OnCitySelectedListener() {
            @Override
            public void onCitySelected(City city, int position) {
                // Passes only the city name, under the "city" key, to the district screen.
                navigator.startActivityWithExtra("city", city.getCityName(), DistrctActivity.class);
            }
        });
        rvCity.setAdapter(cityAdapter);
        // set sticky header
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(cityAdapter);
        rvCity.addItemDecoration(headersDecor);
        // add divider
        DividerItemDecoration divider = new DividerItemDecoration(this);
        rvCity.addItemDecoration(divider);
    }

    @Override
    public void initData(Context mContext, Bundle bundle) {
    }

    @Override
    public void onLetterChanged(String letter, int position, float y) {
        // Letters with no recorded row are ignored, so the list does not scroll for them.
        if (letterPositions.containsKey(letter)) {
            rvCity.scrollToPosition(letterPositions.get(letter));
        }
    }

    @Override
    public void onLetterTouching(boolean touching) {
    }

    @OnClick({R.id.iv_toolbar_left, R.id.tv_search_content, R.id.auto_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                // Leaving also resets the global state to 0 and drops any pending current
                // location.
                finish();
                AppConfig.CURRENT_LOCATION = null;
                AppConfig.APP_STATE = 0;
                break;
            case R.id.auto_location:
                // The fix arrives later through locationListener, which replaces this interim text
                // or closes the screen.
                locationService.start();
                autoLocation.setText("定位中...");
                break;
            case R.id.tv_search_content:
              navigator.startActivity(InputCityActivity.class);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // -----------location config ------------
        locationService = ((MyApplication) getApplication()).dataService;
        locationService.registerListener(locationListener);
        // Applies the helper's default request options before any start call from the button.
        locationService.setOption(locationService.getDefaultOption());
    }

    @Override
    public void onStop() {
        // -----------location config ------------
        locationService.unregisterListener(locationListener);
        locationService.stop();
        super.onStop();
    }


    /**
     * Linear search over the cached cities; the first city whose name contains cityName wins, e.g.
     * a cached "Foo City" matches a reported "Foo". The cache is read again on every call.
     */
    private String findCityId(String cityName) {
        String selectId ="";
        QuickCity savedcity = AppCache.getQuickCity(getActivity());

        for (int i1 = 0; i1 < savedcity.getCityList().size(); i1++) {
            if (savedcity.getCityList().get(i1).getCityName().contains(cityName)) {
                selectId = savedcity.getCityList().get(i1).getCityId();



                LogUtils.debug("selectId:" + selectId);
                return selectId;
            }


        }
        return selectId;
    }


}
