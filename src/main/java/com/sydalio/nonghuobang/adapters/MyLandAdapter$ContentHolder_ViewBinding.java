/*
 * Connects a land list row holder to its three text views. The constructor finds each view by id
 * in the row view, checks its type and stores it on the holder, and unbind sets those fields back
 * to null. Each binding can be unbound once, because a null target marks it as already cleared.
 */
package com.sydalio.nonghuobang.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;

public class MyLandAdapter$ContentHolder_ViewBinding implements Unbinder {
  private MyLandAdapter.ContentHolder target;

  @UiThread
  public MyLandAdapter$ContentHolder_ViewBinding(MyLandAdapter.ContentHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLandAdapter.ContentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDefault = null;
    target.tvAddress = null;
  }
}
