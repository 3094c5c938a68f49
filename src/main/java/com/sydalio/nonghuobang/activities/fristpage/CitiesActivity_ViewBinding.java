/*
 * Connects the eleven CitiesActivity view fields to views by id and sends clicks on three of them
 * to target.onClick: the left toolbar icon, the search text and the auto-location text. Each
 * clickable view is found untyped, cast into its field and kept in a field of its own here, so
 * unbind can remove its listener later. Clicks go through ButterKnife's DebouncingOnClickListener,
 * which drops repeated taps that arrive too close together. The one-argument constructor searches
 * the activity's decor view. letterPositions and the other non-view fields are not touched.
 */
package com.sydalio.nonghuobang.activities.fristpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.quicksidebar.QuickSideBarView;
import com.sydalio.nonghuobang.R;

public class CitiesActivity_ViewBinding implements Unbinder {
  private CitiesActivity target;

  private View ivToolbarLeftView;

  private View tvSearchContentView;

  private View autoLocationView;

  @UiThread
  public CitiesActivity_ViewBinding(CitiesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitiesActivity_ViewBinding(final CitiesActivity target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    View view;
    // The untyped lookup lets the same view take both the typed field and the click listener.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_content, "field 'tvSearchContent' and method 'onClick'");
    target.tvSearchContent = Utils.castView(view, R.id.tv_search_content, "field 'tvSearchContent'", TextView.class);
    tvSearchContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTopView = Utils.findRequiredViewAsType(source, R.id.ll_top_view, "field 'llTopView'", LinearLayout.class);
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
    target.quickSideBarView = Utils.findRequiredViewAsType(source, R.id.quickSideBarView, "field 'quickSideBarView'", QuickSideBarView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.auto_location, "field 'autoLocation' and method 'onClick'");
    target.autoLocation = Utils.castView(view, R.id.auto_location, "field 'autoLocation'", TextView.class);
    autoLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CitiesActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.tvSearchContent = null;
    target.llTopView = null;
    target.rvCity = null;
    target.quickSideBarView = null;
    target.rlBg = null;
    target.autoLocation = null;

    // Removing the listeners drops the anonymous classes that hold the activity, and nulling the
    // fields releases the views.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    tvSearchContentView.setOnClickListener(null);
    tvSearchContentView = null;
    autoLocationView.setOnClickListener(null);
    autoLocationView = null;
  }
}
