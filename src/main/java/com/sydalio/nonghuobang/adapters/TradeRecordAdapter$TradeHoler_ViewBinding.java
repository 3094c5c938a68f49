/*
 * Looks up the four views of a trade record row by id and assigns them to the holder's fields,
 * then nulls those fields again on unbind. Each lookup is required: a missing view, or one of the
 * wrong class, throws with the field name in the message.
 */
package com.sydalio.nonghuobang.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;

public class TradeRecordAdapter$TradeHoler_ViewBinding implements Unbinder {
  private TradeRecordAdapter.TradeHoler target;

  @UiThread
  public TradeRecordAdapter$TradeHoler_ViewBinding(TradeRecordAdapter.TradeHoler target,
      View source) {
    this.target = target;

    target.tvPaymentContent = Utils.findRequiredViewAsType(source, R.id.tv_payment_content, "field 'tvPaymentContent'", TextView.class);
    target.tvPaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_payment_time, "field 'tvPaymentTime'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvPaymentTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_payment_total_price, "field 'tvPaymentTotalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeRecordAdapter.TradeHoler target = this.target;
    // Only one unbind is allowed; target is cleared before the fields so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPaymentContent = null;
    target.tvPaymentTime = null;
    target.llContent = null;
    target.tvPaymentTotalPrice = null;
  }
}
