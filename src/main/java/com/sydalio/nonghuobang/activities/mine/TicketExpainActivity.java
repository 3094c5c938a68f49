/*
 * Shows a static usage-notes screen for vouchers, reached from the voucher list's explain text.
 * initView only sets the status bar, the back icon and the title; the back arrow finishes the
 * screen. There is no data loading, so initData is empty.
 */
package com.sydalio.nonghuobang.activities.mine;

import android.content.Context;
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

public class TicketExpainActivity extends BaseActivity {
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_ticket_expain;
    }

    @Override
    public void initView(View rootView) {
        setStatusBarTransparent();
        // The back icon is set in code; clicking it is wired through onClick.
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("使用说明");
    }

    @Override
    public void initData(Context mContext, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the toolbar views and the back-arrow click through
        // TicketExpainActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_toolbar_left})
    public void onClick() {
        finish();
    }
}
