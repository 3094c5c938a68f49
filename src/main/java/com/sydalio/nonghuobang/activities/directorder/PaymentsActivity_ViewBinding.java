/*
 * Connects PaymentsActivity's @BindView fields to views found under a source view and routes
 * clicks on the back icon, cancel button and repay button to its onClick. unbind() reverses all of
 * this and may run only once per binding.
 */
package com.sydalio.nonghuobang.activities.directorder;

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

public class PaymentsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null here means the bindings were already
   * released.
   */
  private PaymentsActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View ivToolbarLeftView;

  private View tbCancelView;

  private View tbRepayView;

  @UiThread
  public PaymentsActivity_ViewBinding(PaymentsActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentsActivity_ViewBinding(final PaymentsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    // Debouncing listeners drop further clicks that arrive before the pending one is handled, so a
    // double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Finds the view and casts it to the given type, failing with the field name if it is missing
    // or of another type.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.tvOrderContent = Utils.findRequiredViewAsType(source, R.id.tv_order_content, "field 'tvOrderContent'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    target.tvBalanceDeduction = Utils.findRequiredViewAsType(source, R.id.tv_balance_deduction, "field 'tvBalanceDeduction'", TextView.class);
    target.rlBalanceDeduction = Utils.findRequiredViewAsType(source, R.id.rl_balance_deduction, "field 'rlBalanceDeduction'", RelativeLayout.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.rlPay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rlPay'", RelativeLayout.class);
    target.tvTextRetainage = Utils.findRequiredViewAsType(source, R.id.tv_text_retainage, "field 'tvTextRetainage'", TextView.class);
    target.tvRetainage = Utils.findRequiredViewAsType(source, R.id.tv_retainage, "field 'tvRetainage'", TextView.class);
    target.rlRetainage = Utils.findRequiredViewAsType(source, R.id.rl_retainage, "field 'rlRetainage'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tb_cancel, "field 'tbCancel' and method 'onClick'");
    target.tbCancel = Utils.castView(view, R.id.tb_cancel, "field 'tbCancel'", TileButton.class);
    tbCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_repay, "field 'tbRepay' and method 'onClick'");
    target.tbRepay = Utils.castView(view, R.id.tb_repay, "field 'tbRepay'", TileButton.class);
    tbRepayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentsActivity target = this.target;
    // A second unbind on the same binding fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the activity drop its references to the view tree.
    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.tvOrderContent = null;
    target.tvOrderNo = null;
    target.tvTotalPrice = null;
    target.tvDeposit = null;
    target.tvBalanceDeduction = null;
    target.rlBalanceDeduction = null;
    target.tvPay = null;
    target.rlPay = null;
    target.tvTextRetainage = null;
    target.tvRetainage = null;
    target.rlRetainage = null;
    target.tbCancel = null;
    target.tbRepay = null;

    // Listeners are detached so the views no longer hold the anonymous classes that point back at
    // the activity.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    tbCancelView.setOnClickListener(null);
    tbCancelView = null;
    tbRepayView.setOnClickListener(null);
    tbRepayView = null;
  }
}
