/*
 * Collects a farmer's name, phone and address and, for a new farmer, a list of land plots, then
 * saves them through the saveFarmer API and returns the saved Farmer to the caller under the
 * "farmer_id" extra. A Farmer passed in under that same extra switches the screen to edit mode:
 * its fields prefill the form and seed the shared land address, the plot section is hidden and a
 * delete action appears. The address and plots come back from AddressInfoActivity and
 * AddLandActivity through onActivityResult, keyed by request codes 10001, 10002 and 10025. SMS
 * code sending goes through SmsRequest, which reports back via the ILoadNoBeanView callbacks.
 */
package com.sydalio.nonghuobang.activities.directorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.activities.mine.AddLandActivity;
import com.sydalio.nonghuobang.activities.mine.AddressInfoActivity;
import com.sydalio.nonghuobang.adapters.FarmerLandsAdpter;
import com.sydalio.nonghuobang.beans.Farmer;
import com.sydalio.nonghuobang.beans.Land;
import com.sydalio.nonghuobang.beans.baseInterface.ILoadNoBeanView;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.beans.saveFarmer;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.sms.SmsRequest;
import com.sydalio.nonghuobang.utils.AppLog;
import com.sydalio.nonghuobang.utils.StringUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.views.ConfirmDialog;
import com.sydalio.nonghuobang.views.CountDownButton;
import com.sydalio.nonghuobang.views.TileButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;

