/*
 * Connects FastSearchActivity's search box, tag layout, history container and pull-to-load view to
 * its fields by id under a root view, and unbind sets them back to null. Unlike the message list
 * binding, it attaches no click listeners.
 */
package com.sydalio.nonghuobang.activities.nealy;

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

public class FastSearchActivity_ViewBinding implements Unbinder {
  private FastSearchActivity target;

  @UiThread
  public FastSearchActivity_ViewBinding(FastSearchActivity target) {
    // With no root given, views are looked up under the activity's window decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastSearchActivity_ViewBinding(FastSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws with its description if the id is missing from the layout.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.tagFlow = Utils.findRequiredViewAsType(source, R.id.tag_flow, "field 'tagFlow'", TagFlowLayout.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FastSearchActivity target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.tagFlow = null;
    target.llHistory = null;
    target.pullToLoadView = null;
  }
}
