/*
 * Shows one farmland record for editing: initView reads a "land" extra and, if present,
 * loadFarmlandDetails fetches the full record by its id, then draws its surveyed plots on a
 * satellite Baidu map and fills the form. The fetched record is kept in the land field and is the
 * shared state for everything after it. The four picker dialogs and the address screen's result
 * overwrite the terrain, contractPeriod, cropsType and distribution fields or the address fields
 * of land. The finish button validates the form and calls saveLand, and the toolbar and
 * set-default controls call deleteLand and setDefaultLand. Each of these three reads land's id, so
 * each needs the detail request to have succeeded first.
 */
package com.sydalio.nonghuobang.activities.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.beans.FarmerLand;
import com.sydalio.nonghuobang.beans.InitData;
import com.sydalio.nonghuobang.beans.Land;
import com.sydalio.nonghuobang.beans.MappingLand;
import com.sydalio.nonghuobang.beans.Plot;
import com.sydalio.nonghuobang.beans.Points;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.utils.AppLog;
import com.sydalio.nonghuobang.utils.DensityUtils;
import com.sydalio.nonghuobang.utils.GeoUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.views.ConfirmDialog;
import com.sydalio.nonghuobang.views.DateSelectDialog;
import com.sydalio.nonghuobang.views.TileButton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Edit screen for a single land record, driven by ButterKnife-bound views and three request paths
 * (save, delete, set default) that all report back through toasts and the activity result.
 */
