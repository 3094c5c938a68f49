/*
 * Collects the free-text detail address for the location held in the shared
 * AppConfig.CURRENT_LOCATION, geocodes it with the Baidu GeoCoder, and moves on to the next
 * screen. initView blurs a background image, shows the district passed in the intent, and watches
 * the input so the finish button is enabled only while there is text. It also creates the GeoCoder
 * with this activity as its listener. Pressing finish stores the text in CURRENT_LOCATION and
 * searches its city and total address. onGetGeoCodeResult writes the coordinates back, saves the
 * location to a history table, and picks the next screen from AppConfig.APP_STATE, so
 * CURRENT_LOCATION must be set by an earlier screen before finish is pressed.
 */
package com.sydalio.nonghuobang.activities.fristpage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.MainActivity;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.activities.mine.personal_info.PersonalInfoActivity;
import com.sydalio.nonghuobang.activities.nealy.GrabHelperListActivity;
import com.sydalio.nonghuobang.beans.City;
import com.sydalio.nonghuobang.beans.NowLoc;
import com.sydalio.nonghuobang.constants.AppConfig;
import com.sydalio.nonghuobang.dao.BaseDao;
import com.sydalio.nonghuobang.dao.DaoCache;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.StackBlur;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.views.TileButton;

import java.sql.SQLException;

