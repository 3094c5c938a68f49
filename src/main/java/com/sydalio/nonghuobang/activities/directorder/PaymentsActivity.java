/*
 * Shows the payment summary for one order and starts or cancels its payment through WeChat, Alipay
 * or UnionPay. initView reads the order id from the intent, can launch a payment at once when the
 * intent already carries a created trade, registers a broadcast receiver and loads the payment
 * info. The loaded paymentInfo is shared state: the cancel and repay buttons are ignored and
 * navigateToSuccess does nothing until it is set. Alipay runs on a worker thread and reports back
 * through resultHandler on the thread that built the activity, while WeChat completion arrives as
 * a broadcast that also leads to navigateToSuccess.
 */
package com.sydalio.nonghuobang.activities.directorder;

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
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.utils.BigDecimalUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.PayResult;
import com.sydalio.nonghuobang.views.TileButton;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import retrofit2.Call;

public class PaymentsActivity extends BaseActivity {


    public static final int FLAG_NONE = 0;
    /**
     * payWithWeChat compares getWXAppSupportAPI() against this value: results at or above it send
     * the pay request, and nonzero results below it only show the "version too old" toast.
     */
    private static final int MIN_WXPAY_API = 553779201;
    /**
     * Handled in resultHandler: an empty or null obj shows a network error dialog, and any other
     * obj is taken as a UnionPay serial number and starts UnionPay.
     */
    private static final int MSG_NETWORK_ERROR = 10002;

    /**
     * 结果判断常量
     */
    public static final int RESULT_NONE = -1;


