/*
 * Binds MallSearchActivity's four view fields to the views with matching ids and later releases
 * them. The one-argument constructor looks them up in the activity's decor view.
 * findRequiredViewAsType fails when a view is missing or has the wrong type, and its message names
 * the field.
 */
package com.sydalio.nonghuobang.activities.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.views.flexboxlayout.widget.TagFlowLayout;
import com.sydalio.nonghuobang.views.searchclearview.SearchView;
import com.evnefen.widget.PullToLoadView;

public class MallSearchActivity_ViewBinding implements Unbinder {
  private MallSearchActivity target;

  @UiThread
  public MallSearchActivity_ViewBinding(MallSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallSearchActivity_ViewBinding(MallSearchActivity target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.tagFlow = Utils.findRequiredViewAsType(source, R.id.tag_flow, "field 'tagFlow'", TagFlowLayout.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second unbind throws instead of running again.
    MallSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.tagFlow = null;
    target.llHistory = null;
    target.pullToLoadView = null;
  }
}
