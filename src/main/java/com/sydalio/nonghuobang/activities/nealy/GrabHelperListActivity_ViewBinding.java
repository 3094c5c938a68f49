/*
 * Binds the activity's views and click handlers. The constructor looks up each required view by id
 * under the source view and casts it into the matching activity field. For the four clickable
 * views, it also installs a debouncing listener that forwards to the activity's onClick.
 * References to those four views are kept so that unbind can detach their listeners, and unbind
 * also nulls every bound field on the activity.
 */
package com.sydalio.nonghuobang.activities.nealy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;
import com.evnefen.widget.PullToLoadView;

public class GrabHelperListActivity_ViewBinding implements Unbinder {
  private GrabHelperListActivity target;

  private View locationView;
  private View checkView;
  private View searchView;
  private View mapView;

  @UiThread
  public GrabHelperListActivity_ViewBinding(GrabHelperListActivity target) {
    // Without an explicit source view, lookups run under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrabHelperListActivity_ViewBinding(final GrabHelperListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with the quoted description if the id is missing, so the layout
    // must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    locationView = view;
    // Debounced so that rapid repeat taps are collapsed before they reach onClick, which branches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_check, iv_arrow and pullToLoadView are bound as fields only, with no click handling.
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_check, "field 'llCheck' and method 'onClick'");
    target.llCheck = Utils.castView(view, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_map, "field 'llMap' and method 'onClick'");
    target.llMap = Utils.castView(view, R.id.ll_map, "field 'llMap'", LinearLayout.class);
    mapView = view;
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
    GrabHelperListActivity target = this.target;
    // A second unbind is rejected because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocation = null;
    target.tvCheck = null;
    target.ivArrow = null;
    target.llCheck = null;
    target.pullToLoadView = null;
    target.llSearch = null;
    target.llMap = null;

    // Listeners are removed from the kept views so they no longer point at the activity.
    locationView.setOnClickListener(null);
    locationView = null;
    checkView.setOnClickListener(null);
    checkView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    mapView.setOnClickListener(null);
    mapView = null;
  }
}
