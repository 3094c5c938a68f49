package com.sydalio.nonghuobang.interfaces;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * interface: View事件接口
 */
public interface ViewCallbacks {

    /**
     * 初始化控件
     *
     * @param view 获取到的控件对象
     */
    void initView(View view);

    /**
     * 初始化数据
     *
     * @param ctx               上下文
     * @param savedInstanceState 保存数据的Bundle对象
     */
    void initData(Context ctx, Bundle savedInstanceState);

    /**
     * 获取布局ID
     *
     * @return 布局ID
     */
    int getLayoutId();

}
