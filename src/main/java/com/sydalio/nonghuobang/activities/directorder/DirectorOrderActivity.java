/*
 * Builds and submits a service order from a form. The farmer and land come from one of two
 * sources: a Farmer passed in the launching intent under "farmer_id", or, when none is passed, an
 * InitOrder fetched from the server. Every later step checks `order` first and falls back to
 * `farmer`. Child screens started for a result return the crop type, service type, date, area,
 * land, contact, remark or farmer. Each result updates a field and re-runs updateUploadButton,
 * while text watchers on price, number and days keep the total and the button state current.
 * Upload checks the form again, resolves the name, phone and farmer id, calls saveOrder, and moves
 * to payment, assignment or order detail depending on the two toggles.
 */
package com.sydalio.nonghuobang.activities.directorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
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
import com.sydalio.nonghuobang.activities.mine.AddLandActivity;
import com.sydalio.nonghuobang.activities.ordermanage.AssignOrderDetailActivity;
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
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.views.ConfirmDialog;
import com.sydalio.nonghuobang.views.TileButton;

import retrofit2.Call;

/**
 * The screen works in one of two modes, chosen by jobType. With "人工" it prices per person per day
 * and shows the number, days and service type rows. With any other value it prices per unit of
 * land area and needs a farmland.
 */
