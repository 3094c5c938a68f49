/*
 * Connects LocationActivity's views to its annotated fields and routes clicks on five views to
 * onViewClicked, then undoes this in unbind. The two-argument constructor looks up each required
 * view in the source view and casts it to the field's type. It also keeps each clickable view in
 * its own field so that unbind can detach that view's listener. unbind clears the activity
 * reference first, so only the first call succeeds and a second call throws.
 */
package com.sydalio.nonghuobang.activities.mine.personal_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;

public class LocationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a null here marks the bindings as already cleared.
   */
  private LocationActivity activity;

  /**
   * Held so unbind can remove this view's click listener, separately from nulling the activity's
   * own field.
   */
  private View toolbarLeftView;

  private View toolbarRightView;

  private View llCityView;

  private View llDistrctView;

  private View llStreetView;

  @UiThread
  public LocationActivity_ViewBinding(LocationActivity activity) {
    // Searches the whole window by starting from its decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public LocationActivity_ViewBinding(final LocationActivity target, View source) {
    this.activity = target;

    View view;
    // Required lookups throw when the id is missing from the layout, with a message naming the
    // field and the method, so a layout change fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onViewClicked'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    toolbarLeftView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled on the main thread, so a quick double tap does not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title has no click handler, so a typed lookup is enough and no view is kept for unbind.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onViewClicked'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onViewClicked'");
    target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    llCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDistrct = Utils.findRequiredViewAsType(source, R.id.tv_distrct, "field 'tvDistrct'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_distrct, "field 'llDistrct' and method 'onViewClicked'");
    target.llDistrct = Utils.castView(view, R.id.ll_distrct, "field 'llDistrct'", LinearLayout.class);
    llDistrctView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tvStreet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_street, "field 'llStreet' and method 'onViewClicked'");
    target.llStreet = Utils.castView(view, R.id.ll_street, "field 'llStreet'", LinearLayout.class);
    llStreetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationActivity target = this.activity;
    // Guards against a second unbind, which would otherwise find the listener view fields already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Nulling the activity's fields drops its references to the views after unbinding.
    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.tvCity = null;
    target.llCity = null;
    target.tvDistrct = null;
    target.llDistrct = null;
    target.tvStreet = null;
    target.llStreet = null;
    target.editAddress = null;
    target.llAddress = null;

    // Listeners are removed before the fields are nulled, so clicks after unbinding no longer
    // reach onViewClicked.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    llCityView.setOnClickListener(null);
    llCityView = null;
    llDistrctView.setOnClickListener(null);
    llDistrctView = null;
    llStreetView.setOnClickListener(null);
    llStreetView = null;
  }
}
