/*
 * Shows a success page after an order was commented on or cancelled, plus a short summary of that
 * order that opens its detail page. initView sets the titles from the "type" extra and reads the
 * "order_id" extra. It then loads the order outline from the server into three text views. Tapping
 * the back arrow calls onBackPressed.
 */
package com.sydalio.nonghuobang.activities.ordermanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.beans.OrderDetails;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.ToastHelper;

import retrofit2.Call;

public class OrderSuccessActivity extends BaseActivity {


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
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.tv_success_toast)
    TextView tvSuccessToast;
    @BindView(R.id.tv_job_type)
    TextView tvJobType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_order)
    RelativeLayout rlOrder;
    /**
     * Read from the "order_id" extra, defaulting to 0; used both to load the summary and to open
     * the detail page.
     */
    private long orderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_success;
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        // Type 4 shows comment-success titles and hides the note; type 6 shows cancellation titles
        // and a refund-timing note; any other value leaves the layout's own text.
        int status = getIntent().getIntExtra("type", 0);
        switch (status) {
            case 4:
                tvToolbarTitle.setText("评论成功");
                tvSuccess.setText("评论成功");
                tvSuccessToast.setVisibility(View.GONE);
                break;
            case 6:
                tvToolbarTitle.setText("取消成功");
                tvSuccess.setText("订单取消成功");
                tvSuccessToast.setVisibility(View.VISIBLE);
                tvSuccessToast.setText("已付款金额将于7-14个工作日内\n返还至您的余额");
                break;
        }
        orderId = getIntent().getLongExtra("order_id", 0);
        // Started after orderId is set, so the request and later taps on the summary use the same
        // id.
        loadOrderOutline(orderId);
    }

    @Override
    public void initData(Context context, Bundle args) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_toolbar_left, R.id.rl_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            case R.id.rl_order:
                // Opens the detail page for the order shown here.
                startActivity(new Intent().putExtra("order_id", orderId).setClass(getActivity(), OrderDetailActivity.class));
                break;
        }
    }

    /**
     * The long orderId is boxed into a Long; the request carries the token, the order id and the
     * user id.
     */
    private void loadOrderOutline(Long orderId) {
        Call<baseModel<OrderDetails>> call = RetrofitUtil.createApi(ClientService.class, this).getOrderOutline
                (AppCache.getAppToken(getActivity()), orderId, AppCache.getUser(this).getId());
        APIHttpClient<baseModel<OrderDetails>> client = new APIHttpClient<baseModel<OrderDetails>>(this, call);
        client.doRequest(new APIHttpResponseHandler<baseModel<OrderDetails>>() {

            @Override
            public void onSYouSuccess(baseModel<OrderDetails> response) {
                super.onSYouSuccess(response);
                if (response.getStatus() == 1) {
                    // obtain order info from response body
                    OrderDetails data = response.getData();
                    // Status 1 with a present order fills the summary; missing data leaves the
                    // views unchanged, and status 0 shows the server message.
                    if (data != null && data.getOrder() != null) {
                        // Shows job type and crop type joined by a slash.
                        tvJobType.setText(data.getOrder().getJobType() + "/" + data.getOrder().getCropsType());
                        // City, district, street and address are joined with no separators between
                        // them.
                        tvAddress.setText(data.getOrder().getCity() + data.getOrder().getDistrict() + data.getOrder().getStreet() + data.getOrder().getAddress());
                        tvTime.setText("作业时间：" + data.getOrder().getExpectDate());
                    }
                } else if (response.getStatus() == 0) {
                    ToastHelper.showAutoHide(getActivity(), "" + response.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError resultError, int errorCode) {
                super.onFailure(resultError, errorCode);
            }
        });
    }
}
