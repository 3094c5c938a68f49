/*
 * Binds the name, default-marker and address text views of one land row into a
 * FarmerLandsAdpter.ContentHolder, and unbind clears them again. Each view is required by id.
 * unbind nulls target before the fields, so calling it twice throws.
 */
package com.sydalio.nonghuobang.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;

public class FarmerLandsAdpter$ContentHolder_ViewBinding implements Unbinder {
  private FarmerLandsAdpter.ContentHolder target;

  @UiThread
  public FarmerLandsAdpter$ContentHolder_ViewBinding(FarmerLandsAdpter.ContentHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmerLandsAdpter.ContentHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDefault = null;
    target.tvAddress = null;
  }
}
