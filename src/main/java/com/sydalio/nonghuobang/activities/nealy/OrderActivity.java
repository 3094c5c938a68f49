/*
 * Builds and submits a farm-work order form. initView reads the job type, service and helper ids
 * and price bounds from the launching Intent. It shows or hides rows to suit the job type,
 * attaches text watchers, and calls loadOrderInfo, which stores the server's starting farmer and
 * farmland in initOrder. Each picker screen is opened with startActivityForResult and answered in
 * onActivityResult. There it updates shared fields (cropType, date, remark, contact,
 * selectedFarmer, serviceType, initOrder's farmland) and reruns checkFormValid, which enables or
 * greys out the submit button. Submitting validates again, resolves the farmer id, name and phone,
 * and hands everything to submitOrder.
 */
package com.sydalio.nonghuobang.activities.nealy;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.activities.directorder.AddSingleCorpTypeActivity;
import com.sydalio.nonghuobang.activities.directorder.AddSingleServiceTypeActivity;
import com.sydalio.nonghuobang.activities.directorder.ChangeAreaActivity;
import com.sydalio.nonghuobang.activities.directorder.ChooseFarmerActivity;
import com.sydalio.nonghuobang.activities.directorder.ChooseLandActivity;
import com.sydalio.nonghuobang.activities.directorder.ContactActivity;
import com.sydalio.nonghuobang.activities.directorder.DateChooseActivity;
import com.sydalio.nonghuobang.activities.directorder.PaymentInfosActivity;
import com.sydalio.nonghuobang.activities.directorder.RemarksActivity;
import com.sydalio.nonghuobang.activities.mine.AddLandActivity;
import com.sydalio.nonghuobang.activities.ordermanage.OrderDetailActivity;
import com.sydalio.nonghuobang.beans.Contact;
import com.sydalio.nonghuobang.beans.Farmer;
import com.sydalio.nonghuobang.beans.InitOrder;
import com.sydalio.nonghuobang.beans.Land;
import com.sydalio.nonghuobang.beans.Login;
import com.sydalio.nonghuobang.beans.SaveOrder;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.utils.BigDecimalUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.views.TileButton;

import retrofit2.Call;

