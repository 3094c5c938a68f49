/*
 * Binds the payment-information screen. Each view is found by id under a root view and stored in a
 * field of PaymentInfoActivity. Four of these views (the back icon, the coupon row, the tbLogin
 * button and the pay-type row) forward clicks to the activity's one onClick method. The balance
 * toggle is only bound as a field, and no listener is set on it here. Binding happens entirely in
 * the constructor. unbind nulls every field and then detaches the four listeners through
 * references held in this object.
 */
package com.sydalio.nonghuobang.activities.ordermanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.views.TileButton;

public class PaymentInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, so any later unbind call can detect that the
   * bindings are already cleared.
   */
  private PaymentInfoActivity target;

  /**
   * This field and the three below it hold the clickable views. unbind can then reach them to
   * remove listeners after the activity's own fields are null.
   */
  private View viewIvToolbarLeft;

  private View viewLlCoupon;

  private View viewTbLogin;

  private View viewLlPayType;

  @UiThread
  public PaymentInfoActivity_ViewBinding(PaymentInfoActivity target) {
    // Searches from the window's decor view, so this constructor only works once the activity's
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentInfoActivity_ViewBinding(final PaymentInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException that includes this description when the id is missing under
    // source. castView throws too if the found view is not an ImageView. The same holds for every
    // required lookup that follows.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    viewIvToolbarLeft = view;
    // The debouncing listener lets only the first of a quick burst of taps reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.tvOrderContent = Utils.findRequiredViewAsType(source, R.id.tv_order_content, "field 'tvOrderContent'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    // The coupon row goes to the same onClick as the back icon, so the activity has to branch on
    // the clicked view's id.
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onClick'");
    target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    viewLlCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // line1 and line2 are plain View fields, so no cast is done and a view of any type under these
    // ids is accepted.
    target.line1 = Utils.findRequiredView(source, R.id.line_1, "field 'line1'");
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.llBalance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    target.line2 = Utils.findRequiredView(source, R.id.line_2, "field 'line2'");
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
    // Bound as a TileButton, and its clicks also go to the shared onClick.
    view = Utils.findRequiredView(source, R.id.tb_login, "field 'tbLogin' and method 'onClick'");
    target.tbLogin = Utils.castView(view, R.id.tb_login, "field 'tbLogin'", TileButton.class);
    viewTbLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // No listener is attached to the toggle here, unlike the four clickable views.
    target.togglebtnBalance = Utils.findRequiredViewAsType(source, R.id.togglebtn_balance, "field 'togglebtnBalance'", ToggleButton.class);
    // Last lookup. The pay-type row is the fourth view whose listener unbind must remove.
    view = Utils.findRequiredView(source, R.id.ll_pay_type, "field 'llPayType' and method 'onClick'");
    target.llPayType = Utils.castView(view, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
    viewLlPayType = view;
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
    PaymentInfoActivity target = this.target;
    // A second unbind call throws here, which makes repeated teardown visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any use of these fields in the activity sees null, so code that runs after
    // unbind must not touch them.
    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.tvOrderContent = null;
    target.tvOrderNo = null;
    target.tvPayType = null;
    target.tvCoupon = null;
    target.llCoupon = null;
    target.line1 = null;
    target.tvBalance = null;
    target.llBalance = null;
    target.line2 = null;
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
    target.tbLogin = null;
    target.togglebtnBalance = null;
    target.llPayType = null;

    // The listener views are reached through this object's own fields, because the activity's
    // copies are already null. Removing the listeners releases the captured target from each view.
    viewIvToolbarLeft.setOnClickListener(null);
    viewIvToolbarLeft = null;
    viewLlCoupon.setOnClickListener(null);
    viewLlCoupon = null;
    viewTbLogin.setOnClickListener(null);
    viewTbLogin = null;
    viewLlPayType.setOnClickListener(null);
    viewLlPayType = null;
  }
}
