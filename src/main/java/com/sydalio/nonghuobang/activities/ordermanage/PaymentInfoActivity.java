/*
 * Shows the balance still due on one order and submits the payment for it. initView reads the
 * order id from the intent, restores the cached pay type and calls loadPaymentInfo. That reply
 * fills the order summary and sets the shared amounts totalPrice, deposit, retainage,
 * balanceDeduction and payAmount. The balance toggle, the pay-type picker (request 10023) and the
 * discount picker (request 10024) each rework those amounts and the labels, and they do nothing
 * until paymentInfo is loaded. The confirm button hands the final amounts to submitTrade, which
 * posts the trade and then either closes with RESULT_OK or moves on to PaymentingActivity.
 */
package com.sydalio.nonghuobang.activities.ordermanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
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
import com.sydalio.nonghuobang.beans.AddTrade;
import com.sydalio.nonghuobang.beans.Discount;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.beans.initPayment;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.utils.BigDecimalUtils;
import com.sydalio.nonghuobang.utils.Md5Utils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.views.PayEnsureDialog;
import com.sydalio.nonghuobang.views.TileButton;

import retrofit2.Call;

/**
 * 支付
 */
public class PaymentInfoActivity extends BaseActivity {

    /**
     * ButterKnife fills these view fields in onCreate, and every handler below writes its results
     * straight into them, so the layout must hold each id.
     */
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.tv_order_content)
    TextView tvOrderContent;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.ll_pay_type)
    LinearLayout llPayType;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.line_1)
    View line1;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.line_2)
    View line2;
    @BindView(R.id.togglebtn_balance)
    ToggleButton togglebtnBalance;
    @BindView(R.id.tv_balance_deduction)
    TextView tvBalanceDeduction;
    @BindView(R.id.rl_balance_deduction)
    RelativeLayout rlBalanceDeduction;
    @BindView(R.id.rl_discount)
    RelativeLayout rlDiscount;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.rl_retainage)
    RelativeLayout rlRetainage;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.tv_text_retainage)
    TextView tvTextRetainage;
    @BindView(R.id.tv_retainage)
    TextView tvRetainage;
    @BindView(R.id.rl_pay)
    RelativeLayout rlPay;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tb_login)
    TileButton tbLogin;

    private long orderId;
    /**
     * Money state shared by all handlers. retainage is totalPrice minus deposit and goes negative
     * when the deposit exceeds the total. discountAmount is the incentive or coupon value in use,
     * balanceDeduction is the part taken from the account balance, and payAmount is what is left
     * for the chosen pay channel.
     */
    private double totalPrice, payAmount, discountAmount, deposit, retainage, balanceDeduction;
    /**
     * Index order matters: onClick and submitTrade compare the shown pay type with entry 0 for
     * offline and with entries 1 and 2 for the two online channels.
     */
    private String[] payTypeNames = {"线下支付", "微信", "支付宝"};
    /**
     * Entry 0 clears any discount, entry 1 is the incentive deduction and entry 2 a coupon; each
     * is compared with the DISCOUNT_TYPE string the discount picker returns.
     */
    private String[] discountTypes = {"不使用优惠", "鼓励金抵扣", "代金券"};
    /**
     * Stays null until the discount picker returns, so submitTrade sends no discount before then.
     */
    private String discountType = null;
    /**
     * Set only when a coupon is picked and cleared by the other discount choices; it is handed
     * back to the picker, and submitTrade reads its id.
     */
    private Discount.CouponsBean coupon;
    /**
     * Null until loadPaymentInfo succeeds with status 1; the toggle and both pickers return early
     * while it is null.
     */
    private initPayment paymentInfo;
    /**
     * Label of the chosen pay channel, taken from the cache, the layout default or the picker. It
     * is only forwarded to PaymentingActivity, while the payment decisions read tvPayType's text.
     */
    private String payType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_info;
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("支付");
        // Defaults to 0 when the extra is missing, and that id is sent to the server as is.
        orderId = getIntent().getLongExtra("order_id", 0);
        //余额抵扣开关
        togglebtnBalance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reverting from inside the listener does not loop, because CompoundButton does
                // not notify listeners again while it is already dispatching a change.
                if (paymentInfo == null) {
                    // Nothing is loaded yet, so the switch stays as it was.
                    buttonView.setChecked(!isChecked);
                    return;
                }
                // Checking spends the balance on what is still owed. If payAmount is above the
                // balance, the whole balance goes: 300 owed with a balance of 100 leaves 200 to
                // pay. Otherwise the balance covers it all: 80 owed with a balance of 100 deducts
                // 80 and leaves 0.
                if (isChecked) {
                    rlBalanceDeduction.setVisibility(View.VISIBLE);
                    //余额抵扣
                    if (payAmount > paymentInfo.getBalance()) {
                        balanceDeduction = paymentInfo.getBalance();
                        tvBalanceDeduction.setText("-" + paymentInfo.getBalanceString() + "元");
                        payAmount = BigDecimalUtils.subtract2(payAmount, paymentInfo.getBalance());
                        tvPay.setText(BigDecimalUtils.formatMoney(payAmount)+"元");
                    } else {
                        balanceDeduction = payAmount;
                        tvBalanceDeduction.setText("-" + BigDecimalUtils.formatMoney(balanceDeduction) + "元");
                        payAmount = 0;
                        tvPay.setText("0元");
                    }
                } else {
                    // Unchecking puts the earlier deduction back, so 200 to pay with 100 deducted
                    // becomes 300 again; with no deduction on record the amount is left alone.
                    if (balanceDeduction > 0) {
                        payAmount = BigDecimalUtils.add2(payAmount, balanceDeduction);
                        balanceDeduction = 0;
                        tvBalanceDeduction.setText("-" + BigDecimalUtils.formatMoney(balanceDeduction) + "元");
                        tvPay.setText(BigDecimalUtils.formatMoney(payAmount)+"元");
                    }
                    rlBalanceDeduction.setVisibility(View.GONE);
                }
            }
        });
        // A pay type remembered by AppCache is shown and the rows are adjusted to it; with none,
        // the text already in the layout is taken as the pay type and the rows stay as laid out.
        payType = AppCache.getPayType(getActivity());
        if (payType != null) {
            tvPayType.setText("" + payType);
            updatePayTypeViews(payType);
        } else
            payType = tvPayType.getText().toString();
        // Loading last means the toggle listener is in place before any amounts exist; it refuses
        // changes until the reply arrives.
        loadPaymentInfo();
    }

    /**
     * Returns true only for the offline option. Its layout hides the balance, coupon and discount
     * rows, matching submitTrade, which sends neither balance nor discount offline. For an online
     * channel the rows are shown again, and the discount row appears only when a discount is
     * chosen and is above 0.
     */
    private boolean updatePayTypeViews(String payType) {
        boolean flag = false;
        if (payType.equals("线下支付")) {
            llBalance.setVisibility(View.GONE);
            llCoupon.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            rlBalanceDeduction.setVisibility(View.GONE);
            rlDiscount.setVisibility(View.GONE);
            flag = true;
        } else {
            llBalance.setVisibility(View.VISIBLE);
            llCoupon.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
            rlBalanceDeduction.setVisibility(View.VISIBLE);
            // A picked discount type must exist as well as a positive amount, so the no-discount
            // choice, which zeroes discountAmount, keeps the row hidden.
            if (discountType != null && discountAmount > 0)
                rlDiscount.setVisibility(View.VISIBLE);
            else
                rlDiscount.setVisibility(View.GONE);
        }
        return flag;
    }

    //查询order信息
    private void loadPaymentInfo() {
        // Asks the server for the order and the user's balance, identified by the cached token,
        // the order id from the intent and the cached user id.
        Call call = RetrofitUtil.createApi(ClientService.class, this)
                .initPayment(AppCache.getAppToken(getActivity()), orderId, AppCache.getUser(this).getId());
        new APIHttpClient<>(this, call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object result) {
                super.onSYouSuccess(result);
                baseModel base = (baseModel) result;
                // Only status 1 fills the screen; status 0 shows the server message, and any other
                // status is ignored, leaving paymentInfo null so the controls stay inert.
                if (base.getStatus() == 1) {
                    paymentInfo = (initPayment) base.getData();
                    if (paymentInfo != null && paymentInfo.getOrder() != null) {
                        // Orders whose job type equals this literal are summarised by days of
                        // work, all others by area.
                        if (paymentInfo.getOrder().getJobType().equals("人工"))
                            tvOrderContent.setText(paymentInfo.getOrder().getJobType() + "/" + paymentInfo.getOrder().getCropsType() + "/" + paymentInfo.getOrder().getJobDays() + "天");
                        else
                            tvOrderContent.setText(paymentInfo.getOrder().getJobType() + "/" + paymentInfo.getOrder().getCropsType() + "/" + paymentInfo.getOrder().getArea() + "亩");
                        tvOrderNo.setText("订单编号：" + paymentInfo.getOrder().getOrderNo() + "  下单时间：" + paymentInfo.getOrder().getCreateTime());
                        tvBalance.setText("可用额度：" + getString(R.string.RMB) + paymentInfo.getBalanceString());
                        tvTotalPrice.setText(paymentInfo.getOrder().getTotalPriceString() + "元");
                        // The deposit line shows 0 when the order says no deposit was paid.
                        if (paymentInfo.getOrder().isPayDeposit())
                            tvDeposit.setText(paymentInfo.getOrder().getDepositString() + "元");
                        else
                            tvDeposit.setText("0元");
                        totalPrice = paymentInfo.getOrder().getTotalPrice();
                        deposit = paymentInfo.getOrder().getDeposit();
                        // A total of 500 and a deposit of 100 give 400 still owed, while a total
                        // of 200 and a deposit of 300 give -100, shown as a refund of 100.
                        retainage = BigDecimalUtils.subtract2(totalPrice, deposit);
                        if (retainage >= 0) {
                            tvTextRetainage.setText("尾款");
                            tvRetainage.setText(BigDecimalUtils.formatMoney(retainage) + "元");
                            // The offline check reads the label, not the payType field, so it
                            // covers both a cached type and the layout default.
                            if (tvPayType.getText().toString().equals("线下支付")) {
                                payAmount = retainage;
                                tvPay.setText(BigDecimalUtils.formatMoney(retainage) + "元");
                            }
                            else if (retainage >= paymentInfo.getBalance()) {
                                balanceDeduction = paymentInfo.getBalance();
                                tvBalanceDeduction.setText("-" + paymentInfo.getBalanceString() + "元");
                                payAmount = BigDecimalUtils.subtract2(retainage, paymentInfo.getBalance());
                                tvPay.setText(BigDecimalUtils.formatMoney(payAmount) + "元");
                            } else {
                                balanceDeduction = retainage;
                                tvBalanceDeduction.setText("-" + BigDecimalUtils.formatMoney(retainage) + "元");
                                payAmount = 0;
                                tvPay.setText("0元");
                            }
                        } else {
                            // A refund leaves nothing to pay and nothing to deduct; the screen
                            // shows the size of the refund.
                            payAmount = 0;
                            balanceDeduction = 0;
                            tvBalanceDeduction.setText("-0元");
                            tvTextRetainage.setText("退款");
                            tvRetainage.setText(BigDecimalUtils.formatMoney(Math.abs(retainage)) + "元");
                            tvPay.setText("0元");
                        }
                    }
                } else if (base.getStatus() == 0)
                    ToastHelper.showAutoHide(getActivity(), base.getMsg() + "");
            }

            @Override
            public void onFailure(ResultError error, int caller) {
                super.onFailure(error, caller);
            }
        });
    }

    @Override
    public void initData(Context context, Bundle savedInstance) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding runs after the base class setup and fills the @BindView fields the rest of the
        // class uses.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Routes the four clickable views. The two pickers need the loaded payment info and report
     * back through onActivityResult under request codes 10023 and 10024.
     */
    @OnClick({R.id.iv_toolbar_left, R.id.ll_pay_type, R.id.ll_coupon, R.id.tb_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.ll_pay_type:    //选择支付方式
                if (paymentInfo == null)
                    return;
                // Passes the shown label as PAY_TYPE; the picked label comes back under the same
                // key in onActivityResult.
                startActivityForResult(
                        new Intent().putExtra("PAY_TYPE", tvPayType.getText().toString())
                                .setClass(getActivity(), ChoosePayTypeActivity.class), 10023);
                break;
            case R.id.ll_coupon:     //选择优惠券
                if (paymentInfo == null)
                    return;
                // type is 1 while something is still owed, and 0 when retainage is zero or a
                // refund.
                int type = retainage > 0 ? 1 : 0;
                startActivityForResult(
                        new Intent().putExtra("type", type)
                                .putExtra("coupons", coupon)
                                .putExtra("order_id", paymentInfo.getOrder().getId())
                                .putExtra("DISCOUNT_TYPE", discountType)
                                .setClass(getActivity(), DiscountActivity.class), 10024);
                break;
            case R.id.tb_login:   //确认支付
                // The offline option confirms at once and sends no password.
                if (tvPayType.getText().toString().equals(payTypeNames[0])) { //支付方式为线下支付
                    submitTrade(true, null);
                } else {
                    // With the balance toggle on, the pay password is asked for in a dialog that
                    // the back key cannot dismiss. Only its confirm sends the trade, with the
                    // password MD5-hashed, and cancelling sends nothing. With the toggle off the
                    // trade goes straight out with no password.
                    if (togglebtnBalance.isChecked()) { //余额抵扣开启
                        PayEnsureDialog dialog = new PayEnsureDialog(getActivity());
                        dialog.setCancelable(false);
                        dialog.setPayConfirmListener(new PayEnsureDialog.PayConfirmListener() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onConfirm(String password) {
                                submitTrade(false, Md5Utils.md5(password));
                            }
                        });
                        dialog.show();
                    } else {
                        submitTrade(false, null);
                    }
                }
                break;
            default:
                break;
        }
    }

    //确认支付完成
    private void submitTrade(boolean isOffline, String payPassword) {
        // Builds every addTrade argument from the shared amounts. Optional arguments stay null or
        // false unless their feature is in use, and tradeAmount starts as retainage.
        int type = 4; //线上支付
        boolean usePrepay = false, useCoupon = false, useIncentive = false;
        Long couponId = null;
        Double prepayAmount = null, incentiveAmount = null;
        Integer thirdParty = null;
        double tradeAmount = retainage;
        String thirdPartyName = null, productName = null, title = null;
        if (!isOffline) {
            // A negative retainage turns the trade into a refund of its size: -100 becomes type 7
            // with tradeAmount 100.
            if (retainage < 0) {
                type = 7;        //退款
                tradeAmount = Math.abs(retainage);
            }
            if (togglebtnBalance.isChecked()) {    //使用余额抵扣
                usePrepay = true;
                // Sends balanceDeduction as the toggle or discount handlers left it; it is not
                // recomputed here.
                prepayAmount = balanceDeduction;
            }
            // The no-discount choice matches neither branch, so neither discount flag is set.
            if (discountType != null) {
                if (discountType.equals(discountTypes[1])) {   //鼓励金抵扣
                    useIncentive = true;
                    incentiveAmount = discountAmount;
                } else if (discountType.equals(discountTypes[2])) {    //使用优惠券
                    useCoupon = true;
                    couponId = coupon.getId();
                }
            }
            // The two online channels need different fields. The first gets thirdParty 2 and a
            // title made of the app name, a dash and the trade-type label. The second gets
            // thirdParty 3, the order's job type as product name and the bare label. Any other
            // label leaves all three null.
            if (tvPayType.getText().toString().equals(payTypeNames[1])) {   //微信支付
                thirdParty = 2;
                thirdPartyName = "微信";
                title = getString(R.string.app_name) + "-" + getTradeTypeName(type);
            } else if (tvPayType.getText().toString().equals(payTypeNames[2])) {   //支付宝支付
                thirdParty = 3;
                thirdPartyName = "支付宝";
                productName = paymentInfo.getOrder().getJobType();
                title = getTradeTypeName(type);
            }
        } else { //线下支付
            // Offline resets payAmount to the full retainage, dropping any balance or discount
            // split worked out while an online channel was shown.
            payAmount = retainage;
            type = 5;     //线下支付
        }
        // Token and user id come from AppCache, and the order id comes from the loaded paymentInfo
        // rather than the intent.
        Call call = RetrofitUtil.createApi(ClientService.class, this)
                .addTrade(AppCache.getAppToken(getActivity()), AppCache.getUser(this).getId(), paymentInfo.getOrder().getId(),
                        tradeAmount, payAmount, usePrepay, prepayAmount,
                        payPassword, useCoupon, couponId, useIncentive, incentiveAmount,
                        type, thirdParty, thirdPartyName, productName, title);
        new APIHttpClient<>(this, call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object result) {
                super.onSYouSuccess(result);
                baseModel base = (baseModel) result;
                if (base.getStatus() == 1) {
                    AddTrade addTrade = (AddTrade) base.getData();
                    // After status 1, offline trades and fully covered online trades close with
                    // RESULT_OK. A trade with an amount left goes on to PaymentingActivity with
                    // the returned AddTrade, and this screen finishes without setting a result.
                    if (isOffline) {
                        ToastHelper.showAutoHide(getActivity(), "确认支付成功");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        if (payAmount == 0) {    //该订单不使用第三方支付时，确认后直接完成支付
                            ToastHelper.showAutoHide(getActivity(), "确认支付成功");
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            startActivity(new Intent(getActivity(), PaymentingActivity.class)
                                    .putExtra("order_id", orderId)
                                    .putExtra("type", 1)
                                    .putExtra("PAY_TYPE", payType)
                                    .putExtra("AddTrade", addTrade));
                            finish();
                        }
                    }
                } else if (base.getStatus() == 0)
                    ToastHelper.showAutoHide(getActivity(), base.getMsg() + "");
            }

            @Override
            public void onFailure(ResultError error, int caller) {
                super.onFailure(error, caller);
            }
        });
    }

    /**
     * Maps trade-type codes to the labels used in payment titles. Codes not listed, such as 6,
     * give an empty string, and only 4 and 7 are passed from here.
     */
    private String getTradeTypeName(int type) {
        String name = "";
        if (type == 1) {
            name = "充值";
        } else if (type == 2) {
            name = "提现";
        } else if (type == 3) {
            name = "订金支付";
        } else if (type == 4) {
            name = "线上支付";
        } else if (type == 5) {
            name = "线下支付";
        } else if (type == 7) {
            name = "退款";
        }
        return name;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including a back press, leaves all state unchanged and
        // keeps the code below from reading a missing data intent.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case 10023:      //选择支付方式
                payType = data.getStringExtra("PAY_TYPE");
                tvPayType.setText(payType);
                // Switching to offline only relabels the screen. payAmount is left alone because
                // submitTrade resets it to retainage for offline trades.
                if (updatePayTypeViews(payType)) { //支付方式为线下支付
                    if (retainage >= 0) {
                        tvTextRetainage.setText("尾款");
                        tvRetainage.setText(BigDecimalUtils.formatMoney(retainage) + "元");
                        tvPay.setText(BigDecimalUtils.formatMoney(retainage) + "元");
                    } else {
                        tvTextRetainage.setText("退款");
                        tvRetainage.setText(BigDecimalUtils.formatMoney(Math.abs(retainage)) + "元");
                        tvPay.setText("0元");
                    }
                } else {    //支付方式为微信或支付宝
                    // Switching back to an online channel shows the last payAmount, so the balance
                    // and discount split from before the switch is kept.
                    if (retainage >= 0) {
                        tvTextRetainage.setText("尾款");
                        tvRetainage.setText(BigDecimalUtils.formatMoney(retainage) + "元");
                        tvPay.setText(BigDecimalUtils.formatMoney(payAmount) + "元");
                    } else {
                        tvTextRetainage.setText("退款");
                        // For a refund, the refund shown grows by the discount: retainage -100
                        // with a discount of 20 gives -120, shown as 120.
                        double payable = BigDecimalUtils.subtract2(retainage, discountAmount);
                        tvRetainage.setText(BigDecimalUtils.formatMoney(Math.abs(payable)) + "元");
                        tvPay.setText("0元");
                    }
                }
                break;
            case 10024:      //选择优惠券
                // The discount row is hidden first, and each branch that applies a discount shows
                // it again.
                rlDiscount.setVisibility(View.GONE);
                discountType = data.getStringExtra("DISCOUNT_TYPE");
                if (discountType.equals(discountTypes[0])) {      //不使用优惠
                    coupon = null;
                    // Only an existing discount needs undoing; with discountAmount at 0 the
                    // amounts are already undiscounted.
                    if (discountAmount > 0) {
                        double payable = 0;
                        // Rebuilds the full amount owed and splits it again. Normally that is
                        // payAmount plus the discount, plus the deduction when the balance is on,
                        // and after a refund label it starts from retainage. Example: retainage
                        // 500, discount 50 and balance 100 give payAmount 350 with 100 deducted.
                        // 350+50+100 = 500, so 100 is deducted again and 400 is left to pay.
                        if (tvTextRetainage.getText().toString().equals("退款"))
                            payable = retainage;
                        else
                            payable = BigDecimalUtils.add2(payAmount, discountAmount);
                        if (togglebtnBalance.isChecked()) { //余额抵扣开启
                            payable = BigDecimalUtils.add2(payable, balanceDeduction);
                            if (payable > paymentInfo.getBalance()) {
                                balanceDeduction = paymentInfo.getBalance();
                                tvBalanceDeduction.setText("-" + paymentInfo.getBalanceString() + "元");
                                payAmount = BigDecimalUtils.subtract2(payable, paymentInfo.getBalance());
                                tvPay.setText(BigDecimalUtils.formatMoney(payAmount) + "元");
                            } else {
                                balanceDeduction = payable;
                                tvBalanceDeduction.setText("-" + BigDecimalUtils.formatMoney(balanceDeduction) + "元");
                                payAmount = 0;
                                tvPay.setText("0元");
                            }
                        } else {
                            payAmount = payable;
                            tvPay.setText(BigDecimalUtils.formatMoney(payAmount) + "元");
                        }
                        tvTextRetainage.setText("尾款");
                        tvRetainage.setText(BigDecimalUtils.formatMoney(retainage) + "元");
                        discountAmount = 0;
                        tvCoupon.setText("-" + BigDecimalUtils.formatMoney(discountAmount));
                        tvDiscount.setText("-" + BigDecimalUtils.formatMoney(discountAmount) + "元");
                    }
                } else if (discountType.equals(discountTypes[1])) {   //鼓励金抵扣
                    rlDiscount.setVisibility(View.VISIBLE);
                    coupon = null;
                    // The incentive defaults to 0 if the picker sends none.
                    discountAmount = data.getDoubleExtra("incentive", 0);
                    // An incentive below retainage is taken off before the balance split:
                    // retainage 500, incentive 30 and balance 100 leave 470, so 100 is deducted
                    // and 370 is paid. An incentive at or above retainage is capped to it and
                    // nothing is paid or deducted, so 30 against 20 counts as 20.
                    if (retainage > discountAmount) {
                        double payable = BigDecimalUtils.subtract2(retainage, discountAmount);
                        if (togglebtnBalance.isChecked()) { //余额抵扣开启
                            if (payable > paymentInfo.getBalance()) {
                                balanceDeduction = paymentInfo.getBalance();
                                tvBalanceDeduction.setText("-" + paymentInfo.getBalanceString() + "元");
                                payAmount = BigDecimalUtils.subtract2(payable, paymentInfo.getBalance());
                                tvPay.setText(BigDecimalUtils.formatMoney(payAmount) + "元");
                            } else {
                                balanceDeduction = payable;
                                tvBalanceDeduction.setText("-" + BigDecimalUtils.formatMoney(payable) + "元");
                                payAmount = 0;
                                tvPay.setText("0元");
                            }
                        } else {
                            balanceDeduction = 0;
                            tvBalanceDeduction.setText("-0元");
                            payAmount = payable;
                            tvPay.setText(BigDecimalUtils.formatMoney(payAmount) + "元");
                        }
                    } else {
                        discountAmount = retainage;
                        balanceDeduction = 0;
                        tvBalanceDeduction.setText("-0元");
                        payAmount = 0;
                        tvPay.setText("0元");
                    }
                    tvCoupon.setText("-" + BigDecimalUtils.formatMoney(discountAmount));
                    tvDiscount.setText("-" + BigDecimalUtils.formatMoney(discountAmount) + "元");
                } else if (discountType.equals(discountTypes[2])) { //使用优惠券
                    rlDiscount.setVisibility(View.VISIBLE);
                    coupon = data.getParcelableExtra("coupons");
                    // payable1 is what remains once the coupon is taken off. payable3 below is the
                    // coupon plus the deposit minus the total, which is how far the coupon
                    // overshoots what is still owed.
                    double discount1 = coupon.getCoupon().getPrice();
                    double payable1 = BigDecimalUtils.subtract2(retainage, discount1);
                    double payable2 = BigDecimalUtils.add2(discount1, deposit);
                    // With a paid deposit, an overshooting coupon produces a refund. A total of
                    // 500, a deposit of 100 and a coupon of 450 give payable3 50, which is below
                    // the deposit, so 50 is refunded and the coupon counts in full.
                    if (paymentInfo.getOrder().isPayDeposit()) { //已支付定金
                        double payable3 = BigDecimalUtils.subtract2(payable2, totalPrice);
                        if (payable3 >= 0) {
                            if (payable3 < deposit) {
                                discountAmount = discount1;
                                tvCoupon.setText("-" + BigDecimalUtils.formatMoney(discount1));
                                tvDiscount.setText("-" + BigDecimalUtils.formatMoney(discountAmount) + "元");
                                tvTextRetainage.setText("退款");
                                tvRetainage.setText(BigDecimalUtils.formatMoney(payable3) + "元");
                                payAmount = 0;
                                balanceDeduction = 0;
                                tvBalanceDeduction.setText("-0元");
                                tvPay.setText("0元");
                            } else {
                                discountAmount = totalPrice;
                                tvCoupon.setText("-" + BigDecimalUtils.formatMoney(discountAmount));
                                tvDiscount.setText("-" + BigDecimalUtils.formatMoney(discountAmount) + "元");
                                payAmount = 0;
                                balanceDeduction = 0;
                                tvBalanceDeduction.setText("-0元");
                                tvTextRetainage.setText("退款");
                                tvRetainage.setText(BigDecimalUtils.formatMoney(deposit) + "元");
                                tvPay.setText("0元");
                            }
                        } else {
                            discountAmount = discount1;
                            tvCoupon.setText("-" + BigDecimalUtils.formatMoney(discount1));
                            tvDiscount.setText("-" + BigDecimalUtils.formatMoney(discountAmount) + "元");
                            tvTextRetainage.setText("尾款");
                            tvRetainage.setText(BigDecimalUtils.formatMoney(retainage) + "元");
                            double payable = BigDecimalUtils.subtract2(retainage, discountAmount);
                            if (togglebtnBalance.isChecked()) { //余额抵扣开启
                                if (payable > paymentInfo.getBalance()) {
                                    balanceDeduction = paymentInfo.getBalance();
                                    tvBalanceDeduction.setText("-" + paymentInfo.getBalanceString() + "元");
                                    payAmount = BigDecimalUtils.subtract2(payable, paymentInfo.getBalance());
                                    tvPay.setText(BigDecimalUtils.formatMoney(payAmount) + "元");
                                } else {
                                    balanceDeduction = payable;
                                    tvBalanceDeduction.setText("-" + BigDecimalUtils.formatMoney(payable) + "元");
                                    payAmount = 0;
                                    tvPay.setText("0元");
                                }
                            } else {
                                balanceDeduction = 0;
                                tvBalanceDeduction.setText("-0元");
                                payAmount = payable;
                                tvPay.setText(BigDecimalUtils.formatMoney(payAmount) + "元");
                            }
                        }
                    } else {
                        // Without a paid deposit the coupon comes straight off retainage, and the
                        // rest is split with the balance as in the toggle listener.
                        if (payable1 >= 0) {
                            discountAmount = discount1;
                            tvCoupon.setText("-" + BigDecimalUtils.formatMoney(discount1));
                            tvDiscount.setText("-" + BigDecimalUtils.formatMoney(discountAmount) + "元");
                            tvTextRetainage.setText("尾款");
                            tvRetainage.setText(BigDecimalUtils.formatMoney(retainage) + "元");
                            if (togglebtnBalance.isChecked()) { //余额抵扣开启
                                if (payable1 > paymentInfo.getBalance()) {
                                    balanceDeduction = paymentInfo.getBalance();
                                    tvBalanceDeduction.setText("-" + paymentInfo.getBalanceString() + "元");
                                    payAmount = BigDecimalUtils.subtract2(payable1, paymentInfo.getBalance());
                                    tvPay.setText(BigDecimalUtils.formatMoney(payAmount) + "元");
                                } else {
                                    balanceDeduction = payable1;
                                    tvBalanceDeduction.setText("-" + BigDecimalUtils.formatMoney(payable1) + "元");
                                    payAmount = 0;
                                    tvPay.setText("0元");
                                }
                            } else {
                                balanceDeduction = 0;
                                tvBalanceDeduction.setText("-0元");
                                payAmount = payable1;
                                tvPay.setText(BigDecimalUtils.formatMoney(payAmount) + "元");
                            }
                        } else {
                            // A coupon worth more than retainage is capped at it: 400 owed with a
                            // 450 coupon counts as 400, shows a refund of 0 and leaves nothing to
                            // pay or deduct.
                            discountAmount = retainage;
                            tvCoupon.setText("-" + BigDecimalUtils.formatMoney(discountAmount));
                            tvDiscount.setText("-" + BigDecimalUtils.formatMoney(discountAmount) + "元");
                            payAmount = 0;
                            balanceDeduction = 0;
                            tvBalanceDeduction.setText("-0元");
                            tvTextRetainage.setText("退款");
                            tvRetainage.setText("0元");
                            tvPay.setText("0元");
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
