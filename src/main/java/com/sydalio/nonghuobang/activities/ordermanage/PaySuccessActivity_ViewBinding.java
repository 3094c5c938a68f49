/*
 * Looks up the pay-success screen's views by resource id under a root view and writes them into
 * the fields of a PaySuccessActivity, then sends clicks on the back icon and the read-order button
 * to the activity's single onClick handler. The constructor does all of the binding at once.
 * unbind reverses it by nulling every field and detaching both listeners. The two clickable views
 * are also kept in this object's own fields, because unbind still needs them after the activity's
 * references have been cleared.
 */
package com.sydalio.nonghuobang.activities.ordermanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.views.TileButton;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private PaySuccessActivity target;

  /**
   * Kept so unbind can remove the back icon's listener after target.ivToolbarLeft has already been
   * set to null.
   */
  private View viewIvToolbarLeft;

  private View viewTbReadOrder;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException that includes this description if no view with this id
    // exists under source. castView then throws as well if the view is not an ImageView. Every
    // required lookup below behaves the same way.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    viewIvToolbarLeft = view;
    // The debouncing listener drops rapid repeat taps, so a quick burst reaches onClick once. Both
    // clickable views share onClick, so the activity must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.rlDiscount = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'rlDiscount'", RelativeLayout.class);
    target.tvBalanceDeduction = Utils.findRequiredViewAsType(source, R.id.tv_balance_deduction, "field 'tvBalanceDeduction'", TextView.class);
    target.rlBalanceDeduction = Utils.findRequiredViewAsType(source, R.id.rl_balance_deduction, "field 'rlBalanceDeduction'", RelativeLayout.class);
    target.tvTextRetainage = Utils.findRequiredViewAsType(source, R.id.tv_text_retainage, "field 'tvTextRetainage'", TextView.class);
    target.tvRetainage = Utils.findRequiredViewAsType(source, R.id.tv_retainage, "field 'tvRetainage'", TextView.class);
    target.rlRetainage = Utils.findRequiredViewAsType(source, R.id.rl_retainage, "field 'rlRetainage'", RelativeLayout.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.rlPay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rlPay'", RelativeLayout.class);
    // This uses findRequiredView plus castView instead of findRequiredViewAsType so the untyped
    // view is kept for the listener and for viewTbReadOrder.
    view = Utils.findRequiredView(source, R.id.tb_read_order, "field 'tbReadOrder' and method 'onClick'");
    target.tbReadOrder = Utils.castView(view, R.id.tb_read_order, "field 'tbReadOrder'", TileButton.class);
    viewTbReadOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOrderedPerson = Utils.findRequiredViewAsType(source, R.id.tv_ordered_person, "field 'tvOrderedPerson'", TextView.class);
    target.tvOrderedPhone = Utils.findRequiredViewAsType(source, R.id.tv_ordered_phone, "field 'tvOrderedPhone'", TextView.class);
    target.tvOrderedNo = Utils.findRequiredViewAsType(source, R.id.tv_ordered_no, "field 'tvOrderedNo'", TextView.class);
    target.tvOrderedTime = Utils.findRequiredViewAsType(source, R.id.tv_ordered_time, "field 'tvOrderedTime'", TextView.class);
    target.tvOrderedRemarks = Utils.findRequiredViewAsType(source, R.id.tv_ordered_remarks, "field 'tvOrderedRemarks'", TextView.class);
    target.tvJobType = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'tvJobType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    // A second call to unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the check above catches any later call.
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.textView2 = null;
    target.tvTotalPrice = null;
    target.tvDeposit = null;
    target.tvDiscount = null;
    target.rlDiscount = null;
    target.tvBalanceDeduction = null;
    target.rlBalanceDeduction = null;
    target.tvTextRetainage = null;
    target.tvRetainage = null;
    target.rlRetainage = null;
    target.tvPay = null;
    target.rlPay = null;
    target.tbReadOrder = null;
    target.tvOrderedPerson = null;
    target.tvOrderedPhone = null;
    target.tvOrderedNo = null;
    target.tvOrderedTime = null;
    target.tvOrderedRemarks = null;
    target.tvJobType = null;

    // Removing the anonymous listeners, which capture target, stops these views from keeping the
    // activity reachable.
    viewIvToolbarLeft.setOnClickListener(null);
    viewIvToolbarLeft = null;
    viewTbReadOrder.setOnClickListener(null);
    viewTbReadOrder = null;
  }
}