public class ModifyLandActivity extends BaseActivity {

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
    @BindView(R.id.map_view)
    TextureMapView mMapView;
    @BindView(R.id.tv_text_name)
    TextView tvTextName;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.tv_text_area)
    TextView tvTextArea;
    @BindView(R.id.edit_area)
    EditText editArea;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.tv_mu)
    TextView tvMu;
    @BindView(R.id.tv_text_address)
    TextView tvTextAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_forward)
    ImageView ivForward;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R.id.tv_text_terrain)
    TextView tvTextTerrain;
    @BindView(R.id.tv_terrain)
    TextView tvTerrain;
    @BindView(R.id.rl_terrain)
    RelativeLayout rlTerrain;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_text_year)
    TextView tvTextYear;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.rl_year)
    RelativeLayout rlYear;
    @BindView(R.id.tv_text_crop_type)
    TextView tvTextCropType;
    @BindView(R.id.tv_crop_type)
    TextView tvCropType;
    @BindView(R.id.rl_crop_type)
    RelativeLayout rlCropType;
    @BindView(R.id.tv_text_station)
    TextView tvTextStation;
    @BindView(R.id.tv_station)
    TextView tvStation;
    @BindView(R.id.rl_station)
    RelativeLayout rlStation;
    @BindView(R.id.tb_finish)
    TileButton tbFinish;
    @BindView(R.id.tv_set_default)
    TextView tvSetDefault;


    /**
     * Map controller taken from mMapView in initMap; onDestroy also uses it, so initMap must have
     * run before the activity is destroyed.
     */
    private BaiduMap baiduMap;
    private UiSettings uiSettings;
    /**
     * Option lists for the four pickers, read from AppCache; when it is null every picker row does
     * nothing on tap.
     */
    private InitData initData;
    /**
     * Current picker choice, first seeded from the loaded land in fillLandInfo; saveLand sends it
     * unchanged if the user never opens the terrain picker.
     */
    private String terrain;
    private String contractPeriod;
    private String cropsType;
    private String distribution;
    /**
     * Record returned by the details request; it stays null until that request succeeds with
     * status 1 and a non-null farmland, and the finish check treats null as "no region chosen".
     */
    private Land land;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field and the @OnClick handler against this activity's view tree.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        // Layout whose ids match the @BindView annotations above; renaming an id there requires
        // changing the matching annotation here.
        return R.layout.acitivity_modify_land;
    }

    @Override
    public void initView(View rootView) {
        setStatusBarTransparent();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("编辑土地");
        initMap();
        editArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears the field when its whole content is a lone dot. Double.parseDouble(".")
                // throws NumberFormatException, so this keeps the finish handler's parse from
                // getting that input. A leading dot followed by digits, such as ".5", is left
                // alone and parses to 0.5.
                if (editArea.getText().toString().equals(".")){
                    editArea.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initData = AppCache.getInitData(getActivity());
        // Only the id of the passed record is used; all displayed values come from the fresh
        // server copy fetched below.
        Land temp = getIntent().getParcelableExtra("land");
        if (temp != null) {
            loadFarmlandDetails(temp.getId());
        }
    }

    /**
     * Copies a loaded record into the form and the picker fields and centres the map on its
     * coordinates. A default record hides both the set-default text and the toolbar delete entry,
     * so a default land cannot be deleted or re-marked from this screen.
     */
    private void fillLandInfo(Land land) {
        moveMapTo(land.getLatitude(), land.getLongitude());
        if (land.isIsDefault()){
            tvSetDefault.setVisibility(View.GONE);
            tvToolbarRight.setVisibility(View.GONE);
        }else {
            tvSetDefault.setVisibility(View.VISIBLE);
            tvToolbarRight.setVisibility(View.VISIBLE);
        }
        editName.setText("" + land.getName());
        editArea.setText("" + land.getAreaString());
        // The region line joins city, district and street with no separator, e.g. "A市" + "B区" +
        // "C街道" becomes "A市B区C街道".
        tvAddress.setText(land.getCity() + land.getDistrict() + land.getStreet());
        tvAddress.setTextColor(getResources().getColor(R.color.text_color_1));
        tvDetailAddress.setText("" + land.getAddress());
        tvDetailAddress.setTextColor(getResources().getColor(R.color.text_color_1));

        // Seeding these fields from the record means a save without opening any picker resends the
        // stored values rather than nulls.
        terrain = land.getTerrain();
        contractPeriod = land.getContractPeriod();
        cropsType = land.getCropsType();
        distribution = land.getDistribution();

        tvTerrain.setText("" + terrain);
        tvYear.setText("" + contractPeriod);
        tvCropType.setText("" + cropsType);
        tvStation.setText("" + distribution);

        tvTerrain.setTextColor(getResources().getColor(R.color.text_color_1));
        tvYear.setTextColor(getResources().getColor(R.color.text_color_1));
        tvCropType.setTextColor(getResources().getColor(R.color.text_color_1));
        tvStation.setTextColor(getResources().getColor(R.color.text_color_1));
    }

    /**
     * Requests the farmer's land details for the given id with the app token and cached user id.
     * On status 1 it draws plot overlays from the mapping data first, then fills the form from the
     * farmland part; each part is skipped on its own when absent. Status 0 shows the server
     * message, other statuses do nothing, and failures are left to the base handler.
     */
    private void loadFarmlandDetails(long farmlandId) {
        Call call = RetrofitUtil.createApi(ClientService.class, getActivity())
                .getFarmlandDetails(AppCache.getAppToken(getActivity()),
                        AppCache.getUser(getActivity()).getId(), farmlandId, false);
        APIHttpClient client = new APIHttpClient(getActivity(), call);
        client.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object pResult) {
                super.onSYouSuccess(pResult);
                AppLog.d("onSYouSuccess");
                // Unchecked cast of the response envelope; the generic type is assumed from the
                // service call above.
                baseModel<FarmerLand> baseModelFarmerLand = (baseModel) pResult;
                if (baseModelFarmerLand.getStatus() == 1) {
                    FarmerLand farmerLand = baseModelFarmerLand.getData();
                    if (farmerLand != null) {
                        if (farmerLand.getMappingLand() != null) {
                            MappingLand mappingLand = farmerLand.getMappingLand();
                            drawPlotOverlays(mappingLand);
                        }
                        if (farmerLand.getFarmland() != null) {
                            land = farmerLand.getFarmland();
                            fillLandInfo(land);

                        }
                    }
                } else if (baseModelFarmerLand.getStatus() == 0) {
                    ToastHelper.showAutoHide(getActivity(), "" + baseModelFarmerLand.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError pResultError, int pStatusCode) {
                super.onFailure(pResultError, pStatusCode);
            }
        });
    }

    @Override
    protected void onPause() {
        //在activity执行onPause时执行mMapView. onPause(),实现地图生命周期管理
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        //在activity执行onResume时执行mMapView.onResume( ),实现地图生命周期管理
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Turns off the location layer before the map view is destroyed; the view reference is
        // then cleared so it is not used after destruction.
        baiduMap.setMyLocationEnabled(false);
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    /**
     * Configures the map as a display-only view. With all gestures off, only code moves the
     * camera. The location layer is enabled so that moveMapTo's location data shows as a marker,
     * and satellite imagery shows the field boundaries.
     */
    private void initMap() {
        baiduMap = mMapView.getMap();
        uiSettings = baiduMap.getUiSettings();
        uiSettings.setAllGesturesEnabled(false);
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);

        // 去掉地图logo
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }

        mMapView.showScaleControl(false);  // 隐藏比例尺
        mMapView.showZoomControls(false);    //隐藏缩放控件
    }


    /**
     * Places the location marker at the given point with heading 0 and animates the camera there
     * at zoom 18. For example, fillLandInfo passes the land's stored latitude and longitude, so
     * the marker sits on the saved land position.
     */
    private void moveMapTo(double lat, double lon) {

        AppLog.d("lat:" + lat);
        AppLog.d("lon:" + lon);
        MyLocationData locData = new MyLocationData.Builder()
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(0f)
                .latitude(lat)
                .longitude(lon).build();
        baiduMap.setMyLocationData(locData);


        LatLng ll = new LatLng(lat,
                lon);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(ll).zoom(18.0f);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    /**
     * Draws one filled polygon and one centred label for each plot in the mapping data; with no
     * plot list nothing is drawn. Each plot's points are converted in order into LatLng vertices,
     * so the polygon edges follow the stored point order.
     */
    private void drawPlotOverlays(MappingLand mappingLand) {
        if (mappingLand.getPlots() != null) {
            for (int i = 0; i < mappingLand.getPlots().size(); i++) {
                List<Points> list = ((Plot) mappingLand.getPlots().get(i)).getPoints();
                List<LatLng> points = new ArrayList<>();
                for (int j = 0; j < list.size(); j++) {
                    points.add(new LatLng(list.get(j).getLatitude(), list.get(j).getLongitude()));
                }
                //构建用户绘制多边形的Option对象
                OverlayOptions polygonOption = new PolygonOptions()
                        .points(points)
                        .stroke(new Stroke(5, getResources().getColor(R.color.map_color_1)))
                        .fillColor(getResources().getColor(R.color.map_color_3));
                //在地图上添加多边形Option，用于显示
                baiduMap.addOverlay(polygonOption);

                // The label position is computed by GeoUtils from the same vertex list used for
                // the polygon.
                LatLng center = GeoUtils.getCenterPoint(points);
                AppLog.d("center:" + center.latitude + "      " + center.longitude);
                // The label is one-based with the plot area in mu: the first plot with area 2.5
                // reads "#1  2.5亩". Font size is converted from 12dp to pixels so labels scale
                // with screen density.
                OverlayOptions textOption = new TextOptions()
                        .fontSize(DensityUtils.dp2px(getActivity(), 12.0f))
                        .fontColor(getResources().getColor(R.color.white))
                        .text("#" + (i + 1) + "  " + ((Plot) mappingLand.getPlots().get(i)).getArea() + "亩")
                        .rotate(0)
                        .position(center);
                baiduMap.addOverlay(textOption);
            }
        }
    }

    @OnClick({R.id.iv_toolbar_left, R.id.rl_address, R.id.rl_terrain, R.id.rl_year, R.id.rl_crop_type, R.id.rl_station, R.id.tb_finish, R.id.tv_toolbar_right, R.id.tv_set_default})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.rl_address:
                // 获取地理信息
                startActivityForResult(new Intent(getActivity(), AddressInfoActivity.class).putExtra("land", land), 10001);
                break;
            case R.id.rl_terrain:
                showTerrainPicker();
                break;
            case R.id.rl_year:
                showYearPicker();
                break;
            case R.id.rl_crop_type:
                showCropsPicker();
                break;
            case R.id.rl_station:
                showStationPicker();
                break;
            case R.id.tb_finish:
                // Checks run in this order and stop at the first failure: area entered, area not
                // zero, record loaded with a non-empty detail address, crop type chosen. Name,
                // terrain, distribution and contract period are not checked. For example "0.0"
                // parses to 0 and shows the zero-area toast.
                if (TextUtils.isEmpty(editArea.getText().toString())) {
                    ToastHelper.showAutoHide(getActivity(), "请输入地块面积");
                } else {
                    double landArea = Double.parseDouble(editArea.getText().toString());
                    if (landArea == 0) {
                        ToastHelper.showAutoHide(getActivity(), "地块面积不可以为0");
                    } else {
                        if (land == null || TextUtils.isEmpty(tvDetailAddress.getText().toString())) {
                            ToastHelper.showAutoHide(getActivity(), "请选择地区");
                        } else {
                            if (TextUtils.isEmpty(cropsType)) {
                                ToastHelper.showAutoHide(getActivity(), "请选择作物");
                            } else {
                                saveLand(landArea);
                            }
                        }
                    }
                }
                break;
            case R.id.tv_toolbar_right:
                // Delete runs only from the dialog's confirm button; cancel does nothing. The
                // dialog is non-cancelable, so back or an outside tap cannot dismiss it.
                ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), "确认要删除这个地块吗？", "取消", "删除", "删除地块", null);
                confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onEnsure() {
                        deleteLand();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                confirmDialog.setCancelable(false);
                confirmDialog.show();
                break;
            case R.id.tv_set_default:
                setDefaultLand();
                break;

        }
    }

    /**
     * Marks this land as the user's default. The text is disabled before the request so repeated
     * taps cannot send duplicate calls. On success the local copy is flagged default and both
     * controls are hidden, matching what fillLandInfo does for a default record. Status 0 and
     * failures enable it again.
     */
    private void setDefaultLand() {
        tvSetDefault.setEnabled(false);
        Call call = RetrofitUtil.createApi(ClientService.class, this)
                .setDefaultFarmland(AppCache.getAppToken(getActivity()),
                        AppCache.getUser(getActivity()).getId(), land.getId());
        APIHttpClient client = new APIHttpClient(this, call);
        client.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object pResult) {
                super.onSYouSuccess(pResult);
                baseModel baseModel = (baseModel) pResult;
                if (baseModel.getStatus() == 1) {
                    ToastHelper.showAutoHide(getActivity(), "设置成功");
                    land.setIsDefault(true);
                    tvSetDefault.setVisibility(View.GONE);
                    tvToolbarRight.setVisibility(View.GONE);
                } else if (baseModel.getStatus() == 0) {
                    tvSetDefault.setEnabled(true);
                    ToastHelper.showAutoHide(getActivity(), "" + baseModel.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError pResultError, int pStatusCode) {
                super.onFailure(pResultError, pStatusCode);
                tvSetDefault.setEnabled(true);
            }
        });
    }

    /**
     * Deletes this land on the server. The toolbar control is disabled while the request is
     * pending. On success the result is RESULT_OK with no data and the screen closes. Status 0 and
     * failures enable the control again so the user can retry.
     */
    private void deleteLand() {
        tvToolbarRight.setEnabled(false);
        Call call = RetrofitUtil.createApi(ClientService.class, this)
                .deleteFarmland(AppCache.getAppToken(getActivity()),
                        AppCache.getUser(getActivity()).getId(), land.getId());
        APIHttpClient client = new APIHttpClient(this, call);
        client.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object pResult) {
                super.onSYouSuccess(pResult);
                baseModel baseModel = (baseModel) pResult;
                if (baseModel.getStatus() == 1) {
                    ToastHelper.showAutoHide(getActivity(), "删除土地成功");
                    setResult(Activity.RESULT_OK);
                    tvToolbarRight.setEnabled(true);
                    finish();
                } else if (baseModel.getStatus() == 0) {
                    tvToolbarRight.setEnabled(true);
                    ToastHelper.showAutoHide(getActivity(), "" + baseModel.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError pResultError, int pStatusCode) {
                super.onFailure(pResultError, pStatusCode);
                tvToolbarRight.setEnabled(true);
            }
        });
    }

    /**
     * Sends the full edited record. The id, farmer id and the address and coordinates come from
     * land, which onActivityResult may have updated. Name, area and the four picker values come
     * from the form. Clickability is turned off, not enabled state, to block repeat taps while the
     * request runs.
     */
    private void saveLand(double landArea) {
        tbFinish.setClickable(false);
        Call call = RetrofitUtil.createApi(ClientService.class, this)
                .saveFarmland(AppCache.getAppToken(getActivity()),
                        AppCache.getUser(getActivity()).getId(), land.getId(), land.getFarmerId(), editName.getText().toString(),
                        cropsType, landArea, terrain, distribution, contractPeriod,
                        land.getProvince(), land.getCity(), land.getDistrict(), land.getStreet(),
                        land.getAddress(), land.getLongitude(), land.getLatitude());
        APIHttpClient client = new APIHttpClient(this, call);
        client.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object pResult) {
                super.onSYouSuccess(pResult);
                baseModel<FarmerLand> baseModelFarmerLand = (baseModel) pResult;
                // Only after the server accepts the edit are the values copied into land. The
                // caller then gets the updated record in the "land" extra with RESULT_OK.
                if (baseModelFarmerLand.getStatus() == 1) {
                    ToastHelper.showAutoHide(getActivity(), "保存修改成功");
                    land.setName(editName.getText().toString());
                    land.setArea(landArea);
                    land.setContractPeriod(contractPeriod);
                    land.setCropsType(cropsType);
                    land.setDistribution(distribution);
                    land.setTerrain(terrain);
                    setResult(Activity.RESULT_OK, new Intent().putExtra("land", land));
                    tbFinish.setClickable(true);
                    finish();
                } else if (baseModelFarmerLand.getStatus() == 0) {
                    tbFinish.setClickable(true);
                    ToastHelper.showAutoHide(getActivity(), "" + baseModelFarmerLand.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError pResultError, int pStatusCode) {
                super.onFailure(pResultError, pStatusCode);
                tbFinish.setClickable(true);
            }
        });
    }

    /**
     * Shows the terrain options in a list dialog and stores the choice in both the label and the
     * terrain field. Cancel keeps the previous value. The next three pickers follow the same
     * pattern for crop type, distribution and contract period, each with its own option list and
     * field.
     */
    private void showTerrainPicker() {
        if (initData != null) {
            ArrayList<String> data = (ArrayList<String>) initData.getTerrains();
            DateSelectDialog dateSelectDialog = new DateSelectDialog(getActivity(), data);
            dateSelectDialog.setListener(new DateSelectDialog.OnDateSelectListener() {
                @Override
                public void onSelected(String selectDate) {
                    tvTerrain.setText("" + selectDate);
                    tvTerrain.setTextColor(getResources().getColor(R.color.text_color_1));
                    terrain = selectDate;
                }

                @Override
                public void onCancel() {

                }
            });
            // The dialog is non-cancelable, so it closes only through its own select or cancel
            // actions.
            dateSelectDialog.setCancelable(false);
            dateSelectDialog.show();
        }
    }

    /**
     * Crop type is the only picker value the finish handler checks, so choosing one here is needed
     * before saving when the loaded record had none.
     */
    private void showCropsPicker() {
        if (initData != null) {
            ArrayList<String> data = (ArrayList<String>) initData.getCropsType();
            DateSelectDialog dateSelectDialog = new DateSelectDialog(getActivity(), data);
            dateSelectDialog.setListener(new DateSelectDialog.OnDateSelectListener() {
                @Override
                public void onSelected(String selectDate) {
                    tvCropType.setText("" + selectDate);
                    tvCropType.setTextColor(getResources().getColor(R.color.text_color_1));
                    cropsType = selectDate;
                }

                @Override
                public void onCancel() {

                }
            });
            dateSelectDialog.setCancelable(false);
            dateSelectDialog.show();
        }
    }

    /**
     * Distribution choice for the station row; any value, including none, is accepted on save.
     */
    private void showStationPicker() {
        if (initData != null) {
            ArrayList<String> data = (ArrayList<String>) initData.getDistributions();
            DateSelectDialog dateSelectDialog = new DateSelectDialog(getActivity(), data);
            dateSelectDialog.setListener(new DateSelectDialog.OnDateSelectListener() {
                @Override
                public void onSelected(String selectDate) {
                    tvStation.setText("" + selectDate);
                    tvStation.setTextColor(getResources().getColor(R.color.text_color_1));
                    distribution = selectDate;
                }

                @Override
                public void onCancel() {

                }
            });
            dateSelectDialog.setCancelable(false);
            dateSelectDialog.show();
        }
    }

    /**
     * Contract period choice for the year row; any value, including none, is accepted on save.
     */
    private void showYearPicker() {
        if (initData != null) {
            ArrayList<String> data = (ArrayList<String>) initData.getContractPeriods();
            DateSelectDialog dateSelectDialog = new DateSelectDialog(getActivity(), data);
            dateSelectDialog.setListener(new DateSelectDialog.OnDateSelectListener() {
                @Override
                public void onSelected(String selectDate) {
                    tvYear.setText("" + selectDate);
                    tvYear.setTextColor(getResources().getColor(R.color.text_color_1));
                    contractPeriod = selectDate;
                }

                @Override
                public void onCancel() {

                }
            });
            dateSelectDialog.setCancelable(false);
            dateSelectDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10001) {
                Land tempLand = data.getParcelableExtra("land");
                if (tempLand != null && land != null) {
                    tvAddress.setText(tempLand.getCity() + tempLand.getDistrict() + tempLand.getStreet());
                    tvAddress.setTextColor(getResources().getColor(R.color.text_color_1));
                    tvDetailAddress.setText(tempLand.getAddress());
                    tvDetailAddress.setTextColor(getResources().getColor(R.color.text_color_1));
                    land.setProvince(tempLand.getProvince());
                    land.setCity(tempLand.getCity());
                    land.setDistrict(tempLand.getDistrict());
                    land.setStreet(tempLand.getStreet());
                    land.setAddress(tempLand.getAddress());
                    land.setLatitude(tempLand.getLatitude());
                    land.setLongitude(tempLand.getLongitude());
                }
            }

        }
    }
}
