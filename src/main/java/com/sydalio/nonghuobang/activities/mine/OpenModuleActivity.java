/*
 * Shows the open-source components screen: a toolbar carrying that title and a back icon that
 * closes the activity, with no data loaded.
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

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;

/**
 * 开源组件
 *
 */
public class OpenModuleActivity extends BaseActivity {

    /**
     * These toolbar fields are filled by the binding in onCreate; only the title and the left icon
     * are changed here.
     */
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_module;
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        tvToolbarTitle.setText("开源组件");
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        ivToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               OpenModuleActivity.this.finish();
            }
        });

    }

    @Override
    public void initData(Context mContext, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate and searches the window's decor view, so the layout
        // from getLayoutId must already be in place by then.
        ButterKnife.bind(this);
    }
}
