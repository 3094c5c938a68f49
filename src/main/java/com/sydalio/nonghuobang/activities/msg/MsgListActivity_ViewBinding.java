/*
 * Connects MsgListActivity's annotated fields to views found under a root view, and routes clicks
 * on the back icon and the right toolbar text to its onViewClicked. The constructor must run after
 * the activity's layout is set, because each lookup is required. unbind then clears the fields and
 * detaches both click listeners, and it may be called only once.
 */
package com.sydalio.nonghuobang.activities.msg;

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

public class MsgListActivity_ViewBinding implements Unbinder {
  private MsgListActivity target;

  private View viewIvToolbarLeft;

  private View viewTvToolbarRight;

  @UiThread
  public MsgListActivity_ViewBinding(MsgListActivity target) {
    // Without an explicit root, lookups search the whole window decor view of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgListActivity_ViewBinding(final MsgListActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws with the given description when the id is missing, so a layout
    // lacking any of these views fails here rather than later.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onViewClicked'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    viewIvToolbarLeft = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onViewClicked'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    viewTvToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgListActivity target = this.target;
    // A second unbind throws, since target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.pullToLoadView = null;

    // The two clickable views are held so their listeners can be removed here, dropping the
    // listeners' references to the activity.
    viewIvToolbarLeft.setOnClickListener(null);
    viewIvToolbarLeft = null;
    viewTvToolbarRight.setOnClickListener(null);
    viewTvToolbarRight = null;
  }
}
