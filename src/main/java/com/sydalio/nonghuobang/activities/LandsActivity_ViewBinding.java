/*
 * Binds LandsActivity's views from a root view and wires three of them to the activity's onClick.
 * The one-argument constructor uses the window's decor view as that root. The two-argument
 * constructor looks up each id; a missing view or one of the wrong type fails with a message
 * naming the field. It keeps the clickable views so unbind can detach their listeners. unbind
 * nulls every bound field and listener and may run only once per binding.
 */
package com.sydalio.nonghuobang.activities;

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

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.views.TileButton;

public class LandsActivity_ViewBinding implements Unbinder {
  private LandsActivity target;

  /**
   * Kept only so unbind can remove click listeners after the target's own fields have been nulled.
   */
  private View tvToolbarRightView;
  private View btnFinishView;
  private View tvAddLandView;

  @UiThread
  public LandsActivity_ViewBinding(LandsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandsActivity_ViewBinding(final LandsActivity target, View source) {
    this.target = target;

    View view;
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // A single lookup serves both the field and the click listener, so the error text names both.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onClick'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    tvToolbarRightView = view;
    // The debouncing listener ignores further clicks until its reset runs, so a quick double tap
    // calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tb_finish, "field 'btnFinish' and method 'onClick'");
    target.btnFinish = Utils.castView(view, R.id.tb_finish, "field 'btnFinish'", TileButton.class);
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The add-land view is wired the same way: the field, the stored view and a listener that
    // forwards to onClick.
    view = Utils.findRequiredView(source, R.id.tv_add_land, "field 'tvAddLand' and method 'onClick'");
    target.tvAddLand = Utils.castView(view, R.id.tv_add_land, "field 'tvAddLand'", TextView.class);
    tvAddLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are bound as fields only, with no click handling.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.rvLands = Utils.findRequiredViewAsType(source, R.id.rv_lands, "field 'rvLands'", RecyclerView.class);
    target.llLoginBg = Utils.findRequiredViewAsType(source, R.id.ll_login_bg, "field 'llLoginBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the check above catch a repeated call.
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.btnFinish = null;
    target.tvAddLand = null;
    target.tvTopTitle = null;
    target.llEmpty = null;
    target.rvLands = null;
    target.llLoginBg = null;

    // Removing the listeners drops their reference to the activity, so the views no longer hold it
    // through this binding.
    tvToolbarRightView.setOnClickListener(null);
    tvToolbarRightView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
    tvAddLandView.setOnClickListener(null);
    tvAddLandView = null;
  }
}
