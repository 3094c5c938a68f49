/*
 * Binds CustomProgressView's label and seek bar fields from a source view, and clears them again
 * on unbind.
 */
package com.sydalio.nonghuobang.views;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;

public class CustomProgressView_ViewBinding implements Unbinder {
  private CustomProgressView target;

  @UiThread
  public CustomProgressView_ViewBinding(CustomProgressView target) {
    // The target view is also the source searched for its children.
    this(target, target);
  }

  @UiThread
  public CustomProgressView_ViewBinding(CustomProgressView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", MySeekBar.class);
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    CustomProgressView target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.seekBar = null;
  }
}
