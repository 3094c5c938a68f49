/*
 * Shows the activity_comment_success layout. initView and initData are empty, so the screen adds
 * nothing beyond that layout and what BaseActivity provides.
 */
package com.sydalio.nonghuobang.activities.ordermanage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;

public class CommentSuccessActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_success;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }
}
