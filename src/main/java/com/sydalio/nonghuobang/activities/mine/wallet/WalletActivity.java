/*
 * Shows the user's wallet summary and routes to the withdrawal, transaction list, bank, payment
 * account and password screens. The wallet is requested again on every onResume, so changes made
 * in those screens show when the user comes back. A status-1 reply fills the income, unavailable
 * amount and balance labels and switches the password row between its set and change wording. It
 * also keeps the loaded wallet in a field. The withdraw button and the password row read that
 * field, so both do nothing until a load has succeeded, while the other rows work at any time.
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
import butterknife.OnClick;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.beans.Wallet;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.views.TileButton;

import retrofit2.Call;

public class WalletActivity extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.tv_total_balance)
    TextView tvTotalBalance;
    @BindView(R.id.tv_monthly_income)
    TextView tvMonthlyIncome;
    @BindView(R.id.tv_receivable)
    TextView tvReceivable;
    @BindView(R.id.tb_withdrawals)
    TileButton tbWithdrawals;
    @BindView(R.id.iv_voucher)
    ImageView ivVoucher;
    @BindView(R.id.rl_my_bank)
    RelativeLayout rlMyBank;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.rl_my_alipay)
    RelativeLayout rlMyAlipay;
    @BindView(R.id.iv_password)
    ImageView ivPassword;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.rl_my_password)
    RelativeLayout rlMyPassword;

    /**
     * Null until the first successful load and replaced after each one; the withdraw and password
     * taps are ignored while it is null.
     */
    private Wallet wallet;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initView(View decorView) {
        setStatusBarTransparent();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back_white);
        ivToolbarMenu.setImageResource(R.drawable.icon_nav_list);
        tvToolbarTitle.setText("钱包");
        tvToolbarTitle.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the labels and the flags used by the click checks
        // after any screen opened from here returns.
        loadWallet();
    }

    private void loadWallet(){

        Call walletCall = RetrofitUtil.createApi(ClientService.class,this).wallet(AppCache.getAppToken(getActivity()),AppCache.getUser(this).getId());
        new APIHttpClient<>(this, walletCall)
                .doRequest(new APIHttpResponseHandler() {
                    @Override
                    public void onSYouSuccess(Object o) {
                        super.onSYouSuccess(o);
                        baseModel<Wallet> t = (baseModel<Wallet>) o;
                        // Status 1 fills the labels, status 0 shows the message, and any other
                        // status changes nothing.
                        if(t.getStatus() == 1){
                            wallet = t.getData();
                            // The labels show the monthly income, the unavailable amount as
                            // receivable, and the balance text; the withdraw check below uses the
                            // numeric getBalance instead of that text.
                            tvMonthlyIncome.setText(""+wallet.getIncome());
                            tvReceivable.setText(""+wallet.getWallet().getUnavailable());
                            tvTotalBalance.setText(""+wallet.getWallet().getBalanceString());
                            // The same flag later chooses between the change-password and
                            // set-password screens.
                            if(wallet.isIsSetPwd()){
                                tvPassword.setText("修改钱包密码");
                            }else{
                                tvPassword.setText("设置钱包密码");
                            }
                        }else if(t.getStatus() == 0){
                            // A null message is shown as the text "null" through string
                            // concatenation.
                            ToastHelper.toast(WalletActivity.this, t.getMsg() + "");
                        }
                    }

                    @Override
                    public void onFailure(ResultError ex, int statusCode) {
                        super.onFailure(ex, statusCode);
                    }

                });
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {


    }

    @OnClick({R.id.iv_toolbar_left,R.id.tb_withdrawals,R.id.rl_my_bank,R.id.rl_my_alipay,R.id.rl_my_password,R.id.iv_toolbar_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.tb_withdrawals:// 提现
                // A tap before the wallet has loaded is ignored without any message.
                if(wallet != null){

                    // Checks run in order and stop at the first failure: a positive balance, then
                    // a wallet password, then a bound card. For example, a balance of 10 with no
                    // password shows the password toast and never checks the cards.
                    if(wallet.getWallet().getBalance() > 0){
                        if(!wallet.isIsSetPwd()){
                            ToastHelper.toast(this,"请先设置钱包密码");
                            return;
                        }
                        if(!wallet.isHasCards()){
                            ToastHelper.toast(this,"请先绑定银行卡或者支付宝");
                            return;
                        }


                        startActivity(new Intent().setClass(this,WithdrawActivity.class));
                    }else{
                        // A balance of exactly 0 also ends here, because the check above needs it
                        // to be strictly greater than 0.
                        ToastHelper.toast(this,"钱包可用余额小于0元，无法提现");
                    }
                }
                break;
            case R.id.iv_toolbar_menu://交易明细
                // The menu icon opens the transaction list and does not need the wallet to be
                // loaded.
                startActivity(new Intent().setClass(this, PaymentDetailActivity.class));
                break;
                case R.id.rl_my_bank:
                // The bank and payment-account rows open without any wallet check.
                startActivity(new Intent().setClass(this, BankActivity.class));
                    break;
                    case R.id.rl_my_alipay:
                startActivity(new Intent().setClass(this, AlipayActivity.class));

                    break;
                    case R.id.rl_my_password:

                    // Like withdrawal, this needs a loaded wallet, and its password flag selects
                    // the change or the set screen.
                    if(wallet != null){
                        if(wallet.isIsSetPwd()){
                            startActivity(new Intent().setClass(this, ChangeWithDrawPasswordActivity.class));

                        }else{
                            startActivity(new Intent().setClass(this, SetWithDrawPasswordActivity.class));
                        }
                    }
                    break;
        }
    }
}
