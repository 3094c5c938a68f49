/*
 * Binds TicketActivity's annotated fields to views in its layout and sends clicks on the back
 * arrow and the explain text to the activity's onClick. unbind reverses all of this. The
 * one-argument constructor searches the activity's decor view, and each lookup fails if the id is
 * missing or the view has the wrong type. The two clickable views are kept in fields so that
 * unbind can detach their listeners, and a second unbind throws.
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
import com.evnefen.widget.PullToLoadView;

public class TicketActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a repeated unbind is detected.
   */
  private TicketActivity target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View ivToolbarLeftView;

  private View tvVouchersExplainView;

  @UiThread
  public TicketActivity_ViewBinding(TicketActivity target) {
    // Uses the whole window's decor view as the search root, so the ids can be anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketActivity_ViewBinding(final TicketActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched first and then cast because it needs both a field and a listener; the
    // description string is used in the error message if the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    // Filters repeated rapid clicks before calling onClick, which then switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Combines the required lookup and the type check in one call for views that only need a
    // field.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.tvNearTime = Utils.findRequiredViewAsType(source, R.id.tv_near_time, "field 'tvNearTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_vouchers_explain, "field 'tvVouchersExplain' and method 'onClick'");
    target.tvVouchersExplain = Utils.castView(view, R.id.tv_vouchers_explain, "field 'tvVouchersExplain'", TextView.class);
    tvVouchersExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlVoucherTop = Utils.findRequiredViewAsType(source, R.id.rl_voucher_top, "field 'rlVoucherTop'", RelativeLayout.class);
    target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketActivity target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.tvNearTime = null;
    target.tvVouchersExplain = null;
    target.rlVoucherTop = null;
    target.pullToLoadView = null;

    // Detaching the listeners stops the views from keeping a reference to the activity through the
    // anonymous listener classes.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    tvVouchersExplainView.setOnClickListener(null);
    tvVouchersExplainView = null;
  }
}
