/*
 * Binds HelpActivity's views and clicks for ButterKnife. The constructor looks up each annotated
 * view in the given root, casts it to the field's type and stores it on the activity. The four
 * clickable views get a debouncing listener that forwards to HelpActivity.onClick. The binding
 * keeps its own references to those four views so unbind can later clear their listeners and every
 * field it set; after that the binding cannot be used again.
 */
package com.sydalio.nonghuobang.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View ivToolbarLeftView;

  private View rlUserKownView;

  private View rlFaqView;

  private View rlFadebackView;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    // DebouncingOnClickListener ignores further clicks until the re-enable step posted after the
    // previous click has run, so a fast double tap opens one screen rather than two. The same
    // pattern repeats for each clickable row below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and type-checked in a single step.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_kown, "field 'rlUserKown' and method 'onClick'");
    target.rlUserKown = Utils.castView(view, R.id.rl_user_kown, "field 'rlUserKown'", RelativeLayout.class);
    rlUserKownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_faq, "field 'rlFaq' and method 'onClick'");
    target.rlFaq = Utils.castView(view, R.id.rl_faq, "field 'rlFaq'", RelativeLayout.class);
    rlFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fadeback, "field 'rlFadeback' and method 'onClick'");
    target.rlFadeback = Utils.castView(view, R.id.rl_fadeback, "field 'rlFadeback'", RelativeLayout.class);
    rlFadebackView = view;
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
    HelpActivity target = this.target;
    // A second unbind throws instead of silently running, because target is nulled right after
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.tv1 = null;
    target.rlUserKown = null;
    target.tv2 = null;
    target.rlFaq = null;
    target.tv3 = null;
    target.rlFadeback = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // callbacks into the activity.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    rlUserKownView.setOnClickListener(null);
    rlUserKownView = null;
    rlFaqView.setOnClickListener(null);
    rlFaqView = null;
    rlFadebackView.setOnClickListener(null);
    rlFadebackView = null;
  }
}
