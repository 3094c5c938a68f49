/*
 * Lets the user build an address from a city picker, a district picker, a street picker and a
 * typed detail line. It then geocodes the combined text with the Baidu GeoCoder and returns a Land
 * carrying the coordinates through setResult. initView prefills the fields from a "land" or
 * "farmer_id" extra. It also lists up to five saved common addresses from a local DaoCache table,
 * and tapping one fills the same fields. Each picker result in onActivityResult resets the levels
 * below it. Finishing either returns the unchanged land directly or starts a geocode whose
 * callback saves a common address and returns the land. The district picker requires a city, and
 * the street picker requires a resolved district object.
 */
package com.sydalio.nonghuobang.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.adapters.AddressAdapter;
import com.sydalio.nonghuobang.beans.City;
import com.sydalio.nonghuobang.beans.Farmer;
import com.sydalio.nonghuobang.beans.Land;
import com.sydalio.nonghuobang.beans.NowLoc;
import com.sydalio.nonghuobang.beans.QuickCity;
import com.sydalio.nonghuobang.dao.BaseDao;
import com.sydalio.nonghuobang.dao.DaoCache;
import com.sydalio.nonghuobang.AppSession;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.views.TileButton;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 地址填写
 */

public class AddressInfoActivity extends BaseActivity implements OnGetGeoCoderResultListener {

