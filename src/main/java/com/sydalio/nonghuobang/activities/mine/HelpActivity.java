/*
 * Shows a help screen with a back icon and three rows, each opening another screen. ButterKnife
 * binds the views in onCreate. The back icon and the three rows all share one onClick handler,
 * which picks the action by view id.
 */
package com.sydalio.nonghuobang.activities.mine;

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
import com.sydalio.nonghuobang.activities.UserProtocolActivity;
import com.sydalio.nonghuobang.activities.base.BaseActivity;

public class HelpActivity extends BaseActivity {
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
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.rl_user_kown)
    RelativeLayout rlUserKown;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.rl_faq)
    RelativeLayout rlFaq;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.rl_fadeback)
    RelativeLayout rlFadeback;

    @Override
    public int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("帮助与反馈");
    }

    @Override
    public void initData(Context mContext, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches onClick to the four ids listed in its @OnClick
        // annotation.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_toolbar_left, R.id.rl_fadeback, R.id.rl_faq, R.id.rl_user_kown})
    public void onClick(View view) {
        // Each case either closes this screen or starts one screen by explicit class; a click from
        // an id not listed here does nothing.
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.rl_fadeback:
                startActivity(new Intent().setClass(this,FeedBackActivity.class));
                break;
            case R.id.rl_faq:
                startActivity(new Intent().setClass(this,FAQActivity.class));
                break;
            case R.id.rl_user_kown:
                startActivity(new Intent().setClass(this,UserProtocolActivity.class));
                break;
        }
    }
}