public class DetailAddressActivity extends BaseActivity implements OnGetGeoCoderResultListener {

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.btn_input_address_finish)
    TileButton btnInputAddressFinish;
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
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.edit_address)
    EditText editContentAddress;
    @BindView(R.id.iv_address_delete)
    ImageView ivAddressDelete;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;

    /**
     * Created in initView; geocodeAddress depends on it being non-null, and results come back
     * through this class's two listener callbacks.
     */
    private GeoCoder geoCoder = null;


    @Override
    public int getLayoutId() {
        return R.layout.acitivity_detail_address;
    }

    @Override
    public void initView(View mainView) {
        setStatusBarTransparent();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back_white);

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pic_bg2);
        // The image is shrunk by 10 in each dimension before blurring, so the radius-8 StackBlur
        // works on far fewer pixels; with integer division, a 1080x1920 image becomes 108x192.
        int scaleRatio = 10;
        Bitmap blurBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / scaleRatio, bitmap.getHeight() / scaleRatio, false);
        Bitmap bluredBitmap = StackBlur.stackBlur(blurBitmap, 8, true);
        imageView.setImageBitmap(bluredBitmap);
        City.District.Street street = getIntent().getParcelableExtra("street");
        // Read under the key "distruct", which must match the sender's spelling exactly.
        String district = getIntent().getStringExtra("distruct");
        tvContent.setText(district);
        editContentAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an empty field disables finish; whitespace-only text still counts as
                // non-empty and enables it.
                if (s == null || s.length() == 0) {
                    ivAddressDelete.setVisibility(View.GONE);
                    updateFinishButton(false);
                } else {
                    ivAddressDelete.setVisibility(View.VISIBLE);
                    updateFinishButton(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        /**
         * 创建地理编码检索实例
         */
        geoCoder = GeoCoder.newInstance();
        /**
         * 设置地理编码检索监听者
         */
        geoCoder.setOnGetGeoCodeResultListener(this);


    }

    /**
     * Enabled state and background are switched together, so the button's look always matches
     * whether it can be pressed.
     */
    private void updateFinishButton(boolean isShow) {
        if (isShow) {
            btnInputAddressFinish.setEnabled(true);
            btnInputAddressFinish.setBackgroundResource(R.drawable.shape_gradient_1);
        } else {
            btnInputAddressFinish.setEnabled(false);
            btnInputAddressFinish.setBackgroundResource(R.drawable.shape_gradient_white);
        }
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }


    @OnClick({R.id.iv_toolbar_left, R.id.btn_input_address_finish, R.id.iv_delete, R.id.iv_address_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.iv_delete:
                finish();
                break;
            case R.id.btn_input_address_finish:
                // Blocks repeat taps while the search is pending; both branches of
                // onGetGeoCodeResult make it clickable again.
                btnInputAddressFinish.setClickable(false);
                // The typed text is stored before the query is built, because the query reads its
                // city and total address from CURRENT_LOCATION.
                AppConfig.CURRENT_LOCATION.setOther(editContentAddress.getText().toString());
                geocodeAddress(AppConfig.CURRENT_LOCATION.getCity(), AppConfig.CURRENT_LOCATION.getTotalAddress());
                break;
            case R.id.iv_address_delete:
                // Clearing fires onTextChanged with empty text, which hides this icon and disables
                // the finish button.
                editContentAddress.getText().clear();
                break;
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        LogUtils.log("onGetGeoCodeResult");
        // On a null result or any error code, the button is re-enabled and a toast says no result
        // was found; CURRENT_LOCATION keeps the new text but gets no coordinates.
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            //详细地址没有检索到
            btnInputAddressFinish.setClickable(true);
            ToastHelper.showAutoHide(getActivity(), "抱歉，未能找到结果");
        } else {
            //详细地址检索成功
            /**
             * 赋值经纬度
             * */
            LatLng latLng = geoCodeResult.getLocation();
            AppConfig.CURRENT_LOCATION.setLongitude(latLng.longitude);
            AppConfig.CURRENT_LOCATION.setLatitude(latLng.latitude);
            //保存搜索城市
            BaseDao daoCache;
            // When the user is logged in, the table name is prefixed with the user id, so user 42
            // writes to "42DB_CITY_HISTORY_nh"; guests share the unprefixed table.
            if (AppCache.isLoggedIn(getActivity())) {
                daoCache = new DaoCache<>(getActivity(), AppCache.getUser(getActivity()).getId() + "DB_CITY_HISTORY_nh", NowLoc.class);
            } else {
                daoCache = new DaoCache<>(getActivity(), "DB_CITY_HISTORY_nh", NowLoc.class);
            }
            try {
                // A SQLException here is printed, and navigation still continues.
                daoCache.create(AppConfig.CURRENT_LOCATION);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            btnInputAddressFinish.setClickable(true);
            // States 0 and 3 save the location to AppCache and open MainActivity, while states 1
            // and 2 open other screens without saving; any other state leaves the user here with
            // the button re-enabled.
            if (AppConfig.APP_STATE == 0) {
                AppCache.saveLocation(getActivity(), AppConfig.CURRENT_LOCATION);
                navigator.startActivity(MainActivity.class);
            } else if (AppConfig.APP_STATE == 1) {
                navigator.startActivity(GrabHelperListActivity.class);
            } else if (AppConfig.APP_STATE == 2) {
                navigator.startActivity(PersonalInfoActivity.class);
            } else if (AppConfig.APP_STATE == 3) {
                // Only this branch also saves the search city and then clears CURRENT_LOCATION;
                // the other branches leave the object in place for later screens.
                AppCache.saveLocation(getActivity(), AppConfig.CURRENT_LOCATION);
                AppCache.saveSearchCity(getActivity(), AppConfig.CURRENT_LOCATION);
                /**
                 * 重置数据
                 * */
                AppConfig.CURRENT_LOCATION = null;

                navigator.startActivity(MainActivity.class);
            }
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // This screen only issues forward geocoding, so a successful reverse result is ignored and
        // a failure only shows the toast.
        LogUtils.log("onGetReverseGeoCodeResult");
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastHelper.showAutoHide(getActivity(), "抱歉，未能找到结果");
            return;
        }

    }

    /**
     * 发起搜索
     *
     * @param cityName 城市
     * @param address  待搜索地址
     */

    private void geocodeAddress(String cityName, String address) {
        // The query runs asynchronously, and its outcome arrives in onGetGeoCodeResult.
        LogUtils.log("s:" + address);
        // Geo搜索
        geoCoder.geocode(new GeoCodeOption().city(cityName).address(address));
    }
}
