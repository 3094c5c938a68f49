/*
 * Binds OrderSuccessActivity's views to its fields by resource id and sets click handling on two
 * of them, then undoes all of it in unbind. The constructor looks up each required view under a
 * source view, casts it to the field's type and assigns it to the target. The toolbar back icon
 * and the rl_order layout also get debounced listeners that call target.onClick. The constructor
 * runs first, and unbind may be called once: it clears the fields and listeners, and a second call
 * throws.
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

public class OrderSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings are already cleared, which is what
   * the guard in unbind checks.
   */
  private OrderSuccessActivity target;

  /**
   * Kept separately so unbind can still detach the listener after the target's own field has been
   * set to null.
   */
  private View ivToolbarLeftView;

  private View rlOrderView;

  @UiThread
  public OrderSuccessActivity_ViewBinding(OrderSuccessActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSuccessActivity_ViewBinding(final OrderSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the description string is only
    // used in that exception's message.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on the back icon reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    target.tvSuccessToast = Utils.findRequiredViewAsType(source, R.id.tv_success_toast, "field 'tvSuccessToast'", TextView.class);
    target.tvJobType = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'tvJobType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Same lookup, cast and listener pattern as the back icon, because rl_order is both a field
    // and a click source.
    view = Utils.findRequiredView(source, R.id.rl_order, "field 'rlOrder' and method 'onClick'");
    target.rlOrder = Utils.castView(view, R.id.rl_order, "field 'rlOrder'", RelativeLayout.class);
    rlOrderView = view;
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
    OrderSuccessActivity target = this.target;
    // Makes a second unbind fail loudly instead of dereferencing already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.tvSuccess = null;
    target.tvSuccessToast = null;
    target.tvJobType = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.rlOrder = null;

    // Removing the listeners breaks the view-to-activity reference held by the anonymous listener
    // classes.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    rlOrderView.setOnClickListener(null);
    rlOrderView = null;
  }
}
