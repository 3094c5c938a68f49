/*
 * Shows three payment options with a check icon on the chosen one and returns the confirmed choice
 * as its display name. initView turns the incoming "PAY_TYPE" name into a 1-based payTypeIndex and
 * shows its icon. Option taps change the index through onClick and showSelectedIcon. The confirm
 * button stores the name in AppCache and sends it back under the same extra key.
 */
package com.sydalio.nonghuobang.activities.ordermanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.views.TileButton;

/**
 * 选择支付类型
 */
public class ChoosePayTypeActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.ll_offline)
    LinearLayout llOffline;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.ll_wx_pay)
    LinearLayout llWxPay;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.tb_ensure)
    TileButton tbEnsure;

    // 选择的支付方式，1：线下支付，2：微信， 3：支付宝
    private int payTypeIndex = 3;
    /**
     * Only read in initView to preselect an option.
     */
    private String payType;

    /**
     * Position i holds the name for payTypeIndex i + 1, so the indexes and this array must stay in
     * the same order.
     */
    private String[] payTypeNames = {"线下支付", "微信", "支付宝"};


    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_pay_type;
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        payType = getIntent().getStringExtra("PAY_TYPE");

        // A null or unmatched name keeps the default index 3. For example, the second name gives i
        // = 1 and index 2.
        if (payType != null) {
            for (int i = 0; i < payTypeNames.length; i++) {
                if (payTypeNames[i].equals(payType)) {
                    payTypeIndex = i + 1;
                    break;
                }
            }
        }

        showSelectedIcon(payTypeIndex);

    }

    /**
     * Shows only the check for the given index and hides the other two; values outside 1 to 3
     * change nothing.
     */
    private void showSelectedIcon(int payTypeIndex) {
        switch (payTypeIndex) {
            case 1:
                iv1.setVisibility(View.VISIBLE);
                iv2.setVisibility(View.GONE);
                iv3.setVisibility(View.GONE);
                break;
            case 2:
                iv1.setVisibility(View.GONE);
                iv2.setVisibility(View.VISIBLE);
                iv3.setVisibility(View.GONE);

                break;
            case 3:
                iv1.setVisibility(View.GONE);
                iv2.setVisibility(View.GONE);
                iv3.setVisibility(View.VISIBLE);

                break;
        }
    }

    @Override
    public void initData(Context activity, Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.ll_offline, R.id.ll_wx_pay, R.id.ll_alipay, R.id.tb_ensure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Finishes without setting a result, so the caller gets the platform's default
                // canceled result and AppCache is not updated.
                finish();
                break;
            case R.id.ll_offline:
                if (payTypeIndex != 1) {
                    payTypeIndex = 1;
                    showSelectedIcon(payTypeIndex);
                }
                break;
            case R.id.ll_wx_pay:
                if (payTypeIndex != 2) {
                    payTypeIndex = 2;
                    showSelectedIcon(payTypeIndex);
                }
                break;
            case R.id.ll_alipay:
                if (payTypeIndex != 3) {
                    payTypeIndex = 3;
                    showSelectedIcon(payTypeIndex);
                }
                break;
            case R.id.tb_ensure:
                // Subtracting 1 turns the 1-based index back into the array slot; for example,
                // index 3 saves and returns the third name.
                AppCache.savePayType(getActivity(), payTypeNames[payTypeIndex - 1]);
                setResult(RESULT_OK, new Intent().putExtra("PAY_TYPE", payTypeNames[payTypeIndex - 1]));
                finish();

                break;
        }
    }
}
