/*
 * Binds the eight views of a coupon row holder by id from the inflated row, seven text views and
 * the background layout, and clears them again on unbind. The constructor needs a source view that
 * holds every one of these ids. unbind may run only once for each binding: it drops the target
 * first, so a second call throws. The binding holds the holder only between construction and
 * unbind, and once unbound the holder's view fields are null and must not be used.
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

public class DiscountAdapter$ServiceHolder_ViewBinding implements Unbinder {
  private DiscountAdapter.ServiceHolder target;

  @UiThread
  public DiscountAdapter$ServiceHolder_ViewBinding(DiscountAdapter.ServiceHolder target, View source) {
    this.target = target;

    // Each lookup pairs the id with the declared type, and the quoted field name appears only in
    // the error raised when the view is missing or of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNearlyOutTime = Utils.findRequiredViewAsType(source, R.id.tv_nearly_out_time, "field 'tvNearlyOutTime'", TextView.class);
    target.tvUsed = Utils.findRequiredViewAsType(source, R.id.tv_used, "field 'tvUsed'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvOutTime = Utils.findRequiredViewAsType(source, R.id.tv_out_time, "field 'tvOutTime'", TextView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    // rlBg is a RelativeLayout, so the row's background drawable, opacity and click handler can be
    // set on it.
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountAdapter.ServiceHolder target = this.target;
    // Nulling the target before the fields makes a second unbind throw instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNearlyOutTime = null;
    target.tvUsed = null;
    target.tvPrice = null;
    target.tvType = null;
    target.tvOutTime = null;
    target.tvCondition = null;
    target.rlBg = null;
  }
}
