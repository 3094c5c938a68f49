/*
 * Assigns the open-source screen's five toolbar views to the activity's fields and clears them
 * again in unbind. It attaches no listeners, because the activity wires the back click itself in
 * initView. As a result, unbind has only fields to null and no saved view references to release.
 */
package com.sydalio.nonghuobang.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;

public class OpenModuleActivity_ViewBinding implements Unbinder {
  private OpenModuleActivity target;

  @UiThread
  public OpenModuleActivity_ViewBinding(OpenModuleActivity target) {
    // The decor view is the search root, so the activity's content view must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenModuleActivity_ViewBinding(OpenModuleActivity target, View source) {
    this.target = target;

    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenModuleActivity target = this.target;
    // A second unbind call throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
  }
}
