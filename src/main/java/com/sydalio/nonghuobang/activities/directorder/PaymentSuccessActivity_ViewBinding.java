/*
 * Connects PaymentSuccessActivity's view fields to the views in its layout and sends clicks on the
 * toolbar back icon and the read-order button to the activity's onClick. The constructor resolves
 * every required id under source, casts each view and assigns it to the target. It keeps the two
 * clickable views so that unbind can detach their listeners. unbind clears the target reference
 * first, so a second call throws.
 */
package com.sydalio.nonghuobang.activities.directorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.views.TileButton;

public class PaymentSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and then null for good.
   */
  private PaymentSuccessActivity target;

  private View toolbarLeftView;

  private View readOrderView;

  @UiThread
  public PaymentSuccessActivity_ViewBinding(PaymentSuccessActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentSuccessActivity_ViewBinding(final PaymentSuccessActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws IllegalStateException whose message includes this
    // description, so a layout that drops one of these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    toolbarLeftView = view;
    // Debounced: a repeated tap that arrives before the previous click has been handled is
    // dropped, and otherwise the view is passed to target.onClick.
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
    target.tvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'tvToast'", TextView.class);
    target.tvJobType = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'tvJobType'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    target.tvBalanceDeduction = Utils.findRequiredViewAsType(source, R.id.tv_balance_deduction, "field 'tvBalanceDeduction'", TextView.class);
    target.rlBalanceDeduction = Utils.findRequiredViewAsType(source, R.id.rl_balance_deduction, "field 'rlBalanceDeduction'", RelativeLayout.class);
    target.tvTextRetainage = Utils.findRequiredViewAsType(source, R.id.tv_text_retainage, "field 'tvTextRetainage'", TextView.class);
    target.tvRetainage = Utils.findRequiredViewAsType(source, R.id.tv_retainage, "field 'tvRetainage'", TextView.class);
    target.rlRetainage = Utils.findRequiredViewAsType(source, R.id.rl_retainage, "field 'rlRetainage'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tb_read_order, "field 'tbReadOrder' and method 'onClick'");
    // tb_read_order must be a TileButton; its clicks share the same onClick dispatcher as the back
    // icon.
    target.tbReadOrder = Utils.castView(view, R.id.tb_read_order, "field 'tbReadOrder'", TileButton.class);
    readOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tbAuth is bound but gets no listener here, so taps on it do nothing unless the activity sets
    // one.
    target.tbAuth = Utils.findRequiredViewAsType(source, R.id.tb_auth, "field 'tbAuth'", TileButton.class);
    // Bound without a layout manager; the activity attaches one, along with the adapter, when the
    // helper request succeeds.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so that the activity stops referencing the view hierarchy.
    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.textView2 = null;
    target.tvToast = null;
    target.tvJobType = null;
    target.tvTotalPrice = null;
    target.tvDeposit = null;
    target.tvBalanceDeduction = null;
    target.rlBalanceDeduction = null;
    target.tvTextRetainage = null;
    target.tvRetainage = null;
    target.rlRetainage = null;
    target.tbReadOrder = null;
    target.tbAuth = null;
    target.recyclerView = null;

    // Each listener captures target, so removing them drops the link from the views back to the
    // activity.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    readOrderView.setOnClickListener(null);
    readOrderView = null;
  }
}
