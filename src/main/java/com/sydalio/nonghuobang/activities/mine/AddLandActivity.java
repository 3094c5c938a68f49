/*
 * Lets a user enter or edit a farm plot's name, area, terrain, contract period, distribution, crop
 * type and address, then either posts it to the server or hands the edited plot back to the
 * caller. The launching intent picks the mode: initView shows add mode for every type but 2, while
 * onClick sends only type 0 to saveLand and returns every other type to the caller without a
 * request. The land field is shared by the intent, the address screen's result and the first
 * location fix, and the finish handler needs it non-null before it will submit. Picker selections
 * go into plain string fields that are copied onto land only on submit.
 */
package com.sydalio.nonghuobang.activities.mine;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.apps.MyApplication;
import com.sydalio.nonghuobang.beans.InitData;
import com.sydalio.nonghuobang.beans.Land;
import com.sydalio.nonghuobang.beans.Login;
import com.sydalio.nonghuobang.beans.NowLoc;
import com.sydalio.nonghuobang.beans.SaveLand;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.services.LocationHelper;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.views.DateSelectDialog;
import com.sydalio.nonghuobang.views.TileButton;

import java.util.ArrayList;

import retrofit2.Call;

public class AddLandActivity extends BaseActivity {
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
    @BindView(R.id.tv_text_name)
    TextView tvTextName;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.tv_text_area)
    TextView tvTextArea;
    @BindView(R.id.edit_area)
    EditText editArea;
    @BindView(R.id.tv_mu)
    TextView tvMu;
    @BindView(R.id.tv_text_terrain)
    TextView tvTextTerrain;
    @BindView(R.id.tv_terrain)
    TextView tvTerrain;
    @BindView(R.id.iv_forward)
    ImageView ivForward;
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
    @BindView(R.id.tv_text_station)
    TextView tvTextStation;
    @BindView(R.id.tv_station)
    TextView tvStation;
    @BindView(R.id.rl_station)
    RelativeLayout rlStation;
    @BindView(R.id.tv_text_crop_type)
    TextView tvTextCropType;
    @BindView(R.id.tv_crop_type)
    TextView tvCropType;
    @BindView(R.id.rl_crop_type)
    RelativeLayout rlCropType;
    @BindView(R.id.tv_text_address)
    TextView tvTextAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.tb_finish)
    TileButton tbFinish;

    /**
     * Mode from the intent extra "type": 2 means edit, and onClick sends only 0 through saveLand.
     */
    private int type;

    /**
     * Option lists for the four pickers, read from AppCache; while it is null each picker does
     * nothing when tapped.
     */
    private InitData initData;
    /**
     * Picker choices; each stays null until chosen, or until edit mode copies it from the passed
     * plot, and is copied onto land only on submit.
     */
    private String terrain;
    private String contractPeriod;
    private String distribution;
    private String cropsType;
    /**
     * Plot being built: it carries the province, city, district, street, detail address and
     * coordinates that saveLand sends, and must be non-null for submit to proceed.
     */
    private Land land;
    /**
     * -1, the default when the extra is absent, means the plot belongs to the logged-in user; any
     * other value is used as the owner id.
     */
    private long farmerId;
    private LocationHelper locationService;

    /**
     * Plot number from the caller; in add mode it becomes the next number for the default name, in
     * edit mode it is the name fallback and is returned as "position".
     */
    private int number = 0;

    @Override
    public int getLayoutId() {
        return R.layout.acitivity_add_land;
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        initData = AppCache.getInitData(getActivity());
        type = getIntent().getIntExtra("type", 0);
        farmerId = getIntent().getLongExtra("farmer_id", -1);
        number = getIntent().getIntExtra("NUMBER", 0);
        switch (type) {
            case 2:
                tvToolbarTitle.setText("编辑土地");
                // The passed plot fills the views and is kept in land, so the edit keeps its id
                // and address.
                Land globalLand = getIntent().getParcelableExtra("land");
                land = globalLand;
                if (globalLand != null) {
                    // A plot without a name falls back to "#" plus the passed number.
                    editName.setText(globalLand.getName() == null ? "#" + number : globalLand.getName());
                    editArea.setText("" + globalLand.getAreaString());
                    cropsType = globalLand.getCropsType();
                    terrain = globalLand.getTerrain();
                    distribution = globalLand.getDistribution();
                    contractPeriod = globalLand.getContractPeriod();
                    tvCropType.setText("" + cropsType);
                    tvCropType.setTextColor(getResources().getColor(R.color.text_color_1));
                    tvAddress.setText(globalLand.getCity() + globalLand.getDistrict() + globalLand.getStreet());
                    tvDetailAddress.setText("" + globalLand.getAddress());
                } else {
                    editName.setText("#" + number);
                }
                break;
            default:
                tvToolbarTitle.setText("添加土地");
                // Default name is one past the caller's count, e.g. NUMBER 3 gives "#4".
                number = number + 1;
                editName.setText("#" + number);
                break;
        }
        // The application-wide location helper is started here and stopped by the listener after
        // its first usable fix, or in onDestroy.
        locationService = ((MyApplication) getApplication()).dataService;
        locationService.registerListener(locationListener);
        locationService.setOption(locationService.getDefaultOption());
        locationService.start();

        editArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A lone "." is cleared so that Double.parseDouble in the finish handler does not
                // get it; the setText re-enters this watcher with an empty string, which does not
                // match, so it stops there.
                if (editArea.getText().toString().equals(".")) {
                    editArea.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData(Context context, Bundle instanceState) {

    }

    /**
     * One handler for the back icon, the four pickers, the address row and the finish button.
     */
    @OnClick({R.id.iv_toolbar_left,R.id.rl_terrain, R.id.rl_station, R.id.rl_crop_type, R.id.rl_year,R.id.tb_finish,R.id.rl_address})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.rl_terrain:
                showTerrainPicker();
                break;
            case R.id.rl_year:
                showContractPeriodPicker();
                break;
            case R.id.rl_station:
                showDistributionPicker();
                break;
            case R.id.rl_crop_type:
                showCropTypePicker();
                break;
            case R.id.rl_address:
                // Request code 10001 is matched in onActivityResult; the current land is passed so
                // the address screen has it.
                startActivityForResult(new Intent(getActivity(), AddressInfoActivity.class).putExtra("land", land), 10001);
                break;
            case R.id.tb_finish:
                // Checks run in order and stop at the first failure with a toast: area present,
                // area nonzero, an address chosen, a crop type chosen. Terrain, distribution and
                // contract period may stay null.
                if (TextUtils.isEmpty(editArea.getText().toString())) {
                    ToastHelper.showAutoHide(getActivity(), "请输入地块面积");
                    return;
                }
                double area = Double.parseDouble(editArea.getText().toString());
                if (area == 0) {
                    ToastHelper.showAutoHide(getActivity(), "地块面积不可以为0");
                    return;
                }
                // A non-null land is not enough; the detail address text must also be non-empty,
                // which updateAddress or edit mode fills.
                if (land == null || TextUtils.isEmpty(tvDetailAddress.getText().toString())) {
                    ToastHelper.showAutoHide(getActivity(), "请选择地区");
                    return;
                }
                if (TextUtils.isEmpty(cropsType)) {
                    ToastHelper.showAutoHide(getActivity(), "请选择作物");
                    return;
                }
                long farmerId;
                // Owner id resolves to the cached user's id when no farmer_id was passed, else to
                // that passed id.
                if (this.farmerId == -1) {
                    //自己
                    farmerId = AppCache.getUser(getActivity()).getId();
                } else {
                    //代客
                    farmerId = this.farmerId;
                }
                // Only type 0 posts to the server; every other type updates the in-memory plot and
                // returns it with the position number, with no request here.
                if (type == 0) {
                    saveLand(area, farmerId);
                } else {
                    land.setName(editName.getText().toString());
                    land.setArea(area);
                    land.setContractPeriod(contractPeriod);
                    land.setCropsType(cropsType);
                    land.setDistribution(distribution);
                    land.setTerrain(terrain);
                    // The default flag is cleared on every submit, in both paths.
                    land.setIsDefault(false);
                    land.setFarmerId(farmerId);
                    // The returned intent carries the position number and the updated plot;
                    // tbFinish is not disabled on this path.
                    setResult(RESULT_OK, new Intent().putExtra("position", number).putExtra("land", land));
                    tbFinish.setClickable(true);
                    finish();
                }
            default:
                break;

        }
    }

    /**
     * Posts the plot with the app token and the logged-in user's id as well as the owner id; the
     * null argument is passed as is. The finish button stays disabled for the request and is
     * re-enabled on status 0 or on failure; on status 1 the returned farmland id is set on land
     * and the activity finishes with it.
     */
    private void saveLand(final double area, final long farmerId) {
        // Disabling the button stops a second tap from posting the plot twice while the request
        // runs.
        tbFinish.setClickable(false);
        ClientService clientService = RetrofitUtil.createApi(ClientService.class, this);
        Call<baseModel<SaveLand>> call = clientService.saveFarmland(
                AppCache.getAppToken(getActivity()),
                AppCache.getUser(getActivity()).getId(),
                null,
                farmerId,
                editName.getText().toString(),
                cropsType,
                area,
                terrain,
                distribution,
                contractPeriod,
                land.getProvince(),
                land.getCity(),
                land.getDistrict(),
                land.getStreet(),
                land.getAddress(),
                land.getLongitude(),
                land.getLatitude()


        );
        // do request
        APIHttpClient<baseModel> tarsHttpClient = new APIHttpClient<>(this, call);
        tarsHttpClient.doRequest(new APIHttpResponseHandler() {
            @SuppressWarnings("unchecked")
            @Override
            public void onSYouSuccess(Object response) {
                super.onSYouSuccess(response);
                baseModel responseData = (baseModel) response;
                // Status 1 is success; status 0 is a rejection whose message is shown as a toast.
                if (responseData.getStatus() == 1) {
                    ToastHelper.showAutoHide(getActivity(), "添加土地成功");
                    SaveLand data = (SaveLand) responseData.getData();
                    Login user = AppCache.getUser(getActivity());
                    // A successful save clears the user's new flag and writes the user back to
                    // AppCache so later reads of the cached user see it.
                    user.setNew(false);
                    AppCache.saveUser(getActivity(), user);
                    // Form values are copied onto land only after the server accepts, so a failed
                    // request leaves land with just its address data.
                    land.setId(data.getFarmlandId());
                    land.setName(editName.getText().toString());
                    land.setArea(area);
                    land.setContractPeriod(contractPeriod);
                    land.setCropsType(cropsType);
                    land.setDistribution(distribution);
                    land.setTerrain(terrain);
                    land.setIsDefault(false);
                    land.setFarmerId(farmerId);
                    // The add result carries only the plot, not the position number.
                    setResult(RESULT_OK, new Intent().putExtra("land", land));
                    tbFinish.setClickable(true);
                    finish();
                } else if (responseData.getStatus() == 0) {
                    tbFinish.setClickable(true);
                    ToastHelper.showAutoHide(getActivity(), "" + responseData.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError error, int method) {
                super.onFailure(error, method);
                tbFinish.setClickable(true);
            }
        });
    }

    /**
     * Shows the terrain list in a non-cancelable DateSelectDialog; a pick updates the label,
     * switches it to the filled text color and stores the value in terrain. The other three
     * pickers follow the same pattern with their own list, label and field.
     */
    private void showTerrainPicker() {
        if (initData != null) {
            ArrayList<String> terrainsList = (ArrayList<String>) initData.getTerrains();
            DateSelectDialog mDialog = new DateSelectDialog(getActivity(), terrainsList);
            mDialog.setListener(new DateSelectDialog.OnDateSelectListener() {
                @Override
                public void onSelected(String data) {
                    tvTerrain.setText("" + data);
                    tvTerrain.setTextColor(getResources().getColor(R.color.text_color_1));
                    terrain = data;
                }

                @Override
                public void onCancel() {

                }
            });
            mDialog.setCancelable(false);
            mDialog.show();
        }
    }

    private void showCropTypePicker() {
        if (initData != null) {
            ArrayList<String> cropsTypeList = (ArrayList<String>) initData.getCropsType();
            DateSelectDialog mDialog = new DateSelectDialog(getActivity(), cropsTypeList);
            mDialog.setListener(new DateSelectDialog.OnDateSelectListener() {
                @Override
                public void onSelected(String data) {
                    tvCropType.setText("" + data);
                    tvCropType.setTextColor(getResources().getColor(R.color.text_color_1));
                    cropsType = data;
                }

                @Override
                public void onCancel() {

                }
            });
            mDialog.setCancelable(false);
            mDialog.show();
        }
    }

    private void showDistributionPicker() {
        if (initData != null) {
            ArrayList<String> distributionsList = (ArrayList<String>) initData.getDistributions();
            DateSelectDialog mDialog = new DateSelectDialog(getActivity(), distributionsList);
            mDialog.setListener(new DateSelectDialog.OnDateSelectListener() {
                @Override
                public void onSelected(String data) {
                    tvStation.setText("" + data);
                    tvStation.setTextColor(getResources().getColor(R.color.text_color_1));
                    distribution = data;
                }

                @Override
                public void onCancel() {

                }
            });
            mDialog.setCancelable(false);
            mDialog.show();
        }
    }

    private void showContractPeriodPicker() {
        if (initData != null) {
            ArrayList<String> yearList = (ArrayList<String>) initData.getContractPeriods();
            DateSelectDialog mDialog = new DateSelectDialog(getActivity(), yearList);
            mDialog.setListener(new DateSelectDialog.OnDateSelectListener() {
                @Override
                public void onSelected(String data) {
                    tvYear.setText("" + data);
                    tvYear.setTextColor(getResources().getColor(R.color.text_color_1));
                    contractPeriod = data;
                }

                @Override
                public void onCancel() {

                }
            });
            mDialog.setCancelable(false);
            mDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 10001) {
                land = data.getParcelableExtra("land");
                updateAddress(land);
            }
        }
    }

    /**
     * Shows the plot's city, district and street as one line and the detail address below, both in
     * the filled color; that detail text is what the submit check reads.
     */
    private void updateAddress(Land land) {
        if (land != null) {
            tvAddress.setText(land.getCity() + land.getDistrict() + land.getStreet());
            tvAddress.setTextColor(getResources().getColor(R.color.text_color_1));
            tvDetailAddress.setText(land.getAddress());
            tvDetailAddress.setTextColor(getResources().getColor(R.color.text_color_1));
            // When no terrain was chosen yet, setting an address fills in a fixed default terrain;
            // an existing choice is left alone.
            if (terrain == null) {
                terrain = "平原";
                tvTerrain.setText("" + terrain);
                tvTerrain.setTextColor(getResources().getColor(R.color.text_color_1));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Unregistering here covers the case where no usable fix arrived, since the listener
        // otherwise stays registered with the helper.
        if (locationService != null) {
            locationService.unregisterListener(locationListener);
            locationService.stop();
        }
        super.onDestroy();
    }

    /**
     * Takes the first usable location fix to prefill the address, then detaches itself so later
     * fixes cannot overwrite what the user picks.
     */
    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A server-error result or a null location shows a toast and leaves the listener
            // registered, so a later fix can still arrive.
            if (location != null && location.getLocType() != BDLocation.TypeServerError) {
                NowLoc nowLoc = NowLoc.getNowLoc(location);
                nowLoc.setTimestamp(String.valueOf(System.currentTimeMillis()));
                //存入当前地址
                // Only a plot with no address yet takes the fix; an edited plot or an address
                // chosen in the picker before this fix arrived is kept.
                if (land == null) {
                    land = new Land();
                land.setProvince(nowLoc.getProvince());
                land.setCity(nowLoc.getCity());
                land.setDistrict(nowLoc.getDistrict());
                land.setStreet(nowLoc.getStreet());
                land.setAddress(nowLoc.getAddress());
                land.setLongitude(nowLoc.getLongitude());
                land.setLatitude(nowLoc.getLatitude());
                updateAddress(land);
                }
                // Stopping after one usable fix, whether or not land was already set, keeps the
                // helper from running for the rest of the screen.
                locationService.unregisterListener(locationListener);
                locationService.stop();
            } else {
                ToastHelper.showAutoHide(getActivity(), "定位失败，请手动选择地址");
            }
        }
    };
}
