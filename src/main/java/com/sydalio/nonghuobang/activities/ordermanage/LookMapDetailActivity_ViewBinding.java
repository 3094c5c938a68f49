/*
 * Looks up six views of LookMapDetailActivity under a root view and stores them in the activity's
 * fields, and clears those fields on unbind. No click listeners are attached.
 */
package com.sydalio.nonghuobang.activities.ordermanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.sydalio.nonghuobang.R;

public class LookMapDetailActivity_ViewBinding implements Unbinder {
  private LookMapDetailActivity target;

  @UiThread
  public LookMapDetailActivity_ViewBinding(LookMapDetailActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookMapDetailActivity_ViewBinding(LookMapDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, and the quoted text
    // names the field in the error.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", TextureMapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookMapDetailActivity target = this.target;
    // The target is nulled by the first call, so a second unbind throws here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be reclaimed, and the activity must not read these
    // fields afterwards.
    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.mMapView = null;
  }
}
