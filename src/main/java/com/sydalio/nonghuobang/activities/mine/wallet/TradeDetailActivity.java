/*
 * Shows the details of one wallet trade, using the id passed in the launching intent's "trade"
 * extra. initView reads that id and starts a detail request with the stored token and the current
 * user's id. On a status-1 reply the callback fills the labels: the creation time, a label chosen
 * from the trade type (and, for type 2, its state), the order rows when an order is attached, and
 * the amount prefixed by that same label. A status-0 reply only shows the server message. Taps
 * close the screen, open the linked order once a trade with an order has loaded, or open the
 * association records for the same id.
 */
package com.sydalio.nonghuobang.activities.mine.wallet;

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
import com.sydalio.nonghuobang.activities.ordermanage.OrderDetailActivity;
import com.sydalio.nonghuobang.beans.Trade;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;

import retrofit2.Call;

public class TradeDetailActivity extends BaseActivity{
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
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_pay_total)
    TextView tvPayTotal;
    @BindView(R.id.tv_job_type)
    TextView tvJobType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.rl_order)
    RelativeLayout rlOrder;
    @BindView(R.id.tv_pay_style)
    TextView tvPayStyle;


    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.rl_look)
    RelativeLayout rlLook;

    private Trade trade;
    /**
     * Id from the launching intent, or 0 when the extra is absent; it is sent as is to both the
     * detail request and the association-record screen.
     */
    private long tradeId;


    @Override
    public int getLayoutId() {
        return R.layout.activity_trade_detail;
    }

    @Override
    public void initView(View decorView) {
        setStatusBarTransparent();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back_white);
        tvToolbarTitle.setText("账单详情");


        // A missing extra yields 0, and that 0 is still requested rather than rejected here.
        tradeId = getIntent().getLongExtra("trade",0);
        LogUtils.d("trardId:"+tradeId);
        loadTradeDetail(tradeId);
    }


    private void loadTradeDetail(long tradeId){
        // The request carries the cached app token, the current user's id and the trade id; the
        // reply arrives in the handler below as a baseModel wrapping a Trade.
        Call tradeDetails = RetrofitUtil.createApi(ClientService.class,getActivity()).getTradeDetails(AppCache.getAppToken(getActivity()),AppCache.getUser(getActivity()).getId(),tradeId);
        new APIHttpClient<>(getActivity(), tradeDetails)
                .doRequest(new APIHttpResponseHandler() {
                    @Override
                    public void onSYouSuccess(Object o) {
                        super.onSYouSuccess(o);
                        baseModel<Trade> t = (baseModel<Trade>) o;
                        // Only status 1 touches the views and only status 0 shows a toast; any
                        // other status leaves the screen unchanged.
                        if(t.getStatus() == 1){


                            // Kept in a field for the rl_order click. It stays null until a
                            // successful load, so that click does nothing before then, nor for
                            // a trade without an order.
                            trade = t.getData();
                            if(trade != null){
                                tvTime.setText("创建日期："+trade.getTrade().getCreateTime());

                                // Starts empty, so an unlisted type, or a type 2 with a state
                                // other than 1, 6, 2 or 3, leaves the state label blank and makes
                                // the total start with a space.
                                String s = "";
                                // Types 3 and 4 map to the same label; for example, type 1 gives
                                // the top-up label and type 7 the refund label.
                                switch (trade.getTrade().getType()){
                                    case 1:
                                        s = "充值";
                                        break;
                                    case 2:
                                        // A type 2 trade takes its label from its state: 1 in
                                        // progress, 6 accepted, 2 succeeded, 3 failed.
                                        if(trade.getTrade().getState() == 1){
                                            s = "提现中";
                                        }else if(trade.getTrade().getState() == 6){
                                            s = "提现已受理";
                                        }else if(trade.getTrade().getState() == 2){
                                            s = "提现成功";
                                        }else if(trade.getTrade().getState() == 3){
                                            s = "提现失败";
                                        }
                                        break;
                                    case 3:
                                        s = "线上支付";
                                        break;
                                    case 4:
                                        s = "线上支付";
                                        break;
                                    case 5:
                                        s = "线下支付";
                                        break;
                                    case 6:
                                        s = "订单";
                                        break;
                                    case 7:
                                        s = "退款";
                                        break;
                                    case 8:
                                        s = "佣金";
                                        break;
                                }
                                tvState.setText(""+s);

                                // A withdrawal (type 2) has no order, so its order rows stay empty.
                                if(trade.getTrade().getOrder() != null){
                                    // Job type and crop type are joined with "/", for example
                                    // "A/B".
                                    tvJobType.setText(trade.getTrade().getOrder().getJobType()+"/"+trade.getTrade().getOrder().getCropsType());

                                    // City, district, street and address are joined with no
                                    // separator between them.
                                    tvAddress.setText(trade.getTrade().getOrder().getCity()+trade.getTrade().getOrder().getDistrict() +trade.getTrade().getOrder().getStreet()+trade.getTrade().getOrder().getAddress());

                                    tvOrderTime.setText("作业日期："+trade.getTrade().getOrder().getExpectDate());
                                }

                                // Reuses the label from the switch, so a type 1 trade with money
                                // 50 reads as the top-up label, a space, the RMB string resource,
                                // then 50.
                                tvPayTotal.setText(s+" "+getString(R.string.RMB)+trade.getTrade().getMoney());
                            }

                        }else if(t.getStatus() == 0){
                            // String concatenation turns a null message into the text "null"
                            // rather than throwing.
                            ToastHelper.toast(getActivity(), t.getMsg() + "");
                        }
                    }

                    @Override
                    public void onFailure(ResultError ex, int statusCode) {
                        // Failures are left entirely to the base handler; no view is changed here.
                        super.onFailure(ex, statusCode);
                    }

                });

    }


    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the onClick handler through the generated
        // TradeDetailActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_toolbar_left,R.id.rl_order,R.id.rl_look})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.rl_order:

                // Guards both cases in which the field comment says this row must do nothing.
                if(trade != null && trade.getTrade().getOrder() != null){
                    // The order id goes to OrderDetailActivity under the "order_id" extra.
                    startActivity(new Intent().putExtra("order_id",trade.getTrade().getOrder().getId()).setClass(getActivity(), OrderDetailActivity.class));

                }
                break;
            case R.id.rl_look:
                // Passes the intent's id, not the loaded trade, so this row works even before the
                // detail request has returned.
                startActivity(new Intent(getActivity(), AssociationRecordActivity.class).putExtra("trade",tradeId));
                break;
        }
    }
}