public class DirectorOrderActivity extends BaseActivity {
    @BindView(R.id.ll_land)
    LinearLayout cardLand;
    @BindView(R.id.ll_name)
    LinearLayout cardName;
    @BindView(R.id.edit_days)
    EditText editDays;
    @BindView(R.id.edit_number)
    EditText editNumber;
    @BindView(R.id.edit_price)
    EditText editPrice;
    @BindView(R.id.iv_cultivation)
    ImageView ivCultivation;
    @BindView(R.id.iv_harvest)
    ImageView ivHarvest;
    @BindView(R.id.iv_hire)
    ImageView ivHire;
    @BindView(R.id.iv_spray)
    ImageView ivSpray;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_cultivation)
    LinearLayout llCultivation;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_harvest)
    LinearLayout llHarvest;
    @BindView(R.id.ll_hire)
    LinearLayout llHire;
    @BindView(R.id.ll_spray)
    LinearLayout llSpray;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.rl_crop_type)
    RelativeLayout rlCropType;
    @BindView(R.id.rl_days)
    RelativeLayout rlDays;
    @BindView(R.id.rl_number)
    RelativeLayout rlNumber;
    @BindView(R.id.rl_service_type)
    RelativeLayout rlServiceType;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.tb_add_land)
    TileButton tbAddLand;
    @BindView(R.id.togglebtn_assign)
    ToggleButton togglebtnAssign;
    @BindView(R.id.togglebtn_despoit)
    ToggleButton togglebtnDespoit;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_change_area)
    TextView tvChangeArea;
    @BindView(R.id.tv_crop_type)
    TextView tvCropType;
    @BindView(R.id.tv_cultivation)
    TextView tvCultivation;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.tv_harvest)
    TextView tvHarvest;
    @BindView(R.id.tv_hire)
    TextView tvHire;
    @BindView(R.id.tv_mu)
    TextView tvMu;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_other_land)
    TextView tvOtherLand;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.tv_spray)
    TextView tvSpray;
    @BindView(R.id.tv_text_crop_type)
    TextView tvTextCropType;
    @BindView(R.id.tv_text_days)
    TextView tvTextDays;
    @BindView(R.id.tv_text_despoit)
    TextView tvTextDespoit;
    @BindView(R.id.tv_text_number)
    TextView tvTextNumber;
    @BindView(R.id.tv_text_price)
    TextView tvTextPrice;
    @BindView(R.id.tv_text_service_type)
    TextView tvTextServiceType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_upload_order)
    TextView tvUploadOrder;

    /**
     * Set by showLand from the land's crop type or by the 10013 result. Upload stays disabled
     * while it is empty, and the value is sent to saveOrder as is.
     */
    private String cropType;
    /**
     * Chosen in AddSingleServiceTypeActivity (10019). updateUploadButton requires it only when
     * jobType is "人工", yet it is always sent to saveOrder.
     */
    private String serviceType;
    /**
     * Set only by the 10014 result from DateChooseActivity. Upload stays disabled while it is
     * empty, and the value is sent to saveOrder unchanged.
     */
    private String date;
    /**
     * Stays -1 until updateJobTypeViews matches one of four strings, then takes 0 to 3. onClick
     * uses it to skip re-selecting the current tile, and updateUploadButton treats -1 as "no job
     * type".
     */
    private int jobTypeIndex = -1;
    /**
     * Non-null only after loadInitOrder gets status 1 with data. From then on, its farmland and
     * farmer take priority over `farmer` in validation, pricing and submission.
     */
    private InitOrder order;
    /**
     * Copied from the land by showLand and handed to ChangeAreaActivity. The 10005 result writes
     * the new area into the farmland rather than into this field.
     */
    private double area;
    /**
     * Comes from the intent extra "farmer_id" or the 10028 result. When set, its id, name and
     * phone override the contact at upload.
     */
    private Farmer farmer;
    /**
     * Starts null, is replaced by the 10027 result, and is handed back to RemarksActivity when
     * that screen is reopened.
     */
    private String remark=null;
    /**
     * Replaced by each 10026 result, even with null. At upload it supplies name and phone only
     * when `farmer` is null.
     */
    private Contact contact;
    /**
     * Holds the intent extra "job_type" or the label text of the tapped tile. The exact value "人工"
     * switches the form into its per-person mode.
     */
    private String jobType=null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_director_order;
    }

    /**
     * Reads the intent extras, pre-selects a job type, attaches the watchers, fills the form from
     * the farmer or starts the server load, and wires the assign toggle.
     */
    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("填写订单");
        jobType=getIntent().getStringExtra("job_type");
        farmer=getIntent().getParcelableExtra("farmer_id");
        // When a job type is pre-selected here, selectJobType already runs updateUploadButton. At
        // that point order is still null, so only the intent's farmer can satisfy it.
        if (jobType!=null){
            selectJobType(jobType);
        }
        // Number and days share inputWatcher. Price has its own watcher because it also checks for
        // a land before it recalculates.
        editNumber.addTextChangedListener(inputWatcher);
        editPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A lone "." is cleared so Double.parseDouble in the update methods never sees it
                // as the whole text. setText fires this callback again with "", which takes the
                // else path.
                if (editPrice.getText().toString().equals(".")){
                    editPrice.setText("");
                }else {
                    // Without a job type, or with "人工", the total is refreshed directly. For any
                    // other type the active source must have a farmland, or the user gets a toast
                    // and the typed price is cleared, which fires this watcher again with empty
                    // text.
                    if (order!=null){
                        if (jobType==null) {
                            updateUploadButton();
                            updateTotalPrice();
                        }else {
                            if (jobType.equals("人工")){
                                updateUploadButton();
                                updateTotalPrice();
                            }else {
                                if (order.getFarmland()==null){
                                    ToastHelper.showAutoHide(getActivity(), "请先添加土地信息");
                                    editPrice.getText().clear();
                                }else {
                                    updateUploadButton();
                                    updateTotalPrice();
                                }
                            }
                        }
                    }else if (farmer!=null){
                        if (jobType==null) {
                            updateUploadButton();
                            updateTotalPrice();
                        }else {
                            if (jobType.equals("人工")){
                                updateUploadButton();
                                updateTotalPrice();
                            }else {
                                if (farmer.getFarmland()==null) {
                                    ToastHelper.showAutoHide(getActivity(), "请先添加土地信息");
                                    editPrice.getText().clear();
                                }else {
                                    updateUploadButton();
                                    updateTotalPrice();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        });
        editDays.addTextChangedListener(inputWatcher);
        // The intent's farmer is shown at once and no server call is made. The content and empty
        // panels swap on whether it has a farmland, the same pattern loadInitOrder and the land
        // and farmer results use.
        if (farmer==null){
            loadInitOrder();
        }else {
            if (farmer.getFarmland()!=null){
                showLand(farmer.getFarmland());
            }
            showFarmer(farmer);
            if (farmer.getFarmland()!=null){
                llContent.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
            }else {
                llContent.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
            }
        }
        // Checking assign asks for confirmation in a dialog that cannot be dismissed. Confirming
        // unchecks and disables the deposit toggle, so assign and deposit are never both on.
        // Cancelling unchecks assign, which re-enters this listener with false.
        togglebtnAssign.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    ConfirmDialog confirmDialog=new ConfirmDialog(getActivity(),"确定指派订单吗？","取消","确定",null,null);
                    confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onEnsure() {
                            togglebtnDespoit.setChecked(false);
                            togglebtnDespoit.setEnabled(false);
                        }

                        @Override
                        public void onCancel() {
                            togglebtnAssign.setChecked(false);
                            togglebtnDespoit.setEnabled(true);
                        }
                    });
                    confirmDialog.setCancelable(false);
                    confirmDialog.show();
                }else{
                    // Reached by manual unchecking, by the cancel path above, or by selectJobType
                    // with "人工". Each of these makes deposit selectable again.
                    togglebtnDespoit.setEnabled(true);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Requests the draft order with the app token and cached user id. A status 1 response with
     * data and a farmer fills the screen, status 1 without them shows a toast and closes, status 0
     * shows the server message, and a failure gets only the base handling.
     */
    private void loadInitOrder() {
        Call<baseModel<InitOrder>> initOrderCall = RetrofitUtil.createApi(ClientService.class, this).initOrder(AppCache.getAppToken(getActivity()), AppCache.getUser(this).getId());
        new APIHttpClient<baseModel<InitOrder>>(this,initOrderCall).doRequest(new APIHttpResponseHandler(){

            @Override
            public void onSYouSuccess(Object o) {
                super.onSYouSuccess(o);
                baseModel<InitOrder> model=(baseModel<InitOrder>)o;
                if (model.getStatus()==1){
                    order=model.getData();
                    if (order!=null&&order.getFarmer()!=null){
                        // The farmer is marked default only when its id equals the logged-in
                        // user's id. This decides whether showContact reveals tvDefault.
                        if (AppCache.getUser(getActivity()).getId()==order.getFarmer().getId()){
                            order.getFarmer().setIsDefault(true);
                        }else {
                            order.getFarmer().setIsDefault(false);
                        }
                        showContact(order.getFarmer());

                        // Without a farmland the form body is hidden behind the empty panel, whose
                        // add-land button leads to the 10002 result.
                        if (order.getFarmland()==null){
                            llContent.setVisibility(View.GONE);
                            llEmpty.setVisibility(View.VISIBLE);
                        }else {
                            llContent.setVisibility(View.VISIBLE);
                            llEmpty.setVisibility(View.GONE);
                            showLand(order.getFarmland());
                        }
                        // The cached user's type is overwritten with the order's farmerType and
                        // saved. Later checks of getType() == 2 in onClick then follow the
                        // server's value.
                        if (order.getFarmerType()!=AppCache.getUser(getActivity()).getType()){
                            Login login=AppCache.getUser(getActivity());
                            login.setType(order.getFarmerType());
                            AppCache.saveUser(getActivity(),login);
                        }
                    }else{
                        ToastHelper.showAutoHide(getActivity(), "数据异常");
                        finish();
                    }
                }else if (model.getStatus()==0){
                    ToastHelper.showAutoHide(getActivity(),""+model.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError error, int index) {
                super.onFailure(error, index);
            }
        });

    }

    /**
     * Fills the name and phone row from a contact and shows the default badge when isIsDefault is
     * true. Concatenating with "" turns a null name or phone into the text "null".
     */
    private void showContact(Contact contact) {
        tvName.setText(""+contact.getName());
        tvPhone.setText(""+contact.getPhone());
        if (contact.isIsDefault()){
            tvDefault.setVisibility(View.VISIBLE);
        }else {
            tvDefault.setVisibility(View.GONE);
        }

    }
    /**
     * Same rendering as showContact, for a Farmer, using isDefault.
     */
    private void showFarmer(Farmer farmer) {
        tvName.setText(""+farmer.getName());
        tvPhone.setText(""+farmer.getPhone());
        if (farmer.isDefault()){
            tvDefault.setVisibility(View.VISIBLE);
        }else {
            tvDefault.setVisibility(View.GONE);
        }

    }

    /**
     * Overwrites cropType with the land's crop type, so a land chosen after picking a crop resets
     * the crop choice. Callers refresh the button state and total price themselves.
     */
    private void showLand(Land land) {
        area = land.getArea();
        tvAddress.setText("" + land.getTotalAddress());
        tvArea.setText("作业面积：" + land.getAreaString() + "亩");
        cropType=land.getCropsType();
        tvCropType.setText(""+land.getCropsType());
        tvCropType.setTextColor(getResources().getColor(R.color.text_color_1));
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }


    /**
     * Handles every tappable view. The pickers pass in their current value and read the answer
     * back in onActivityResult under the same request code.
     */
    @OnClick({R.id.iv_toolbar_left, R.id.ll_cultivation, R.id.ll_spray, R.id.ll_harvest, R.id.ll_hire, R.id.rl_crop_type, R.id.rl_service_type, R.id.rl_time, R.id.tv_change_area, R.id.tv_other_land, R.id.tb_add_land, R.id.ll_name, R.id.tv_remark, R.id.tv_upload_order
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.ll_cultivation:
                // Each tile passes its own label text, so jobType equals the visible label. For
                // example, tapping ll_hire while index 0 is selected calls selectJobType with
                // tvHire's text. If that text is "人工", the index becomes 3 and the unit becomes
                // "元/人/天".
                if (jobTypeIndex != 0) {
                    selectJobType(tvCultivation.getText().toString());
                }
                break;
            case R.id.ll_spray:
                if (jobTypeIndex != 1) {
                    selectJobType(tvSpray.getText().toString());
                }
                break;
            case R.id.ll_harvest:
                if (jobTypeIndex != 2) {
                    selectJobType(tvHarvest.getText().toString());
                }
                break;
            case R.id.ll_hire:
                if (jobTypeIndex != 3) {
                    selectJobType(tvHire.getText().toString());
                }
                break;
            case R.id.rl_crop_type:
                startActivityForResult(new Intent().putExtra("crop_type", cropType).setClass(getActivity(), AddSingleCorpTypeActivity.class), 10013);
                break;
            case R.id.rl_service_type:
                startActivityForResult(new Intent().putExtra("service_type", serviceType).setClass(getActivity(), AddSingleServiceTypeActivity.class), 10019);
                break;
            case R.id.rl_time:
                // The time picker gets the displayed label text rather than the `date` field.
                startActivityForResult(new Intent(getActivity(), DateChooseActivity.class).putExtra("date", tvTime.getText().toString()), 10014);
                break;
            case R.id.tv_change_area:
                startActivityForResult(new Intent().putExtra("area",area).setClass(getActivity(), ChangeAreaActivity.class), 10005);
                break;
            case R.id.tv_other_land:
                // The farmer id goes to the land picker only when the cached user type is 2 and a
                // non-default farmer is selected. Otherwise the picker opens with no farmer.
                if (AppCache.getUser(getActivity()).getType() == 2 && farmer != null && !farmer.isDefault()) {
                    startActivityForResult(new Intent().putExtra("farmer_id", farmer.getId()).setClass(getActivity(), ChooseLandActivity.class), 10025);

                } else {
                    startActivityForResult(new Intent().setClass(getActivity(), ChooseLandActivity.class), 10025);
                }
                break;
            case R.id.tb_add_land:
                if (farmer != null) {
                    // NUMBER carries farmer.getIndex() when a farmer is selected and 0 otherwise.
                    startActivityForResult(new Intent().putExtra("farmer_id", farmer.getId()).putExtra("NUMBER", farmer.getIndex()).setClass(getActivity(), AddLandActivity.class), 10002);

                } else {
                    startActivityForResult(new Intent().putExtra("NUMBER", 0).setClass(getActivity(), AddLandActivity.class), 10002);

                }
                break;
            case R.id.ll_name:
                // With a loaded order, its farmerType decides the branch; without one, the cached
                // user type does. Type 2 picks a farmer (10028), and any other type picks a
                // contact (10026).
                if (order != null) {
                    if (order.getFarmerType() == 2) {
                        startActivityForResult(new Intent().putExtra("farmer_id", farmer).setClass(getActivity(), ChooseFarmerActivity.class), 10028);
                    } else {
                        // This is a reference comparison. Contact is left out of the extras only
                        // when it is the very same object as the order's farmer.
                        if (order.getFarmer() == contact) {
                            startActivityForResult(new Intent().putExtra("MINE", order.getFarmer()).setClass(getActivity(), ContactActivity.class), 10026);
                        } else {
                            startActivityForResult(new Intent().putExtra("MINE", order.getFarmer()).putExtra("Contact", contact).setClass(getActivity(), ContactActivity.class), 10026);

                        }
                    }
                } else {
                    if (AppCache.getUser(getActivity()).getType() == 2) {
                        startActivityForResult(new Intent().putExtra("farmer_id", farmer).setClass(getActivity(), ChooseFarmerActivity.class), 10028);
                    } else {
                        // No initOrder here, so there is no own contact to offer as MINE.
                        startActivityForResult(new Intent().putExtra("Contact", contact).setClass(getActivity(), ContactActivity.class), 10026);
                    }

                }
                break;
            case R.id.tv_remark:
                startActivityForResult(new Intent().putExtra("REMARK",remark).setClass(getActivity(), RemarksActivity.class), 10027);
                break;
            case R.id.tv_upload_order:
                // updateUploadButton re-checks the whole form and returns true only in its fully
                // valid path. If it returns false, the tap does nothing.
                if (updateUploadButton()){
                    Double price=Double.parseDouble(editPrice.getText().toString());
                    Integer number = null;
                    if (price==0){
                        ToastHelper.showAutoHide(getActivity(),"预期价格不可为0");
                    }else {
                        Integer workDate=null;
                        Double workArea=null;
                        // For "人工", number and days are parsed as ints and a zero is rejected, and
                        // workArea stays null. For other types, workArea comes from the active
                        // source's farmland, and number and workDate stay null.
                        if (jobType.equals("人工")){
                            number=Integer.parseInt(editNumber.getText().toString());
                            if (number==0) {
                                ToastHelper.showAutoHide(getActivity(), "人工数量不可以为0");
                                // A break here leaves the switch, so submitOrder is never called
                                // for a zero count.
                                break;
                            }
                            workDate=Integer.parseInt(editDays.getText().toString());
                            if (workDate==0) {
                                ToastHelper.showAutoHide(getActivity(), "作业天数不可为0");
                                break;
                            }
                        }else {
                            if (order!=null) {
                                workArea=order.getFarmland().getArea();
                            }else {
                                workArea=farmer.getFarmland().getArea();
                            }
                        }

                        // Name and phone come from the contact first, and a selected farmer
                        // overrides them. Without a farmer, farmerId falls back to the logged-in
                        // user's id widened to long.
                        Long farmerId=null;
                        String tel=null;
                        String name=null;
                        if (contact!=null){
                            name=contact.getName();
                            tel= contact.getPhone();
                        }
                        if (farmer!=null){
                            farmerId=farmer.getId();
                            name=farmer.getName();
                            tel= farmer.getPhone();
                        }else {
                            farmerId= (long) AppCache.getUser(getActivity()).getId();
                        }

                        // Example: an order is loaded, no contact was picked and no farmer was
                        // chosen. Name and phone then come from order.getFarmer(), and farmerId is
                        // the user's id.
                        if (name==null||tel==null){
                            name=order.getFarmer().getName();
                            tel= order.getFarmer().getPhone();
                        }

                        submitOrder(price,number,workDate,farmerId,name,tel,workArea);
                    }
                }
                break;
        }
    }

    /**
     * Sends the order with the land fields of order.getFarmland() when an order is loaded, or of
     * farmer.getFarmland() otherwise. The deposit flag is passed as a boolean, and the assign
     * toggle is passed as 2 when checked and 1 when not.
     */
    private void submitOrder( Double price,Integer number, Integer workDate, Long farmerId, String name, String tel, Double area) {
        showProgress();
        ClientService service = RetrofitUtil.createApi(ClientService.class, this);
        LogUtils.debug("++"+(togglebtnAssign.isChecked()?2:1));
        Call<baseModel<SaveOrder>>saveOrderCall;
          saveOrderCall = order != null ?
                  service.saveOrder(AppCache.getAppToken(getActivity()),
                          AppCache.getUser(getActivity()).getId(), farmerId, name, tel,
                          order.getFarmland().getId(), order.getFarmland().getTerrain(),
                          order.getFarmland().getDistribution(), order.getFarmland().getProvince(),
                          order.getFarmland().getCity(), order.getFarmland().getDistrict(),
                          order.getFarmland().getStreet(), order.getFarmland().getAddress(),
                          order.getFarmland().getLongitude(), order.getFarmland().getLatitude(),
                          jobType, cropType, date, price, area, number, workDate,
                          togglebtnDespoit.isChecked(), remark, null,
                          null, null, serviceType,(togglebtnAssign.isChecked()?2:1)) :

                  service.saveOrder(AppCache.getAppToken(getActivity()),
                          AppCache.getUser(getActivity()).getId(), farmerId, name, tel,
                          farmer.getFarmland().getId(), farmer.getFarmland().getTerrain(),
                          farmer.getFarmland().getDistribution(), farmer.getFarmland().getProvince(),
                          farmer.getFarmland().getCity(), farmer.getFarmland().getDistrict(),
                          farmer.getFarmland().getStreet(), farmer.getFarmland().getAddress(),
                          farmer.getFarmland().getLongitude(), farmer.getFarmland().getLatitude(),
                          jobType, cropType, date, price, area, number, workDate,
                          togglebtnDespoit.isChecked(), remark, null,
                          null, null, serviceType,(togglebtnAssign.isChecked()?2:1));

        // The progress indicator is hidden before the status is read. A status other than 0 or 1
        // therefore only dismisses it.
        new APIHttpClient<baseModel<SaveOrder>>(this,saveOrderCall).doRequest(new APIHttpResponseHandler(){

            @Override
            public void onSYouSuccess(Object o) {
                super.onSYouSuccess(o);
                baseModel<SaveOrder> model=(baseModel<SaveOrder>)o;
                hideProgress();
                if (model.getStatus()==1){
                    final SaveOrder data = model.getData();
                    // Deposit is checked before assign. Because of the confirmation, at most one
                    // of them is on. Only the plain path keeps this screen, starting
                    // OrderDetailActivity for 10008, whose OK result then finishes this screen.
                    if (togglebtnDespoit.isChecked()) {
                        startActivity(new Intent(getActivity(), PaymentInfosActivity.class).putExtra("order_id", data.getOrderId()).putExtra("price", price));
                        finish();
                    }else if (togglebtnAssign.isChecked()){
                        startActivity(new Intent().putExtra("order_id",data.getOrderId()).setClass(getActivity(),AssignOrderDetailActivity.class));
                        finish();
                    }else {
                        startActivityForResult(new Intent().putExtra("order_id", data.getOrderId()).setClass(getActivity(), OrderDetailActivity.class),10008);

                    }
                }else if (model.getStatus()==0){
                    ToastHelper.showAutoHide(getActivity(),""+model.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError error, int index) {
                super.onFailure(error, index);
                hideProgress();
            }
        });

    }

    /**
     * Stores the job type and shows the service type, number and days rows only for "人工". Assign
     * is disabled and unchecked for "人工" and enabled for anything else. The returned flag is
     * ignored by every caller here.
     */
    private boolean selectJobType(String cultivation) {
        jobType=cultivation;
        boolean isServer = cultivation.equals("人工");
        if (isServer) {
            togglebtnAssign.setEnabled(false);
            // Unchecking a checked assign toggle fires its listener with false, which re-enables
            // the deposit toggle.
            togglebtnAssign.setChecked(false);
        }else {
            togglebtnAssign.setEnabled(true);
        }
        rlServiceType.setVisibility(isServer ? View.VISIBLE : View.GONE);
        rlNumber.setVisibility(isServer ? View.VISIBLE : View.GONE);
        rlDays.setVisibility(isServer ? View.VISIBLE : View.GONE);

        updateJobTypeViews(cultivation);
        updateUploadButton();
        return isServer;
    }

    /**
     * Highlights the matching tile with its "_h" icon and text_color_1, shows the other three with
     * "_n" icons and text_color_5, and sets the unit label. A string matching none of the four
     * literals leaves the index and every view unchanged.
     */
    private void updateJobTypeViews(String cultivation) {
        if (cultivation.equals("耕种")) {
            jobTypeIndex = 0;
            ivCultivation.setImageResource(R.drawable.icon_selection_r_cultivation_h);
            tvCultivation.setTextColor(getResources().getColor(R.color.text_color_1));
            ivSpray.setImageResource(R.drawable.icon_selection_r_spray_n);
            tvSpray.setTextColor(getResources().getColor(R.color.text_color_5));
            ivHarvest.setImageResource(R.drawable.icon_selection_r_harvest_n);
            tvHarvest.setTextColor(getResources().getColor(R.color.text_color_5));
            ivHire.setImageResource(R.drawable.icon_selection_r_hire_n);
            tvHire.setTextColor(getResources().getColor(R.color.text_color_5));
            tvMu.setText("元/亩");
        } else if (cultivation.equals("打药")) {
            jobTypeIndex = 1;
            ivCultivation.setImageResource(R.drawable.icon_selection_r_cultivation_n);
            tvCultivation.setTextColor(getResources().getColor(R.color.text_color_5));
            ivSpray.setImageResource(R.drawable.icon_selection_r_spray_h);
            tvSpray.setTextColor(getResources().getColor(R.color.text_color_1));
            ivHarvest.setImageResource(R.drawable.icon_selection_r_harvest_n);
            tvHarvest.setTextColor(getResources().getColor(R.color.text_color_5));
            ivHire.setImageResource(R.drawable.icon_selection_r_hire_n);
            tvHire.setTextColor(getResources().getColor(R.color.text_color_5));
            tvMu.setText("元/亩");
        } else if (cultivation.equals("收割")) {
            jobTypeIndex = 2;
            ivCultivation.setImageResource(R.drawable.icon_selection_r_cultivation_n);
            tvCultivation.setTextColor(getResources().getColor(R.color.text_color_5));
            ivSpray.setImageResource(R.drawable.icon_selection_r_spray_n);
            tvSpray.setTextColor(getResources().getColor(R.color.text_color_5));
            ivHarvest.setImageResource(R.drawable.icon_selection_r_harvest_h);
            tvHarvest.setTextColor(getResources().getColor(R.color.text_color_1));
            ivHire.setImageResource(R.drawable.icon_selection_r_hire_n);
            tvHire.setTextColor(getResources().getColor(R.color.text_color_5));
            tvMu.setText("元/亩");
        } else if (cultivation.equals("人工")) {
            jobTypeIndex = 3;
            ivCultivation.setImageResource(R.drawable.icon_selection_r_cultivation_n);
            tvCultivation.setTextColor(getResources().getColor(R.color.text_color_5));
            ivSpray.setImageResource(R.drawable.icon_selection_r_spray_n);
            tvSpray.setTextColor(getResources().getColor(R.color.text_color_5));
            ivHarvest.setImageResource(R.drawable.icon_selection_r_harvest_n);
            tvHarvest.setTextColor(getResources().getColor(R.color.text_color_5));
            ivHire.setImageResource(R.drawable.icon_selection_r_hire_h);
            tvHire.setTextColor(getResources().getColor(R.color.text_color_1));
            tvMu.setText("元/人/天");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, including a 10008 return. In that case this
        // screen stays open.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 10013:
                cropType = data.getStringExtra("crop_type");
                tvCropType.setText(cropType);
                tvCropType.setTextColor(getResources().getColor(R.color.text_color_1));
                updateUploadButton();
                break;
            case 10019:
                serviceType = data.getStringExtra("service_type");
                tvServiceType.setText(serviceType);
                tvServiceType.setTextColor(getResources().getColor(R.color.text_color_1));
                updateUploadButton();
                break;
            case 10014:
                // An empty date is still stored, while the label keeps its previous text.
                // updateUploadButton then treats the empty date as missing.
                date = data.getStringExtra("date");
                if (!TextUtils.isEmpty(date)) {
                    tvTime.setText("" + date);
                }
                updateUploadButton();
                break;
            case 10005:
                // A missing extra defaults to 0, and only positive values are applied. For
                // example, 12.5 sets the active farmland's area and shows "作业面积：12.5亩", printing
                // the double directly instead of using getAreaString.
                double changecount = data.getDoubleExtra("area",0);
                if (changecount>0) {
                    if (order != null) {
                        order.getFarmland().setArea(changecount);
                    } else {
                        farmer.getFarmland().setArea(changecount);
                    }
                    tvArea.setText("作业面积：" + changecount + "亩");
                }
                updateUploadButton();
                updateTotalPrice();
                break;
            case 10025:
                // A chosen land replaces the active source's farmland and re-renders, which also
                // resets cropType. A null land leaves the current one in place.
                Land land = data.getParcelableExtra("land");
                if (land != null) {
                    llContent.setVisibility(View.VISIBLE);
                    llEmpty.setVisibility(View.GONE);
                    if (order != null) {
                        order.setFarmland(land);
                        showLand(land);
                    } else {
                        farmer.setFarmland(land);
                        showLand(land);
                    }
                }
                updateUploadButton();
                updateTotalPrice();
                break;
            case 10002:
                // Same handling as 10025 for a newly added land, except the total price is not
                // recalculated here.
                Land addLand = data.getParcelableExtra("land");
                if (addLand != null) {
                    llContent.setVisibility(View.VISIBLE);
                    llEmpty.setVisibility(View.GONE);
                    if (order != null) {
                        order.setFarmland(addLand);
                        showLand(addLand);
                    } else {
                        farmer.setFarmland(addLand);
                        showLand(addLand);
                    }
                }
                updateUploadButton();
                break;
            case 10026:
                // The contact is overwritten even with null. It is rendered only when present, so
                // the previous name stays on screen.
                contact=data.getParcelableExtra("Contact");
                if (contact!=null){
                    showContact(contact);
                }
                updateUploadButton();
                break;
            case 10027:
                remark=data.getStringExtra("REMARK");
                tvRemark.setText(""+remark);
                updateUploadButton();
                break;
            case 10028:
                // The farmer is replaced even when the result carries none. With a loaded order,
                // its farmland is overwritten too, or cleared for a farmer without land, so
                // submitOrder sends the farmer's land.
                farmer=data.getParcelableExtra("farmer_id");
                if (farmer!=null){
                    showFarmer(farmer);
                    // A farmer without land leaves no farmland on the active source, so
                    // updateUploadButton keeps upload disabled until a land is chosen or added.
                    if (farmer.getFarmland()==null){
                        if (order!=null) {
                            order.setFarmland(null);
                        }
                        llContent.setVisibility(View.GONE);
                        llEmpty.setVisibility(View.VISIBLE);
                    }else{
                        llContent.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                        if (order!=null) {
                            order.setFarmland(farmer.getFarmland());
                        }
                        showLand(farmer.getFarmland());

                    }

                }
                updateUploadButton();
                break;
            case 10008:
                finish();
                break;
        }
    }

    /**
     * Enables tvUploadOrder with white text and shape_mian_tone_change, or disables it with
     * main_tone_4 text on the line color. It returns true only when enabled. Both branches require
     * a price, crop type, date, land and job type, and a non-zero price. "人工" additionally needs
     * days, number and a service type, each non-zero where numeric.
     */
    private boolean updateUploadButton() {
        boolean isEnable=false;
        if (order!=null){
            // Only this order branch rejects a price of "."; the farmer branch relies on the price
            // watcher clearing a lone dot.
            if (TextUtils.isEmpty(editPrice.getText().toString())||editPrice.getText().toString().equals(".") || TextUtils.isEmpty(cropType) ||
                    TextUtils.isEmpty(date)||order.getFarmland()==null
                    ||order.getFarmer()==null
                    ||order==null||jobTypeIndex==-1||jobType==null){
                tvUploadOrder.setTextColor(getResources().getColor(R.color.main_tone_4));
                tvUploadOrder.setBackgroundColor(getResources().getColor(R.color.line));
                tvUploadOrder.setEnabled(false);
            }else {
                // A non-empty price can still be zero. For example, "0.0" parses to 0 and keeps
                // upload disabled.
                if (Double.parseDouble(editPrice.getText().toString())==0){
                    tvUploadOrder.setTextColor(getResources().getColor(R.color.main_tone_4));
                    tvUploadOrder.setBackgroundColor(getResources().getColor(R.color.line));
                    tvUploadOrder.setEnabled(false);
                }else {
                    if (jobType.equals("人工")){
                        if (TextUtils.isEmpty(editDays.getText().toString())||TextUtils.isEmpty(editNumber.getText().toString())||TextUtils.isEmpty(serviceType)){
                            tvUploadOrder.setTextColor(getResources().getColor(R.color.main_tone_4));
                            tvUploadOrder.setBackgroundColor(getResources().getColor(R.color.line));
                            tvUploadOrder.setEnabled(false);
                            return isEnable;
                        }else {
                            // Days and number are parsed as doubles here, so both "0" and "0.0"
                            // disable upload. onClick later parses them as ints.
                            if (Double.parseDouble(editDays.getText().toString())==0){
                                tvUploadOrder.setTextColor(getResources().getColor(R.color.main_tone_4));
                                tvUploadOrder.setBackgroundColor(getResources().getColor(R.color.line));
                                tvUploadOrder.setEnabled(false);
                                return isEnable;
                            }
                            if (Double.parseDouble(editNumber.getText().toString())==0){
                                tvUploadOrder.setTextColor(getResources().getColor(R.color.main_tone_4));
                                tvUploadOrder.setBackgroundColor(getResources().getColor(R.color.line));
                                tvUploadOrder.setEnabled(false);
                                return isEnable;
                            }
                        }
                        // After the "人工" checks pass, control falls through to the shared enable
                        // step below, which also sets the returned flag.
                        tvUploadOrder.setEnabled(true);
                        tvUploadOrder.setTextColor(getResources().getColor(R.color.white));
                        tvUploadOrder.setBackgroundResource(R.drawable.shape_mian_tone_change);
                    }

                    tvUploadOrder.setEnabled(true);
                    isEnable=true;
                    tvUploadOrder.setTextColor(getResources().getColor(R.color.white));
                    tvUploadOrder.setBackgroundResource(R.drawable.shape_mian_tone_change);
                }
            }


        }else {
            // Without an order, a missing farmer also counts as incomplete, and the job type check
            // relies on jobTypeIndex alone.
            if (TextUtils.isEmpty(editPrice.getText().toString()) || TextUtils.isEmpty(cropType) ||
                    TextUtils.isEmpty(date)||farmer==null
                    ||farmer.getFarmland()==null||jobTypeIndex==-1){
                tvUploadOrder.setTextColor(getResources().getColor(R.color.main_tone_4));
                tvUploadOrder.setBackgroundColor(getResources().getColor(R.color.line));
                tvUploadOrder.setEnabled(false);
            }else {
                if (Double.parseDouble(editPrice.getText().toString())==0){
                    tvUploadOrder.setTextColor(getResources().getColor(R.color.main_tone_4));
                    tvUploadOrder.setBackgroundColor(getResources().getColor(R.color.line));
                    tvUploadOrder.setEnabled(false);
                }else {
                    if (jobType.equals("人工")){
                        if (TextUtils.isEmpty(editDays.getText().toString())||TextUtils.isEmpty(editNumber.getText().toString())||TextUtils.isEmpty(serviceType)){
                            tvUploadOrder.setTextColor(getResources().getColor(R.color.main_tone_4));
                            tvUploadOrder.setBackgroundColor(getResources().getColor(R.color.line));
                            tvUploadOrder.setEnabled(false);
                            return isEnable;
                        }else {
                            if (Double.parseDouble(editDays.getText().toString())==0){
                                tvUploadOrder.setTextColor(getResources().getColor(R.color.main_tone_4));
                                tvUploadOrder.setBackgroundColor(getResources().getColor(R.color.line));
                                tvUploadOrder.setEnabled(false);
                                return isEnable;
                            }
                            if (Double.parseDouble(editNumber.getText().toString())==0){
                                tvUploadOrder.setTextColor(getResources().getColor(R.color.main_tone_4));
                                tvUploadOrder.setBackgroundColor(getResources().getColor(R.color.line));
                                tvUploadOrder.setEnabled(false);
                                return isEnable;
                            }
                        }
                        tvUploadOrder.setEnabled(true);
                        tvUploadOrder.setTextColor(getResources().getColor(R.color.white));
                        tvUploadOrder.setBackgroundResource(R.drawable.shape_mian_tone_change);
                    }

                    tvUploadOrder.setEnabled(true);
                    isEnable=true;
                    tvUploadOrder.setTextColor(getResources().getColor(R.color.white));
                    tvUploadOrder.setBackgroundResource(R.drawable.shape_mian_tone_change);
                }
            }
        }
        return isEnable;
    }

    /**
     * Writes "订单总价：" plus the currency symbol and a figure to tvTotalPrice. Any incomplete or
     * non-positive input shows 0.0, since concatenating a double literal prints "0.0". A null
     * jobType is priced like a land-area job.
     */
    private void updateTotalPrice() {
        if (order != null) {
            if (jobType==null||!jobType.equals("人工")) {
                if (order.getFarmland() != null && !TextUtils.isEmpty(editPrice.getText().toString()) &&!editPrice.getText().toString().equals(".")&& Double.parseDouble(editPrice.getText().toString()) > 0) {

                    // Area times unit price. For example, area 12.5 and price "40" pass 12.5 and
                    // 40.0 to multiply2, and formatMoneyNullable formats the result.
                    Double price = BigDecimalUtils.multiply2(order.getFarmland().getArea(), Double.parseDouble(editPrice.getText().toString()));
                    tvTotalPrice.setText("订单总价：" + getString(R.string.RMB) + BigDecimalUtils.formatMoneyNullable(price));

                } else {
                    tvTotalPrice.setText("订单总价：" + getString(R.string.RMB) + 0.0);
                }
            }else {
                if (!TextUtils.isEmpty(editPrice.getText().toString()) &&!editPrice.getText().toString().equals(".")&& !TextUtils.isEmpty(editDays.getText().toString()) && !TextUtils.isEmpty(editNumber.getText().toString()) && Double.parseDouble(editPrice.getText().toString()) > 0 && Double.parseDouble(editNumber.getText().toString()) > 0 && Double.parseDouble(editDays.getText().toString()) > 0) {

                    // Days times number is multiplied as ints first. For example, days "3", number
                    // "4" and price "150" call multiplyByInt(12, 150.0).
                    Double price = BigDecimalUtils.multiplyByInt(Integer.parseInt(editDays.getText().toString()) * Integer.parseInt(editNumber.getText().toString()),Double.parseDouble(editPrice.getText().toString()));
                    tvTotalPrice.setText("订单总价：" + getString(R.string.RMB) + BigDecimalUtils.formatMoneyNullable(price));

                } else {
                    tvTotalPrice.setText("订单总价：" + getString(R.string.RMB) + 0.0);
                }
            }
        } else {
            // Without an order, the farmer's farmland is used, and a missing farmer also yields
            // the zero total.
            if (jobType==null||!jobType.equals("人工")) {
                if (farmer != null && farmer.getFarmland() != null && !TextUtils.isEmpty(editPrice.getText().toString()) &&!editPrice.getText().toString().equals(".")&& Double.parseDouble(editPrice.getText().toString()) > 0) {

                    Double price = BigDecimalUtils.multiply2(farmer.getFarmland().getArea(), Double.parseDouble(editPrice.getText().toString()));
                    tvTotalPrice.setText("订单总价：" + getString(R.string.RMB) + BigDecimalUtils.formatMoneyNullable(price));

                } else {
                    tvTotalPrice.setText("订单总价：" + getString(R.string.RMB) + 0.0);
                }
            }else {
                if (!TextUtils.isEmpty(editPrice.getText().toString()) &&!editPrice.getText().toString().equals(".")&& !TextUtils.isEmpty(editDays.getText().toString()) && !TextUtils.isEmpty(editNumber.getText().toString()) && Double.parseDouble(editPrice.getText().toString()) > 0 && Double.parseDouble(editNumber.getText().toString()) > 0 && Double.parseDouble(editDays.getText().toString()) > 0) {
                    Double price = BigDecimalUtils.multiplyByInt(Integer.parseInt(editDays.getText().toString()) * Integer.parseInt(editNumber.getText().toString()),Double.parseDouble(editPrice.getText().toString()));
                    tvTotalPrice.setText("订单总价：" + getString(R.string.RMB) + BigDecimalUtils.formatMoneyNullable(price));

                } else {
                    tvTotalPrice.setText("订单总价：" + getString(R.string.RMB) + 0.0);
                }
            }
        }

    }

    /**
     * Shared by the number and days fields. Unlike the price watcher, it always re-runs both
     * updates, with no dot guard and no land check.
     */
    private TextWatcher inputWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updateUploadButton();
                updateTotalPrice();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

}
