/*
 * Shows the streets of one district, passed in by the previous screen, over a blurred background
 * image. Picking a street updates the shared current location and opens DetailAddressActivity with
 * the chosen street and the breadcrumb text. Either the back arrow or the delete icon simply
 * closes the screen.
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
import com.sydalio.nonghuobang.adapters.StreetAdapter;
import com.sydalio.nonghuobang.beans.City;
import com.sydalio.nonghuobang.constants.AppConfig;
import com.sydalio.nonghuobang.utils.StackBlur;

import java.util.List;

public class StreetActivity extends BaseActivity {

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



    /**
     * Created at most once per activity instance; the null check in initView guards against
     * building a second adapter.
     */
    private StreetAdapter streetAdapter;

    @BindView(R.id.imageView)
    ImageView imageView;

    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_street;
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        // The layout manager is set before the adapter is attached below, so the list can lay out
        // as soon as it has data.
        rvInputCity.setLayoutManager(new LinearLayoutManager(getActivity()));

        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back_white);

        // The background is shrunk to a tenth of its size before blurring, e.g. 1080x1920 becomes
        // 108x192, so the radius-8 blur runs on far fewer pixels and the ImageView scales the
        // result back up.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pic_bg2);
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap,bitmap.getWidth()/10,bitmap.getHeight()/10,false);
        Bitmap blurBitmap = StackBlur.stackBlur(scaledBitmap,8,true);
//加载
        imageView.setImageBitmap(blurBitmap);


        // The incoming intent must carry a District under "distruct", because its street list is
        // read below without a null check.
        final City.District district = getIntent().getParcelableExtra("distruct");

        String citys = getIntent().getStringExtra("city");
        tvSearchContent.setText(citys);
        List<City.District.Street> streetList = district.getStreetList();
        if (streetAdapter == null) {
            streetAdapter = new StreetAdapter(getActivity(), streetList);
            streetAdapter.setOnStreetSelectedListener(new StreetAdapter.OnStreetSelectedListener() {
                @Override
                public void onStreetSelected(City.District.Street street, int position) {
                    // Builds a breadcrumb such as "...DistrictA-StreetB"; this text, not the
                    // District object, is what the next screen receives under "distruct".
                    tvSearchContent.setText("..." + district.getDistrictName() + "-" + street.getStreetName());
                    // The global current location is updated before the detail screen starts, so
                    // that screen can read the chosen street from it.
                    AppConfig.CURRENT_LOCATION.setStreet(street.getStreetName());
                    startActivity(new Intent()
                            .putExtra("street", street)
                            .putExtra("distruct", tvSearchContent.getText().toString())
                            .setClass(getActivity(), DetailAddressActivity.class));
                }
            });
            rvInputCity.setAdapter(streetAdapter);
        }

    }

    @Override
    public void initData(Context context, Bundle arguments) {

    }


    @OnClick({R.id.iv_toolbar_left, R.id.iv_delete})
    public void onClick(View view) {
        // The back arrow and the delete icon both end this activity.
        switch (view.getId()) {

            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.iv_delete:

                finish();
                break;
        }
    }


}
