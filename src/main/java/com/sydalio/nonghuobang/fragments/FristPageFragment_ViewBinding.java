/*
 * Binds a FristPageFragment to its inflated view tree using ButterKnife's Unbinder contract. The
 * constructor looks up each required view by resource id and stores it in the matching fragment
 * field. For six clickable views it also installs a debouncing listener that forwards to the
 * fragment's onClick, and keeps its own reference to each of those views. unbind reverses all of
 * this: it clears every fragment field, detaches the six listeners and drops the binding's
 * references. It may be called only once after construction; a second call throws.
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
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.evnefen.widget.PullToLoadView;

/**
 * Implementing Unbinder lets the owner hold this object and call unbind when the view tree is torn
 * down.
 */
public class FristPageFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; the null value doubles as the "already unbound"
     * marker checked at the start of unbind.
     */
    private FristPageFragment target;

    /**
     * The six clickable views are remembered here only so unbind can remove their listeners,
     * because the fragment's own fields are cleared before that step.
     */
    private View mainLlTitleContainerView;
    private View tvFirstPageAddressView;
    private View ivToolbarMenuView;
    private View llWeatherView;
    private View llSearchView;
    private View llScreenView;

    /**
     * The source view must contain every id looked up below. A missing view, or one of the wrong
     * type, makes the ButterKnife Utils call throw with the quoted field description, and any
     * fields assigned before it stay bound.
     */
    @UiThread
    public FristPageFragment_ViewBinding(final FristPageFragment target, View source) {
        this.target = target;

        // One local is reused for each clickable view: it is found, cast into the fragment field,
        // remembered in this binding, then given its click listener.
        View view;
        view = Utils.findRequiredView(source, R.id.main_ll_title_container, "field 'mainLlTitleContainer' and method 'onClick'");
        target.mainLlTitleContainer = Utils.castView(view, R.id.main_ll_title_container, "field 'mainLlTitleContainer'", LinearLayout.class);
        mainLlTitleContainerView = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being debounced, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All six clickable views share the fragment's single onClick; the view passed in
                // lets that method branch on its id.
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_first_page_address, "field 'tvFirstPageAddress' and method 'onClick'");
        target.tvFirstPageAddress = Utils.castView(view, R.id.tv_first_page_address, "field 'tvFirstPageAddress'", TextView.class);
        tvFirstPageAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu' and method 'onClick'");
        target.ivToolbarMenu = Utils.castView(view, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
        ivToolbarMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Views with no click handling are found and cast in one call and need no entry of their
        // own in this binding.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
        target.singleTabFixedIndicatorView = Utils.findRequiredViewAsType(source, R.id.singleTab_fixedIndicatorView, "field 'singleTabFixedIndicatorView'", FixedIndicatorView.class);
        target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
        target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
        target.tvMinMaxTemp = Utils.findRequiredViewAsType(source, R.id.tv_min_max_temp, "field 'tvMinMaxTemp'", TextView.class);
        target.ivWeather = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'ivWeather'", ImageView.class);
        target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
        target.tvToolbarTemperature = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_temperature, "field 'tvToolbarTemperature'", TextView.class);
        target.ivToolbarWeather = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_weather, "field 'ivToolbarWeather'", ImageView.class);
        target.tvToolbarWeather = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_weather, "field 'tvToolbarWeather'", TextView.class);
        // Same find, cast, remember and listen sequence as the first three clickable views,
        // repeated for the three lower clickable layouts.
        view = Utils.findRequiredView(source, R.id.ll_weather, "field 'llWeather' and method 'onClick'");
        target.llWeather = Utils.castView(view, R.id.ll_weather, "field 'llWeather'", LinearLayout.class);
        llWeatherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
        target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        llSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_screen, "field 'llScreen' and method 'onClick'");
        target.llScreen = Utils.castView(view, R.id.ll_screen, "field 'llScreen'", LinearLayout.class);
        llScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    }

    /**
     * CallSuper obliges any subclass that overrides unbind to call this version so the fields and
     * listeners are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and nulled before any clearing, so a repeated call fails
        // at the check instead of working on views that are already null.
        FristPageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field lets the old view hierarchy be released while the fragment
        // instance itself lives on, for example across a view recreation.
        target.mainLlTitleContainer = null;
        target.tvFirstPageAddress = null;
        target.ivToolbarMenu = null;
        target.toolbar = null;
        target.collapsingToolbar = null;
        target.appbar = null;
        target.mainContent = null;
        target.singleTabFixedIndicatorView = null;
        target.pullToLoadView = null;
        target.tvTemperature = null;
        target.tvMinMaxTemp = null;
        target.ivWeather = null;
        target.tvWeather = null;
        target.tvToolbarTemperature = null;
        target.ivToolbarWeather = null;
        target.tvToolbarWeather = null;
        target.llWeather = null;
        target.llSearch = null;
        target.llScreen = null;
        target.llBottom = null;
        target.rlContent = null;

        // Each listener captures the fragment, so removing it from the view breaks that link
        // before the binding forgets the view.
        mainLlTitleContainerView.setOnClickListener(null);
        mainLlTitleContainerView = null;
        tvFirstPageAddressView.setOnClickListener(null);
        tvFirstPageAddressView = null;
        ivToolbarMenuView.setOnClickListener(null);
        ivToolbarMenuView = null;
        llWeatherView.setOnClickListener(null);
        llWeatherView = null;
        llSearchView.setOnClickListener(null);
        llSearchView = null;
        llScreenView.setOnClickListener(null);
        llScreenView = null;
    }
}
