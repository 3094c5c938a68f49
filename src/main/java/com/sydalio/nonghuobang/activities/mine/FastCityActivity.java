/*
 * Lets the user choose a city from an alphabetical, letter-indexed list or from a search screen,
 * then either returns the choice or turns it into a saved location. initView builds the list from
 * the cached city data with two extra header entries, and it maps each letter to its first row for
 * the side bar. Both a list tap and a search result end in returnSelection, whose behaviour
 * depends on the type extra. Type 0 returns province and city to the caller; type 1 geocodes them,
 * and the geocoder callback saves a location to AppCache before closing.
 */
package com.sydalio.nonghuobang.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.adapters.CityGroupAdapter;
import com.sydalio.nonghuobang.beans.City;
import com.sydalio.nonghuobang.beans.NowLoc;
import com.sydalio.nonghuobang.beans.QuickCity;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.views.DividerItemDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FastCityActivity extends BaseActivity implements OnGetGeoCoderResultListener, OnQuickSideBarTouchListener {

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.auto_location)
    TextView autoLocation;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.ll_top_view)
    LinearLayout llTopView;
    @BindView(R.id.tv_search_content)
    TextView tvSearchContent;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.rv_city)
    RecyclerView rvCity;
    @BindView(R.id.quickSideBarView)
    QuickSideBarView quickSideBarView;
    private CityGroupAdapter cityAdapter;
    /**
     * Maps each group label to the list index of its first entry; filled once in initView and read
     * when the side bar letter changes.
     */
    HashMap<String, Integer> letterPositions = new HashMap<>();
    private QuickCity cityData;
    /**
     * Read from the type extra, default 0; any value other than 0 or 1 makes a selection do
     * nothing.
     */
    private int pickType;
    private GeoCoder geoCoder = null;

    /**
     * Hold the pending selection between the geocode request and its asynchronous result, which
     * needs them to build the saved location.
     */
    private String province;
    private String city;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fast_city;
    }

    @Override
    public void initView(View contentView) {
        setStatusBarTransparent();
        // The activity itself receives both geocode and reverse-geocode results.
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("选择城市");
        quickSideBarView.setOnQuickSideBarTouchListener(this);
        cityData = AppCache.getQuickCity(this);
        pickType = getIntent().getIntExtra("type", 0);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvCity.setLayoutManager(manager);
        List<City> cityList = cityData.getCityList();
        City city = new City();
        city.setFirstLetter("热门");
        // Each insert goes to index 0, so the list ends up as the 历史 entry, then 热门, then the
        // cached cities.
        cityList.add(0, city);
        City city1 = new City();
        city1.setFirstLetter("历史");
        cityList.add(0, city1);
        // Remember the first list position of each letter for the side bar
        ArrayList<String> strings = new ArrayList<>();
        int position = 0;
        for (City city2 : cityList) {
            String firstLetter = city2.getFirstLetter();
            // Only the first row with a given letter is recorded. With 历史 at 0, 热门 at 1 and the
            // first A city at 2, A maps to 2 and later A cities change nothing, so jumps land
            // correctly only if cities sharing a letter are adjacent.
            if (!letterPositions.containsKey(firstLetter)) {
                letterPositions.put(firstLetter, position);
                strings.add(firstLetter);
            }
            position++;
        }
        quickSideBarView.setLetters(strings);
        cityAdapter = new CityGroupAdapter(getActivity(), cityList);
        cityAdapter.setOnCityClickListener(new CityGroupAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(City data, int position) {
                // The province is found by searching the cached list for the tapped city's name.
                String province = findProvinceName(data.getCityName());
                returnSelection(province, data.getCityName());
            }
        });
        rvCity.setAdapter(cityAdapter);
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(cityAdapter);
        rvCity.addItemDecoration(headersDecor);
        rvCity.addItemDecoration(new DividerItemDecoration(this));
    }

    /**
     * Returns the province of the first cached city whose name contains cityName, so a short name
     * can match a longer one; null when nothing matches.
     */
    private String findProvinceName(String cityName) {
        String selectId = null;
        QuickCity cityData = AppCache.getQuickCity(this);
        for (int i = 0; i < cityData.getCityList().size(); i++) {
            if (cityData.getCityList().get(i).getCityName().contains(cityName)) {
                selectId = cityData.getCityList().get(i).getProvinceName();
                return selectId;
            }
        }
        return selectId;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    public void onLetterChanged(String letter, int position, float y) {
        if (letterPositions.containsKey(letter)) {
            // Letters that have no rows are ignored.
            rvCity.scrollToPosition(letterPositions.get(letter));
        }
    }

    @Override
    public void onLetterTouching(boolean touching) {

    }

    @OnClick({R.id.iv_toolbar_left, R.id.tv_search_content})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.tv_search_content:
                // The request code 10001 is what onActivityResult matches to accept the search
                // screen's answer.
                navigator.startActivityForResult(FastInputCityActivity.class, 10001);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results are ignored; a match expects city and province extras in
        // the returned intent.
        if (resultCode == RESULT_OK && requestCode == 10001) {
            String content = data.getStringExtra("city");
            String province = data.getStringExtra("province");
            returnSelection(province, content);
        }
    }

    private void returnSelection(String province, String cityName) {
        switch (pickType) {
            case 0:
                setResult(RESULT_OK, new Intent().putExtra("province", province).putExtra("city", cityName));
                finish();
                break;
            case 1:
                this.province = province;
                this.city = cityName;
                // The address sent is the province and city names joined with no separator, while
                // the city option narrows the search.
                geocodeAddress(province + cityName, cityName);
                break;
        }
    }


    private void geocodeAddress(String s, String city) {
        LogUtils.log("s:" + s);
        // The progress indicator shown here is hidden in the geocode callback's error branch.
        showProgress();
        geoCoder.geocode(new GeoCodeOption().city(city).address(s));
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        LogUtils.log("onGetGeoCodeResult");
        // A null result or any error code shows a not-found toast and leaves the screen open.
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastHelper.showAutoHide(getActivity(), "抱歉，未能找到结果");
            hideProgress();
        } else {
            LatLng location = geoCodeResult.getLocation();
            NowLoc nowLoc = new NowLoc();
            nowLoc.setProvince(province);
            nowLoc.setCity(city);
            nowLoc.setLatitude(location.latitude);
            nowLoc.setLongitude(location.longitude);
            // The city id comes from the cached list, and the timestamp is the current time in
            // milliseconds as text.
            nowLoc.setCity_id(findCityId(city));
            nowLoc.setTimestamp(String.valueOf(System.currentTimeMillis()));
            AppCache.saveLocation(getActivity(), nowLoc);
            finish();
        }
    }


    /**
     * Uses the same contains match as findProvinceName, but returns the city id, and an empty
     * string rather than null when no name matches.
     */
    private String findCityId(String city) {
        String selectId = "";
        QuickCity cityData = AppCache.getQuickCity(getActivity());
        for (int i = 0; i < cityData.getCityList().size(); i++) {
            if (cityData.getCityList().get(i).getCityName().contains(city)) {
                selectId = cityData.getCityList().get(i).getCityId();
                LogUtils.log("selectId:" + selectId);
                return selectId;
            }
        }
        return selectId;
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        LogUtils.log("onGetReverseGeoCodeResult");
        // Only hides progress and reports a failure; a successful reverse result is not used.
        hideProgress();
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastHelper.showAutoHide(getActivity(), "抱歉，未能找到结果");
        }
    }

}
