package com.sydalio.nonghuobang.utils;

import android.graphics.Paint;
import android.widget.TextView;

/**
 * setFlags replaces all existing paint flags with the underline flag, so anti-aliasing has to be
 * switched back on afterwards.
 */
public class UnderlineUtils {

    /**
     * 给TextView添加下划线
     *
     * @param textView
     */
    public static void setUnderlineText(TextView textView) {
        //给 TextView 设置 Paint.UNDERLINE_TEXT_FLAG; 能够实现文本展示的时候, 带有下划线
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //给 TextView 设置 Paint.ANTI_ALIAS_FLAG，能做到抗锯齿
        textView.getPaint().setAntiAlias(true);
    }
}
