/*
 * Collects the deposit for an order and submits it as a trade. initView reads the order id and
 * stored pay type, ties the wallet toggle and the deposit field to updateAmounts, then calls
 * loadPaymentInfo. Once the response fills paymentInfo, updateAmounts keeps deposit, walletMoney
 * and payAmount in fields; the 确定 click validates these and submitTrade sends them. Nothing is
 * computed or submitted before paymentInfo arrives. A choice returned by
 * ChooseOnlinePayTypeActivity under request 10023 replaces payType.
 */
package com.sydalio.nonghuobang.activities.directorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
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
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.beans.initPayment;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.BigDecimalUtils;
import com.sydalio.nonghuobang.utils.Md5Utils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.views.PayEnsureDialog;
import com.sydalio.nonghuobang.views.TileButton;

import retrofit2.Call;

/**
 * 支付订金: the deposit of a new order ("order_id"). initPayment fills the order and the wallet
 * balance; the deposit is typed (prefilled with the order's), paid online (微信 or 支付宝, chosen
 * through ChooseOnlinePayTypeActivity), the wallet first when its toggle is on (with the pay
 * password). addTrade (type 3) then hands the trade to PaymentsActivity to pay, or, when the
 * wallet covers it, goes straight to PaymentSuccessActivity.
 */
