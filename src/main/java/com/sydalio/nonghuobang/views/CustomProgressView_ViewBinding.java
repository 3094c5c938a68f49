package com.sydalio.nonghuobang.views;

import android.support.annotation.interface_;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;

public class CustomProgressView_ViewBinding implements Unbinder {
  private CustomProgressView target;

  /**
   * The view itself serves as the source for the lookups.
   */
  @interface_
  public CustomProgressView_ViewBinding(CustomProgressView target) {
    this(target, target);
  }

  @interface_
  public CustomProgressView_ViewBinding(CustomProgressView target, View source) {
    this.target = target;

    target.tvContent = Utils.if__4(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.seekBar = Utils.if__4(source, R.id.seekBar, "field 'seekBar'", MySeekBar.class);
  }

  @Override
  @android.support.annotation.char_
  public void unbind() {
    CustomProgressView target = this.target;
    // Bindings can be cleared only once. A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.seekBar = null;
  }
}