public class AddFarmerActivity extends BaseActivity implements ILoadNoBeanView {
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
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.tv_choose_city)
    TextView tvChooseCity;
    @BindView(R.id.tb_save)
    TileButton tbSave;
    @BindView(R.id.tv_land)
    TextView tvLand;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tb_add_land)
    TileButton tbAddLand;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.btn_count_down)
    CountDownButton btnCountDown;
    @BindView(R.id.tv_text_code)
    TextView tvTextCode;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;

    /**
     * Farmer being edited; null means a new farmer is being added, and it is filled in after a
     * successful save.
     */
    private Farmer farmer;
    /**
     * Address for the farmer record: prefilled from the farmer when editing, replaced by the
     * address picker result (request 10001), and sent with every save.
     */
    private Land land = new Land();
    /**
     * Running count of plots added, passed to AddLandActivity as NUMBER and stored on the farmer
     * while editing.
     */
    private int landIndex = 0;
    private FarmerLandsAdpter farmerLandsAdapter;
    /**
     * Plots to submit for a new farmer; stays null until the first plot comes back from
     * AddLandActivity.
     */
    private List<Land> lands;
    private SmsRequest smsCodeSender;
    @Override
    public int getLayoutId() {
        return R.layout.activity_add_farmer;
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        // The key is read as a Parcelable Farmer, not an ID, and its presence decides add versus
        // edit mode below.
        farmer = getIntent().getParcelableExtra("farmer_id");
        // This activity is both context and result view, so send outcomes arrive in
        // onLoadNoBeanSuccess and onLoadNoBeanFailure.
        smsCodeSender = new SmsRequest(this,this);
        if (farmer == null) {
            tvToolbarTitle.setText("新增农户信息");
            tvLand.setVisibility(View.VISIBLE);
            tbAddLand.setVisibility(View.VISIBLE);
        } else {
            tvToolbarTitle.setText("编辑农户信息");
            tvToolbarRight.setText("删除");
            editName.setText("" + farmer.getName());
            editPhone.setText("" + farmer.getPhone());
            tvChooseCity.setText("" + farmer.getTotalAddress());
            // Editing hides the plot controls, and a save in this mode sends no plot JSON.
            tvLand.setVisibility(View.GONE);
            tbAddLand.setVisibility(View.GONE);
            // Copies the farmer's address into a fresh Land so that a save without picking a new
            // address resends the current one; adding 0.0 yields double coordinates.
            land=new Land();
            land.setProvince(farmer.getProvince());
            land.setCity(farmer.getCity());
            land.setDistrict(farmer.getDistrict());
            land.setStreet(farmer.getStreet());
            land.setAddress(farmer.getAddress());
            land.setLatitude(farmer.getLatitude() + 0.0);
            land.setLongitude(farmer.getLongitude() + 0.0);
        }
    }

    @Override
    public void initData(Context context, Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the onClick handler to this activity's layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_toolbar_left, R.id.tv_toolbar_right, R.id.tv_choose_city, R.id.tb_add_land, R.id.tb_save,R.id.btn_count_down})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.tv_toolbar_right:
                if (farmer != null) {
                    showDeleteDialog(farmer.getName());
                }
                break;
            case R.id.tv_choose_city:
                // The current farmer, or null, goes to the picker; the chosen Land returns under
                // request code 10001.
                startActivityForResult(new Intent(getActivity(), AddressInfoActivity.class)
                        .putExtra("farmer_id",farmer), 10001);
                break;
            case R.id.tb_add_land:
                // When editing, numbering continues from the index stored on the farmer.
                if (farmer!=null){
                    landIndex=farmer.getIndex();
                }
                startActivityForResult(new Intent(getActivity(), AddLandActivity.class)
                        .putExtra("type", 1)
                        .putExtra("NUMBER",landIndex), 10002);
                break;
            case R.id.tb_save:
                if (TextUtils.isEmpty(editName.getText().toString())){
                    ToastHelper.showAutoHide(getActivity(),"请输入姓名");
                    return;
                }

                // The length must be exactly 11 characters, so a 10- or 12-character entry is
                // rejected; spaces count toward the length here.
                if (TextUtils.isEmpty(editPhone.getText().toString())||editPhone.getText().toString().length()!=11){
                    ToastHelper.showAutoHide(getActivity(),"请输入正确的联系电话");
                    return;
                }

                Long farmerId=null;
                String landsJson=null;

                // A new farmer needs at least one plot and sends them as JSON; an existing farmer
                // sends its ID and no plots.
                if (farmer==null){
                    if (lands==null||lands.size()==0){
                        ToastHelper.showAutoHide(getActivity(),"请添加地块");
                        return;
                    }
                    // The SMS code is required only while the code row is visible.
                    if (rlCode.getVisibility()==View.VISIBLE){
                        if (TextUtils.isEmpty(editCode.getText())){
                            ToastHelper.showAutoHide(getActivity(),"请输入短信验证码");
                            return;
                        }
                    }

                    // Each Land is serialized separately, then Arrays.toString joins the pieces,
                    // so two plots give a JSON array like [{...}, {...}] with a comma and space
                    // between elements.
                    String[] landJsons=new String[lands.size()];
                    for (int i=0;i<lands.size();i++){
                        String landJson=new Gson().toJson(lands.get(i));
                        landJsons[i]=landJson;
                    }

                    if (landJsons!=null){
                        landsJson=Arrays.toString(landJsons);
                    }

                }else {
                    farmerId=farmer.getId();
                    if (rlCode.getVisibility()==View.VISIBLE){
                        if (TextUtils.isEmpty(editCode.getText())){
                            ToastHelper.showAutoHide(getActivity(),"请输入短信验证码");
                            return;
                        }
                    }
                }
                // Reached only after every check passes; farmerId and landsJson stay null in the
                // branch that does not set them.
                submitFarmer(farmerId,landsJson);
                break;
            case R.id.btn_count_down:
                if (TextUtils.isEmpty(editPhone.getText().toString())||editPhone.getText().toString().length()!=11){
                    ToastHelper.showAutoHide(getActivity(),"请输入联系电话");
                    return;
                }
                // Uses the same 11-character check as saving; the countdown starts before the
                // request, and the number is sent with spaces and line breaks stripped.
                btnCountDown.startCountDown();
                smsCodeSender.sendCode(StringUtils.removeSpacesAndNewlines(editPhone.getText().toString()),1);
                break;
        }
    }

    /**
     * Sends one save request with the token, user ID, form fields, the shared Land address, the
     * SMS code text and the plot JSON. The save button stays unclickable until a response or
     * failure arrives, which blocks duplicate submissions. Status 1 creates a Farmer for a new
     * entry (ID from the response, rating 5.0, zero orders), copies the form and address into it,
     * returns it as the result and closes. Status 0 shows the server message and keeps the screen
     * open.
     */
    private void submitFarmer(Long farmerId,String landsJson){
        tbSave.setClickable(false);
        Call<baseModel<saveFarmer>> call=RetrofitUtil.createApi(ClientService.class,this).
                saveFarmer(AppCache.getAppToken(getActivity()),AppCache.getUser(getActivity()).getId(),
                farmerId,null,editName.getText().toString(),editPhone.getText().toString(),
                land.getProvince(),land.getCity(),land.getDistrict(),land.getStreet(),
                land.getAddress(),land.getLongitude(),land.getLatitude(),editCode.getText().toString(),false,landsJson);
        new APIHttpClient<baseModel<saveFarmer>>(this,call).doRequest(new APIHttpResponseHandler(){
            @Override
            public void onSYouSuccess(Object bean) {
                super.onSYouSuccess(bean);
                baseModel<saveFarmer> model= (baseModel<saveFarmer>) bean;
                tbSave.setClickable(true);
                if (model.getStatus()==1){
                    saveFarmer data=model.getData();
                    if (farmer==null){
                        farmer=new Farmer();
                        farmer.setId(data.getFarmerId());
                        farmer.setJudge(5.0);
                        farmer.setOrderNum(0);
                    }
                    farmer.setName(editName.getText().toString());
                    farmer.setPhone(editPhone.getText().toString());
                    farmer.setProvince(land.getProvince());
                    farmer.setCity(land.getCity());
                    farmer.setDistrict(land.getDistrict());
                    farmer.setStreet(land.getStreet());
                    farmer.setAddress(land.getAddress());
                    farmer.setLongitude(land.getLongitude()+0.0);
                    farmer.setLatitude(land.getLatitude()+0.0);

                    // The result uses the same key this screen reads on entry, so the caller
                    // receives a complete Farmer object.
                    setResult(RESULT_OK,new Intent().putExtra("farmer_id",farmer));
                    finish();
                }else if (model.getStatus()==0){
                    ToastHelper.showAutoHide(getActivity(),""+model.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError resultError, int statusCode) {
                super.onFailure(resultError, statusCode);
                tbSave.setClickable(true);
            }
        });
    }

    /**
     * Shows a confirmation that cannot be cancelled by dismissal, with the farmer's name; only the
     * confirm button triggers deletion.
     */
    private void showDeleteDialog(String type) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(),
                "确认要删除这个农户吗？","取消","删除","删除农户",type);
        confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onEnsure() {
                deleteFarmer2();
            }

            @Override
            public void onCancel() {

            }
        });
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    /**
     * Deletes the current farmer by ID. It is reached only from the dialog, which onClick opens
     * only when farmer is non-null. On success the screen closes without setting a result; status
     * 0 shows the server message.
     */
    private void deleteFarmer2(){
        Call<baseModel> call=RetrofitUtil.createApi(ClientService.class,this).
                deleteFarmer(AppCache.getAppToken(getActivity()),AppCache.getUser(getActivity()).getId(),farmer.getId());
        new APIHttpClient<baseModel>(this,call).doRequest(new APIHttpResponseHandler(){
            @Override
            public void onSYouSuccess(Object bean) {
                super.onSYouSuccess(bean);
                baseModel model= (baseModel) bean;
                if (model.getStatus()==1){
                    ToastHelper.showAutoHide(getActivity(),"删除农户成功");
                    finish();
                }else if (model.getStatus()==0){
                    ToastHelper.showAutoHide(getActivity(),""+model.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError resultError, int statusCode) {
                super.onFailure(resultError, statusCode);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen is ignored entirely.
        if (resultCode==RESULT_OK){
            switch (requestCode){
                case 10001:
                    // The picker's Land replaces the shared address used by the next save.
                    land=data.getParcelableExtra("land");
                    if (land!=null){
                        tvChooseCity.setText(""+land.getTotalAddress());
                    }
                    break;
                case 10002:
                    Land newLand=data.getParcelableExtra("land");
                    if (newLand!=null){
                        // The index goes up once per accepted plot and is mirrored onto the farmer
                        // when editing, so the next add-land click continues from it.
                        landIndex++;
                        if (farmer!=null){
                            farmer.setIndex(landIndex);
                        }

                        // The first plot creates the list and adapter and reveals the list and its
                        // divider; later plots go through the adapter.
                        if (lands==null||farmerLandsAdapter==null){
                            lands=new ArrayList<>();
                            lands.add(newLand);
                            showLands(lands);
                            recyclerView.setVisibility(View.VISIBLE);
                            line.setVisibility(View.VISIBLE);
                        }else {
                            farmerLandsAdapter.addLand(newLand);
                        }
                    }
                    break;
                case 10025:
                    Land modifyLand=data.getParcelableExtra("land");
                    // A missing position defaults to -1, and either a null Land or -1 skips the
                    // update.
                    int position=data.getIntExtra("position",-1);
                    if (modifyLand!=null&&position!=-1){
                        AppLog.d("ConfigResult.MODIFY");
                        farmerLandsAdapter.updateLand(modifyLand,position);
                    }
                    break;
            }
        }
    }

    /**
     * Creates the adapter once, with a click listener that reopens a plot in AddLandActivity (type
     * 2) with its position; that result comes back as 10025. Later calls just hand the list to the
     * existing adapter.
     */
    private void showLands(List<Land> lands){
        if (farmerLandsAdapter==null){
            farmerLandsAdapter=new FarmerLandsAdpter(getActivity(),lands);
            farmerLandsAdapter.setOnLandClickListener(new FarmerLandsAdpter.OnLandClickListener() {
                @Override
                public void onItemClick(Land land, int position) {
                    startActivityForResult(new Intent(getActivity(), AddLandActivity.class)
                            .putExtra("type", 2)
                            .putExtra("NUMBER",position)
                            .putExtra("land",land), 10025);
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(farmerLandsAdapter);
        }else {
            farmerLandsAdapter.setLands(lands);
        }

    }

    @Override
    public void onLoadNoBeanFailure(String msg) {
        // Called when the code could not be sent; tells the countdown button not to reset when it
        // finishes and shows the error message.
        btnCountDown.setResetOnFinish(false);
        ToastHelper.showAutoHide(getActivity(),msg);
    }

    @Override
    public void onLoadNoBeanSuccess(String msg) {
        // Shows a fixed success string rather than the message passed in.
        ToastHelper.showAutoHide(getActivity(), getString(R.string.code_send_success));
    }
}
