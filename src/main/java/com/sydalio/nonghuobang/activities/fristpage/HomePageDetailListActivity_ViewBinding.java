/*
 * Looks up the three views of HomePageDetailListActivity by id in a source view, storing them in
 * the activity's fields, and nulls those fields again in unbind.
 */
package com.sydalio.nonghuobang.activities.fristpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.evnefen.widget.PullToLoadView;

public class HomePageDetailListActivity_ViewBinding implements Unbinder {
  private HomePageDetailListActivity target;

  @UiThread
  public HomePageDetailListActivity_ViewBinding(HomePageDetailListActivity target) {
    // Uses the window's decor view as the source, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePageDetailListActivity_ViewBinding(HomePageDetailListActivity target, View source) {
    this.target = target;

    target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.singleTabFixedIndicatorView = Utils.findRequiredViewAsType(source, R.id.singleTab_fixedIndicatorView, "field 'singleTabFixedIndicatorView'", FixedIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageDetailListActivity target = this.target;
    // unbind works once; target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToLoadView = null;
    target.ivBack = null;
    target.singleTabFixedIndicatorView = null;
  }
}
