/*
 * Copies the views of an inflated NearlyFragment layout into the fragment's fields, and sends
 * clicks on seven of them to the fragment's single onClick method. The constructor looks up each
 * view by id from the source view. For each clickable view it stores the view, casts it into the
 * fragment field and attaches a listener. unbind reverses this: it clears every field on the
 * fragment, removes each stored listener and drops the stored views. It may run only once per
 * binding.
 */
package com.sydalio.nonghuobang.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.sydalio.nonghuobang.R;

public class NearlyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. The null value is what unbind checks to detect a
   * second call.
   */
  private NearlyFragment target;

  /**
   * The seven View fields keep the clickable views in their untyped form, so that unbind can
   * remove their listeners even after the fragment's own fields have been nulled.
   */
  private View checkView;
  private View searchView;
  private View listView;
  private View enlargeView;
  private View narrowView;
  private View locationView;
  private View tvLocationView;

  @UiThread
  public NearlyFragment_ViewBinding(final NearlyFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, always in the same order: find, cast into the field,
    // remember, attach the listener.
    View view;
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // The description names both the field and the method, so the error raised for a missing view
    // names both uses of ll_check.
    view = Utils.findRequiredView(source, R.id.ll_check, "field 'llCheck' and method 'onClick'");
    target.llCheck = Utils.castView(view, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    checkView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    // Every clickable view calls the same target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_list, "field 'llList' and method 'onClick'");
    target.llList = Utils.castView(view, R.id.ll_list, "field 'llList'", LinearLayout.class);
    listView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_enlarge, "field 'ivEnlarge' and method 'onClick'");
    target.ivEnlarge = Utils.castView(view, R.id.iv_enlarge, "field 'ivEnlarge'", ImageView.class);
    enlargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_narrow, "field 'ivNarrow' and method 'onClick'");
    target.ivNarrow = Utils.castView(view, R.id.iv_narrow, "field 'ivNarrow'", ImageView.class);
    narrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onClick'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llMapControl only needs a field, so it is fetched directly as its type and no View reference
    // is kept.
    target.llMapControl = Utils.findRequiredViewAsType(source, R.id.ll_map_control, "field 'llMapControl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last three views are field-only bindings, so unbind clears them but has no listener to
    // remove.
    target.llHorList = Utils.findRequiredViewAsType(source, R.id.ll_hor_list, "field 'llHorList'", LinearLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", TextureMapView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so that this.target can be nulled before the fields are cleared. Any
    // later call then fails at the null check.
    NearlyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding views of a layout it no longer shows.
    target.tvCheck = null;
    target.ivArrow = null;
    target.llCheck = null;
    target.llSearch = null;
    target.llList = null;
    target.ivEnlarge = null;
    target.ivNarrow = null;
    target.ivLocation = null;
    target.llMapControl = null;
    target.tvLocation = null;
    target.llHorList = null;
    target.mMapView = null;
    target.recyclerView = null;

    // Each listener is an anonymous class that holds the fragment, so it is detached before the
    // view reference is dropped.
    checkView.setOnClickListener(null);
    checkView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    listView.setOnClickListener(null);
    listView = null;
    enlargeView.setOnClickListener(null);
    enlargeView = null;
    narrowView.setOnClickListener(null);
    narrowView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
  }
}
