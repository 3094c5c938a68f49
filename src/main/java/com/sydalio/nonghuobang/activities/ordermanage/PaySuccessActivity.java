/*
 * Shows a paid order's cost breakdown and contact details from the inPayment parcelable passed in
 * the "order" extra. The back icon and the tb_read_order button both go through onBackPressed.
 * onBackPressed opens OrderDetailActivity for the same order id and then lets the superclass
 * finish this screen. payment is read in initView and used again when leaving the screen.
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
import com.sydalio.nonghuobang.beans.inPayment;
import com.sydalio.nonghuobang.utils.BigDecimalUtils;
import com.sydalio.nonghuobang.views.TileButton;

/**
 * 已支付的订单详情
 */

public class PaySuccessActivity extends BaseActivity {

    /**
     * Set in initView from the intent. onBackPressed reads its order id.
     */
    inPayment payment;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.tv_job_type)
    TextView tvJobType;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.rl_retainage)
    RelativeLayout rlRetainage;
    @BindView(R.id.tv_text_retainage)
    TextView tvTextRetainage;
    @BindView(R.id.tv_retainage)
    TextView tvRetainage;
    @BindView(R.id.tv_balance_deduction)
    TextView tvBalanceDeduction;
    @BindView(R.id.rl_balance_deduction)
    RelativeLayout rlBalanceDeduction;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.rl_discount)
    RelativeLayout rlDiscount;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.rl_pay)
    RelativeLayout rlPay;
    @BindView(R.id.tv_ordered_person)
    TextView tvOrderedPerson;
    @BindView(R.id.tv_ordered_phone)
    TextView tvOrderedPhone;
    @BindView(R.id.tv_ordered_no)
    TextView tvOrderedNo;
    @BindView(R.id.tv_ordered_time)
    TextView tvOrderedTime;
    @BindView(R.id.tv_ordered_remarks)
    TextView tvOrderedRemarks;
    @BindView(R.id.tb_read_order)
    TileButton tbReadOrder;


    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);

        // The "order" extra must be present, because every line below reads from payment.
        payment = getIntent().getParcelableExtra("order");

        tvJobType.setText(payment.getOrder().getJobType() + "");
        tvTotalPrice.setText(payment.getOrder().getTotalPriceString() + "元");

        // An unpaid deposit is shown as 0元 and is not formatted from the order.
        if (payment.getOrder().isPayDeposit()){
            tvDeposit.setText(payment.getOrder().getDepositString() + "元");
        }else {
            tvDeposit.setText("0元");
        }

        // The remainder is total minus deposit, whether or not the deposit was paid. The raw
        // double is concatenated, so a value of 70.0 shows as "70.0元", unlike the formatted
        // amounts.
        double retainage = BigDecimalUtils.subtract2(payment.getOrder().getTotalPrice(), payment.getOrder().getDeposit());

        tvTextRetainage.setText("尾款");
        tvRetainage.setText(retainage + "元");

        tvBalanceDeduction.setText("-" + payment.getTrade().getWalletMoneyString() + "元");

        // The coupon amount and the NHB amount are added, formatted and shown as one negative
        // discount.
        tvDiscount.setText("-" + BigDecimalUtils.formatMoneyNullable(BigDecimalUtils.add2(
                payment.getTrade().getCouponMoney(), payment.getTrade().getNhbMoney())) + "元");
        tvPay.setText(payment.getTrade().getActualMoneyString() + "元");

        tvOrderedPerson.setText("预订人： " + payment.getOrder().getContactName());
        tvOrderedPhone.setText("电话： " + payment.getOrder().getContactPhone());
        tvOrderedTime.setText("创建时间： " + payment.getOrder().getCreateTime());
        tvOrderedNo.setText("订单编号： " + payment.getOrder().getOrderNo());
        // A null or empty remark shows the placeholder text instead.
        if (payment.getOrder().getRemarks() == null || payment.getOrder().getRemarks().equals("")){
            tvOrderedRemarks.setText("备注： 暂无备注");
        }else {
            tvOrderedRemarks.setText("备注： " + payment.getOrder().getRemarks());
        }
    }

    @Override
    public void initData(Context context, Bundle bundle) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_toolbar_left, R.id.tb_read_order})
    public void onClick(View view) {
        // Both ids lead to the same place: onBackPressed, which opens the order detail.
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
        // Opens the order detail before super.onBackPressed, so the system back key also reopens
        // the detail for this order.
        startActivity(new Intent().putExtra("order_id", payment.getOrder().getId())
        .setClass(getActivity(), OrderDetailActivity.class));

        super.onBackPressed();
    }
}
