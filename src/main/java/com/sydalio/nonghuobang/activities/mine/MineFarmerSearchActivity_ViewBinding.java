/*
 * Fills MineFarmerSearchActivity's four @BindView fields by looking up their views by id, and sets
 * them back to null on unbind. The one-argument constructor searches the activity window's decor
 * view.
 */
package com.sydalio.nonghuobang.activities.mine;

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

public class MineFarmerSearchActivity_ViewBinding implements Unbinder {
  private MineFarmerSearchActivity target;

  @UiThread
  public MineFarmerSearchActivity_ViewBinding(MineFarmerSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineFarmerSearchActivity_ViewBinding(MineFarmerSearchActivity target, View source) {
    this.target = target;

    // Fails if the view is missing or has the wrong type, and names the field in the error.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.tagFlow = Utils.findRequiredViewAsType(source, R.id.tag_flow, "field 'tagFlow'", TagFlowLayout.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFarmerSearchActivity target = this.target;
    // Unbinding a second time throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.tagFlow = null;
    target.llHistory = null;
    target.pullToLoadView = null;
  }
}
