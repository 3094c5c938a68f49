/*
 * Lets a user apply as a helper: shows the farmer's name and ID card number from the "MINE" intent
 * extra and lets the user toggle four service tiles. Each tile's state is held in a boolean flag
 * and mirrored by its icon and text color. On upload, the selected services are joined with "-" in
 * a fixed order and sent with the session token and user id. The upload button stays disabled
 * while the request runs. A status of 1 returns RESULT_OK to the caller and closes the screen; a
 * status of 0 shows the server's message.
 */
package com.sydalio.nonghuobang.activities.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.beans.MyPersonAccount;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.views.TileButton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 申请帮手
 */
public class ApplyHelperActivity extends BaseActivity {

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
    @BindView(R.id.iv_cultivation)
    ImageView ivCultivation;
    @BindView(R.id.tv_cultivation)
    TextView tvCultivation;
    @BindView(R.id.ll_cultivation)
    LinearLayout llCultivation;
    @BindView(R.id.iv_spray)
    ImageView ivSpray;
    @BindView(R.id.tv_spray)
    TextView tvSpray;
    @BindView(R.id.ll_spray)
    LinearLayout llSpray;
    @BindView(R.id.iv_harvest)
    ImageView ivHarvest;
    @BindView(R.id.tv_harvest)
    TextView tvHarvest;
    @BindView(R.id.ll_harvest)
    LinearLayout llHarvest;
    @BindView(R.id.iv_hire)
    ImageView ivHire;
    @BindView(R.id.tv_hire)
    TextView tvHire;
    @BindView(R.id.ll_hire)
    LinearLayout llHire;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_card_no)
    TextView tvCardNo;
    @BindView(R.id.tb_upload)
    TileButton tbUpload;
    /** 打药选择 */
    private boolean spraySelected = false;
    /** 收割选择 */
    private boolean harvestSelected = false;
    /** 人工选择 */
    private boolean hireSelected = false;
    /** 耕种选择 */
    private boolean cultivationSelected = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_helper;
    }

    @Override
    public void initView(View rootView) {
        // The back icon and title are set in code, so the shared toolbar layout needs no
        // per-screen values.
        setStatusBarTransparent();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("帮手申请");

        // Without the "MINE" extra the name and card number keep whatever text the layout gives
        // them.
        MyPersonAccount myPersonAccount = (MyPersonAccount) getIntent().getParcelableExtra("MINE");
        if (myPersonAccount != null){
            // The "" + prefix turns the value into a String before setText.
            tvName.setText(""+myPersonAccount.getFarmer().getName());
            tvCardNo.setText(""+myPersonAccount.getFarmer().getIdCardNo());
        }
    }

    @Override
    public void initData(Context activity, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and routes the click listeners to onClick after the activity
        // has been created.
        ButterKnife.bind(this);
    }

    /**
     * Only the ids listed here are wired to this method, and each one has its own case in the
     * switch.
     */
    @OnClick({R.id.iv_toolbar_left, R.id.ll_cultivation, R.id.ll_harvest, R.id.ll_hire, R.id.ll_spray, R.id.tb_upload})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_toolbar_left:// 返回
                finish();
                break;

            case R.id.ll_cultivation:// 耕种
                // Each of the four service cases works the same way: a selected tile is cleared
                // with the _n icon and text_color_5, and an unselected tile is selected with the
                // _h icon and text_color_1. For example, two taps on cultivation leave it
                // unselected.
                if(cultivationSelected){
                    cultivationSelected = false;
                    ivCultivation.setImageResource(R.drawable.icon_selection_s_cultivation_n);
                    tvCultivation.setTextColor(getResources().getColor(R.color.text_color_5));
                }else {
                    cultivationSelected = true;
                    ivCultivation.setImageResource(R.drawable.icon_selection_s_cultivation_h);
                    tvCultivation.setTextColor(getResources().getColor(R.color.text_color_1));
                }
                break;

            case R.id.ll_spray:// 打药
                if (spraySelected){
                    spraySelected = false;
                    ivSpray.setImageResource(R.drawable.icon_selection_s_spray_n);
                    tvSpray.setTextColor(getResources().getColor(R.color.text_color_5));
                }else {
                    spraySelected = true;
                    ivSpray.setImageResource(R.drawable.icon_selection_s_spray_h);
                    tvSpray.setTextColor(getResources().getColor(R.color.text_color_1));
                }
                break;

            case R.id.ll_harvest:// 收割
                if (harvestSelected){
                    harvestSelected = false;
                    ivHarvest.setImageResource(R.drawable.icon_selection_s_harvest_n);
                    tvHarvest.setTextColor(getResources().getColor(R.color.text_color_5));
                }else {
                    harvestSelected = true;
                    ivHarvest.setImageResource(R.drawable.icon_selection_s_harvest_h);
                    tvHarvest.setTextColor(getResources().getColor(R.color.text_color_1));
                }
                break;

            case R.id.ll_hire:// 雇工
                if (hireSelected){
                    hireSelected = false;
                    ivHire.setImageResource(R.drawable.icon_selection_s_hire_n);
                    tvHire.setTextColor(getResources().getColor(R.color.text_color_5));
                }else {
                    hireSelected = true;
                    ivHire.setImageResource(R.drawable.icon_selection_s_hire_h);
                    tvHire.setTextColor(getResources().getColor(R.color.text_color_1));
                }
                break;

            case R.id.tb_upload:// 上传申请资料
                // Services are added in a fixed order (harvest, hire, spray, cultivation),
                // whatever order the user tapped them in.
                List<String> service = new ArrayList<String>();
                if (harvestSelected){
                    service.add("收割");
                }
                if (hireSelected){
                    service.add("人工");
                }
                if (spraySelected){
                    service.add("打药");
                }
                if (cultivationSelected){
                    service.add("耕种");
                }
                // With no tile selected, the user sees a toast and no request is sent.
                if (service.size() == 0){
                    ToastHelper.showAutoHide(getActivity(), "请至少选择一个服务类型");
                    return;
                }
                String serviceStr = null;
                // Joins with "-": with spray and harvest selected the list is [收割, 打药], so the
                // result is "收割-打药". serviceStr is never null past this loop because the list has
                // at least one entry.
                for(int i=0; i<service.size(); i++){
                    if (i == 0){
                        serviceStr = service.get(i);
                    }else {
                        serviceStr += "-"+service.get(i);
                    }
                }
                submitApplication(serviceStr);
                break;
        }
    }

    /**
     * 提交申请信息
     */
    private void submitApplication(String serviceStr) {
        // Disabling the button before sending stops a second tap from submitting the same
        // application twice while the request is in flight.
        tbUpload.setClickable(false);
        // The request carries the stored app token, the current user's id and the joined service
        // string.
        Call response = RetrofitUtil.createApi(ClientService.class, this)
                .registerHelper(
                        AppCache.getAppToken(getActivity()),
                        AppCache.getUser(getActivity()).getId(),
                        serviceStr
                );
        new APIHttpClient(this, response).doRequest(new APIHttpResponseHandler() {

            @Override
            public void onSYouSuccess(Object obj) {
                super.onSYouSuccess(obj);
                baseModel model = (baseModel)obj;
                // The button is re-enabled before the status is checked, so the user can retry
                // after a rejected application.
                tbUpload.setClickable(true);
                // Only status 1 counts as success; status 0 shows the server message, and any
                // other status just re-enables the button.
                if (model.getStatus()== 1){
                    ToastHelper.showAutoHide(getActivity(), "提交成功");
                    setResult(RESULT_OK);
                    finish();
                }else if (model.getStatus() == 0){
                    ToastHelper.showAutoHide(getActivity(), model.getMsg()+"");
                }
            }

            @Override
            public void onFailure(ResultError error, int requestTimes) {
                super.onFailure(error, requestTimes);
                // On a failed request, the button is re-enabled so the user can submit again.
                tbUpload.setClickable(true);
            }
        });
    }
}
