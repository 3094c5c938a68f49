/*
 * Finds HomePageFragment's views in its inflated layout, stores them in the fragment's fields, and
 * attaches click listeners that forward to the fragment's onViewClicked. The constructor does all
 * of the binding at once and keeps each clickable view in a field of its own. unbind later clears
 * both the fragment's fields and those listeners, and it may run only once. Every lookup is
 * required, so a layout missing any of these ids fails while binding instead of later with a null
 * field.
 */
package com.sydalio.nonghuobang.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;

/**
 * Binds HomePageFragment's header, weather and tile views, and routes the address, title, menu,
 * weather and the ten rl_ tiles to target.onViewClicked.
 */
public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the binding as already released.
   */
  private HomePageFragment target;

  /**
   * The clickable views are kept here, apart from the fragment's fields, so unbind can still
   * detach their listeners after it has nulled the fragment's references.
   */
  private View ivToolbarMenuView;

  private View mainLlTitleContainerView;

  private View tvFirstPageAddressView;

  private View llWeatherView;

  private View rl1View;

  private View rl2View;

  private View rl3View;

  private View rl4View;

  private View rl5View;

  private View rl6View;

  private View rl7View;

  private View rl8View;

  private View rl9View;

  private View rl10View;


  /**
   * Must run on the UI thread once source is inflated; every id is searched for under source.
   */
  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    // view is reused for each lookup that also needs a listener, so each *View field must be
    // stored before the next lookup overwrites view.
    View view;
    // findRequiredView throws with this description if the id is absent; the text names both the
    // field and the method, so the error shows what needed the view.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and otherwise throws with the field
    // description, so a change of view type in the layout fails here.
    target.ivToolbarMenu = Utils.castView(view, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    ivToolbarMenuView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable runs on the main
    // thread, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view shares this one handler, so the fragment has to tell them apart by
        // clickedView's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_ll_title_container, "field 'mainLlTitleContainer' and method 'onViewClicked'");
    target.mainLlTitleContainer = Utils.castView(view, R.id.main_ll_title_container, "field 'mainLlTitleContainer'", LinearLayout.class);
    mainLlTitleContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_first_page_address, "field 'tvFirstPageAddress' and method 'onViewClicked'");
    target.tvFirstPageAddress = Utils.castView(view, R.id.tv_first_page_address, "field 'tvFirstPageAddress'", TextView.class);
    tvFirstPageAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Display-only views are found and cast in one step and need no listener, so they get no field
    // here and unbind only nulls them on the fragment.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    // Two sets of weather views are bound: these header views and the toolbar copies that follow,
    // all held by the fragment.
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvMinMaxTemp = Utils.findRequiredViewAsType(source, R.id.tv_min_max_temp, "field 'tvMinMaxTemp'", TextView.class);
    target.ivWeather = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'ivWeather'", ImageView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    target.tvToolbarTemperature = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_temperature, "field 'tvToolbarTemperature'", TextView.class);
    target.ivToolbarWeather = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_weather, "field 'ivToolbarWeather'", ImageView.class);
    target.tvToolbarWeather = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_weather, "field 'tvToolbarWeather'", TextView.class);
    // llWeather is both a field and a click target, so it follows the find, cast, store and listen
    // pattern.
    view = Utils.findRequiredView(source, R.id.ll_weather, "field 'llWeather' and method 'onViewClicked'");
    target.llWeather = Utils.castView(view, R.id.ll_weather, "field 'llWeather'", LinearLayout.class);
    llWeatherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The ten tiles rl_1 to rl_10 each get the same handler; adding a tile needs a lookup here, a
    // new *View field, and matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.rl_1, "field 'rl1' and method 'onViewClicked'");
    target.rl1 = Utils.castView(view, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    rl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_2, "field 'rl2' and method 'onViewClicked'");
    target.rl2 = Utils.castView(view, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_3, "field 'rl3' and method 'onViewClicked'");
    target.rl3 = Utils.castView(view, R.id.rl_3, "field 'rl3'", RelativeLayout.class);
    rl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_4, "field 'rl4' and method 'onViewClicked'");
    target.rl4 = Utils.castView(view, R.id.rl_4, "field 'rl4'", RelativeLayout.class);
    rl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_5, "field 'rl5' and method 'onViewClicked'");
    target.rl5 = Utils.castView(view, R.id.rl_5, "field 'rl5'", RelativeLayout.class);
    rl5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_6, "field 'rl6' and method 'onViewClicked'");
    target.rl6 = Utils.castView(view, R.id.rl_6, "field 'rl6'", RelativeLayout.class);
    rl6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_7, "field 'rl7' and method 'onViewClicked'");
    target.rl7 = Utils.castView(view, R.id.rl_7, "field 'rl7'", RelativeLayout.class);
    rl7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_8, "field 'rl8' and method 'onViewClicked'");
    target.rl8 = Utils.castView(view, R.id.rl_8, "field 'rl8'", RelativeLayout.class);
    rl8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_9, "field 'rl9' and method 'onViewClicked'");
    target.rl9 = Utils.castView(view, R.id.rl_9, "field 'rl9'", RelativeLayout.class);
    rl9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last tile; no later binding depends on the order of these blocks.
    view = Utils.findRequiredView(source, R.id.rl_10, "field 'rl10' and method 'onViewClicked'");
    target.rl10 = Utils.castView(view, R.id.rl_10, "field 'rl10'", RelativeLayout.class);
    rl10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    // A second unbind throws rather than doing nothing, because target is null after the first, so
    // callers must unbind each binding exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later call still stops at the check above even if a step
    // below throws.
    this.target = null;

    // Nulling the fragment's view fields lets the view tree be collected while the fragment object
    // lives on; code that reads these fields after unbind gets null.
    target.ivToolbarMenu = null;
    target.mainLlTitleContainer = null;
    target.tvFirstPageAddress = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appbar = null;
    target.mainContent = null;
    target.tvTemperature = null;
    target.tvMinMaxTemp = null;
    target.ivWeather = null;
    target.tvWeather = null;
    target.tvToolbarTemperature = null;
    target.ivToolbarWeather = null;
    target.tvToolbarWeather = null;
    target.llWeather = null;
    target.rl1 = null;
    target.rl2 = null;
    target.rl3 = null;
    target.rl4 = null;
    target.rl5 = null;
    target.rl6 = null;
    target.rl7 = null;
    target.rl8 = null;
    target.rl9 = null;
    target.rl10 = null;

    // Removing each listener drops the anonymous class's hold on target, which would otherwise
    // keep the fragment reachable from the view.
    ivToolbarMenuView.setOnClickListener(null);
    // Each *View field is nulled only after its listener is detached.
    ivToolbarMenuView = null;
    mainLlTitleContainerView.setOnClickListener(null);
    mainLlTitleContainerView = null;
    tvFirstPageAddressView.setOnClickListener(null);
    tvFirstPageAddressView = null;
    llWeatherView.setOnClickListener(null);
    llWeatherView = null;
    rl1View.setOnClickListener(null);
    rl1View = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
    rl3View.setOnClickListener(null);
    rl3View = null;
    rl4View.setOnClickListener(null);
    rl4View = null;
    rl5View.setOnClickListener(null);
    rl5View = null;
    rl6View.setOnClickListener(null);
    rl6View = null;
    rl7View.setOnClickListener(null);
    rl7View = null;
    rl8View.setOnClickListener(null);
    rl8View = null;
    rl9View.setOnClickListener(null);
    rl9View = null;
    rl10View.setOnClickListener(null);
    rl10View = null;
  }
}
