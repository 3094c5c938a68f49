/*
 * Shows the detail screen for one service. initView reads a service id from the launching intent,
 * and loadServiceDetail fetches the record through Retrofit with the cached token and location,
 * adding the user id when someone is logged in. The success callback stores the result in
 * serviceDetail and fills the header, score, contact, sites, price and the remark and equipment
 * lists. onClick reads serviceDetail later, so the "view all" and order buttons do nothing until a
 * response with status 1 and non-null data has arrived.
 */
package com.sydalio.nonghuobang.activities.nealy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.LoginActivity;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.adapters.MachineAdapter2;
import com.sydalio.nonghuobang.adapters.RemarkAdapter2;
import com.sydalio.nonghuobang.beans.HelperServiceDetail;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.utils.DistanceFormatUtils;
import com.sydalio.nonghuobang.utils.JudgeLevelUtils;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.TextStyleUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.views.TileButton;

import retrofit2.Call;

/**
 * Views are injected by ButterKnife in onCreate; the layout comes from getLayoutId and the toolbar
 * setup from initView, both hooks of BaseActivity.
 */
public class ServiceDtailActivity extends BaseActivity {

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
    /**
     * Holds the last successful response and stays null before it and after a failed request;
     * every use in onClick checks it first.
     */
    private HelperServiceDetail serviceDetail;
    @BindView(R.id.tv_job_type)//服务类型
    TextView tvJobType;
    @BindView(R.id.tv_name)//名称
    TextView tvName;
    @BindView(R.id.tv_distance)//距离
    TextView tvDistance;
    @BindView(R.id.tv_score_text)
    TextView tvScoreText;//描述等级字段
    @BindView(R.id.tv_score)
    TextView tvScore;//描述等级分数
    @BindView(R.id.tv_phone)//联系方式
    TextView tvPhone;
    @BindView(R.id.tv_service_station)//服务网点地址
    TextView tvServiceStation;
    @BindView(R.id.tv_service_price)//服务价格
    TextView tvServicePrice;
    @BindView(R.id.tv_machine_text)
    TextView tvMachineText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_look_all)//查看全部
    TextView tvLookAll;
    @BindView(R.id.recyclerView_parise)
    RecyclerView recyclerViewParise;
    @BindView(R.id.tb_login)
    TileButton tbLogin;
    @BindView(R.id.tv_crop_type)
    TextView tvCropType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_dtail;
    }

    @Override
    public void initView(View view) {

        setStatusBarTransparent();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("服务详情");
        // The id defaults to 0 when the extra is absent, and the request is still sent with that
        // value.
        long serviceId = getIntent().getLongExtra("service_id", 0);
        loadServiceDetail(serviceId);
    }

    private void loadServiceDetail(long serviceId) {

        // Stays null for a logged-out user, so the request is sent without a user id.
        Long id = null;
        if (AppCache.isLoggedIn(getActivity())) {

             id = AppCache.getUser(this).getId();
        }
        LogUtils.log("id:" + id);

        // Token, longitude and latitude all come from AppCache; the call is typed with baseModel
        // so that onSYouSuccess can cast its Object argument back.
        Call<baseModel<HelperServiceDetail>> call = RetrofitUtil.createApi(ClientService.class, this).getServiceDetails(AppCache.getAppToken(getActivity()), id, serviceId, AppCache.getLocation(getActivity()).getLongitude(), AppCache.getLocation(getActivity()).getLatitude());
        APIHttpClient client = new APIHttpClient(this, call);
        client.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object data) {
                super.onSYouSuccess(data);
                baseModel<HelperServiceDetail> serviceDetailBaseModel = (baseModel<HelperServiceDetail>) data;
                // Only status 1 fills the screen and only status 0 shows the server message; any
                // other status leaves the views as they are.
                if (serviceDetailBaseModel.getStatus() == 1) {

                    serviceDetail = serviceDetailBaseModel.getData();

                    if (serviceDetail != null) {

                        tvName.setText(serviceDetail.getService().getName() + "");
                        tvDistance.setText(DistanceFormatUtils.formatKmFixed(serviceDetail.getService().getDistance()));
                        // Crop type is set only when present, so a missing value keeps whatever
                        // text the layout already holds.
                        if (serviceDetail.getService().getCropsType()!=null) {

                            tvCropType.setText(serviceDetail.getService().getCropsType());
                        }
                        tvPhone.setText(serviceDetail.getService().getHelper().getPhone() + "");
                        // The same grade picks the number shown, its background, its label and the
                        // label colour, each through JudgeLevelUtils.
                        Double grade = serviceDetail.getService().getGrade();
                        tvScore.setText(grade + "");
                        tvScore.setBackgroundResource(JudgeLevelUtils.getDrawableForScore(grade));
                        tvScoreText.setText(JudgeLevelUtils.getLabelForScore(grade));
                        // JudgeLevelUtils returns a colour resource id, which getColor turns into
                        // the actual colour value.
                        tvScoreText.setTextColor(getResources().getColor(JudgeLevelUtils.getColorForScore(grade)));

                        if (serviceDetail.getService().getServiceSites() != null) {

                            // Sites arrive comma-separated and are shown one per line; for example
                            // "A,B" becomes "A\nB".
                            if (serviceDetail.getService().getServiceSites().contains(",")) {
                                String sites = serviceDetail.getService().getServiceSites().replaceAll(",", "\n");
                                tvServiceStation.setText(sites);
                            } else {
                                tvServiceStation.setText(serviceDetail.getService().getServiceSites());
                            }

                        } else {

                            // Clearing the text keeps a missing site list from showing any earlier
                            // or placeholder value.
                            tvServiceStation.setText("");
                        }

                        // A job type of exactly "人工" is priced per person per day; every other
                        // type uses the "/亩" unit.
                        if (serviceDetail.getService().getJobType().equals("人工")) {

                            // The two indices split the text into prefix, price range and unit for
                            // the three styles. With a one-character RMB string and prices 50 and
                            // 80, "¥50-80/人/天" splits at 1 and 6, so only "50-80" gets the large
                            // style.
                            tvServicePrice.setText(TextStyleUtils.buildThreePartSpan(getActivity(),
                                    getString(R.string.RMB) + serviceDetail.getService().getMinPriceString() + "-" + serviceDetail.getService().getMaxPriceString() + "/人/天", getString(R.string.RMB).length(),
                                    (getString(R.string.RMB) + serviceDetail.getService().getMinPriceString() + "-" + serviceDetail.getService().getMaxPriceString()).length(),
                                    R.style.spannerText_12_main_tone_1, R.style.spannerText_21_main_tone_1, R.style.spannerText_12_main_tone_1), TextView.BufferType.SPANNABLE);
                        } else {

                            tvServicePrice.setText(TextStyleUtils.buildThreePartSpan(getActivity(),
                                    getString(R.string.RMB) + serviceDetail.getService().getMinPriceString() + "-" + serviceDetail.getService().getMaxPriceString() + "/亩", getString(R.string.RMB).length(),
                                    (getString(R.string.RMB) + serviceDetail.getService().getMinPriceString() + "-" + serviceDetail.getService().getMaxPriceString()).length(),
                                    R.style.spannerText_12_main_tone_1, R.style.spannerText_21_main_tone_1, R.style.spannerText_12_main_tone_1), TextView.BufferType.SPANNABLE);
                        }

                        tvJobType.setText("[" + serviceDetail.getService().getJobType() + "]");

                        // Remarks are bound only when the list is non-empty; otherwise the list
                        // keeps no adapter and shows nothing.
                        if (serviceDetail.getService().getRemarkList() != null && serviceDetail.getService().getRemarkList().size() > 0) {

                            RemarkAdapter2 adapter2 = new RemarkAdapter2(getActivity(), serviceDetail.getService().getRemarkList());

                            adapter2.setOnRemarkPicClickListener(new RemarkAdapter2.OnRemarkPicClickListener() {
                                @Override
                                public void onRemarkPicClick(HelperServiceDetail.ServiceBean.RemarkListBean model, int position) {

                                }
                            });


                            recyclerViewParise.setLayoutManager(new LinearLayoutManager(getActivity()));
                            recyclerViewParise.setAdapter(adapter2);
                        }

                        // The machine section is hidden for "人工" services. For other types its
                        // label is shown, but the equipment list is bound only when it has
                        // entries.
                        if (serviceDetail.getService().getJobType().equals("人工")) {

                            tvMachineText.setVisibility(View.GONE);
                        } else {

                            tvMachineText.setVisibility(View.VISIBLE);

                            if (serviceDetail.getService().getEquipmentList() != null && serviceDetail.getService().getEquipmentList().size() > 0) {

                                MachineAdapter2 adapter2 = new MachineAdapter2(getActivity(), serviceDetail.getService().getEquipmentList());
                                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                recyclerView.setAdapter(adapter2);
                            }
                        }
                    }
                } else if (serviceDetailBaseModel.getStatus() == 0) {

                    // Concatenating with "" gives the toast a String even when getMsg returns
                    // null.
                    ToastHelper.showAutoHide(getActivity(), serviceDetailBaseModel.getMsg() + "");
                }
            }

            @Override
            public void onFailure(ResultError error, int method) {
                // Failure only defers to the base handler, so serviceDetail stays null and the
                // buttons that need it stay inert.
                super.onFailure(error, method);
            }
        });
    }


    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate attaches the @BindView fields and the @OnClick method to
        // the inflated views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_toolbar_left, R.id.iv_toolbar_menu, R.id.tv_look_all, R.id.tb_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;

            case R.id.iv_toolbar_menu:
                toggleMenu();
                break;
            //查看全部
            case R.id.tv_look_all:

                if (serviceDetail != null) {

                    // Passes the id from the loaded response rather than the intent extra, so the
                    // two can differ only if the server returns another id.
                    startActivity(new Intent(getActivity(), ServiceAllPairsActivity.class).putExtra("service_id", serviceDetail.getService().getId()));
                }

                break;

            case R.id.tb_login:
                // Ordering needs the loaded detail, because the price range, helper id and job
                // type are all read from it.
                if (serviceDetail != null) {

                    if (AppCache.isLoggedIn(getActivity())) {

                        // Hands OrderActivity the price bounds under "MIN" and "MAX", plus the
                        // helper id, service id and job type, so it can work without another
                        // request.
                        startActivity(new Intent(getActivity(), OrderActivity.class).putExtra("MIN",serviceDetail.getService().getMinPrice()).putExtra("MAX",serviceDetail.getService().getMaxPrice()).putExtra("helper", serviceDetail.getService().getHelper().getId()).putExtra("service_id", serviceDetail.getService().getId()).putExtra("job_type", serviceDetail.getService().getJobType()));

                    } else if (!AppCache.isLoggedIn(getActivity())) {

                        // A logged-out user is sent to login instead of ordering.
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                }

                break;
        }
    }

    private void toggleMenu() {

    }
}
