/*
 * Displays the fixed activity_disclaimer layout; it installs no listeners and loads no data, so
 * everything shown comes from that layout.
 */
package com.sydalio.nonghuobang.activities.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;

public class DisclaimerActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_disclaimer;
    }

    @Override
    public void initView(View contentView) {

    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }
}
