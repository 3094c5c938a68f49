/*
 * Shows the details of one order whose id comes from the "order_id" intent extra. initView sets up
 * the toolbar and pull-to-refresh and then loads once. Both the first load and a refresh go
 * through requestOrderDetail, which sends the app token, the order id and the current user's id to
 * getOrderDetails. A status of 1 fills the contact, remarks, helper card, job and address fields,
 * then updateOrderInfo sets the price block and the status label. The refresh flag decides whether
 * the spinner is stopped and a toast shown.
 */
package com.sydalio.nonghuobang.activities.ordermanage;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.beans.OrderDetails;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.utils.JudgeLevelUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.utils.CircleBorderTransform;

import retrofit2.Call;

public class OtherOrderDetailActivity extends BaseActivity {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_judge)
    TextView tvJudge;
    @BindView(R.id.tv_authentication)
    TextView tvAuthentication;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.view_pop)
    View viewPop;
    @BindView(R.id.tv_station)
    TextView tvStation;
    @BindView(R.id.tv_order_detail)
    TextView tvOrderDetail;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_start_mouth)
    TextView tvStartMouth;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_start_week)
    TextView tvStartWeek;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_end_mouth)
    TextView tvEndMouth;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_end_week)
    TextView tvEndWeek;
    @BindView(R.id.tv_ordered_person)
    TextView tvOrderedPerson;
    @BindView(R.id.tv_ordered_phone)
    TextView tvOrderedPhone;
    @BindView(R.id.tv_ordered_time)
    TextView tvOrderedTime;
    @BindView(R.id.tv_ordered_remarks)
    TextView tvOrderedRemarks;
    @BindView(R.id.tv_offline)
    TextView tvOffline;
    @BindView(R.id.rl_helper_info)
    RelativeLayout rlHelperInfo;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.tv_ordered_no)
    TextView tvOrderedNo;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_text_job)
    TextView tvTextJob;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_job_number)
    TextView tvJobNumber;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_job_days)
    TextView tvJobDays;
    @BindView(R.id.rl_job_days)
    RelativeLayout rlJobDays;

    @Override
    public int getLayoutId() {
        return R.layout.activity_other_order_detail;
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("订单详情");
        // A missing extra gives 0, and the request is still sent with that id.
        final long orderId = getIntent().getLongExtra("order_id", 0);
        // A pull-to-refresh passes refresh=true so the callback stops the spinner, while the first
        // load below passes false and shows no toast.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestOrderDetail(orderId, true);
            }
        });
        loadOrderDetail(orderId);
    }

    @Override
    public void initData(Context context, Bundle bundle) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate, so the annotated fields are only usable from this
        // point on.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_toolbar_left)
    public void onClick() {
        this.finish();
    }

    private void loadOrderDetail(Long orderId) {
        requestOrderDetail(orderId, false);
    }

    /**
     * Builds a fresh API client and reads the token and user on every call, so a refresh always
     * uses the current session values.
     */
    private void requestOrderDetail(Long orderId, final boolean refresh) {
        ClientService api = RetrofitUtil.createApi(ClientService.class, this);
        String token = AppCache.getAppToken(getActivity());
        Call<baseModel<OrderDetails>> levelsCall = api.getOrderDetails(token, orderId, AppCache.getUser(this).getId());
        new APIHttpClient<baseModel<OrderDetails>>(this, levelsCall).doRequest(new APIHttpResponseHandler<baseModel<OrderDetails>>() {
            @Override
            public void onSYouSuccess(baseModel<OrderDetails> data) {
                super.onSYouSuccess(data);
                // Status 1 fills the views and status 0 shows the server message; this handler
                // takes no action for any other status.
                if (data.getStatus() == 1) {
                    if (refresh) {
                        // The spinner is stopped before the fields are filled, and the toast is
                        // posted to run afterwards.
                        finishRefresh(true);
                    }
                    final OrderDetails orderDetails = data.getData();
                    if (orderDetails != null) {
                        // Every field below depends on getOrder(); when it is null nothing on
                        // screen changes and updateOrderInfo is not called.
                        if (orderDetails != null && orderDetails.getOrder() != null) {
                            tvOrderedPerson.setText("预订人： " + orderDetails.getOrder().getContactName());
                            tvOrderedPhone.setText("电话： " + orderDetails.getOrder().getContactPhone());
                            tvOrderedTime.setText("创建时间： " + orderDetails.getOrder().getCreateTime());

                            tvOrderedNo.setText("订单编号： " + orderDetails.getOrder().getOrderNo());
                            // Both a null and an empty remarks value show the fixed placeholder
                            // text instead of an empty label.
                            if (orderDetails.getOrder().getRemarks() == null||orderDetails.getOrder().getRemarks().equals("")) {
                                tvOrderedRemarks.setText("备注： 暂无备注");
                            } else
                                tvOrderedRemarks.setText("备注： " + orderDetails.getOrder().getRemarks());
                            // The helper card is only shown when a helper is attached to the
                            // order; otherwise the whole block is hidden.
                            if (orderDetails.getOrder().getHelper() != null) {
                                rlHelperInfo.setVisibility(View.VISIBLE);
                                if (orderDetails.getOrder().getHelper().isNhbAuth()) {
                                    tvAuthentication.setVisibility(View.VISIBLE);
                                } else {
                                    tvAuthentication.setVisibility(View.GONE);
                                }
                                // The image URL is the server image base followed by the helper's
                                // head-image path; the placeholder stays until loading finishes,
                                // and the circular border transform is applied.
                                Glide.with(getApplicationContext())
                                        .load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl() + orderDetails.getOrder().getHelper().getHeadImg())
                                        .placeholder(R.drawable.sculpture_default_small_r).transform(new CircleBorderTransform(getActivity()))
                                        .into(ivHead);
                                // Joining with "" turns the value into text before setText; a null
                                // value would show as the word null.
                                tvName.setText("" + orderDetails.getOrder().getHelper().getName());
                                tvScore.setText("" + orderDetails.getOrder().getHelper().getJudge());
                                // One judge score drives three things: the label text, the label
                                // color and the score badge's background, all taken from
                                // JudgeLevelUtils.
                                tvJudge.setText(JudgeLevelUtils.getLabelForScore(orderDetails.getOrder().getHelper().getJudge()));
                                tvJudge.setTextColor(getResources().getColor(JudgeLevelUtils.getColorForScore(orderDetails.getOrder().getHelper().getJudge())));
                                tvScore.setBackgroundResource(JudgeLevelUtils.getDrawableForScore(orderDetails.getOrder().getHelper().getJudge()));
                            } else {
                                rlHelperInfo.setVisibility(View.GONE);
                            }

                            tvOrderDetail.setText(orderDetails.getOrder().getJobType() + "/" + orderDetails.getOrder().getCropsType());

                            String mAddress = orderDetails.getOrder().getAddress();
                            String mStreet = orderDetails.getOrder().getStreet();
                            String mProvince = orderDetails.getOrder().getProvince();
                            String mCity = orderDetails.getOrder().getCity();
                            String mDistrict = orderDetails.getOrder().getDistrict();
                            // The parts are joined with no separators, so any null part appears
                            // inside the address as the text null.
                            tvAddress.setText(mProvince + mCity + mDistrict + mStreet + mAddress);
                            updateOrderInfo(orderDetails);
                        }
                    }
                } else if (data.getStatus() == 0) {
                    if (refresh) {
                        finishRefresh(false);
                    }
                    // Appending "" turns a null message into the text null rather than passing
                    // null to the toast.
                    ToastHelper.showAutoHide(getActivity(), data.getMsg() + "");
                }
            }

            @Override
            public void onFailure(ResultError error, int statusCode) {
                super.onFailure(error, statusCode);
                // On failure only a refresh needs handling here, to stop the spinner without the
                // success toast.
                if (refresh) {
                    finishRefresh(false);
                }
            }
        });
    }

    private void updateOrderInfo(final OrderDetails orderDetails) {
        // A job type containing "人工" selects per-person pricing: the days row is shown and the
        // price is per person per day, with head count and days. Any other type hides the days row
        // and shows the area in 亩 with a per-亩 price.
        if (orderDetails.getOrder().getJobType().contains("人工")) {
            rlJobDays.setVisibility(View.VISIBLE);
            tvTextJob.setText("作业人数：");
            tvPrice.setText(orderDetails.getOrder().getPriceString() + "元/人/天");
            tvJobNumber.setText(orderDetails.getOrder().getHelperNum() + "人");
            tvJobDays.setText(orderDetails.getOrder().getJobDays() + "天");
            tvTotalPrice.setText(orderDetails.getOrder().getTotalPriceString() + "元");
        } else {
            rlJobDays.setVisibility(View.GONE);
            tvTotalPrice.setText(orderDetails.getOrder().getTotalPriceString() + "元");
            tvTextJob.setText("作业亩数：");
            tvJobNumber.setText(orderDetails.getOrder().getAreaString() + "亩");
            tvPrice.setText(orderDetails.getOrder().getPriceString() + "元/亩");
        }
        // The order of the checks matters. The farmer-rated flag wins over any state, so a rated
        // order in state 0 still shows as completed. States 0 and 6 use the cancelled label.
        // States 1, 2, 3, 4, 8 and -2 each have their own label. Any other value, such as 7, falls
        // through to the expired label. Cancelled and expired use main_tone_4, and all the others
        // use main_tone_1.
        if (orderDetails.getOrder().isFarmerRate() || orderDetails.getOrder().getState() == 5) {
            tvStation.setText("已完成");
            tvStation.setTextColor(getResources().getColor(R.color.main_tone_1));
        } else if (orderDetails.getOrder().getState() == 0 || orderDetails.getOrder().getState() == 6) {
            tvStation.setText("已取消");
            tvStation.setTextColor(getResources().getColor(R.color.main_tone_4));
        } else if (orderDetails.getOrder().getState() == 1) {
            tvStation.setText("等待接单");
            tvStation.setTextColor(getResources().getColor(R.color.main_tone_1));
        } else if (orderDetails.getOrder().getState() == 2) {
            tvStation.setTextColor(getResources().getColor(R.color.main_tone_1));
            tvStation.setText("待作业");
        } else if (orderDetails.getOrder().getState() == 3) {
            tvStation.setText("待结算");
            tvStation.setTextColor(getResources().getColor(R.color.main_tone_1));
        } else if (orderDetails.getOrder().getState() == 4) {
            tvStation.setText("待评价");
            tvStation.setTextColor(getResources().getColor(R.color.main_tone_1));
        } else if (orderDetails.getOrder().getState() == 8) {
            tvStation.setText("作业中");
            tvStation.setTextColor(getResources().getColor(R.color.main_tone_1));
        } else if (orderDetails.getOrder().getState() == -2) {
            tvStation.setText("待付款");
            tvStation.setTextColor(getResources().getColor(R.color.main_tone_1));
        } else {
            tvStation.setText("已过期");
            tvStation.setTextColor(getResources().getColor(R.color.main_tone_4));
        }
    }

    private void finishRefresh(final boolean success) {
        // Posting to the layout queues the spinner stop and the toast on the UI thread, after the
        // current callback has finished.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
                // Only a successful refresh shows the toast; a failed one just stops the spinner.
                if (success) {
                    ToastHelper.showAutoHide(getActivity(), "刷新成功");
                }
            }
        });
    }
}
