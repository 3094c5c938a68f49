/*
 * Lets the user pick one of two online payment options, starting from the PAY_TYPE passed in. On
 * confirm it saves the choice in AppCache and returns it under PAY_TYPE in the result.
 * selectedIndex is a 1-based position into payTypeNames, and showPayIcon maps it to which check
 * icon is visible.
 */
package com.sydalio.nonghuobang.activities.directorder;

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

public class ChooseOnlinePayTypeActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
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
    /**
     * 1-based position into payTypeNames. It defaults to 3, the last entry, when PAY_TYPE is
     * absent or matches no entry.
     */
    private int selectedIndex = 3;
    private String payType;
    private String[] payTypeNames = new String[]{"线下支付", "微信", "支付宝"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_pay_type;
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();

        payType = getIntent().getStringExtra("PAY_TYPE");
        if (payType != null) {
            // For example, a PAY_TYPE equal to payTypeNames[1] stops at i = 1 and sets
            // selectedIndex to 2.
            for (int i = 0; i < payTypeNames.length; i++) {
                if (payTypeNames[i].equals(payType)) {
                    selectedIndex = i + 1;
                    break;
                }
            }
        }

        showPayIcon(selectedIndex);
    }

    /**
     * 2 shows iv2 and 3 shows iv3. 1 hides both, and any other value leaves the icons unchanged.
     */
    private void showPayIcon(int selectedIndex) {
        switch (selectedIndex) {
            case 3:
                iv2.setVisibility(View.GONE);
                iv3.setVisibility(View.VISIBLE);
                break;
            case 2:
                iv2.setVisibility(View.VISIBLE);
                iv3.setVisibility(View.GONE);
                break;
            case 1:
                iv2.setVisibility(View.GONE);
                iv3.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

    }

    @OnClick({R.id.iv_back, R.id.ll_wx_pay, R.id.ll_alipay, R.id.tb_ensure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_wx_pay:
                // Skips the redraw when the tapped option is already selected.
                if (selectedIndex != 2) {
                    selectedIndex = 2;
                    showPayIcon(selectedIndex);
                }
                break;
            case R.id.ll_alipay:
                if (selectedIndex != 3) {
                    selectedIndex = 3;
                    showPayIcon(selectedIndex);
                }
                break;
            case R.id.tb_ensure:
                // Subtracting 1 turns the 1-based selection into an array index; selectedIndex 3
                // saves and returns payTypeNames[2].
                AppCache.savePayType(getActivity(), payTypeNames[selectedIndex - 1]);
                setResult(RESULT_OK, new Intent().putExtra("PAY_TYPE", payTypeNames[selectedIndex - 1]));
                finish();
                break;
        }
    }
}
