/*
 * Shows the payment summary of an order and lists recommended helpers fetched for that order.
 * initView reads the amounts from the launching intent, fills the text views and starts the helper
 * request. The request's success callback installs the RecyclerView's layout manager and adapter.
 * The toolbar back icon, the read-order button and the system back key all go through
 * onBackPressed, which opens OrderDetailActivity for the same order before closing this screen.
 * orderId is the state shared between the request and that navigation.
 */
package com.sydalio.nonghuobang.activities.directorder;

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
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.activities.ordermanage.OrderDetailActivity;
import com.sydalio.nonghuobang.adapters.RecommendHelperAdapter;
import com.sydalio.nonghuobang.beans.RecommendHelpers;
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

/**
 * description:支付成功
 */
public class PaymentSuccessActivity extends BaseActivity {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.rl_retainage)
    RelativeLayout rlRetainage;
    @BindView(R.id.tb_read_order)
    TileButton tbReadOrder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.tv_job_type)
    TextView tvJobType;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.tv_balance_deduction)
    TextView tvBalanceDeduction;
    @BindView(R.id.rl_balance_deduction)
    RelativeLayout rlBalanceDeduction;
    @BindView(R.id.tv_text_retainage)
    TextView tvTextRetainage;
    @BindView(R.id.tb_auth)
    TileButton tbAuth;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.tv_toast)
    TextView tvToast;
    @BindView(R.id.tv_retainage)
    TextView tvRetainage;

    /**
     * Set from the "order_id" extra in initView, or 0 when it is absent; that value is sent both
     * to the helper request and to OrderDetailActivity.
     */
    private long orderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_success;
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        orderId = getIntent().getLongExtra( "order_id",0 );
        // When the extra is missing jobType is null, and jobType+"" then displays the text "null".
        String jobType = getIntent().getStringExtra( "job_type" );
        double price = getIntent().getDoubleExtra( "price",0 );
        double deposit = getIntent().getDoubleExtra( "deposit",0 );
        double walletMoney = getIntent().getDoubleExtra( "walletMoney",0 );
        getIntent().getDoubleExtra( "actualMoney",0 );

        //推荐农帮手
        loadRecommendedHelpers( orderId );
        tvJobType.setText( jobType+"" );
        // Amounts use Java's default double-to-string form plus the yuan sign, so a price of 100
        // shows as "100.0元".
        tvTotalPrice.setText( price+"元" );
        tvDeposit.setText( deposit+"元" );

        // The balance due is derived from price and deposit by BigDecimalUtils.subtract2 rather
        // than by plain double arithmetic.
        double retainage = BigDecimalUtils.subtract2( price, deposit );
        tvTextRetainage.setText( "尾款" );
        tvRetainage.setText( retainage+"元" );
        // The wallet amount is shown as a deduction with a leading minus sign, for example 5.0
        // becomes "-5.0元".
        tvBalanceDeduction.setText("-"+walletMoney+"元" );
    }

    /**
     * 推荐农帮手
     */
    private void loadRecommendedHelpers(long orderId) {
        // The request carries the stored app token, this order's id and the current user's id.
        Call call = RetrofitUtil.createApi( ClientService.class, this )
                .recommendedHelpers( AppCache.getAppToken( getActivity() ), orderId, AppCache.getUser( this ).getId() );
        new APIHttpClient<>( this, call ).doRequest( new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object data) {
                super.onSYouSuccess( data );
                baseModel model = (baseModel) data;
                // Only status 1 fills the list; status 0 shows the server message, and any other
                // status leaves the RecyclerView without an adapter.
                if (model.getStatus() == 1) {
                    RecommendHelpers response = (RecommendHelpers) model.getData();
                    RecommendHelperAdapter adapter = new RecommendHelperAdapter( getActivity(), response.getHelpers(),orderId );
                    // The layout manager is attached together with the adapter, so the
                    // RecyclerView shows nothing until a successful response arrives.
                    recyclerView.setLayoutManager( new LinearLayoutManager( getActivity() ) );
                    recyclerView.setAdapter( adapter );
                } else if (model.getStatus() == 0) {
                    ToastHelper.showAutoHide( getActivity(), model.getMsg() + "" );
                }
            }

            @Override
            public void onFailure(ResultError error, int errorCode) {
                // Failures are handled only by the base handler, so the helper list stays
                // unpopulated.
                super.onFailure( error, errorCode );
            }

        } );
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        // bind(this) searches the window's decor view, so it only finds the views once the layout
        // has been set on the window.
        ButterKnife.bind( this );

    }

    @OnClick({R.id.iv_toolbar_left, R.id.tb_read_order})
    public void onClick(View view) {
        // Both ids lead to the same place, because onBackPressed opens the order detail screen.
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            case R.id.tb_read_order:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The detail screen is started before super.onBackPressed finishes this one, so leaving by
        // any path lands on OrderDetailActivity for orderId.
        startActivity( new Intent().putExtra( "order_id",orderId ).setClass( getActivity(),  OrderDetailActivity.class) );
        super.onBackPressed();
    }
}