    /**
     * what-code for the raw Alipay result string that payWithAlipay's worker thread posts to
     * resultHandler.
     */
    private static final int MSG_ALIPAY_RESULT = 10001;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;

    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_order_content)
    TextView tvOrderContent;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.tv_balance_deduction)
    TextView tvBalanceDeduction;
    @BindView(R.id.rl_balance_deduction)
    RelativeLayout rlBalanceDeduction;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.rl_pay)
    RelativeLayout rlPay;
    @BindView(R.id.tv_text_retainage)
    TextView tvTextRetainage;
    @BindView(R.id.tv_retainage)
    TextView tvRetainage;
    @BindView(R.id.rl_retainage)
    RelativeLayout rlRetainage;
    @BindView(R.id.tb_cancel)
    TileButton tbCancel;
    @BindView(R.id.tb_repay)
    TileButton tbRepay;
    /**
     * Taken from the "order_id" extra, defaulting to 0, and sent with every request this screen
     * makes.
     */
    private long orderId;
    /**
     * Null until loadPaymentInfo gets status 1 with data; the cancel and repay buttons and
     * navigateToSuccess all check it first.
     */
    private inPayment paymentInfo;
    /**
     * Only indexes 1 and 2 are used; they are matched against the "PAY_TYPE" extra in initView.
     */
    private String[] payTypeNames = {"线下支付", "微信", "支付宝"};


    /**
     * repay switches on the trade's account type: this value selects WeChat and the literal 3
     * selects Alipay, and any other value starts nothing.
     */
    public static final int ACCOUNT_TYPE_WECHAT = 2;
    /**
     * Passed as the mode argument to UPPayAssistEx.startPay for every UnionPay payment.
     */
    private final String payTypeCode = "01";

    /**
     * Static, so it outlives this activity instance; each WeChat payment overwrites it with the
     * trade number before the request is sent.
     */
    public static String wxTradeNo;
    private IWXAPI wxApi;
    //----------------------------------------------------------支付宝----------------------------------------------------------


    /**
     * 处理支付宝返回的支付结果，以及银联流水号到达后调起银联支付
     * 支付结果，商户网站需以服务端接收的支付通知为准，不能依赖客户端返回数据
     */
    private Handler resultHandler = new Handler() {
        // The no-argument Handler is bound to the looper of the thread that creates the activity,
        // so results posted from the Alipay worker thread are handled on that thread, where
        // toasts, dialogs and startActivity are used.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case MSG_ALIPAY_RESULT:
                    // PayResult parses the raw string returned by PayTask.pay; only its status
                    // decides what the user sees next.
                    PayResult payResult = new PayResult((String) msg.obj);
                    LogUtils.log("resultInfo" + payResult.getResult());

                    String resultStatus = payResult.getResultStatus();
                    LogUtils.log("resultStatus:" + resultStatus);

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
                        navigateToSuccess();
                    } else if (TextUtils.equals(resultStatus, "8000")) {

                        // The payment is neither treated as done nor as failed, so the screen
                        // stays open.
                        Toast.makeText(getActivity(), "支付结果确认中", Toast.LENGTH_SHORT).show();

                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(getActivity(), "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;


                case MSG_NETWORK_ERROR:
                    // A null or zero-length obj is the only case treated as a network error.
                    if (msg.obj == null || ((String) msg.obj).length() == 0) {
                        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                        alert.setTitle("错误提示");
                        alert.setMessage("网络连接失败,请重试!");
                        alert.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        alert.create().show();
                    } else {

                        // Any non-empty string here goes straight to UnionPay with the fixed
                        // payTypeCode mode.
                        String serialNo = (String) msg.obj;
                        payWithUnionPay(serialNo, payTypeCode);

                    }

                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Registered in initView and unregistered in onDestroy; the two calls must stay paired.
     */
    private BroadcastReceiver orderInfoReceiver;


    @Override
    public int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    public void initData(Context context, Bundle savedInsState) {

    }

    @Override
    public void initView(View rootView) {
        setStatusBarTransparent();

        // The same app id string is passed again to registerApp and set as PayReq.appId in
        // payWithWeChat, so all three must match.
        wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");

        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("支付");
        orderId = getIntent().getLongExtra("order_id", 0);
        // Type 1 means the caller already created the trade, so the payment is launched
        // immediately, before loadPaymentInfo has filled paymentInfo.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            String payType = getIntent().getStringExtra("PAY_TYPE");
            AddTrade addTrade = getIntent().getParcelableExtra("AddTrade");
            if (payType.equals(payTypeNames[1])) {
                //微信支付
                payWithWeChat(addTrade);

            } else if (payType.equals(payTypeNames[2])) {
                //支付宝
                payWithAlipay(addTrade.getOrderInfo());

            }

        }
        // Any broadcast with action "NHB_ORDER_INFO" is treated as a finished payment; its extras
        // are never read.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("NHB_ORDER_INFO");
        orderInfoReceiver = new myBroadCast();
        registerReceiver(orderInfoReceiver, intentFilter);
        //获取支付信息
        loadPaymentInfo();
    }


    /**
     * Requests the order's payment info with the app token, orderId and the current user's id,
     * stores it in paymentInfo and fills every summary field. Status 1 fills the view, status 0
     * shows the server message, and any other status changes nothing.
     */
    private void loadPaymentInfo() {
        Call<baseModel<inPayment>> inpaymentCall = RetrofitUtil.createApi(ClientService.class, this).inPayment(AppCache.getAppToken(this.getActivity()), orderId, AppCache.getUser(this).getId());

        new APIHttpClient<baseModel<inPayment>>(this, inpaymentCall).doRequest(new APIHttpResponseHandler<baseModel<inPayment>>() {
            @Override
            public void onSYouSuccess(baseModel<inPayment> baseModeldo) {
                super.onSYouSuccess(baseModeldo);

                if (baseModeldo.getStatus() == 1) {

                    paymentInfo = baseModeldo.getData();

                    // Data or order can be missing even with status 1; then the screen keeps its
                    // layout defaults.
                    if (paymentInfo != null && paymentInfo.getOrder() != null) {

                        //订单内容
                        if (paymentInfo.getOrder().getJobType().equals("人工")) {

                            tvOrderContent.setText(paymentInfo.getOrder().getJobType() + "/" + paymentInfo.getOrder().getCropsType() + "/" + paymentInfo.getOrder().getJobDays() + "天");
                        } else {
                            tvOrderContent.setText(paymentInfo.getOrder().getJobType() + "/" + paymentInfo.getOrder().getCropsType() + "/" + paymentInfo.getOrder().getArea() + "亩");
                        }
                        //订单编号
                        tvOrderNo.setText("订单编号：" + paymentInfo.getOrder().getOrderNo() + "  下单时间：" + paymentInfo.getOrder().getCreateTime());
                        //订单总价
                        tvTotalPrice.setText(paymentInfo.getOrder().getTotalPriceString() + "元");
                        //定金
                        if (paymentInfo.getOrder().isPayDeposit()) {
                            tvDeposit.setText(paymentInfo.getOrder().getDepositString() + "元");
                        } else {
                            tvDeposit.setText("0元");
                        }

                        //计算尾款
                        double residueMoney = BigDecimalUtils.subtract2(paymentInfo.getOrder().getTotalPrice(), paymentInfo.getOrder().getDeposit());
                        tvTextRetainage.setText("尾款");
                        tvRetainage.setText(BigDecimalUtils.formatMoney(residueMoney) + "元");

                        //显示余额抵扣信息
                        tvBalanceDeduction.setText("-" + paymentInfo.getTrade().getWalletMoneyString() + "元");
                        //实际支付
                        tvPay.setText(paymentInfo.getTrade().getActualMoneyString() + "元");


                    }
                } else if (baseModeldo.getStatus() == 0) {

                    // The string concatenation turns a null message into the text "null" instead
                    // of passing null to the toast.
                    ToastHelper.showAutoHide(getActivity(), "" + baseModeldo.getMsg());
                }


            }

            @Override
            public void onFailure(ResultError error, int code) {
                super.onFailure(error, code);
            }
        });

    }

    /**
     * Receiver for the "NHB_ORDER_INFO" action; any non-null intent sends the user to the success
     * screen.
     */
    public class myBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (null != intent) {
                navigateToSuccess();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(orderInfoReceiver);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks up onClick through PaymentsActivity_ViewBinding;
        // views must not be used before this has run.
        ButterKnife.bind(this);
    }

    /**
     * A support level of 0 means WeChat is not installed, so nothing is sent. Below MIN_WXPAY_API
     * only a toast is shown. Otherwise a PayReq is built from the trade's wxpay fields and sent;
     * the result comes back outside this method.
     */
    private void payWithWeChat(AddTrade addTrade) {
        int wxSdkVersion = wxApi.getWXAppSupportAPI();
        if (wxSdkVersion == 0) {
            ToastHelper.showAutoHide(this, "该手机尚未安装微信，请安装微信后再试");
            return;
        }
        if (wxSdkVersion >= MIN_WXPAY_API) {
            // Saved before sendReq so the trade number is already set when WeChat returns.
            wxTradeNo = addTrade.getWxpay().getTradeNo();
            PayReq req = new PayReq();
            //应用ID
            req.appId = "WX_APP_ID_PLACEHOLDER";
            //商户号
            req.partnerId = addTrade.getWxpay().getPartnerid();
            //预支付交易会话ID
            req.prepayId = addTrade.getWxpay().getPrepayid();
            //随机字符串
            req.nonceStr = addTrade.getWxpay().getNoncestr();
            //时间戳
            req.timeStamp = addTrade.getWxpay().getTimestamp();
            //扩展字段
            req.packageValue = addTrade.getWxpay().getPackageX();
            //签名
            req.sign = addTrade.getWxpay().getSign();

            req.extData = "app data"; // optional

            // 在支付之前，如果应用没有注册到微信，应该先调用IWXAPI.registerApp将应用注册到微信
            LogUtils.log("正常调起支付");
            wxApi.registerApp("WX_APP_ID_PLACEHOLDER");
            wxApi.sendReq(req);
        } else {
            ToastHelper.showAutoHide(this, "该手机安装的微信版本过低，请卸载安装新版本再试");
        }

    }

    //----------------------------------------------------------微信----------------------------------------------------------

    private void payWithAlipay(final String orderInfo) {

        // PayTask.pay blocks until the user leaves the Alipay flow, so it runs on a new thread and
        // hands its result string to resultHandler as MSG_ALIPAY_RESULT.
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(getActivity());
                // 调用支付接口，获取支付结果
                String result = alipay.pay(orderInfo, true);
                Message msg = new Message();
                msg.what = MSG_ALIPAY_RESULT;
                msg.obj = result;
                resultHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }


    /**
     * get the out_trade_no for an order.
     */
    private String parseOutTradeNo(String resultInfo) {
        String key = "out_trade_no";

        String tradeNo = "";
        if (TextUtils.isEmpty(resultInfo)) {
            return tradeNo;
        }

        String[] results = resultInfo.split("&");

        for (String result : results) {
            if (result.startsWith(key)) {
                tradeNo = extractParam(result, key);
            }
        }

        return tradeNo;
    }

    /**
     * Appends =" to the key and returns the text between it and the last quote, e.g.
     * out_trade_no="123" with key out_trade_no yields 123.
     */
    private String extractParam(String param, String shortKey) {
        shortKey += "=\"";
        int index = param.indexOf(shortKey);
        return param.substring(shortKey.length() + index, param.lastIndexOf("\""));
    }
    //----------------------------------------------------------支付宝------------------------------------------------------------------------------------------------------------------

    /**
     * 银联使用
     */
    private void payWithUnionPay(String serialNum, String payType) {
        // Launches UnionPay with the serial number and mode; the two null arguments are passed as
        // they stand.
        int unionResult = UPPayAssistEx.startPay(PaymentsActivity.this, null, null, serialNum, payType);
        // 2：控件需要升级，-1：未安装控件
        if (unionResult == 2 || unionResult == -1) {
            Log.e("11", " plugin not found or need upgrade!!!");
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle("提示");
            alert.setMessage("完成购买需要安装银联支付控件，是否安装？");
            //确认按钮
            alert.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Starts the plugin installation; the user has to pay again afterwards.
                    UPPayAssistEx.installUPPayPlugin(getActivity());
                    dialogInterface.dismiss();
                }
            });
            // Set as the positive button although labelled 取消; it only closes the dialog.
            alert.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            alert.create().show();


        }
        Log.e("11", unionResult + "");
    }


    //----------------------------------------------------------银联--------------------------------------------------------------------

    @OnClick({R.id.iv_toolbar_left,  R.id.tb_cancel, R.id.tb_repay})
    public void onClick(View view) {
        // Dispatch for the three views bound in PaymentsActivity_ViewBinding, each through a
        // debouncing listener.
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.tb_cancel:
                //取消支付
                if (paymentInfo != null) {
                    cancelPayment2();
                }
                break;
            case R.id.tb_repay:
                //发起支付
                if (paymentInfo != null) {
                    repay();
                }
                break;
        }
    }

    /**
     * Disables the repay button to stop repeated requests, then asks the server to re-create the
     * trade. A trade already paid goes to the success screen. Otherwise the account type picks
     * WeChat or Alipay. Status 1, status 0 and network failure each re-enable the button.
     */
    private void repay() {
        tbRepay.setClickable(false);
        Call<baseModel<AddTrade>> addTradeCall = RetrofitUtil.createApi(ClientService.class, this).rePayment(AppCache.getAppToken(this.getActivity()), orderId, AppCache.getUser(this).getId());

        new APIHttpClient<baseModel<AddTrade>>(this, addTradeCall).doRequest(new APIHttpResponseHandler<baseModel<AddTrade>>() {
            @Override
            public void onSYouSuccess(baseModel<AddTrade> addTradeBaseModel) {
                super.onSYouSuccess(addTradeBaseModel);
                if (addTradeBaseModel.getStatus() == 1) {
                    tbRepay.setClickable(true);
                    AddTrade data = addTradeBaseModel.getData();
                    if (data != null) {

                        if (data.isPaySuccess()) {
                            navigateToSuccess();
                        } else {
                            switch (data.getAccountType()) {
                                case ACCOUNT_TYPE_WECHAT:
                                    //微信支付
                                    payWithWeChat(data);
                                    break;
                                case 3:
                                    //支付宝
                                    payWithAlipay(data.getOrderInfo());
                                    break;
                            }

                        }

                    }

                } else if (addTradeBaseModel.getStatus() == 0) {
                    tbRepay.setClickable(true);
                    ToastHelper.showAutoHide(getActivity(), "" + addTradeBaseModel.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError error, int code) {
                super.onFailure(error, code);
                tbRepay.setClickable(true);
            }
        });
    }

    /**
     * Disables the cancel button and asks the server to cancel the payment. A trade reported as
     * already paid goes to the success screen. Otherwise the payment details screen opens for the
     * same order and this screen closes. Status 0 shows the server message.
     */
    private void cancelPayment2() {
        tbCancel.setClickable(false);
        Call<baseModel<AddTrade>> addTradeCall = RetrofitUtil.createApi(ClientService.class, this).cancelPayment(AppCache.getAppToken(this.getActivity()), orderId, AppCache.getUser(this).getId());

        new APIHttpClient<baseModel<AddTrade>>(this, addTradeCall).doRequest(new APIHttpResponseHandler<baseModel<AddTrade>>() {
            @Override
            public void onSYouSuccess(baseModel<AddTrade> addTradeBaseModel) {
                super.onSYouSuccess(addTradeBaseModel);
                // Re-enabled before the status check, so every server response restores the
                // button.
                tbCancel.setClickable(true);
                if (addTradeBaseModel.getStatus() == 1) {

                    AddTrade data = addTradeBaseModel.getData();

                    if (data != null) {
                        if (data.isPaySuccess()) {

                            navigateToSuccess();
                        } else {
                            //跳转支付详情页面
                            startActivity(new Intent(getActivity(), PaymentInfosActivity.class)
                                    .putExtra("order_id", orderId));
                            finish();
                        }

                    }

                } else if (addTradeBaseModel.getStatus() == 0) {

                    ToastHelper.showAutoHide(getActivity(), "" + addTradeBaseModel.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError error, int code) {
                super.onFailure(error, code);
                tbCancel.setClickable(true);
            }
        });
    }

    /**
     * Does nothing while paymentInfo is null. Otherwise it passes the order id, job type, price,
     * deposit, wallet and actual amounts to the success screen and finishes this one, so Back does
     * not return to a paid order.
     */
    private void navigateToSuccess() {
        if (paymentInfo!=null){
            startActivity(new Intent(getActivity(), PaymentSuccessActivity.class)
                    .putExtra("order_id", paymentInfo.getOrder().getId())
                    .putExtra("job_type", paymentInfo.getOrder().getJobType())
                    .putExtra("price", paymentInfo.getOrder().getTotalPrice())
                    .putExtra("deposit", paymentInfo.getOrder().getDeposit())
                    .putExtra("walletMoney", paymentInfo.getTrade().getWalletMoney())
                    .putExtra("actualMoney", paymentInfo.getTrade().getActualMoney())
            );
            finish();
        }

    }
}
