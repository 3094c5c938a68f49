/*
 * Binds MyMallOrderActivity's seven view fields to the views with matching ids and hooks the back
 * arrow's click to onViewClicked. The one-argument constructor looks them up in the activity's
 * decor view. The back arrow is found once, cast to ImageView for its field, and kept so unbind
 * can remove its listener. Clicks go through ButterKnife's DebouncingOnClickListener, which
 * ignores a click that arrives too soon after the previous one. unbind clears target first, so a
 * second call throws IllegalStateException, then nulls every field and detaches the click
 * listener.
 */
package com.sydalio.nonghuobang.activities.mall;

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
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.evnefen.widget.PullToLoadView;

public class MyMallOrderActivity_ViewBinding implements Unbinder {
  private MyMallOrderActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back arrow.
   */
  private View toolbarLeftView;

  @UiThread
  public MyMallOrderActivity_ViewBinding(MyMallOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMallOrderActivity_ViewBinding(final MyMallOrderActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the error for a missing view reports
    // both.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onViewClicked'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    toolbarLeftView = view;
    // The target parameter is final so this listener can call onViewClicked on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.singleTabFixedIndicatorView = Utils.findRequiredViewAsType(source, R.id.singleTab_fixedIndicatorView, "field 'singleTabFixedIndicatorView'", FixedIndicatorView.class);
    target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMallOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.singleTabFixedIndicatorView = null;
    target.pullToLoadView = null;

    // Removing the listener stops a late click from reaching an activity whose fields are already
    // null.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
