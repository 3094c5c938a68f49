/*
 * Connects HelperInfoActivity's fields to the views in its layout and routes clicks on six of
 * those views to the activity's single onClick(View). The constructor looks up each view by
 * resource id and stops with an exception if one is missing or has the wrong class, so the layout
 * and the fields must match. Each clickable view is also kept in a private field here, because
 * unbind() still needs it to detach the listener after it has cleared the activity's references.
 * Create the binding after the layout is set, and call unbind() at most once.
 */
package com.sydalio.nonghuobang.activities.nealy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.sydalio.nonghuobang.R;

public class HelperInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets this to null, and that null is how a second unbind() call
   * is detected.
   */
  private HelperInfoActivity target;

  /**
   * Each of these fields holds a clickable view apart from the activity's typed field, so unbind()
   * can still reach the view to remove its listener after the activity's fields have been nulled.
   */
  private View ivToolbarLeftView;

  private View tvToolbarRightView;

  private View ivFavorView;

  private View tvLookAllView;

  private View tvReadAllView;

  private View ivPhoneView;

  @UiThread
  public HelperInfoActivity_ViewBinding(HelperInfoActivity target) {
    // The window's decor view is the search root, so setContentView must already have run; before
    // that the lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelperInfoActivity_ViewBinding(final HelperInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this description if the id is
    // absent, and castView throws if the view is not an ImageView, so a layout change shows up at
    // bind time rather than as a later null dereference.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a quick double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same onClick, so the activity must tell them apart by v's id;
        // a new clickable view needs its id handled there.
        target.onClick(v);
      }
    });
    // Views bound without a listener are only assigned here; their taps do not reach onClick
    // through this class.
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
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_favor, "field 'ivFavor' and method 'onClick'");
    target.ivFavor = Utils.castView(view, R.id.iv_favor, "field 'ivFavor'", ImageView.class);
    ivFavorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMonthlyDeal = Utils.findRequiredViewAsType(source, R.id.tv_monthly_deal, "field 'tvMonthlyDeal'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvScoreText = Utils.findRequiredViewAsType(source, R.id.tv_score_text, "field 'tvScoreText'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_all, "field 'tvLookAll' and method 'onClick'");
    target.tvLookAll = Utils.castView(view, R.id.tv_look_all, "field 'tvLookAll'", TextView.class);
    tvLookAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerViewParise = Utils.findRequiredViewAsType(source, R.id.recyclerView_parise, "field 'recyclerViewParise'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_read_all, "field 'tvReadAll' and method 'onClick'");
    target.tvReadAll = Utils.castView(view, R.id.tv_read_all, "field 'tvReadAll'", TextView.class);
    tvReadAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onClick'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_authentication, "field 'tvAuthentication'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", TextureMapView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HelperInfoActivity target = this.target;
    // A second call finds target null and throws, because the fields and listeners were already
    // cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these activity fields yields null, so code that runs after
    // unbind() must not touch them.
    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.ivHead = null;
    target.ivFavor = null;
    target.tvName = null;
    target.tvMonthlyDeal = null;
    target.tvDistance = null;
    target.tvScore = null;
    target.tvScoreText = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.recyclerView = null;
    target.tvLookAll = null;
    target.recyclerViewParise = null;
    target.tvReadAll = null;
    target.ivPhone = null;
    target.tvAuthentication = null;
    target.mMapView = null;

    // Each anonymous listener captures target, so it is removed from its view before the reference
    // is dropped; otherwise the views would keep the activity reachable.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    tvToolbarRightView.setOnClickListener(null);
    tvToolbarRightView = null;
    ivFavorView.setOnClickListener(null);
    ivFavorView = null;
    tvLookAllView.setOnClickListener(null);
    tvLookAllView = null;
    tvReadAllView.setOnClickListener(null);
    tvReadAllView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
  }
}
