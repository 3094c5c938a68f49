/*
 * Lets the user pick a city, district and street on three picker screens and type a detailed
 * address. It then geocodes the combined text and posts the address and its coordinates to the
 * server. initView seeds the fields from a Farmer passed in the intent and registers this activity
 * as the geocoder listener. Picker results arrive in onActivityResult, and each one resets the
 * levels below it. Saving runs from the save button through geocodeAddress and onGetGeoCodeResult
 * to saveLocation, with the progress indicator shown before the geocode and hidden when the
 * geocode fails or the request ends. If the combined text equals the farmer's stored total
 * address, the activity finishes without any request.
 */
package com.sydalio.nonghuobang.activities.mine.personal_info;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.sydalio.nonghuobang.activities.mine.FastCityActivity;
import com.sydalio.nonghuobang.activities.mine.FastDistructActivity;
import com.sydalio.nonghuobang.activities.mine.FastStreetActivity;
import com.sydalio.nonghuobang.beans.City;
import com.sydalio.nonghuobang.beans.Farmer;
import com.sydalio.nonghuobang.beans.NowLoc;
import com.sydalio.nonghuobang.beans.QuickCity;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class LocationActivity extends BaseActivity implements OnGetGeoCoderResultListener {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.tv_distrct)
    TextView tvDistrct;
    @BindView(R.id.ll_distrct)
    LinearLayout llDistrct;
    @BindView(R.id.tv_street)
    TextView tvStreet;
    @BindView(R.id.ll_street)
    LinearLayout llStreet;
    @BindView(R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    /**
     * Set from the district picker or, at start, looked up in the cached city list; the street
     * picker is only opened while this is non-null.
     */
    private City.District selectedDistrict;
    /**
     * Created in initView with this activity as its listener, so geocodeAddress must not run
     * before initView.
     */
    private GeoCoder geoCoder = null;
    /**
     * The record passed under the "farmer" extra; when null every field starts empty and every
     * save goes through geocoding.
     */
    private Farmer farmer;
    /**
     * Set to empty rather than null at declaration and on each city or district change, because
     * the save check does not require a street but still concatenates it into the address.
     */
    private String street = "";
    /**
     * The save check requires province, city and district to be non-empty; province and city come
     * from the farmer or the city picker, district from the farmer or the district picker.
     */
    private String city;
    private String district;
    private String province;

    @Override
    public int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    public void initView(View view) {
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("所在地区");
        tvToolbarRight.setText("保存");
        farmer = getIntent().getParcelableExtra("farmer");
        if (farmer != null) {
            province = farmer.getProvince();
            city = farmer.getCity();
            district = farmer.getDistrict();
            street = farmer.getStreet();
            // Looking up the stored district here lets the street picker open without the user
            // re-picking a district.
            selectedDistrict = findDistrict(city, district);
            setTextWithColor(tvCity, true, farmer.getCity());
            setTextWithColor(tvDistrct, true, farmer.getDistrict());
            setTextWithColor(tvStreet, true, farmer.getStreet());
            editAddress.setText(farmer.getAddress() + "");
        }
        // Created after the fields are seeded; results come back through onGetGeoCodeResult and
        // onGetReverseGeoCodeResult on this activity.
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
    }

    /**
     * true paints the text in the filled-in colour text_color_1, false in the placeholder colour
     * main_tone_4; onActivityResult applies the same pair directly.
     */
    private void setTextWithColor(TextView v, boolean b, String s) {
        v.setText(s);

        if (b) {
            v.setTextColor(getResources().getColor(R.color.text_color_1));
        } else {
            v.setTextColor(getResources().getColor(R.color.main_tone_4));
        }
    }

    //在缓存的城市列表中查找该城市下的行政区
    private City.District findDistrict(String city, String district) {
        City df = null;
        List<City.District> districtList = new ArrayList<>();
        QuickCity qcity = AppCache.getQuickCity(getActivity());
        if (qcity != null && city != null && district != null) {
            // The first cached city whose name contains the given city wins. Returns null when
            // there is no cache, no city or district given, no city match or no district match.
            for (int i = 0; i < qcity.getCityList().size(); i++) {
                if (qcity.getCityList().get(i).getCityName().contains(city)) {
                    df = qcity.getCityList().get(i);
                    break;
                }
            }
            if (df != null) {
                districtList = df.getDistrictList();
            }
        }

        // The district needs an exact name match, while the city above only needs to be a
        // substring: a city argument "Hangzhou" matches a cached "Hangzhou City", but district
        // "Xihu" does not match "Xihu District".
        if (districtList.size() > 0) {
            for (int i = 0; i < districtList.size(); i++) {
                if (district.equals(districtList.get(i).getDistrictName())) {
                    return districtList.get(i);
                }
            }
        }
        return null;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_toolbar_left, R.id.tv_toolbar_right, R.id.ll_city, R.id.ll_distrct, R.id.ll_street})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.tv_toolbar_right:
                // Street is not checked, so it may be empty. The save text joins the parts with no
                // separators: province "P", city "C", district "D", street "" and address "12"
                // give "PCD12".
                if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(district) && !TextUtils.isEmpty(editAddress.getText().toString())) {
                    String s = province + city + district + street + editAddress.getText().toString();
                    // An unchanged address reports success and closes without geocoding or calling
                    // the server, and without setResult, so the caller gets the default cancelled
                    // result.
                    if (farmer != null && farmer.getTotalAddress().equals(s)) {
                        ToastHelper.toast(getActivity(), "保存成功");
                        finish();
                    } else {
                        // The selected city scopes the geocode search for the full concatenated
                        // text.
                        geocodeAddress(city, s);
                    }
                } else {
                    ToastHelper.toast(getActivity(), "请将地址信息填写完整");
                }

                break;
            case R.id.ll_city: {
                // Request code 10016 is matched in onActivityResult, which reads the province and
                // city extras.
                navigator.startActivityForResult(FastCityActivity.class, 10016);
            }
            break;
            case R.id.ll_distrct: {
                // The district picker is given the city name, so a city must be chosen first.
                if (TextUtils.isEmpty(city)) {
                    ToastHelper.toast(getActivity(), "请先选择城市");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("city", city);
                    intent.setClass(getActivity(), FastDistructActivity.class);
                    startActivityForResult(intent, 10017);
                }
            }
            break;
            case R.id.ll_street: {
                if (TextUtils.isEmpty(city)) {
                    ToastHelper.toast(getActivity(), "请先选择城市");
                } else {
                    // The street picker receives the selected district object rather than its
                    // name, which is why a district typed only as text is not enough.
                    if (selectedDistrict != null && district != null) {
                        Intent intent = new Intent();
                        intent.putExtra("distruct", selectedDistrict);
                        intent.setClass(getActivity(), FastStreetActivity.class);
                        startActivityForResult(intent, 10018);
                    } else {
                        ToastHelper.toast(getActivity(), "请先选择行政区");
                    }
                }
            }
            break;
        }
    }

    /**
     * Asynchronous: the progress indicator stays up until onGetGeoCodeResult either fails and
     * hides it or hands on to saveLocation, which hides it when the server answers.
     */
    private void geocodeAddress(String city, String address) {
        String s = "s:" + address;
        LogUtils.log(s);
        showProgress();
        geoCoder.geocode(new GeoCodeOption().city(city).address(address));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so backing out of a picker leaves every field and label as it
        // was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // A new city invalidates everything below it: district, street, typed address and
                // selectedDistrict are cleared and their placeholders return in the placeholder
                // colour.
                case 10016: {//选择城市
                    province = data.getStringExtra("province");
                    city = data.getStringExtra("city");
                    tvCity.setText(city);
                    tvCity.setTextColor(getResources().getColor(R.color.text_color_1));
                    district = null;
                    tvDistrct.setText("请选择所在行政区");
                    tvDistrct.setTextColor(getResources().getColor(R.color.main_tone_4));
                    street = "";
                    tvStreet.setText("请选择所在街道");
                    tvStreet.setTextColor(getResources().getColor(R.color.main_tone_4));
                    clearAddressInput();
                    selectedDistrict = null;

                }
                break;
                case 10017: {//选择行政区
                    // A new district keeps the city but resets the street and the typed address.
                    selectedDistrict = data.getParcelableExtra("distruct");
                    district = selectedDistrict.getDistrictName();
                    tvDistrct.setText(district);
                    tvDistrct.setTextColor(getResources().getColor(R.color.text_color_1));
                    street = "";
                    tvStreet.setText("请选择所在街道");
                    tvStreet.setTextColor(getResources().getColor(R.color.main_tone_4));
                    clearAddressInput();
                }
                break;
                case 10018: {//选择街道
                    // A new street clears only the typed address.
                    street = data.getStringExtra("street");
                    tvStreet.setText(street);
                    tvStreet.setTextColor(getResources().getColor(R.color.text_color_1));
                    clearAddressInput();
                }
                break;
            }
        }
    }

    private void clearAddressInput() {
        editAddress.getText().clear();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // A null result or any error code ends the save here, with the progress indicator hidden
        // and nothing sent.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            //详情地址解析失败
            ToastHelper.toast(getActivity(), "抱歉，未能找到结果");
            hideProgress();
        } else {//详细地址解析成功
            // The coordinates come from the geocode, but the text fields are read again from the
            // activity's state at callback time.
            LatLng LatLng = result.getLocation();
            NowLoc nowLoc = new NowLoc();
            nowLoc.setProvince(province);
            nowLoc.setCity(city);
            nowLoc.setDistrict(district);
            nowLoc.setStreet(street);
            nowLoc.setAddress(editAddress.getText().toString());
            nowLoc.setLongitude(LatLng.longitude);
            nowLoc.setLatitude(LatLng.latitude);
            //提交位置信息到服务器
            saveLocation(nowLoc);
        }
    }

    private void saveLocation(NowLoc nowLoc) {
        // Sends the app token, the cached user's id and every NowLoc field as one update request.
        Call<baseModel> call = RetrofitUtil.createApi(ClientService.class, this).updateFarmerInfo(AppCache.getAppToken(getActivity()), AppCache.getUser(LocationActivity.this).getId(), nowLoc.getProvince(), nowLoc.getCity(), nowLoc.getDistrict(), nowLoc.getStreet(), nowLoc.getAddress(), nowLoc.getLongitude(), nowLoc.getLatitude());
        new APIHttpClient<>(LocationActivity.this, call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object result) {
                super.onSYouSuccess(result);
                baseModel baseModel = (baseModel) result;
                hideProgress();
                // Status 1 returns RESULT_OK to the caller and closes; status 0 shows the server's
                // message and keeps the screen open for another try; any other status only hides
                // the progress indicator.
                if (baseModel.getStatus() == 1) {
                    ToastHelper.toast(getActivity(), "保存成功");
                    setResult(RESULT_OK);
                    finish();
                } else if (baseModel.getStatus() == 0) {
                    ToastHelper.toast(getActivity(), baseModel.getMsg() + "");
                }
            }

            // Hiding the progress indicator here lets the user tap save again.
            @Override
            public void onFailure(ResultError e, int i) {
                super.onFailure(e, i);
                hideProgress();
            }

        });
    }

    /**
     * Required by the listener interface; this activity only issues forward geocode requests, so
     * this handles just the failure case.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            //详情地址解析失败
            ToastHelper.toast(getActivity(), "抱歉，未能找到结果");
            hideProgress();
        }
    }
}
