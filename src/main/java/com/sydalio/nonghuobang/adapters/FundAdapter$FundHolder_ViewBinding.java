/*
 * Fills the three text-view fields of a FundAdapter.FundHolder from its row view; this runs
 * through ButterKnife.bind in the holder's constructor. unbind nulls the fields and may run only
 * once.
 */
package com.sydalio.nonghuobang.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;

public class FundAdapter$FundHolder_ViewBinding implements Unbinder {
  private FundAdapter.FundHolder target;

  @UiThread
  public FundAdapter$FundHolder_ViewBinding(FundAdapter.FundHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException when the id is missing or the view is not a TextView.
    target.tvPaymentContent = Utils.findRequiredViewAsType(source, R.id.tv_payment_content, "field 'tvPaymentContent'", TextView.class);
    target.tvPaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_payment_time, "field 'tvPaymentTime'", TextView.class);
    target.tvPaymentTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_payment_total_price, "field 'tvPaymentTotalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundAdapter.FundHolder target = this.target;
    // A null target marks a finished unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPaymentContent = null;
    target.tvPaymentTime = null;
    target.tvPaymentTotalPrice = null;
  }
}
