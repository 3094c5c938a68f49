/*
 * Lists the districts of the city named in the "city" extra and starts a new
 * AppConfig.CURRENT_LOCATION for that city. findDistrictsByCity searches the cached QuickCity list
 * and, when it finds a match, fills a new NowLoc with the city name, id, province and a timestamp.
 * Choosing a district records its name in that object and opens StreetActivity. Leaving by the
 * toolbar back icon, the delete icon or system back clears CURRENT_LOCATION, so the shared object
 * survives only while the user keeps moving forward.
 */
package com.sydalio.nonghuobang.activities.fristpage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.adapters.DistrictAdapter;
import com.sydalio.nonghuobang.beans.City;
import com.sydalio.nonghuobang.beans.NowLoc;
import com.sydalio.nonghuobang.beans.QuickCity;
import com.sydalio.nonghuobang.constants.AppConfig;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.StackBlur;

import java.util.ArrayList;
import java.util.List;

public class DistrctActivity extends BaseActivity {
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
    @BindView(R.id.auto_location)
    TextView autoLocation;
    @BindView(R.id.tv_search_content)
    TextView tvSearchContent;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.rv_input_city)
    RecyclerView rvInputCity;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    /**
     * Built only once; the null check in initView stops it from being rebuilt if initView runs
     * again.
     */
    private DistrictAdapter districtAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_distrct;
    }

    @Override
    public void initView(View mainView) {
        setStatusBarTransparent();
        rvInputCity.setLayoutManager(new LinearLayoutManager(getActivity()));
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back_white);

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pic_bg2);
        int scaleRatio = 10;
        Bitmap blurBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / scaleRatio, bitmap.getHeight() / scaleRatio, false);
        Bitmap bluredBitmap = StackBlur.stackBlur(blurBitmap, 8, true);
        imageView.setImageBitmap(bluredBitmap);
        String cityName = getIntent().getStringExtra("city");
        tvSearchContent.setText(cityName);
        // This must run before any selection, because it creates the CURRENT_LOCATION that
        // onDistrictSelected writes to. When no city matches, the list is empty, so no selection
        // can happen.
        List<City.District> cityList = findDistrictsByCity(cityName);
        if (districtAdapter == null) {
            districtAdapter = new DistrictAdapter(getActivity(), cityList);
            districtAdapter.setOnDistrictSelectedListener(new DistrictAdapter.OnDistrictSelectedListener() {
                @Override
                public void onDistrictSelected(City.District districtModel, int position) {
                    // The title becomes "city-district", so "Changsha" with "Furong" gives
                    // "Changsha-Furong", and that combined text is passed on as the "city" extra.
                    tvSearchContent.setText(cityName + "-" + districtModel.getDistrictName());
                    AppConfig.CURRENT_LOCATION.setDistrict(districtModel.getDistrictName());
                    startActivity(new Intent().putExtra("distruct", districtModel).putExtra("city", tvSearchContent.getText().toString()).setClass(getActivity(), StreetActivity.class));
                }
            });
            rvInputCity.setAdapter(districtAdapter);
        }
    }

    /**
     * 根据城市名获取所辖区域
     *
     * @param cityName 城市
     * @return 区域list
     */
    private List<City.District> findDistrictsByCity(String cityName) {
        City city = null;
        List<City.District> districts = new ArrayList<>();
        QuickCity quickCity = AppCache.getQuickCity(getActivity());
        // If there is no QuickCity cache, the method returns an empty list and leaves
        // CURRENT_LOCATION untouched.
        if (quickCity != null) {
            for (int i = 0; i < quickCity.getCityList().size(); i++) {
                // Matching uses contains on the stored name, and the first match in list order
                // wins: a stored "Changsha City" matches a search for "Changsha". A null cityName
                // would throw here.
                if (quickCity.getCityList().get(i).getCityName().contains(cityName)) {
                    city = quickCity.getCityList().get(i);
                    break;
                }
            }

            if (city != null) {
                districts = city.getDistrictList();
                // A fresh NowLoc replaces any earlier one, so data from a previous unfinished pass
                // is discarded.
                AppConfig.CURRENT_LOCATION = new NowLoc();
                AppConfig.CURRENT_LOCATION.setCity(city.getCityName());
                AppConfig.CURRENT_LOCATION.setCity_id(city.getCityId());
                AppConfig.CURRENT_LOCATION.setProvince(city.getProvinceName());
                // The current time is stored as a string of epoch milliseconds.
                AppConfig.CURRENT_LOCATION.setTimestamp(String.valueOf(System.currentTimeMillis()));
            }
        }
        return districts;
    }


    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }


    @OnClick({R.id.iv_toolbar_left, R.id.iv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                // finish does not stop this method, so the reset still runs after it.
                AppConfig.CURRENT_LOCATION = null;
                break;
            case R.id.iv_delete:
                finish();
                AppConfig.CURRENT_LOCATION = null;
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // System back clears the shared location too, matching the two icon handlers.
        AppConfig.CURRENT_LOCATION = null;
    }
}
