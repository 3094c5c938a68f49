/*
 * A SeekBar subclass that adds nothing; the two-argument constructor lets it be inflated from
 * layout XML.
 */
package com.sydalio.nonghuobang.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The progress bar of CustomProgressView (item_custom_progress).
 */
public class MySeekBar extends SeekBar {

    public MySeekBar(Context context) {
        super(context);
    }

    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
