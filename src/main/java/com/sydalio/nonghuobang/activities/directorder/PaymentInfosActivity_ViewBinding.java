/*
 * Connects PaymentInfosActivity's view fields to the views in its layout and sends clicks on the
 * iv_toolbar_left, ll_pay_type and tb_ensure views to the activity's single onClick. The
 * constructor looks up each required id under source, casts the view to the field's type and
 * stores it on the target. It also keeps the three clickable views so that unbind can detach their
 * listeners. unbind may run only once, and afterwards every bound field on the activity is null.
 */
package com.sydalio.nonghuobang.activities.directorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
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

public class PaymentInfosActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind, which sets it to null; that null is how a
   * second unbind call is detected.
   */
  private PaymentInfosActivity target;

  /**
   * Kept only so unbind can remove the listener installed on it; payTypeView and ensureView below
   * serve the same purpose.
   */
  private View toolbarLeftView;

  private View payTypeView;

  private View ensureView;

  @UiThread
  public PaymentInfosActivity_ViewBinding(PaymentInfosActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentInfosActivity_ViewBinding(final PaymentInfosActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description in its message when the
    // id is absent under source, and castView throws when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    toolbarLeftView = view;
    // The debouncing listener drops a tap that arrives before the previous click has been handled,
    // then forwards the view to target.onClick, which tells the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that take no clicks are found and cast in one step; each one is required, so a layout
    // without any of these ids fails at bind time instead of at first use.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.tvOrderContent = Utils.findRequiredViewAsType(source, R.id.tv_order_content, "field 'tvOrderContent'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.rlPay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rlPay'", RelativeLayout.class);
    target.tvTextRetainage = Utils.findRequiredViewAsType(source, R.id.tv_text_retainage, "field 'tvTextRetainage'", TextView.class);
    target.tvRetainage = Utils.findRequiredViewAsType(source, R.id.tv_retainage, "field 'tvRetainage'", TextView.class);
    target.rlRetainage = Utils.findRequiredViewAsType(source, R.id.rl_retainage, "field 'rlRetainage'", RelativeLayout.class);
    target.editDeposit = Utils.findRequiredViewAsType(source, R.id.edit_deposit, "field 'editDeposit'", EditText.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_type, "field 'llPayType' and method 'onClick'");
    // The pay-type row must be a LinearLayout; its clicks go to the same onClick as the toolbar
    // icon.
    target.llPayType = Utils.castView(view, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
    payTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.togglebtnBalance = Utils.findRequiredViewAsType(source, R.id.togglebtn_balance, "field 'togglebtnBalance'", ToggleButton.class);
    target.llBalance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    target.ivLightOrder = Utils.findRequiredViewAsType(source, R.id.iv_light_order, "field 'ivLightOrder'", ImageView.class);
    target.tvLightText = Utils.findRequiredViewAsType(source, R.id.tv_light_text, "field 'tvLightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_ensure, "field 'tbEnsure' and method 'onClick'");
    // tb_ensure must be a TileButton, the project's own view type, or the cast throws.
    target.tbEnsure = Utils.castView(view, R.id.tb_ensure, "field 'tbEnsure'", TileButton.class);
    ensureView = view;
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
    PaymentInfosActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its references to the view hierarchy.
    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.tvOrderContent = null;
    target.tvOrderNo = null;
    target.tvTotalPrice = null;
    target.tvPay = null;
    target.rlPay = null;
    target.tvTextRetainage = null;
    target.tvRetainage = null;
    target.rlRetainage = null;
    target.editDeposit = null;
    target.tvPayType = null;
    target.llPayType = null;
    target.tvBalance = null;
    target.togglebtnBalance = null;
    target.llBalance = null;
    target.ivLightOrder = null;
    target.tvLightText = null;
    target.tbEnsure = null;

    // The listeners capture the activity as target, so they are removed before the stored views
    // are released.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    payTypeView.setOnClickListener(null);
    payTypeView = null;
    ensureView.setOnClickListener(null);
    ensureView = null;
  }
}