public class PaymentInfosActivity extends BaseActivity {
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
    @BindView(R.id.edit_deposit)
    EditText editDeposit;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.ll_pay_type)
    LinearLayout llPayType;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.togglebtn_balance)
    ToggleButton togglebtnBalance;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.iv_light_order)
    ImageView ivLightOrder;
    @BindView(R.id.tv_light_text)
    TextView tvLightText;
    @BindView(R.id.tb_ensure)
    TileButton tbEnsure;

    /**
     * From "order_id"; 0 when the extra is absent.
     */
    private long orderId;
    /**
     * Null until loadPaymentInfo succeeds; updateAmounts and the 确定 click both check it.
     */
    private initPayment paymentInfo;
    /**
     * One of payTypeNames, or whatever the chooser returns; submitTrade maps it to an account
     * type.
     */
    private String payType;
    /**
     * Set only by updateAmounts. deposit is the typed amount, walletMoney is the part taken from
     * the balance, and payAmount = deposit − walletMoney is the part paid online.
     */
    private double deposit, walletMoney, payAmount;
    /**
     * Index 0 is the offline choice, which a deposit replaces; index 1 maps to accountType 2 in
     * submitTrade.
     */
    private String[] payTypeNames = {"线下支付", "微信", "支付宝"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_infos;
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("支付订金");
        orderId = getIntent().getLongExtra("order_id", 0);
        // A deposit is paid online only; a stored 线下支付 falls back to the online default.
        payType = AppCache.getPayType(getActivity());
        if (payType == null || payType.equals(payTypeNames[0])) {
            payType = payTypeNames[2];
        }
        tvPayType.setText(payType);
        // Turning the wallet on or off changes walletMoney and payAmount at once.
        togglebtnBalance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateAmounts();
            }
        });
        editDeposit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke, and also when loadPaymentInfo prefills the deposit.
                updateAmounts();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        loadPaymentInfo();
    }

    private void loadPaymentInfo() {
        Call<baseModel<initPayment>> call = RetrofitUtil.createApi(ClientService.class, this)
                .initPayment(AppCache.getAppToken(getActivity()), orderId, AppCache.getUser(this).getId());
        new APIHttpClient<baseModel<initPayment>>(this, call).doRequest(new APIHttpResponseHandler<baseModel<initPayment>>() {
            @Override
            public void onSYouSuccess(baseModel<initPayment> base) {
                super.onSYouSuccess(base);
                if (base.getStatus() == 1) {
                    paymentInfo = base.getData();
                    if (paymentInfo != null && paymentInfo.getOrder() != null) {
                        // A 人工 order shows its days, and any other job type shows its area in 亩.
                        if (paymentInfo.getOrder().getJobType().equals("人工"))
                            tvOrderContent.setText(paymentInfo.getOrder().getJobType() + "/" + paymentInfo.getOrder().getCropsType() + "/" + paymentInfo.getOrder().getJobDays() + "天");
                        else
                            tvOrderContent.setText(paymentInfo.getOrder().getJobType() + "/" + paymentInfo.getOrder().getCropsType() + "/" + paymentInfo.getOrder().getArea() + "亩");
                        tvOrderNo.setText("订单编号：" + paymentInfo.getOrder().getOrderNo() + "  下单时间：" + paymentInfo.getOrder().getCreateTime());
                        tvTotalPrice.setText(paymentInfo.getOrder().getTotalPriceString() + "元");
                        tvBalance.setText("可用额度：" + getString(R.string.RMB) + paymentInfo.getBalanceString());
                        // Prefilled only when the order holds a positive deposit; setText also
                        // triggers the watcher.
                        if (paymentInfo.getOrder().getDeposit() != null && paymentInfo.getOrder().getDeposit() > 0) {
                            editDeposit.setText(paymentInfo.getOrder().getDepositString());
                        }
                        // Needed for orders without a prefilled deposit, where the watcher does
                        // not run.
                        updateAmounts();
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

    /** Retainage = total − deposit; the wallet (when on) takes what it can of the deposit, the rest is paid. */
    private void updateAmounts() {
        if (paymentInfo == null || paymentInfo.getOrder() == null) {
            return;
        }
        String text = editDeposit.getText().toString();
        // Empty text, or a lone "." while typing a decimal, counts as 0.
        deposit = TextUtils.isEmpty(text) || text.equals(".") ? 0 : Double.parseDouble(text);
        double balance = paymentInfo.getBalance() == null ? 0 : paymentInfo.getBalance();
        // The wallet takes at most the deposit. For example, balance 50 and deposit 80 give
        // walletMoney 50 and payAmount 30, while balance 120 gives walletMoney 80 and payAmount 0.
        walletMoney = togglebtnBalance.isChecked() ? Math.min(balance, deposit) : 0;
        payAmount = BigDecimalUtils.subtract2(deposit, walletMoney);
        tvTextRetainage.setText("尾款");
        // Retainage is the total minus the deposit; for example, total 300 and deposit 80 show
        // 220.
        tvRetainage.setText(BigDecimalUtils.formatMoney(BigDecimalUtils.subtract2(paymentInfo.getOrder().getTotalPrice(), deposit)) + "元");
        tvPay.setText(BigDecimalUtils.formatMoney(payAmount) + "元");
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_toolbar_left, R.id.ll_pay_type, R.id.tb_ensure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.ll_pay_type:
                // The current payType is passed in, and the chosen one comes back under request
                // 10023.
                startActivityForResult(new Intent().putExtra("PAY_TYPE", payType)
                        .setClass(getActivity(), ChooseOnlinePayTypeActivity.class), 10023);
                break;
            case R.id.tb_ensure:
                // Before the order has loaded, the click does nothing.
                if (paymentInfo == null)
                    return;
                // Checks run in order: the deposit must be positive, then not above the total.
                // Only when the wallet is used is a password asked for; otherwise the trade is
                // submitted directly.
                if (deposit <= 0) {
                    ToastHelper.showAutoHide(getActivity(), "请输入订金");
                } else if (deposit > paymentInfo.getOrder().getTotalPrice()) {
                    ToastHelper.showAutoHide(getActivity(), "订金不能超过订单总价");
                } else if (walletMoney > 0) {
                    PayEnsureDialog dialog = new PayEnsureDialog(getActivity());
                    dialog.setCancelable(false);
                    dialog.setPayConfirmListener(new PayEnsureDialog.PayConfirmListener() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onConfirm(String password) {
                            // The password is hashed with Md5Utils.md5 before it goes into the
                            // request.
                            submitTrade(Md5Utils.md5(password));
                        }
                    });
                    dialog.show();
                } else {
                    submitTrade(null);
                }
                break;
        }
    }

    private void submitTrade(String payPassword) {
        // Blocks a second submission while the request is in flight; both callbacks re-enable the
        // button.
        tbEnsure.setClickable(false);
        boolean useWallet = walletMoney > 0;
        // 微信 maps to 2; any other pay type, such as 支付宝, maps to 3.
        Integer accountType = payType.equals(payTypeNames[1]) ? 2 : 3;
        // Sends the deposit and online amount, the wallet flag, the wallet amount (null when
        // unused) and the hashed password (null without the wallet). Then come the fixed false and
        // null pairs, trade type 3, the account type, the pay type, the job type and a subject
        // built from the app name.
        Call<baseModel<AddTrade>> call = RetrofitUtil.createApi(ClientService.class, this)
                .addTrade(AppCache.getAppToken(getActivity()), AppCache.getUser(this).getId(), orderId,
                        deposit, payAmount, useWallet, useWallet ? walletMoney : null, payPassword,
                        false, null, false, null, 3, accountType, payType,
                        paymentInfo.getOrder().getJobType(), getString(R.string.app_name) + "-订金支付");
        new APIHttpClient<baseModel<AddTrade>>(this, call).doRequest(new APIHttpResponseHandler<baseModel<AddTrade>>() {
            @Override
            public void onSYouSuccess(baseModel<AddTrade> base) {
                super.onSYouSuccess(base);
                // Re-enabled before the status is read, so a refused trade can be retried.
                tbEnsure.setClickable(true);
                if (base.getStatus() == 1 && base.getData() != null) {
                    AddTrade addTrade = base.getData();
                    if (addTrade.isPaySuccess()) {
                        // The wallet covered the deposit: nothing is left to pay online.
                        startActivity(new Intent(getActivity(), PaymentSuccessActivity.class)
                                .putExtra("order_id", orderId)
                                .putExtra("job_type", paymentInfo.getOrder().getJobType())
                                .putExtra("price", paymentInfo.getOrder().getTotalPrice())
                                .putExtra("deposit", deposit)
                                .putExtra("walletMoney", walletMoney)
                                .putExtra("actualMoney", payAmount));
                    } else {
                        // Hands over the AddTrade with type 1 and the chosen pay type so that the
                        // online part can be paid there.
                        startActivity(new Intent(getActivity(), PaymentsActivity.class)
                                .putExtra("order_id", orderId)
                                .putExtra("type", 1)
                                .putExtra("PAY_TYPE", payType)
                                .putExtra("AddTrade", addTrade));
                    }
                    // Both branches finish this screen, so Back from the next screen does not
                    // return here.
                    finish();
                } else if (base.getStatus() == 0)
                    ToastHelper.showAutoHide(getActivity(), base.getMsg() + "");
            }

            @Override
            public void onFailure(ResultError error, int caller) {
                super.onFailure(error, caller);
                // Re-enabled so that the user can try again after a failed request.
                tbEnsure.setClickable(true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read only after RESULT_OK under 10023.
        if (requestCode == 10023 && resultCode == RESULT_OK) {
            // The amounts do not depend on the pay type, so nothing is recomputed.
            payType = data.getStringExtra("PAY_TYPE");
            tvPayType.setText(payType);
        }
    }
}