    private Farmer farmer;
    /**
     * The district object for the current city and district names; only this object is passed to
     * the street picker, and it is null when findDistrict finds no match or a new city was chosen.
     */
    private City.District district;
    private String cityName, districtName;
    /**
     * Starts as an empty string, so an unpicked street adds nothing to the combined address built
     * on finish.
     */
    private String street = "";
    private int counter = 0;
    /**
     * Holds the land passed in by the caller or one created on a successful geocode; it is the
     * object returned as the result.
     */
    private Land land;
    private GeoCoder geoCoder = null;
    private String province;

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_distrct)
    TextView tvDistrct;
    @BindView(R.id.tv_street)
    TextView tvStreet;
    @BindView(R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.tb_finish)
    TileButton tbFinish;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.ll_distrct)
    LinearLayout llDistrct;
    @BindView(R.id.ll_street)
    LinearLayout llStreet;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;


    @Override
    public int getLayoutId() {
        return R.layout.activity_address_info;
    }

    @Override
    public void initView(View contentView) {
        setStatusBarTransparent();
        // Opens the common-address table with NowLoc rows; the geocode callback writes to the same
        // table, so saved addresses appear in this list on later visits.
        commonAddressDao = new DaoCache<>(AddressInfoActivity.this, "DB_COMMON_ADDRESS_nh", NowLoc.class);
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("选择地区");
        land = getIntent().getParcelableExtra("land");
        if (land != null) {
            province = land.getProvince();
            cityName = land.getCity();
            districtName = land.getDistrict();
            street = land.getStreet();
            district = findDistrict(cityName, districtName);
            setTextWithColor(tvCity, true, land.getCity());
            setTextWithColor(tvDistrct, true, land.getDistrict());
            setTextWithColor(tvStreet, true, land.getStreet());
            editAddress.setText(land.getAddress() +"");
        }

        // Applied after the land extra, so if both extras are present the farmer's values
        // overwrite the land's.
        farmer = getIntent().getParcelableExtra("farmer_id");
        if (farmer != null) {
            province = farmer.getProvince();
            cityName = farmer.getCity();
            districtName = farmer.getDistrict();
            street = farmer.getStreet();
            district = findDistrict(cityName, districtName);
            setTextWithColor(tvCity, true, farmer.getCity());
            setTextWithColor(tvDistrct, true, farmer.getDistrict());
            setTextWithColor(tvStreet, true, farmer.getStreet());
            editAddress.setText(farmer.getAddress() +"");
        }
        geoCoder = GeoCoder.newInstance();
        // The activity itself is the listener, so geocode results arrive in onGetGeoCodeResult and
        // onGetReverseGeoCodeResult.
        geoCoder.setOnGetGeoCodeResultListener(AddressInfoActivity.this);

        if (commonAddressDao != null) {
            //加载常用地点
                try {

                    // A query failure is only printed, and the list is then never shown.
                    List<NowLoc> commonAddresses = commonAddressDao.queryAll(null, false);
                    if (commonAddresses != null && commonAddresses.size()>0) {

                        showCommonAddresses(commonAddresses);
                        LogUtils.log("commonAddressDao:" + commonAddresses.size());
                    } else {
                        LogUtils.log("commonAddressDao"+"+++++++++++++++++:" + 0);
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
        }
    }

    private AddressAdapter addressAdapter;
    private BaseDao<NowLoc, Integer> commonAddressDao;

    private void showCommonAddresses(List<NowLoc> commonAddresses) {
        // 最多显示5条
        if (commonAddresses.size()>5) {
            // subList keeps the first five rows in query order; for example, eight saved rows show
            // as rows 0 to 4.
            commonAddresses = commonAddresses.subList(0,5);
        }
        // The adapter and layout manager are set up only on the first call; later calls just swap
        // the items.
        if (addressAdapter == null) {
            addressAdapter = new AddressAdapter(getActivity(), commonAddresses);
            addressAdapter.setOnAddressClickListener(new AddressAdapter.OnAddressClickListener() {
                @Override
                public void onAddressClick(NowLoc loc, int position) {
                    // Choosing a saved address overwrites all fields the same way the prefill
                    // does, and re-resolves the district object by name.
                    fillFromLocation(loc);
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(addressAdapter);
        } else {
            addressAdapter.replaceItems(commonAddresses);
        }


    }

    private void fillFromLocation(NowLoc loc) {
        province = loc.getProvince();
        cityName = loc.getCity();
        districtName = loc.getDistrict();
        street = loc.getStreet();
        district = findDistrict(cityName, districtName);
        setTextWithColor(tvCity, true, loc.getCity());
        setTextWithColor(tvDistrct, true, loc.getDistrict());
        setTextWithColor(tvStreet, true, loc.getStreet());
        editAddress.setText(loc.getAddress() +"");
    }

    /**
     * true gives the filled-value color and false gives the placeholder color; every call in this
     * class passes true.
     */
    private void setTextWithColor(TextView textView, boolean flag, String text) {
        textView.setText(text);
        if (flag) {
            textView.setTextColor(getResources().getColor(R.color.text_color_1));
        } else {
            textView.setTextColor(getResources().getColor(R.color.main_tone_4));
        }
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private int flag;
    @OnClick({R.id.iv_toolbar_left, R.id.ll_city, R.id.ll_distrct, R.id.ll_street, R.id.tb_finish})
    public void onClick(View
                                view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.ll_city://选择城市
                // The chosen province and city come back in onActivityResult under request code
                // 10016.
                navigator.startActivityForResult(FastCityActivity.class, 10016);
                break;
            case R.id.ll_distrct:
                if (TextUtils.isEmpty(cityName)) {
                    ToastHelper.showAutoHide(getActivity(), "请先选择城市");
                    return;
                }

                // The district picker receives only the city name and returns a district object
                // under 10017.
                startActivityForResult(new Intent().putExtra("city", cityName).setClass(getActivity(), FastDistructActivity.class), 10017);
                break;
            case R.id.ll_street:
                if (TextUtils.isEmpty(cityName)) {
                    ToastHelper.showAutoHide(getActivity(), "请先选择城市");
                    return;
                }
                // Both the district object and its name are needed; a prefilled district that
                // findDistrict could not match leaves district null, so the user must pick the
                // district again.
                if (district != null && districtName != null) {
                    startActivityForResult(new Intent().putExtra("distruct", district).setClass(getActivity(), FastStreetActivity.class), 10018);
                    return;
                }
                ToastHelper.showAutoHide(getActivity(), "请先选择行政区");
                break;
            case R.id.tb_finish:
                // The street is optional, but the province, city, district and typed detail line
                // must all be non-empty.
                if (TextUtils.isEmpty(province) || TextUtils.isEmpty(cityName) || TextUtils.isEmpty(districtName) || TextUtils.isEmpty(editAddress.getText().toString())) {
                    ToastHelper.showAutoHide(getActivity(), "请将地址信息填写完整");
                    return;
                }
                //地址解析
                showProgress();
                // For example, province "A", city "B", district "C", street "" and detail "D" give
                // "ABCD".
                String s= province + cityName + districtName + street + editAddress.getText().toString();
                // Disabled so a second tap cannot start another geocode while one is pending; only
                // the failure branch of the callback or the unchanged-land shortcut enables it
                // again.
                tbFinish.setClickable(false);
                // If the caller's land already has this exact combined address, it is returned
                // unchanged and no geocode is made.
                if(land != null && land.getTotalAddress().equals(s)){
                    hideProgress();
                    tbFinish.setClickable(true);
                    setResult(RESULT_OK,new Intent().putExtra("land",land));
                    finish();
                }else {
                    geocodeAddress(cityName, s);
                }

                break;
        }
    }

    private double longitude, latitude;

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // 获取地理编码结果
        LogUtils.log("onGetGeoCodeResult");
        hideProgress();
        // On a null or failed result, the button is enabled again so the user can retry.
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastHelper.showAutoHide(getActivity(), "抱歉，未能找到结果");
            tbFinish.setClickable(true);
        } else {
            LatLng locationLatLng = geoCodeResult.getLocation();
            // Records the address with the current time as a common address; a failed save is only
            // logged and the land is still returned.
            NowLoc nowLoc = new NowLoc();
            nowLoc.setProvince(province);
            nowLoc.setCity(cityName);
            nowLoc.setDistrict(districtName);
            nowLoc.setStreet(street);
            nowLoc.setAddress(editAddress.getText().toString());
            nowLoc.setLongitude(locationLatLng.longitude);
            nowLoc.setLatitude(locationLatLng.latitude);
            nowLoc.setTimestamp(String.valueOf(System.currentTimeMillis()));
            try {
                commonAddressDao.createOrUpdate(nowLoc);
                LogUtils.log("commonAddressDao" + "+++++++++++++++++:save");
            } catch (SQLException e) {
                e.printStackTrace();
                LogUtils.log(e.toString()+"~~~~~~~~~~~~~~~~~~~~~~~~~");
            }
            // An existing land is updated in place, so its other fields go back to the caller
            // unchanged.
            if (land == null) {
                land = new Land();
            }
            land.setProvince(province);
            land.setCity(cityName);
            land.setDistrict(districtName);
            land.setStreet(street);
            land.setAddress(editAddress.getText().toString());
            land.setLongitude(locationLatLng.longitude);
            land.setLatitude(locationLatLng.latitude);
            setResult(RESULT_OK, new Intent().putExtra("land", land));
            finish();
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // 获取反向地理编码结果
        LogUtils.log("onGetReverseGeoCodeResult");
        // Only a failure is handled, by a toast and hiding progress; a successful reverse result
        // is ignored.
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            //未能找到结果
            ToastHelper.showAutoHide(getActivity(), "抱歉，未能找到结果");
            hideProgress();
        }
    }

    /**
     * 地理编码
     */
    private void geocodeAddress(String cityName, String s) {
        LogUtils.log("s:" + s);
        // 发起地理编码请求
        geoCoder.geocode(new GeoCodeOption().city(cityName).address(s));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns without RESULT_OK and leaves all state unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10016://选择城市
                    // A new city clears the district name and object, the street and the detail
                    // line, since those belonged to the previous city.
                    province = data.getStringExtra("province");
                    cityName = data.getStringExtra("city");
                    tvCity.setText(cityName);
                    tvCity.setTextColor(getResources().getColor(R.color.text_color_1));
                    districtName = null;
                    tvDistrct.setText("请选择所在行政区");
                    tvDistrct.setTextColor(getResources().getColor(R.color.main_tone_4));
                    street = "";
                    tvStreet.setText("请选择所在街道");
                    tvStreet.setTextColor(getResources().getColor(R.color.main_tone_4));
                    clearAddressInput();
                    district = null;
                    break;
                case 10017://选择行政区
                    // The district name is read from the returned object, so the name and object
                    // used by the street picker stay in step; the street and detail line are
                    // cleared.
                    district = data.getParcelableExtra("distruct");
                    districtName = district.getDistrictName();
                    tvDistrct.setText(districtName);
                    tvDistrct.setTextColor(getResources().getColor(R.color.text_color_1));
                    street = "";
                    tvStreet.setText("请选择所在街道");
                    tvStreet.setTextColor(getResources().getColor(R.color.main_tone_4));
                    clearAddressInput();
                    break;
                case 10018://选择街道
                    // A new street clears only the typed detail line.
                    street = data.getStringExtra("street");
                    tvStreet.setText(street);
                    tvStreet.setTextColor(getResources().getColor(R.color.text_color_1));
                    clearAddressInput();
                    break;
            }
        }
    }

    /**
     * 重新选择了区域就清空地址
     */
    private void clearAddressInput() {
        editAddress.getText().clear();
    }

    /**
     * Takes the first city in the session's QuickCity list whose name contains the given name as a
     * substring, then returns the district whose name exactly equals districtName. For example,
     * "B" matches a city named "B City" but not "C City". It returns null when there is no session
     * data, no matching city, or no equal district name.
     */
    private City.District findDistrict(String name, String districtName) {
        List<City.District> districtList = new ArrayList<>();
        QuickCity quickCity = AppSession.getQuickCity(getActivity());

        City matchedCity = null;
        if (quickCity != null) {
            for (int i = 0; i < quickCity.getCityList().size(); i++) {
                if (quickCity.getCityList().get(i).getCityName().contains(name)) {
                    matchedCity = quickCity.getCityList().get(i);
                    break;
                }
            }
        }
        if (matchedCity != null) {
            districtList = matchedCity.getDistrictList();
        }

        if (districtList.size() > 0) {
            for (int j = 0; j < districtList.size(); j++) {
                if (districtName.equals(districtList.get(j).getDistrictName())) {
                    return districtList.get(j);
                }
            }
        }
        return null;
    }
}
