/*
 * Connects TradeDetailActivity to its layout: the constructor finds each view by id inside a
 * source view, casts it and stores it in the activity's field. Three views, the back icon, the
 * order row and the look row, get debounced listeners that forward to the activity's onClick, and
 * they are kept here so their listeners can be removed later. unbind clears every field and
 * listener, and it can run only once, since the cleared target marks this binding as used up.
 */
package com.sydalio.nonghuobang.activities.mine.wallet;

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

public class TradeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards means the bindings are already cleared.
   */
  private TradeDetailActivity target;

  /**
   * These three views are kept only so that unbind can detach their click listeners.
   */
  private View toolbarLeftView;
  private View rlOrderView;
  private View rlLookView;

  @UiThread
  public TradeDetailActivity_ViewBinding(TradeDetailActivity activity) {
    // The single-argument form searches the whole window by using its decor view as the source.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public TradeDetailActivity_ViewBinding(final TradeDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    toolbarLeftView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first one has
    // been handled, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPayTotal = Utils.findRequiredViewAsType(source, R.id.tv_pay_total, "field 'tvPayTotal'", TextView.class);
    target.tvJobType = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'tvJobType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_order, "field 'rlOrder' and method 'onClick'");
    target.rlOrder = Utils.castView(view, R.id.rl_order, "field 'rlOrder'", RelativeLayout.class);
    rlOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPayStyle = Utils.findRequiredViewAsType(source, R.id.tv_pay_style, "field 'tvPayStyle'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_look, "field 'rlLook' and method 'onClick'");
    target.rlLook = Utils.castView(view, R.id.rl_look, "field 'rlLook'", RelativeLayout.class);
    rlLookView = view;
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
    TradeDetailActivity target = this.target;
    // A second call fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are nulled, so this binding no longer refers to the
    // activity.
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.tvState = null;
    target.tvTime = null;
    target.tvPayTotal = null;
    target.tvJobType = null;
    target.tvAddress = null;
    target.tvOrderTime = null;
    target.rlOrder = null;
    target.tvPayStyle = null;
    target.tvLook = null;
    target.rlLook = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reach it through them.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    rlOrderView.setOnClickListener(null);
    rlOrderView = null;
    rlLookView.setOnClickListener(null);
    rlLookView = null;
  }
}
