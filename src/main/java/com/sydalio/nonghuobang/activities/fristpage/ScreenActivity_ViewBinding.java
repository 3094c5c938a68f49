/*
 * Wires the screen's filter and sort views into ScreenActivity and routes their clicks to the
 * activity's single onClick handler, then undoes all of it on unbind. The constructor finds each
 * view by id, assigns it to the activity's field, and for the nine clickable views also keeps the
 * view in a private field and attaches a forwarding listener. unbind() must run at most once,
 * after binding, and clears the activity fields before detaching the stored listeners.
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

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.views.TileButton;

public class ScreenActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound marker: it is non-null from construction until the first unbind()
   * and null afterwards.
   */
  private ScreenActivity target;

  /**
   * These private copies of the clickable views let unbind() detach their listeners even after the
   * matching activity fields have been set to null.
   */
  private View ivToolbarLeftView;
  private View tvToolbarRightView;
  private View rlDistructView;
  private View rlTotalView;
  private View rlFarmView;
  private View rlDrugView;
  private View rlHarvestView;
  private View rlPersonalView;
  private View btnSortFinishView;

  @UiThread
  public ScreenActivity_ViewBinding(ScreenActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenActivity_ViewBinding(final ScreenActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, because that view is needed three times: for the cast into
    // the activity field, for the private copy and for the listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or has the wrong type, and the quoted
    // field text is what names the culprit in that error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    // Every clickable view forwards to the same target.onClick, so the activity must tell them
    // apart by view id; the debouncing base drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onClick'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    tvToolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvSearchContent = Utils.findRequiredViewAsType(source, R.id.tv_search_content, "field 'tvSearchContent'", TextView.class);
    // The clickable headers (district, total, farm, drug, harvest, personal) all follow the same
    // find, cast, store and listen steps as the toolbar views above.
    view = Utils.findRequiredView(source, R.id.rl_distruct, "field 'rlDistruct' and method 'onClick'");
    target.rlDistruct = Utils.castView(view, R.id.rl_distruct, "field 'rlDistruct'", RelativeLayout.class);
    rlDistructView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.ivTotal = Utils.findRequiredViewAsType(source, R.id.iv_total, "field 'ivTotal'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_total, "field 'rlTotal' and method 'onClick'");
    target.rlTotal = Utils.castView(view, R.id.rl_total, "field 'rlTotal'", RelativeLayout.class);
    rlTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvFarm = Utils.findRequiredViewAsType(source, R.id.tv_farm, "field 'tvFarm'", TextView.class);
    target.ivFarm = Utils.findRequiredViewAsType(source, R.id.iv_farm, "field 'ivFarm'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_farm, "field 'rlFarm' and method 'onClick'");
    target.rlFarm = Utils.castView(view, R.id.rl_farm, "field 'rlFarm'", RelativeLayout.class);
    rlFarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDrug = Utils.findRequiredViewAsType(source, R.id.tv_drug, "field 'tvDrug'", TextView.class);
    target.ivDrug = Utils.findRequiredViewAsType(source, R.id.iv_drug, "field 'ivDrug'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_drug, "field 'rlDrug' and method 'onClick'");
    target.rlDrug = Utils.castView(view, R.id.rl_drug, "field 'rlDrug'", RelativeLayout.class);
    rlDrugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHarvest = Utils.findRequiredViewAsType(source, R.id.tv_harvest, "field 'tvHarvest'", TextView.class);
    target.ivHarvest = Utils.findRequiredViewAsType(source, R.id.iv_harvest, "field 'ivHarvest'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_harvest, "field 'rlHarvest' and method 'onClick'");
    target.rlHarvest = Utils.castView(view, R.id.rl_harvest, "field 'rlHarvest'", RelativeLayout.class);
    rlHarvestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPersonal = Utils.findRequiredViewAsType(source, R.id.tv_personal, "field 'tvPersonal'", TextView.class);
    target.ivPersonal = Utils.findRequiredViewAsType(source, R.id.iv_personal, "field 'ivPersonal'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_personal, "field 'rlPersonal' and method 'onClick'");
    target.rlPersonal = Utils.castView(view, R.id.rl_personal, "field 'rlPersonal'", RelativeLayout.class);
    rlPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rvSort'", RecyclerView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sort_finish, "field 'btnSortFinish' and method 'onClick'");
    // castView makes the lookup fail unless the sort-finish view is a TileButton, so changing its
    // class in the layout breaks binding here.
    target.btnSortFinish = Utils.castView(view, R.id.btn_sort_finish, "field 'btnSortFinish'", TileButton.class);
    btnSortFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenActivity target = this.target;
    // A second unbind() lands here and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind() call hits the check above even if the steps below
    // throw.
    this.target = null;

    // All 27 view fields on the activity are nulled, so the activity must not touch any bound view
    // after unbind().
    target.imageView = null;
    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.ivArrow = null;
    target.tvSearchContent = null;
    target.rlDistruct = null;
    target.tvTotal = null;
    target.ivTotal = null;
    target.rlTotal = null;
    target.tvFarm = null;
    target.ivFarm = null;
    target.rlFarm = null;
    target.tvDrug = null;
    target.ivDrug = null;
    target.rlDrug = null;
    target.tvHarvest = null;
    target.ivHarvest = null;
    target.rlHarvest = null;
    target.tvPersonal = null;
    target.ivPersonal = null;
    target.rlPersonal = null;
    target.rvSort = null;
    target.rlBg = null;
    target.btnSortFinish = null;
    target.llContent = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // activity reachable; the view copies are then dropped as well.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    tvToolbarRightView.setOnClickListener(null);
    tvToolbarRightView = null;
    rlDistructView.setOnClickListener(null);
    rlDistructView = null;
    rlTotalView.setOnClickListener(null);
    rlTotalView = null;
    rlFarmView.setOnClickListener(null);
    rlFarmView = null;
    rlDrugView.setOnClickListener(null);
    rlDrugView = null;
    rlHarvestView.setOnClickListener(null);
    rlHarvestView = null;
    rlPersonalView.setOnClickListener(null);
    rlPersonalView = null;
    btnSortFinishView.setOnClickListener(null);
    btnSortFinishView = null;
  }
}
