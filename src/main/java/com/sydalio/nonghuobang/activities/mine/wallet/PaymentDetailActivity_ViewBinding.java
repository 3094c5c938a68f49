/*
 * Connects PaymentDetailActivity's annotated fields to views found by id under a root view, and
 * routes clicks on the toolbar back icon to the activity's onClick. The constructor must run
 * before those fields are used. unbind clears the fields and the click listener, and it may be
 * called only once.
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
import com.evnefen.widget.PullToLoadView;

public class PaymentDetailActivity_ViewBinding implements Unbinder {
  private PaymentDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener it attached.
   */
  private View toolbarLeftView;

  @UiThread
  public PaymentDetailActivity_ViewBinding(PaymentDetailActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentDetailActivity_ViewBinding(final PaymentDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not in the layout. The text names the field and method for that error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    toolbarLeftView = view;
    // Rapid repeated taps are dropped, so finish is not triggered twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentDetailActivity target = this.target;
    // A second call fails here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.pullToLoadView = null;

    // Removing the listener drops its reference to the activity.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
