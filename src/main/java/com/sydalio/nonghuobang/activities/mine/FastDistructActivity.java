/*
 * Shows the districts of one city in a list and returns the tapped one to the caller. The city
 * name arrives as the "city" intent extra. getDistrictList matches that name against the cached
 * city list from AppCache and returns that city's districts, or an empty list when the cache is
 * absent or no city matches. Tapping a district sets RESULT_OK with the district under the
 * "distruct" key and closes the screen.
 */
package com.sydalio.nonghuobang.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.adapters.DistrictAdapter2;
import com.sydalio.nonghuobang.beans.City;
import com.sydalio.nonghuobang.beans.QuickCity;
import com.sydalio.nonghuobang.session.AppCache;

import java.util.ArrayList;
import java.util.List;

public class FastDistructActivity extends BaseActivity {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.rv_input_city)
    RecyclerView rvInputCity;


    @Override
    public int getLayoutId() {
        return R.layout.activity_fast_distruct;
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's window.
        ButterKnife.bind(this);
    }





    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        rvInputCity.setLayoutManager(new LinearLayoutManager(getActivity()));

        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        ivToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvToolbarTitle.setText("选择行政区");

        String city = getIntent().getStringExtra("city");
        List<City.District> districtList = getDistrictList(city);

        DistrictAdapter2 districtAdapter = new DistrictAdapter2(getActivity(), districtList);
        districtAdapter.setOnDistrictClickListener(new DistrictAdapter2.OnDistrictClickListener() {
            @Override
            public void onDistrictClick(City.District district, int position) {
                // The district object itself goes into the result under the key spelled
                // "distruct", which is the key FastStreetActivity reads back.
                setResult(RESULT_OK, new Intent().putExtra("distruct", district));
                finish();
            }
        });
        rvInputCity.setAdapter(districtAdapter);
    }

    @Override
    public void initData(Context context, Bundle bundle) {

    }

    /**
     * Does a linear scan and takes the first cached city whose name contains the given text, so a
     * partial name matches. For example, with cached names "A City" and "B City" and the input
     * "B", the second entry is chosen and its districts are returned. Returns the empty list when
     * the cache is null or nothing matches.
     */
    private List<City.District> getDistrictList(String city) {
        List<City.District> list = new ArrayList<>();
        QuickCity quickCity = AppCache.getQuickCity(getActivity());
        if (quickCity != null) {
            City cityBean = null;
            for (int i = 0; i < quickCity.getCityList().size(); i++) {
                if (quickCity.getCityList().get(i).getCityName().contains(city)) {
                    cityBean = quickCity.getCityList().get(i);
                    break;
                }
            }

            if (cityBean != null) {
                // Replaces the empty list with the list returned by the matched city's
                // getDistrictList.
                list = cityBean.getDistrictList();
            }
        }

        return list;
    }
}
