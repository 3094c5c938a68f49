/*
 * Lists the streets of a district received from the caller and returns the tapped street's name.
 * The district is read as a Parcelable under the "distruct" key, the same key FastDistructActivity
 * uses for its result. Choosing a street sets RESULT_OK with its name under "street" and closes
 * the screen. The back icon closes the screen without setting a result.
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
import com.sydalio.nonghuobang.adapters.StreetAdapter2;
import com.sydalio.nonghuobang.beans.City;

import java.util.List;

public class FastStreetActivity extends BaseActivity {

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
        return R.layout.activity_fast_street;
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
        tvToolbarTitle.setText("选择街道");

        // Precondition: the caller must put the district under "distruct", because the next line
        // dereferences it.
        City.District district = getIntent().getParcelableExtra("distruct");
        List<City.District.Street> streetList = district.getStreetList();

        // The adapter shows the district's street list directly.
        StreetAdapter2 streetAdapter = new StreetAdapter2(getActivity(), streetList);
        streetAdapter.setListener(new StreetAdapter2.OnStreetSelectedListener() {
            @Override
            public void onStreetSelected(City.District.Street street, int position) {
                // Only the street's name string is returned, not the street object.
                setResult(RESULT_OK, new Intent().putExtra("street", street.getStreetName()));
                finish();
            }
        });

        rvInputCity.setAdapter(streetAdapter);
    }

    @Override
    public void initData(Context context, Bundle bundle) {

    }
}
