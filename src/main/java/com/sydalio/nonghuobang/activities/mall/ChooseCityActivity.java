/*
 * Lets the user build a delivery address one level at a time: city, then district, then street,
 * then a free-text detail. It returns the address as a NowLoc under the "now_loc" extra with
 * RESULT_OK. Each level is chosen on a separate screen started for a result. onActivityResult
 * stores the choice and resets every lower level and the detail text, so a later pick never leaves
 * a stale district or street. The finish button returns the incoming NowLoc when the combined text
 * matches it, otherwise a new NowLoc without coordinates. A GeoCoder is registered with this
 * activity, whose forward-geocode callback returns a NowLoc with coordinates.
 */
package com.sydalio.nonghuobang.activities.mall;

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
import com.sydalio.nonghuobang.beans.NowLoc;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.views.TileButton;

public class ChooseCityActivity extends BaseActivity implements OnGetGeoCoderResultListener{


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
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    /**
     * Current selection for each address level; a null or empty value means that level is not
     * chosen yet. province is set only from a city pick or from the incoming NowLoc.
     */
    private String province;
    private String city;
    private String district;
    /**
     * The street picker needs this object, and only the district picker result sets it. So even
     * with a prefilled NowLoc, the district must be picked again before a street can be chosen.
     */
    private City.District selectedDistrict;
    private String street;
    private GeoCoder geoCoder =null;
    /**
     * Filled from the incoming NowLoc or from a geocode result; of the returned objects, only the
     * one built in onGetGeoCodeResult carries them.
     */
    private double longitude;
    private double latitude;
    private NowLoc nowLoc;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_service_station;
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("地区选择");
        // Registering this activity as listener lets GeoCoder results arrive in onGetGeoCodeResult
        // and onGetReverseGeoCodeResult below.
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        // Optional prefill: when present, all four levels are copied and shown in the selected
        // colour, so finish can succeed without new picks as long as the detail text is entered.
        nowLoc = getIntent().getParcelableExtra("now_loc");
        if(nowLoc!=null){
            province = nowLoc.getProvince();
            city = nowLoc.getCity();
            district = nowLoc.getDistrict();
            street = nowLoc.getStreet();
            longitude = nowLoc.getLongitude();
            latitude = nowLoc.getLatitude();
            setTextAndColor(tvCity,true,nowLoc.getCity());
            setTextAndColor(tvDistrct,true,nowLoc.getDistrict());
            setTextAndColor(tvStreet,true,nowLoc.getStreet());
        }
    }

    /**
     * true gives the normal text colour for a chosen level, and false gives the placeholder colour
     * used for a level that is not chosen yet.
     */
    private void setTextAndColor(TextView tv, boolean selected, String string){
        tv.setText(string);
        if(selected){
            tv.setTextColor(getResources().getColor(R.color.text_color_1));
        }else{
            tv.setTextColor(getResources().getColor(R.color.main_tone_4));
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

    @OnClick({R.id.iv_toolbar_left, R.id.ll_city, R.id.ll_distrct, R.id.ll_street, R.id.tb_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.ll_city:
                navigator.startActivityForResult(FastCityActivity.class,10016);
                break;
            case R.id.ll_distrct:
                // The district list depends on the chosen city, which is passed to the picker as
                // the "city" extra.
                if(TextUtils.isEmpty(city)){
                    ToastHelper.showAutoHide(getActivity(),"请先选择城市");
                }else{
                    startActivityForResult(new Intent().
                            putExtra("city",city).setClass(getActivity(), FastDistructActivity.class),10017);
                }
                break;
            case R.id.ll_street:
                if(TextUtils.isEmpty(city)){
                    ToastHelper.showAutoHide(getActivity(),"请先选择城市");
                }else if(selectedDistrict==null){
                    ToastHelper.showAutoHide(getActivity(),"请先选择行政区");
                }else{
                    startActivityForResult(new Intent().
                            putExtra("distruct",selectedDistrict).setClass(getActivity(), FastStreetActivity.class),10018);
                }
                break;
            case R.id.tb_finish:
                // All four levels and the detail text are required, and one message covers
                // whichever piece is missing.
                if(TextUtils.isEmpty(province)||TextUtils.isEmpty(city)||TextUtils.isEmpty(district)||TextUtils.isEmpty(street)||TextUtils.isEmpty(editAddress.getText().toString())){
                    ToastHelper.showAutoHide(getActivity(),"请将地址信息填写完整");
                }else{
                    showProgress();
                    // The parts are joined with no separator: province "A", city "B", district
                    // "C", street "D" and detail "E" give "ABCDE".
                    String s = province + city + district + street+editAddress.getText().toString();
                    // Disabling the button before the result is set keeps a second tap from
                    // producing a second result while the screen closes.
                    tbFinish.setClickable(false);
                    // If the string equals the incoming NowLoc's getTotalAddress(), that same
                    // object is returned, so its coordinates are kept.
                    if(nowLoc!=null&&nowLoc.getTotalAddress().equals(s)){
                        returnResult(nowLoc);
                    }else{
                        //执行手动编码
                        returnManualResult(s);
                    }
                }
                break;
        }
    }

    /**
     * The result is set before finish so the caller's onActivityResult receives it;
     * BuyInfoActivity reads this extra under request code 10016.
     */
    private void returnResult(NowLoc now) {
        setResult(Activity.RESULT_OK, new Intent().putExtra("now_loc", now));
        finish();
    }

    /**
     * Builds the result only from the current fields; latitude and longitude are left unset on it.
     */
    private void returnManualResult(String s) {
        LogUtils.log("s:"+s);
        NowLoc nowLoc = new NowLoc();
        nowLoc.setProvince(province);
        nowLoc.setCity(city);
        nowLoc.setDistrict(district);
        nowLoc.setStreet(street);
        nowLoc.setOther(editAddress.getText().toString());
        returnResult(nowLoc);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode== Activity.RESULT_OK){
            switch (requestCode){
                // A new city makes the district, street, District object and detail text invalid,
                // so each one is reset and its placeholder shown.
                case 10016:
                    province = data.getStringExtra("province");
                    city = data.getStringExtra("city");
                    tvCity.setText(city);
                    tvCity.setTextColor(getResources().getColor(R.color.text_color_1));
                    district=null;
                    tvDistrct.setText("请选择所在行政区");
                    tvDistrct.setTextColor(getResources().getColor(R.color.main_tone_4));
                    street=null;
                    tvStreet.setText("请选择所在街道");
                    tvStreet.setTextColor(getResources().getColor(R.color.main_tone_4));
                    clearAddressInput();
                    selectedDistrict = null;
                    break;
                case 10017:
                    // A district pick resets only the street and the detail text; the city and
                    // province stay.
                    selectedDistrict = data.getParcelableExtra("distruct");
                    district = selectedDistrict.getDistrictName();
                    tvDistrct.setText(district);
                    tvDistrct.setTextColor(getResources().getColor(R.color.text_color_1));
                    street=null;
                    tvStreet.setText("请选择所在街道");
                    tvStreet.setTextColor(getResources().getColor(R.color.main_tone_4));
                    clearAddressInput();
                    break;
                case 10018:
                    // Street is the last picked level, so only the free-text detail is cleared.
                    street = data.getStringExtra("street");
                    tvStreet.setText(street);
                    tvStreet.setTextColor(getResources().getColor(R.color.text_color_1));
                    clearAddressInput();
                    break;
            }
        }
    }

    private void clearAddressInput(){
        // Clearing the Editable in place empties the field without replacing its text object.
        editAddress.getText().clear();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        LogUtils.log("onGetGeoCodeResult");
        // A null result or any error code shows a not-found toast and leaves the screen open with
        // the selection unchanged.
        if(geoCodeResult==null||geoCodeResult.error!= SearchResult.ERRORNO.NO_ERROR){
            ToastHelper.showAutoHide(getActivity(),"抱歉，未能找到结果");
        }else{
            LatLng location = geoCodeResult.getLocation();
            // The coordinates are stored in the activity fields as well as in the NowLoc that is
            // returned.
            longitude = location.longitude;
            latitude = location.latitude;
            NowLoc nowLoc = new NowLoc();
            nowLoc.setProvince(province);
            nowLoc.setCity(city);
            nowLoc.setDistrict(district);
            nowLoc.setStreet(street);
            nowLoc.setOther(editAddress.getText().toString());
            nowLoc.setLatitude(latitude);
            nowLoc.setLongitude(longitude);
            returnResult(nowLoc);
        }

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        LogUtils.log("onGetReverseGeoCodeResult");
        // For a reverse result, only the error case is handled (with a toast); a successful result
        // is not used.
        if(reverseGeoCodeResult==null||reverseGeoCodeResult.error!= SearchResult.ERRORNO.NO_ERROR){
            ToastHelper.showAutoHide(getActivity(),"抱歉，未能找到结果");
        }
    }
}