public class OrderActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_crop_type)
    RelativeLayout rlCropType;
    @BindView(R.id.tv_crop_type)
    TextView tvCropType;
    @BindView(R.id.rl_service_type)
    RelativeLayout rlServiceType;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.edit_price)
    EditText editPrice;
    @BindView(R.id.tv_text_price)
    TextView tvTextPrice;
    @BindView(R.id.tv_text_crop_type)
    TextView tvTextCropType;
    @BindView(R.id.tv_text_service_type)
    TextView tvTextServiceType;
    @BindView(R.id.tv_text_days)
    TextView tvTextDays;
    @BindView(R.id.tv_text_number)
    TextView tvTextNumber;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.edit_days)
    EditText editDays;
    @BindView(R.id.rl_days)
    RelativeLayout rlDays;
    @BindView(R.id.edit_number)
    EditText editNumber;
    @BindView(R.id.rl_number)
    RelativeLayout rlNumber;
    @BindView(R.id.ll_cultivation)
    LinearLayout llCultivation;
    @BindView(R.id.iv_cultivation)
    ImageView ivCultivation;
    @BindView(R.id.tv_cultivation)
    TextView tvCultivation;
    @BindView(R.id.ll_spray)
    LinearLayout llSpray;
    @BindView(R.id.iv_spray)
    ImageView ivSpray;
    @BindView(R.id.tv_spray)
    TextView tvSpray;
    @BindView(R.id.ll_harvest)
    LinearLayout llHarvest;
    @BindView(R.id.iv_harvest)
    ImageView ivHarvest;
    @BindView(R.id.tv_harvest)
    TextView tvHarvest;
    @BindView(R.id.ll_hire)
    LinearLayout llHire;
    @BindView(R.id.iv_hire)
    ImageView ivHire;
    @BindView(R.id.tv_hire)
    TextView tvHire;
    @BindView(R.id.ll_land)
    LinearLayout llLand;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_other_land)
    TextView tvOtherLand;
    @BindView(R.id.tb_add_land)
    TileButton tbAddLand;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_mu)
    TextView tvMu;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_upload_order)
    TextView tvUploadOrder;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_change_area)
    TextView tvChangeArea;
    @BindView(R.id.togglebtn_despoit)
    ToggleButton togglebtnDespoit;
    @BindView(R.id.tv_text_despoit)
    TextView tvTextDespoit;

    /**
     * Set only from the date picker result; while it is empty, checkFormValid keeps submit
     * disabled, and the string is sent to saveOrder as returned.
     */
    private String date;
    /**
     * 作业类型
     */
    private String jobType;

    /**
     * Copied from the land in showLand and passed as the starting value to the area editor; the
     * total price and the submitted area read the farmland object instead.
     */
    private double area;
    /**
     * Filled from the shown land's crop type by showLand and overridden by the crop picker; an
     * empty value blocks submission.
     */
    private String cropType;
    /**
     * Lower bound from the "MIN" extra, checked only when submit is pressed, not while typing.
     */
    private double minPrice;
    /**
     * Stays null until the remarks screen returns, and is sent to saveOrder as is.
     */
    private String remark = null;
    /**
     * A value of 0 means the extra was absent; submitOrder turns 0 into a null argument.
     */
    private long serviceId;
    /**
     * Same 0-means-absent rule as serviceId, mapped to null in submitOrder.
     */
    private long helperId;
    /**
     * Set only by the farmer chooser; when non-null, its id, name and phone take precedence over
     * contact and the logged-in user at submit.
     */
    private Farmer selectedFarmer;
    /**
     * Set only by the contact screen; its name and phone are used at submit unless a farmer was
     * chosen.
     */
    private Contact contact;
    //耕种-0,打药-1，收割-2，人工-3
    private int workType = -1;
    /**
     * Server snapshot from loadOrderInfo; its farmland is replaced by the land, add-land and
     * farmer pickers. While it is null, checkFormValid fails and updateTotalPrice returns at once.
     */
    private InitOrder initOrder;
    /**
     * Required only for the "人工" job type; it is set by the service-type picker and sent as the
     * last saveOrder argument.
     */
    private String serviceType = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    /**
     * Sets up the toolbar and the job-type UI, prefills the price, attaches watchers, then starts
     * the server load that fills initOrder.
     */
    @Override
    public void initView(View rootView) {
        setStatusBarTransparent();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("填写订单");

        jobType = getIntent().getStringExtra("job_type");
        // Stores jobType and also decides whether the service-type, number and days rows are
        // visible, so it runs before any watcher can read jobType.
        setJobType(jobType);
        // Missing extras default to 0, which submitOrder later maps to null ids.
        serviceId = getIntent().getLongExtra("service_id", 0L);
        helperId = getIntent().getLongExtra("helper", 0L);
        minPrice = getIntent().getDoubleExtra("MIN", 0);
        double maxPrice = getIntent().getDoubleExtra("MAX", 0);
        // The price is prefilled before its watcher is attached below, so this setText does not
        // trigger the land check or its toast.
        editPrice.setText("" + BigDecimalUtils.formatMoney(maxPrice));
        editNumber.addTextChangedListener(textWatcher);
        // The price watcher differs from the shared one: it refuses a price until land exists for
        // non-"人工" jobs before revalidating.
        editPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                // A lone "." is wiped; wiping it fires this callback again with empty text, which
                // then passes through checkFormValid and disables submit.
                if (editPrice.getText().toString().equals(".")) {
                    editPrice.setText("");
                } else {
                    // After the server data arrives, a non-"人工" job with no farmland gets a toast
                    // and the typed price is cleared, so no price can be kept without land.
                    if (initOrder != null) {
                        if (jobType != null && !jobType.equals("人工")) {
                            if (initOrder.getFarmland() == null) {
                                ToastHelper.showAutoHide(getActivity(), "请先添加土地信息");
                                editPrice.getText().clear();
                                return;
                            }
                        }
                    } else {
                        // Before initOrder arrives, only an already chosen farmer without farmland
                        // blocks input; otherwise the text passes on and checkFormValid fails on
                        // the null initOrder.
                        if (jobType != null && !jobType.equals("人工")) {
                            if (selectedFarmer != null && selectedFarmer.getFarmland() == null) {
                                ToastHelper.showAutoHide(getActivity(), "请先添加土地信息");
                                editPrice.getText().clear();
                                return;
                            }
                        }
                    }

                    // Validation runs first so the button state matches the text before the total
                    // is redrawn.
                    checkFormValid();
                    updateTotalPrice();
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
        editDays.addTextChangedListener(textWatcher);
        loadOrderInfo();
    }

    /**
     * Fetches the starting order data with the app token and the user id. Status 1 fills initOrder
     * and the contact and land views; status 0 shows the server message.
     */
    private void loadOrderInfo() {
        Call call = RetrofitUtil.createApi(ClientService.class, this).initOrder(AppCache.getAppToken(getActivity()),
                AppCache.getUser(this).getId());
        new APIHttpClient<baseModel<InitOrder>>(this, call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object successData) {
                super.onSYouSuccess(successData);
                baseModel<InitOrder> result = (baseModel<InitOrder>) successData;

                //status：1 成功，0 失败
                if (result.getStatus() == 1) {
                    initOrder = result.getData();
                    // The screen cannot work without a farmer, so missing data closes it right
                    // after the toast.
                    if (initOrder == null || initOrder.getFarmer() == null) {
                        ToastHelper.showAutoHide(getActivity(), "数据异常");
                        finish();
                        return;
                    }
                    InitOrder initOrder1 = result.getData();
                    // The badge shown by showContact comes from isIsDefault, set here to true only
                    // when the farmer id equals the logged-in user's id.
                    if (AppCache.getUser(getActivity()).getId() == initOrder1.getFarmer().getId()) {
                        initOrder1.getFarmer().setIsDefault(true);
                    } else {
                        initOrder1.getFarmer().setIsDefault(false);
                    }
                    showContact(initOrder1.getFarmer());

                    // With no farmland, the empty panel with the add-land button replaces the land
                    // content.
                    if (initOrder1.getFarmland() == null) {
                        llContent.setVisibility(View.GONE);
                        llEmpty.setVisibility(View.VISIBLE);
                    } else {
                        llContent.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                        showLand(initOrder1.getFarmland());
                        // Rerun because the price may have been typed or prefilled before
                        // initOrder existed, when both calls bailed out.
                        checkFormValid();
                        updateTotalPrice();
                    }
                    // Keeps the cached user's type in step with the server's farmerType; onClick
                    // branches on type 2 for the name row and the other-land picker.
                    if (initOrder1.getFarmerType() != AppCache.getUser(getActivity()).getType()) {
                        Login user = AppCache.getUser(getActivity());
                        user.setType(initOrder1.getFarmerType());
                        AppCache.saveUser(getActivity(), user);
                    }
                } else if (result.getStatus() == 0) {
                    // Statuses other than 1 and 0 leave the screen unchanged.
                    ToastHelper.showAutoHide(OrderActivity.this.getActivity(), "" + result.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError error, int requestId) {
                // Failures are left entirely to the base handler; nothing on this screen changes.
                super.onFailure(error, requestId);
            }
        });
    }

    /**
     * Shows a contact's name and phone; isIsDefault alone decides whether the default badge is
     * visible.
     */
    private void showContact(Contact contact) {
        tvName.setText("" + contact.getName());
        tvPhone.setText("" + contact.getPhone());
        if (contact.isIsDefault())
            tvDefault.setVisibility(View.VISIBLE);
        else
            tvDefault.setVisibility(View.GONE);
    }

    /**
     * Same display as showContact for a farmer from the chooser, but the badge follows isDefault.
     */
    private void showFarmer(Farmer fromJson) {

        tvName.setText("" + fromJson.getName());
        tvPhone.setText("" + fromJson.getPhone());
        if (fromJson.isDefault()) {
            tvDefault.setVisibility(View.VISIBLE);
        } else {
            tvDefault.setVisibility(View.GONE);
        }
    }

    /**
     * Besides showing the address and area, this resets area and cropType from the land, so
     * picking another land overrides a crop chosen earlier.
     */
    private void showLand(Land land) {
        area = land.getArea();
        tvAddress.setText("" + land.getTotalAddress());
        tvArea.setText("作业面积：" + land.getAreaString() + "亩");
        cropType = land.getCropsType();
        tvCropType.setText("" + land.getCropsType());
        tvCropType.setTextColor(getResources().getColor(R.color.text_color_1));
    }

    @Override
    public void initData(Context activity, Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Each picker case passes the current value and a request code that onActivityResult matches
     * to apply the returned data.
     */
    @OnClick({R.id.iv_toolbar_left, R.id.ll_name, R.id.rl_crop_type, R.id.tb_add_land,
            R.id.tv_change_area, R.id.tv_other_land, R.id.tv_remark, R.id.tv_upload_order, R.id.rl_service_type,
            R.id.rl_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.rl_crop_type:
                startActivityForResult(new Intent().putExtra("crop_type", cropType).setClass(getActivity(), AddSingleCorpTypeActivity.class), 10013);
                break;
            case R.id.ll_name:
                // Does nothing until initOrder has loaded. farmerType 2 opens the farmer chooser
                // (10028) with the current choice; any other type opens the contact screen (10026)
                // with the own farmer and the current contact.
                if (initOrder != null) {
                    if (initOrder.getFarmerType() == 2) {
                        startActivityForResult(new Intent().putExtra("farmer_id", selectedFarmer).setClass(getActivity(), ChooseFarmerActivity.class), 10028);
                    } else
                        startActivityForResult(new Intent().putExtra("MINE", initOrder.getFarmer()).putExtra("Contact", contact).setClass(getActivity(), ContactActivity.class), 10026);
                }
                break;
            case R.id.rl_service_type:
                startActivityForResult(new Intent().putExtra("service_type", serviceType).setClass(getActivity(), AddSingleServiceTypeActivity.class), 10019);
                break;
            case R.id.rl_time:
                startActivityForResult(new Intent(getActivity(), DateChooseActivity.class).putExtra("date", tvTime.getText().toString()), 10014);
                break;
            case R.id.tb_add_land:
                // Passes the chosen farmer's id and index when one exists; otherwise only NUMBER 0
                // is sent.
                if (selectedFarmer != null)
                    startActivityForResult(new Intent().putExtra("farmer_id", selectedFarmer.getId()).putExtra("NUMBER", selectedFarmer.getIndex()).setClass(getActivity(), AddLandActivity.class), 10002);
                else
                    startActivityForResult(new Intent().putExtra("NUMBER", 0).setClass(getActivity(), AddLandActivity.class), 10002);
                break;
            case R.id.tv_change_area:
                //编辑土地面积
                if (initOrder == null || initOrder.getFarmland() == null)
                    return;
                // Starts the area editor with the area field from showLand; the edited value
                // returns under request 10005.
                startActivityForResult(new Intent().putExtra("area", area).setClass(getActivity(), ChangeAreaActivity.class), 10005);
                break;
            case R.id.tv_other_land:

                // A type-2 user who chose a non-default farmer sees that farmer's lands; every
                // other case opens the picker with no farmer id.
                if (AppCache.getUser(getActivity()).getType() == 2) {
                    if (selectedFarmer == null || selectedFarmer.isDefault()) {
                        startActivityForResult(new Intent().setClass(getActivity(), ChooseLandActivity.class), 10025);
                    } else
                        startActivityForResult(new Intent().putExtra("farmer_id", selectedFarmer.getId()).setClass(getActivity(), ChooseLandActivity.class), 10025);
                } else
                    startActivityForResult(new Intent().setClass(getActivity(), ChooseLandActivity.class), 10025);
                break;
            case R.id.tv_remark:
                startActivityForResult(new Intent().putExtra("REMARK", remark).setClass(getActivity(), RemarksActivity.class), 10027);
                break;
            case R.id.tv_upload_order:
                // Revalidates before parsing, so the price text is non-empty, not ".", and
                // parseable by the time it is read here.
                if (checkFormValid()) {
                    Double price = Double.parseDouble(editPrice.getText().toString());
                    if (price == 0) {
                        ToastHelper.showAutoHide(getActivity(), "预期价格不可为0");
                        return;
                    }

                    // Example: with minPrice 50 and a typed price of 45, the toast is shown and
                    // nothing is submitted.
                    if (price < minPrice) {
                        ToastHelper.showAutoHide(getActivity(), "预期价格不可低于服务最低价格");
                        return;
                    }

                    // Manual jobs send people and days and a null area; other jobs send the
                    // farmland area and null people and days.
                    Integer people = null;
                    Double farmAreaNumber = null;
                    Integer days = null;
                    if (jobType.equals("人工")) {
                        people = Integer.parseInt(editNumber.getText().toString());
                        if (people == 0) {
                            ToastHelper.showAutoHide(getActivity(), "人工数量不可以为0");
                            return;
                        }
                        days = Integer.parseInt(editDays.getText().toString());
                        if (days == 0) {
                            ToastHelper.showAutoHide(getActivity(), "作业天数不可为0");
                            return;
                        }
                        farmAreaNumber = null;
                    } else {
                        // The area read here already includes any edit from the area editor, which
                        // writes back into this farmland object.
                        if (initOrder != null)
                            farmAreaNumber = initOrder.getFarmland().getArea();
                    }
                    // Name and phone resolve in this order: chosen farmer, then contact, then the
                    // server's farmer. For example, with no farmer and no contact, both stay null
                    // and fall back to initOrder's farmer, while farmerId becomes the logged-in
                    // user's id.
                    String name = null;
                    String mobile = null;
                    if (contact != null) {
                        name = contact.getName();
                        mobile = contact.getPhone();
                    }
                    Long farmerId = null;
                    if (selectedFarmer != null) {
                        farmerId = selectedFarmer.getId();
                        name = selectedFarmer.getName();
                        mobile = selectedFarmer.getPhone();
                    } else {
                        farmerId = AppCache.getUser(getActivity()).getId();
                    }
                    if (name == null || mobile == null) {
                        name = initOrder.getFarmer().getName();
                        mobile = initOrder.getFarmer().getPhone();
                    }
                    submitOrder(price, people, days, farmerId, name, mobile, farmAreaNumber);
                }
                break;
        }
    }

    /**
     * Shows progress and sends every farmland field from initOrder with the order values. On
     * success it opens payment when the deposit toggle is on, or else order detail; progress is
     * hidden on success and on failure.
     */
    private void submitOrder(Double price, Integer people, Integer days, Long farmerId, String name, String mobile, Double farmAreaNumber) {
        showProgress();
        Long serviceId02 = null;
        // A 0 id, the default when the extra was missing, is sent as null instead of 0.
        if (serviceId != 0) {
            serviceId02 = Long.valueOf(serviceId);
        }
        Long helperId02 = null;
        if (helperId != 0) {
            helperId02 = Long.valueOf(helperId);
        }
        Call call = RetrofitUtil.createApi(ClientService.class, this).saveOrder(AppCache.getAppToken(getActivity()),
                Long.valueOf(AppCache.getUser(getActivity()).getId()), farmerId, name,
                mobile, initOrder.getFarmland().getId(), initOrder.getFarmland().getTerrain(), initOrder.getFarmland().getDistribution(),
                initOrder.getFarmland().getProvince(), initOrder.getFarmland().getCity(), initOrder.getFarmland().getDistrict(),
                initOrder.getFarmland().getStreet(), initOrder.getFarmland().getAddress(), initOrder.getFarmland().getLongitude(), initOrder.getFarmland().getLatitude(),
                jobType, cropType, date, price, farmAreaNumber, people, days, togglebtnDespoit.isChecked(),
                remark, serviceId02, helperId02, null, serviceType);
        new APIHttpClient<baseModel<SaveOrder>>(this, call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object successData) {
                super.onSYouSuccess(successData);
                baseModel<SaveOrder> result = (baseModel<SaveOrder>) successData;
                hideProgress();
                if (result.getStatus() == 1) {
                    SaveOrder order = result.getData();
                    // The deposit path finishes this screen before opening payment. finish only
                    // schedules destruction, so the following startActivity still runs.
                    if (togglebtnDespoit.isChecked()) {
                        finish();
                        startActivity(new Intent(getActivity(), PaymentInfosActivity.class).putExtra("order_id", order.getOrderId()));
                    } else
                        startActivityForResult(new Intent().putExtra("order_id", order.getOrderId()).setClass(getActivity(), OrderDetailActivity.class), 10008);
                } else if (result.getStatus() == 0) {
                    ToastHelper.showAutoHide(OrderActivity.this.getActivity(), "" + result.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError error, int requestId) {
                super.onFailure(error, requestId);
                hideProgress();
            }
        });

    }

    /**
     * Stores the job type, shows the service-type, number and days rows only for "人工", and returns
     * whether that type was given.
     */
    private boolean setJobType(String jobType) {
        this.jobType = jobType;
        boolean people = false;
        if (jobType.equals("人工")) people = true;
        if (people) {
            rlServiceType.setVisibility(View.VISIBLE);
            rlNumber.setVisibility(View.VISIBLE);
            rlDays.setVisibility(View.VISIBLE);
        } else {
            rlServiceType.setVisibility(View.GONE);
            rlNumber.setVisibility(View.GONE);
            rlDays.setVisibility(View.GONE);
        }
        updateJobTypeUi(jobType);
        return people;
    }

    /**
     * Highlights one of four job icons with the _h drawable and main text color, and dims the
     * rest. It sets workType from 0 to 3 and the price unit label; any other string leaves
     * workType at -1, which keeps checkFormValid false.
     */
    private void updateJobTypeUi(String jobType) {
        if (jobType.equals("耕种")) {
            //耕种
            workType = 0;
            ivCultivation.setImageResource(R.drawable.icon_selection_s_cultivation_h);
            tvCultivation.setTextColor(getResources().getColor(R.color.text_color_1));
            ivSpray.setImageResource(R.drawable.icon_selection_s_spray_n);
            tvSpray.setTextColor(getResources().getColor(R.color.text_color_5));
            ivHarvest.setImageResource(R.drawable.icon_selection_s_harvest_n);
            tvHarvest.setTextColor(getResources().getColor(R.color.text_color_5));
            ivHire.setImageResource(R.drawable.icon_selection_s_hire_n);
            tvHire.setTextColor(getResources().getColor(R.color.text_color_5));
            tvMu.setText("元/亩");
        } else if (jobType.equals("打药")) {
            //打药
            workType = 1;
            ivCultivation.setImageResource(R.drawable.icon_selection_s_cultivation_n);
            tvCultivation.setTextColor(getResources().getColor(R.color.text_color_5));
            ivSpray.setImageResource(R.drawable.icon_selection_s_spray_h);
            tvSpray.setTextColor(getResources().getColor(R.color.text_color_1));
            ivHarvest.setImageResource(R.drawable.icon_selection_s_harvest_n);
            tvHarvest.setTextColor(getResources().getColor(R.color.text_color_5));
            ivHire.setImageResource(R.drawable.icon_selection_s_hire_n);
            tvHire.setTextColor(getResources().getColor(R.color.text_color_5));
            tvMu.setText("元/亩");
        } else if (jobType.equals("收割")) {
            //收割
            workType = 2;
            ivCultivation.setImageResource(R.drawable.icon_selection_s_cultivation_n);
            tvCultivation.setTextColor(getResources().getColor(R.color.text_color_5));
            ivSpray.setImageResource(R.drawable.icon_selection_s_spray_n);
            tvSpray.setTextColor(getResources().getColor(R.color.text_color_5));
            ivHarvest.setImageResource(R.drawable.icon_selection_s_harvest_h);
            tvHarvest.setTextColor(getResources().getColor(R.color.text_color_1));
            ivHire.setImageResource(R.drawable.icon_selection_s_hire_n);
            tvHire.setTextColor(getResources().getColor(R.color.text_color_5));
            tvMu.setText("元/亩");
        } else if (jobType.equals("人工")) {
            //人工
            workType = 3;
            ivCultivation.setImageResource(R.drawable.icon_selection_s_cultivation_n);
            tvCultivation.setTextColor(getResources().getColor(R.color.text_color_5));
            ivSpray.setImageResource(R.drawable.icon_selection_s_spray_n);
            tvSpray.setTextColor(getResources().getColor(R.color.text_color_5));
            ivHarvest.setImageResource(R.drawable.icon_selection_s_harvest_n);
            tvHarvest.setTextColor(getResources().getColor(R.color.text_color_5));
            ivHire.setImageResource(R.drawable.icon_selection_s_hire_h);
            tvHire.setTextColor(getResources().getColor(R.color.text_color_1));
            tvMu.setText("元/人/天");
        }
    }

    /**
     * Only RESULT_OK is handled, so a cancelled picker leaves every field and view as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10005:
                    // A missing extra reads as 0 and is ignored. A positive area, for example
                    // 12.5, is written into the farmland so the total and the submitted area both
                    // use it.
                    double areaNewo = data.getDoubleExtra("area", 0);
                    if (areaNewo > 0) {
                        initOrder.getFarmland().setArea(areaNewo);
                        tvArea.setText("作业面积：" + BigDecimalUtils.formatMoney(areaNewo) + "亩");
                    }
                    checkFormValid();
                    updateTotalPrice();
                    break;
                case 10008:
                    finish();
                    break;
                case 10025:
                    // The chosen land replaces initOrder's farmland; showLand also resets area and
                    // cropType from it.
                    Land land = data.getParcelableExtra("land");
                    if (land != null) {
                        initOrder.setFarmland(land);
                        showLand(land);
                    }
                    checkFormValid();
                    updateTotalPrice();
                    break;
                case 10026:
                    //联系人信息
                    contact = data.getParcelableExtra("Contact");
                    if (contact != null)
                        showContact(contact);
                    checkFormValid();
                    break;
                case 10027://填写备注
                    remark = data.getStringExtra("REMARK");
                    tvRemark.setText("" + remark);
                    checkFormValid();
                    break;
                case 10028:
                    // The chosen farmer's farmland becomes the order's land. A farmer without land
                    // clears it, which shows the empty panel and makes checkFormValid fail until
                    // land is added.
                    selectedFarmer = data.getParcelableExtra("farmer_id");
                    if (selectedFarmer != null) {
                        showFarmer(selectedFarmer);
                        if (selectedFarmer.getFarmland() == null) {
                            initOrder.setFarmland(null);
                            llContent.setVisibility(View.GONE);
                            llEmpty.setVisibility(View.VISIBLE);
                        } else {
                            llContent.setVisibility(View.VISIBLE);
                            llEmpty.setVisibility(View.GONE);
                            initOrder.setFarmland(selectedFarmer.getFarmland());
                            showLand(selectedFarmer.getFarmland());
                        }
                    }
                    checkFormValid();
                    break;
                case 10013:
                    // Overrides the crop type that showLand took from the land.
                    cropType = data.getStringExtra("crop_type");
                    tvCropType.setText(cropType);
                    tvCropType.setTextColor(getResources().getColor(R.color.text_color_1));
                    checkFormValid();
                    break;
                case 10019:
                    serviceType = data.getStringExtra("service_type");
                    tvServiceType.setText(serviceType);
                    tvServiceType.setTextColor(getResources().getColor(R.color.text_color_1));
                    checkFormValid();
                    break;
                case 10014:
                    date = data.getStringExtra("date");
                    // An empty date leaves the old label shown, but the empty value in date still
                    // blocks submission.
                    if (!TextUtils.isEmpty(date)) {
                        tvTime.setText("" + date);
                    }
                    checkFormValid();
                    break;

                case 10002:
                    //添加土地
                    Land landAdd = data.getParcelableExtra("land");
                    if (landAdd != null) {
                        llContent.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                        initOrder.setFarmland(landAdd);
                        showLand(landAdd);
                    }
                    checkFormValid();
                    break;
            }
        }

    }

    /**
     * Checks the form conditions in order. The first failure greys out the submit button, disables
     * it and returns false; passing all of them enables and styles it.
     */
    private boolean checkFormValid() {
        boolean result = false;
        // This empty and "." test must come before the parseDouble below, which needs a number.
        if (TextUtils.isEmpty(editPrice.getText().toString())
                || editPrice.getText().toString().equals(".")) {
            tvUploadOrder.setTextColor(getResources().getColor(R.color.main_tone_4));
            tvUploadOrder.setBackgroundColor(getResources().getColor(R.color.line));
            tvUploadOrder.setEnabled(false);
            return false;
        }
        if (TextUtils.isEmpty(cropType)) {
            tvUploadOrder.setTextColor(getResources().getColor(R.color.main_tone_4));
            tvUploadOrder.setBackgroundColor(getResources().getColor(R.color.line));
            tvUploadOrder.setEnabled(false);
            return false;
        }
        if (TextUtils.isEmpty(date)) {
            tvUploadOrder.setTextColor(getResources().getColor(R.color.main_tone_4));
            tvUploadOrder.setBackgroundColor(getResources().getColor(R.color.line));
            tvUploadOrder.setEnabled(false);
            return false;
        }

        // The null test on initOrder must precede the farmland and farmer tests that dereference
        // it.
        if (initOrder == null) {
            tvUploadOrder.setTextColor(getResources().getColor(R.color.main_tone_4));
            tvUploadOrder.setBackgroundColor(getResources().getColor(R.color.line));
            tvUploadOrder.setEnabled(false);
            return false;
        }

        if (initOrder.getFarmland() == null) {
            tvUploadOrder.setTextColor(getResources().getColor(R.color.main_tone_4));
            tvUploadOrder.setBackgroundColor(getResources().getColor(R.color.line));
            tvUploadOrder.setEnabled(false);
            return false;
        }

        if (initOrder.getFarmer() == null) {
            tvUploadOrder.setTextColor(getResources().getColor(R.color.main_tone_4));
            tvUploadOrder.setBackgroundColor(getResources().getColor(R.color.line));
            tvUploadOrder.setEnabled(false);
            return false;
        }
        // workType stays -1 when the job type matched none of the four strings in updateJobTypeUi.
        if (workType == -1) {
            tvUploadOrder.setTextColor(getResources().getColor(R.color.main_tone_4));
            tvUploadOrder.setBackgroundColor(getResources().getColor(R.color.line));
            tvUploadOrder.setEnabled(false);
            return false;
        }

        if (Double.parseDouble(editPrice.getText().toString()) == 0) {
            tvUploadOrder.setTextColor(getResources().getColor(R.color.main_tone_4));
            tvUploadOrder.setBackgroundColor(getResources().getColor(R.color.line));
            tvUploadOrder.setEnabled(false);
            return false;
        }

        // Only "人工" also needs days, a number of workers and a service type, all non-empty and
        // non-zero.
        if (jobType.equals("人工")) {
            if (TextUtils.isEmpty(editDays.getText().toString())) {
                tvUploadOrder.setTextColor(getResources().getColor(R.color.main_tone_4));
                tvUploadOrder.setBackgroundColor(getResources().getColor(R.color.line));
                tvUploadOrder.setEnabled(false);
                return false;
            }
            if (TextUtils.isEmpty(editNumber.getText().toString())) {
                tvUploadOrder.setTextColor(getResources().getColor(R.color.main_tone_4));
                tvUploadOrder.setBackgroundColor(getResources().getColor(R.color.line));
                tvUploadOrder.setEnabled(false);
                return false;
            }

            if (TextUtils.isEmpty(serviceType)) {
                tvUploadOrder.setTextColor(getResources().getColor(R.color.main_tone_4));
                tvUploadOrder.setBackgroundColor(getResources().getColor(R.color.line));
                tvUploadOrder.setEnabled(false);
                return false;
            }

            if (Double.parseDouble(editDays.getText().toString()) == 0) {
                tvUploadOrder.setTextColor(getResources().getColor(R.color.main_tone_4));
                tvUploadOrder.setBackgroundColor(getResources().getColor(R.color.line));
                tvUploadOrder.setEnabled(false);
                return false;
            }
            if (Double.parseDouble(editNumber.getText().toString()) == 0) {
                tvUploadOrder.setTextColor(getResources().getColor(R.color.main_tone_4));
                tvUploadOrder.setBackgroundColor(getResources().getColor(R.color.line));
                tvUploadOrder.setEnabled(false);
                return false;
            }

            tvUploadOrder.setEnabled(true);
            tvUploadOrder.setTextColor(getResources().getColor(R.color.white));
            tvUploadOrder.setBackgroundResource(R.drawable.shape_mian_tone_change);
            result = true;
        } else {
            tvUploadOrder.setEnabled(true);
            tvUploadOrder.setTextColor(getResources().getColor(R.color.white));
            tvUploadOrder.setBackgroundResource(R.drawable.shape_mian_tone_change);
            result = true;
        }
        return result;
    }

    /**
     * Shared by the days and number fields; any edit revalidates the form and recomputes the
     * total.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            checkFormValid();
            updateTotalPrice();
        }

        @Override
        public void afterTextChanged(Editable arg0) {
        }
    };

    /**
     * Draws the total. "人工" jobs use days × workers × price, for example 3 × 4 × 150 = 1800; other
     * jobs use farmland area × price, for example 12.5 × 80 = 1000.0. Incomplete or non-positive
     * input shows 0.0.
     */
    private void updateTotalPrice() {
        if (initOrder == null) return;
        if (jobType.equals("人工")) {
            if (TextUtils.isEmpty(editPrice.getText().toString()) || editPrice.getText().toString().equals(".")
                    || TextUtils.isEmpty(editDays.getText().toString()) || TextUtils.isEmpty(editNumber.getText().toString())
                    || Double.parseDouble(editPrice.getText().toString()) <= 0
                    || Double.parseDouble(editNumber.getText().toString()) <= 0
                    || Double.parseDouble(editDays.getText().toString()) <= 0) {
                tvTotalPrice.setText("订单总价：" + getString(R.string.RMB) + 0.0);
                return;
            }

            // Despite its name, people holds the product of days and workers, which is then
            // multiplied by the unit price.
            int people = Integer.parseInt(editDays.getText().toString())
                    * Integer.parseInt(editNumber.getText().toString());
            Double price = BigDecimalUtils.multiplyByInt(people,
                    Double.parseDouble(editPrice.getText().toString()));
            tvTotalPrice.setText("订单总价：" + getString(R.string.RMB) + BigDecimalUtils.formatMoneyNullable(price));
        } else {
            if (TextUtils.isEmpty(editPrice.getText().toString()) || editPrice.getText().toString().equals(".")
                    || Double.parseDouble(editPrice.getText().toString()) <= 0) {
                tvTotalPrice.setText("订单总价：" + getString(R.string.RMB) + 0.0);
                return;
            }
            // Reads the area from initOrder's farmland rather than the area field, so edits from
            // the area editor are reflected.
            Double price = BigDecimalUtils.multiply2(initOrder.getFarmland().getArea(),
                    Double.parseDouble(editPrice.getText().toString()));
            tvTotalPrice.setText("订单总价：" + getString(R.string.RMB) + BigDecimalUtils.formatMoneyNullable(price));
        }
    }
}
