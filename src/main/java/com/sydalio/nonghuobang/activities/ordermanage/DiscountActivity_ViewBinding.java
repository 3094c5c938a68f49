/*
 * Connects DiscountActivity's annotated view fields and its click handler to the views of its
 * layout. The constructor looks up each id in the source view; the Utils lookups throw when a
 * required view is missing or has the wrong type. Clicks on the back icon, the no-discount row and
 * the incentive-fund row go to target.onClick through debouncing listeners. unbind reverses this:
 * it nulls the target's view fields and detaches the three listeners, and it may run only once.
 */
package com.sydalio.nonghuobang.activities.ordermanage;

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
import com.evnefen.widget.PullToLoadView;

public class DiscountActivity_ViewBinding implements Unbinder {
  private DiscountActivity target;

  /**
   * The three clickable views are kept so unbind can remove the listeners set on them in the
   * constructor.
   */
  private View view2131296517;

  private View view2131296728;

  private View view2131296718;

  @UiThread
  public DiscountActivity_ViewBinding(DiscountActivity target) {
    // The one-argument form binds against the activity window's decor view, so every id is
    // searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountActivity_ViewBinding(final DiscountActivity target, View source) {
    this.target = target;

    View view;
    // Views that also have a click handler are fetched once, cast for the field, stored for unbind
    // and given a listener. Fields without a handler use findRequiredViewAsType in a single step.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    view2131296517 = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.ivNoUse = Utils.findRequiredViewAsType(source, R.id.iv_no_use, "field 'ivNoUse'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvIncentiveFund = Utils.findRequiredViewAsType(source, R.id.tv_incentive_fund, "field 'tvIncentiveFund'", TextView.class);
    target.ivIncentiveFund = Utils.findRequiredViewAsType(source, R.id.iv_incentive_fund, "field 'ivIncentiveFund'", ImageView.class);
    target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
    view = Utils.findRequiredView(source, R.id.rl_no_use, "field 'rlNoUse' and method 'onClick'");
    target.rlNoUse = Utils.castView(view, R.id.rl_no_use, "field 'rlNoUse'", RelativeLayout.class);
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_incentive_fund, "field 'rlIncentiveFund' and method 'onClick'");
    target.rlIncentiveFund = Utils.castView(view, R.id.rl_incentive_fund, "field 'rlIncentiveFund'", RelativeLayout.class);
    view2131296718 = view;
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
    DiscountActivity target = this.target;
    // A second unbind call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.ivNoUse = null;
    target.tvText = null;
    target.tvIncentiveFund = null;
    target.ivIncentiveFund = null;
    target.pullToLoadView = null;
    target.rlNoUse = null;
    target.rlIncentiveFund = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener objects.
    view2131296517.setOnClickListener(null);
    view2131296517 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296718.setOnClickListener(null);
    view2131296718 = null;
  }
}
