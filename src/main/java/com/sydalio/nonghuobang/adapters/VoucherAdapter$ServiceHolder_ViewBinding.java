/*
 * Connects the seven views of a voucher row to the fields of VoucherAdapter.ServiceHolder by id
 * when constructed, and nulls them on unbind. Each lookup is required: a missing view, or one
 * whose class does not match, throws with the field name in the message.
 */
package com.sydalio.nonghuobang.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;

public class VoucherAdapter$ServiceHolder_ViewBinding implements Unbinder {
  private VoucherAdapter.ServiceHolder target;

  @UiThread
  public VoucherAdapter$ServiceHolder_ViewBinding(VoucherAdapter.ServiceHolder target,
      View source) {
    this.target = target;

    target.tvNearlyOutTime = Utils.findRequiredViewAsType(source, R.id.tv_nearly_out_time, "field 'tvNearlyOutTime'", TextView.class);
    target.tvUsed = Utils.findRequiredViewAsType(source, R.id.tv_used, "field 'tvUsed'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvOutTime = Utils.findRequiredViewAsType(source, R.id.tv_out_time, "field 'tvOutTime'", TextView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    // The lookup checks the class, so rl_bg in the layout must be a RelativeLayout.
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherAdapter.ServiceHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNearlyOutTime = null;
    target.tvUsed = null;
    target.tvPrice = null;
    target.tvType = null;
    target.tvOutTime = null;
    target.tvCondition = null;
    target.rlBg = null;
  }
}
