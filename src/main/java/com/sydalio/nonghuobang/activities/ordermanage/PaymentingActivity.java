/*
 * Shows the payment summary of one order and drives its payment through WeChat, Alipay or
 * UnionPay. initView reads the order id from the intent. When the caller already has a trade,
 * initView starts paying at once. It then registers a receiver for the order broadcast and calls
 * loadPaymentInfo, whose reply fills payment and the price views. The cancel and repay buttons act
 * only once payment is loaded; their server replies either open the success screen, return to
 * PaymentInfoActivity or start a payment SDK. Alipay results come back from a worker thread
 * through paymentHandler, and both a 9000 status and the order broadcast end in goToPaySuccess.
 */
package com.sydalio.nonghuobang.activities.ordermanage;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.beans.AddTrade;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.beans.inPayment;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.BigDecimalUtils;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.PayResult;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.views.TileButton;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import retrofit2.Call;

public class PaymentingActivity extends BaseActivity {

    /**
     * Compared, together with 2, against the return of UPPayAssistEx.startPay in payByUnionPay;
     * either value shows the plugin install dialog.
     */
    public static final int RESULT_ERROR = -1;
    /**
     * Default for the "type" extra; only type 1 makes initView start a payment at once.
     */
    public static final int TYPE_NONE = 0;
    /**
     * Matched against AddTrade.getAccountType() in rePayment, where Alipay is matched by the
     * literal 3.
     */
    public static final int ACCOUNT_TYPE_WECHAT = 2;
    /**
     * 微信参数
     */
    private static final int WX_MIN_API_VERSION = 553779201;
    private IWXAPI wxApi;
    /**
     * Static, so it outlives this activity instance; payByWechat overwrites it with the wxpay
     * trade number before each request is sent.
     */
    public static String wxTradeNo;
    /**
     * 支付宝参数
     */
    private static final int MSG_ALIPAY_RESULT = 10001;
    /**
     * Message code whose obj, when null or empty, shows a network error dialog, and otherwise is
     * taken as a UnionPay transaction number and passed to payByUnionPay.
     */
    private static final int MSG_NETWORK_ERROR = 10002;
    /**
     * Created and registered in initView, unregistered in onDestroy.
     */
    private BroadcastReceiver orderReceiver;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.tv_order_content)
    TextView tvOrderContent;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.tv_text_retainage)
    TextView tvTextRetainage;
    @BindView(R.id.tv_retainage)
    TextView tvRetainage;
    @BindView(R.id.rl_retainage)
    RelativeLayout rlRetainage;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.rl_discount)
    RelativeLayout rlDiscount;
    @BindView(R.id.tv_balance_deduction)
    TextView tvBalanceDeduction;
    @BindView(R.id.rl_balance_deduction)
    RelativeLayout rlBalanceDeduction;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.rl_pay)
    RelativeLayout rlPay;
    @BindView(R.id.tb_cancel)
    TileButton tbCancel;
    @BindView(R.id.tb_repay)
    TileButton tbRepay;
    /**
     * Taken from the "order_id" extra, 0 when absent, and sent with every request this screen
     * makes.
     */
    private long orderId;
    /**
     * Stays null until loadPaymentInfo gets status 1. While it is null, onClick ignores cancel and
     * repay and goToPaySuccess does nothing. Once set, it is passed on as the "order" extra.
     */
    private inPayment payment;
    /**
     * Indexes 1 and 2 are compared with the PAY_TYPE extra in initView; a match on index 0 starts
     * no payment.
     */
    private String[] paymentTypes = new String[]{"线下支付", "微信", "支付宝"};
    /**
     * Server mode handed to UPPayAssistEx.startPay.
     */
    private final String payMode = "01";
    @SuppressLint("HandlerLeak")
    private Handler paymentHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ALIPAY_RESULT: {
                    // Parses the raw string returned by PayTask.pay into a result and a status.
                    PayResult payResult = new PayResult((String) msg.obj);

                    LogUtils.logInfo("resultInfo" + payResult.getResult());

                    String resultStatus = payResult.getResultStatus();


                    LogUtils.logInfo("resultStatus:" + resultStatus);

                    if (TextUtils.equals(resultStatus, "9000")) {

                        Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();

                        goToPaySuccess();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认, 最终交易是否
                        // 成功以服务器异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(getActivity(),
                                    "支付结果确认中", Toast.LENGTH_SHORT)
                                    .show();

                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            Toast.makeText(getActivity(), "支付失败", Toast.LENGTH_SHORT).show();

                        }
                    }
                    break;
                }

                case MSG_NETWORK_ERROR: {
                    // A null or empty obj means no transaction number arrived, so only the error
                    // dialog is shown.
                    if (msg.obj == null || ((String) msg.obj).length() == 0) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                        alertDialog
                                .setTitle("错误提示")
                                .setMessage("网络连接失败,请重试!")
                                .setNegativeButton("确定",
                                        new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                        alertDialog.create().show();
                    } else {
                        String tn = (String) msg.obj;
                        payByUnionPay(tn, payMode);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Opens PaySuccessActivity with the loaded payment and closes this screen. It is reached from
     * a 9000 Alipay status and from the order broadcast, and it does nothing while payment is
     * still null.
     */
    private void goToPaySuccess() {
        if (payment != null) {
            Intent intent = new Intent(getActivity(), PaySuccessActivity.class).putExtra("order", payment);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 解析交易号
     */
    private String parseTradeNo(String result) {
        // Splits the result on "&" and keeps the value of the last part that starts with
        // out_trade_no. Null or empty input returns an empty string.
        String tradeNo = "";

        if (TextUtils.isEmpty(result)) {
            return tradeNo;
        }

        String[] values = result.split("&");

        for (String value : values) {
            if (value.startsWith("out_trade_no")) {
                tradeNo = extractValue(value, "out_trade_no");
            }
        }

        return tradeNo;
    }

    /**
     * 抽取值,如：xxxxx="xxxx",截取""内的值
     */
    private String extractValue(String param, String name) {
        // Takes the text after name=" up to the last double quote in param. For out_trade_no="A12"
        // the prefix is 14 characters long, so the substring runs from index 14 to the closing
        // quote and gives A12.
        String value = "";
        String separator = "\"";
        String prefix = name + "=" + separator;

        int startIndex = param.indexOf(prefix);

        value = param.substring(startIndex + prefix.length(), param.lastIndexOf(separator));

        return value;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_paymenting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding looks every view up in the window's decor view and throws if one is missing,
        // so the layout must already be in place when this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        // wxApi has to exist before the immediate payByWechat call below and before any later
        // repay.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("支付");
        orderId = getIntent().getLongExtra("order_id", 0);
        // Type 1 means the caller already holds an AddTrade, so payment starts without waiting for
        // loadPaymentInfo. In this case PAY_TYPE and AddTrade must both be present in the intent.
        if (getIntent().getIntExtra("type", TYPE_NONE) == 1) {
            String payType = getIntent().getStringExtra("PAY_TYPE");
            AddTrade addTrade = getIntent().getParcelableExtra("AddTrade");
            if (payType.equals(paymentTypes[1])) {//微信
                payByWechat(addTrade);
            } else if (payType.equals(paymentTypes[2])) {//支付宝
                payByAlipay(addTrade.getOrderInfo());
            }
        }

        //注册订单信息广播接收
        {
            // Any broadcast with action NHB_ORDER_INFO leads to goToPaySuccess, so a payment
            // confirmed elsewhere closes this screen.
            IntentFilter mIntentFilter = new IntentFilter();
            mIntentFilter.addAction("NHB_ORDER_INFO");
            orderReceiver = new myBroadCast();
            registerReceiver(orderReceiver, mIntentFilter);
        }


        // Runs last and replies asynchronously, so for a while after initView the buttons have no
        // payment to act on.
        loadPaymentInfo();
    }

    private void loadPaymentInfo() {


        // Asks for the order's payment details using the saved token, the order id and the current
        // user's id.
        Call<baseModel<inPayment>> call =
                RetrofitUtil.createApi(ClientService.class, this).inPayment(AppCache.getAppToken(getActivity()), orderId, AppCache.getUser(this).getId());
        new APIHttpClient<baseModel<inPayment>>(this, call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object result) {
                super.onSYouSuccess(result);
                baseModel<inPayment> data = (baseModel<inPayment>) result;
                // Status 1 fills the views and status 0 shows the server message. Any other status
                // leaves the screen unchanged and payment null.
                if (data.getStatus() == 1) {
                    payment = data.getData();
                    if (payment != null && payment.getOrder() != null) {
                        // Jobs of type 人工 show a day count with 天 in the summary, and every other
                        // type shows the area with 亩.
                        if (payment.getOrder().getJobType().equals("人工")) {
                            tvOrderContent.setText(payment.getOrder().getJobType() + "/" + payment.getOrder().getCropsType() + "/" + payment.getOrder().getJobDays() + "天");
                        } else {
                            tvOrderContent.setText(payment.getOrder().getJobType() + "/" + payment.getOrder().getCropsType() + "/" + payment.getOrder().getArea() + "亩");
                        }
                        tvOrderNo.setText("订单编号：" + payment.getOrder().getOrderNo() + "  下单时间：" + payment.getOrder().getCreateTime());
                        tvTotalPrice.setText(payment.getOrder().getTotalPriceString() + "元");

                        //定金
                        if (payment.getOrder().isPayDeposit()) {
                            tvDeposit.setText(payment.getOrder().getDepositString() + "元");
                        } else {
                            tvDeposit.setText("0元");

                        }

                        //剩余付款
                        double retainage = BigDecimalUtils.subtract2(payment.getOrder().getTotalPrice(), payment.getOrder().getDeposit());
                        // The remaining amount is total price minus getDeposit(), taken whether or
                        // not isPayDeposit() holds. For example, a total of 500 and a deposit of
                        // 100 give 400, which formatMoney then formats.
                        tvTextRetainage.setText("尾款");
                        tvRetainage.setText(BigDecimalUtils.formatMoney(retainage) + "元");

                        //余额抵扣
                        tvBalanceDeduction.setText("-" + payment.getTrade().getWalletMoneyString() + "元");


                        // The discount line shows coupon money plus nhb money as one figure;
                        // coupon 5 and nhb 3 show as -8 in the form add2 returns.
                        tvDiscount.setText("-" + BigDecimalUtils.add2(payment.getTrade().getCouponMoney(), payment.getTrade().getNhbMoney()) + "元");


                        // The amount to pay is read directly from the trade; it is not computed
                        // from the figures shown above.
                        tvPay.setText(payment.getTrade().getActualMoneyString() + "元");


                    }
                } else if (data.getStatus() == 0) {
                    // The empty-string prefix turns a null message into the text "null" instead of
                    // failing.
                    ToastHelper.showAutoHide(getActivity(), "" + data.getMsg());
                }

            }

            @Override
            public void onFailure(ResultError error, int va) {
                // Failure handling is left entirely to APIHttpResponseHandler; the views keep
                // their layout defaults.
                super.onFailure(error, va);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // initView must have registered orderReceiver before this runs, because unregistering a
        // receiver that was never registered throws IllegalArgumentException.
        unregisterReceiver(orderReceiver);
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }


    /**
     * 微信支付
     */
    private void payByWechat(AddTrade addTrade) {
        // The code treats a value of 0 as WeChat not being installed, and checks this before it
        // compares the version.
        int wxSdkVersion = wxApi.getWXAppSupportAPI();
        if (wxSdkVersion == 0) {
            ToastHelper.showAutoHide(this, "该手机尚未安装微信，请安装微信后再试");
            return;
        }
        //微信版本过低不支持支付
        if (wxSdkVersion >= WX_MIN_API_VERSION) {
            //获取微信订单号

            wxTradeNo = addTrade.getWxpay().getTradeNo();
            // Every PayReq field except appId and extData is copied from the AddTrade's wxpay
            // block, including its sign. The values therefore have to stay exactly as received for
            // the sign to match them.
            PayReq payReq = new PayReq();
            payReq.appId = "YOUR_WX_APP_ID";
            payReq.partnerId = addTrade.getWxpay().getPartnerid();
            payReq.prepayId = addTrade.getWxpay().getPrepayid();
            payReq.nonceStr = addTrade.getWxpay().getNoncestr();
            payReq.timeStamp = addTrade.getWxpay().getTimestamp();
            payReq.packageValue = addTrade.getWxpay().getPackageX();
            payReq.sign = addTrade.getWxpay().getSign();
            payReq.extData = "app data";
            // 调用微信支付sdk支付
            LogUtils.logInfo("正常调起支付");

            // The app is registered with WeChat just before sending. sendReq only hands the
            // request over, and this method does not wait for the payment outcome.
            wxApi.registerApp("YOUR_WX_APP_ID");
            wxApi.sendReq(payReq);
        } else {
            ToastHelper.showAutoHide(this, "该手机安装的微信版本过低，请卸载安装新版本再试");
        }
    }

    /**
     * 支付宝支付
     */
    private void payByAlipay(final String orderInfo) {
        // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread and posts its
        // raw result to paymentHandler as MSG_ALIPAY_RESULT.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask aliPay = new PayTask(getActivity());
                String result = aliPay.pay(orderInfo, true);

                Message msg = new Message();
                msg.what = MSG_ALIPAY_RESULT;
                msg.obj = result;
                paymentHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 银联支付
     */
    private void payByUnionPay(String tn, String serverMode) {
        // A return of 2 or RESULT_ERROR is handled as the UnionPay plugin being absent or
        // outdated, and the user is offered an install. Every return value is logged afterwards.
        int ret = UPPayAssistEx.startPay(this, null, null, tn, serverMode);
        if (ret == 2 || ret == RESULT_ERROR) {
            Log.e("11", " plugin not found or need upgrade!!!");
            //安装银联安全支付控件.
            AlertDialog.Builder builder = new AlertDialog.Builder(this); //创建对话框
            builder.setTitle("提示"); //设置标题
            builder.setMessage("完成购买需要安装银联支付控件，是否安装？"); //设置内容
            // The negative button, labelled 确定, installs the plugin, while the positive button,
            // labelled 取消, only closes the dialog.
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    UPPayAssistEx.installUPPayPlugin(getActivity());//获取银联控件。
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //取消对话框。
                    dialog.dismiss();
                }
            });
            builder.create().show();

        }
        Log.e("11", "" + ret);
    }


    /**
     * PaymentingActivity_ViewBinding wires the back, cancel and repay views to this method.
     */
    @OnClick({R.id.iv_toolbar_left, R.id.tb_cancel, R.id.tb_repay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.tb_cancel:
                // Cancel and repay are ignored until loadPaymentInfo has set payment.
                if (payment != null) {
                    cancelPayment3();
                }
                break;
            case R.id.tb_repay:
                if (payment != null) {
                    rePayment();
                }
                break;
        }
    }

    //重新支付
    private void rePayment() {
        // Disabling the button stops repeated taps from sending duplicate repay requests. It is
        // enabled again on status 1, status 0 and on failure.
        tbRepay.setClickable(false);
        Call<baseModel<AddTrade>> call =
                RetrofitUtil.createApi(ClientService.class, this).rePayment(AppCache.getAppToken(getActivity()), orderId, AppCache.getUser(this).getId());
        new APIHttpClient<baseModel<AddTrade>>(this, call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object result) {
                super.onSYouSuccess(result);

                baseModel<AddTrade> data = (baseModel<AddTrade>) result;

                // With status 1, a trade that is already paid goes straight to the success screen;
                // otherwise the payment SDK matching its account type is started.
                if (data.getStatus() == 1) {
                    tbRepay.setClickable(true);

                    AddTrade addTrade = data.getData();

                    if (addTrade != null) {

                        //判断是否已经支付成功
                        if (addTrade.isPaySuccess()) {
                            //先跳转到成功界面
                            startActivity(new Intent(getActivity(), PaySuccessActivity.class).putExtra("order", payment));
                            finish();
                        } else {
                            //未支付调起支付
                            switch (addTrade.getAccountType()) {
                                // Account type 2 pays by WeChat and 3 by Alipay; any other type
                                // starts nothing.
                                case ACCOUNT_TYPE_WECHAT:
                                    payByWechat(addTrade);
                                    break;
                                case 3:
                                    payByAlipay(addTrade.getOrderInfo());

                                    break;
                                default:
                                    break;
                            }
                        }

                    }


                } else if (data.getStatus() == 0) {
                    tbRepay.setClickable(true);
                    ToastHelper.showAutoHide(getActivity(), "" + data.getMsg());
                }

            }

            @Override
            public void onFailure(ResultError error, int va) {
                super.onFailure(error, va);
                tbRepay.setClickable(true);
            }
        });


    }


    //取消支付
    private void cancelPayment3() {
        // Disabled while the cancel request is pending; any reply or failure enables it again.
        tbCancel.setClickable(false);

        Call<baseModel<AddTrade>> call =
                RetrofitUtil.createApi(ClientService.class, this).cancelPayment(AppCache.getAppToken(getActivity()), orderId, AppCache.getUser(this).getId());
        new APIHttpClient<baseModel<AddTrade>>(this, call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object result) {
                super.onSYouSuccess(result);

                baseModel<AddTrade> data = (baseModel<AddTrade>) result;
                tbCancel.setClickable(true);

                // With status 1 and a trade present, this screen always closes. It opens the
                // success screen when the trade is already paid, and otherwise PaymentInfoActivity
                // for the same order id.
                if (data.getStatus() == 1) {
                    AddTrade addTrade = data.getData();

                    if (addTrade != null) {

                        //判断是否已经支付成功
                        if (addTrade.isPaySuccess()) {
                            //先跳转到成功界面
                            startActivity(new Intent(getActivity(), PaySuccessActivity.class).putExtra("order", payment));
                            finish();

                        } else {
                            //未支付  跳转到支付信息界面
                            startActivity(new Intent(getActivity(), PaymentInfoActivity.class).putExtra("order_id", orderId));
                            finish();
                        }

                    }
                } else if (data.getStatus() == 0) {
                    ToastHelper.showAutoHide(getActivity(), "" + data.getMsg());
                }

            }

            @Override
            public void onFailure(ResultError error, int va) {
                super.onFailure(error, va);
                tbCancel.setClickable(true);

            }
        });


    }


    //收到订单信息广播后跳转到支付成功界面
    public class myBroadCast extends BroadcastReceiver {
        /**
         * Fires for every intent carrying the registered action, but goToPaySuccess still needs
         * payment to have been loaded.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                goToPaySuccess();
            }
        }

    }
}
