/*
 * Binds PaymentingActivity's annotated view fields and click handler for ButterKnife. The
 * constructor finds each view by id in the source view, storing it in the target's matching field.
 * It throws if a view is missing or has the wrong type. The back, cancel and repay views are also
 * wired to target.onClick through a debouncing listener. unbind nulls every bound field, removes
 * the three listeners and clears target, so it can succeed only once per binding.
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

public class PaymentingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private PaymentingActivity target;

  /**
   * This view and the two views below are kept only so unbind can remove their click listeners.
   */
  private View leftView;

  private View cancelView;

  private View repayView;

  @UiThread
  public PaymentingActivity_ViewBinding(PaymentingActivity target) {
    // Uses the window's decor view as the source, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentingActivity_ViewBinding(final PaymentingActivity target, View source) {
    this.target = target;

    View view;
    // The description text goes into the exception message when the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    leftView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler need only a typed lookup, and nothing is kept for unbind
    // beyond clearing the field.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.tvOrderContent = Utils.findRequiredViewAsType(source, R.id.tv_order_content, "field 'tvOrderContent'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    target.tvTextRetainage = Utils.findRequiredViewAsType(source, R.id.tv_text_retainage, "field 'tvTextRetainage'", TextView.class);
    target.tvRetainage = Utils.findRequiredViewAsType(source, R.id.tv_retainage, "field 'tvRetainage'", TextView.class);
    target.rlRetainage = Utils.findRequiredViewAsType(source, R.id.rl_retainage, "field 'rlRetainage'", RelativeLayout.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.rlDiscount = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'rlDiscount'", RelativeLayout.class);
    target.tvBalanceDeduction = Utils.findRequiredViewAsType(source, R.id.tv_balance_deduction, "field 'tvBalanceDeduction'", TextView.class);
    target.rlBalanceDeduction = Utils.findRequiredViewAsType(source, R.id.rl_balance_deduction, "field 'rlBalanceDeduction'", RelativeLayout.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.rlPay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rlPay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tb_cancel, "field 'tbCancel' and method 'onClick'");
    target.tbCancel = Utils.castView(view, R.id.tb_cancel, "field 'tbCancel'", TileButton.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_repay, "field 'tbRepay' and method 'onClick'");
    target.tbRepay = Utils.castView(view, R.id.tb_repay, "field 'tbRepay'", TileButton.class);
    repayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentingActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.tvOrderContent = null;
    target.tvOrderNo = null;
    target.tvTotalPrice = null;
    target.tvDeposit = null;
    target.tvTextRetainage = null;
    target.tvRetainage = null;
    target.rlRetainage = null;
    target.tvDiscount = null;
    target.rlDiscount = null;
    target.tvBalanceDeduction = null;
    target.rlBalanceDeduction = null;
    target.tvPay = null;
    target.rlPay = null;
    target.tbCancel = null;
    target.tbRepay = null;

    // Removing the listeners keeps these views from calling into the activity after unbinding.
    leftView.setOnClickListener(null);
    leftView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    repayView.setOnClickListener(null);
    repayView = null;
  }
}
