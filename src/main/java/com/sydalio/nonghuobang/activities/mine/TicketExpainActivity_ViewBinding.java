/*
 * Binds TicketExpainActivity's five toolbar fields to views in its layout and sends back-arrow
 * clicks to its no-argument onClick; unbind clears them again. Each lookup fails if the id is
 * missing or the view has the wrong type. The back-arrow view is kept so unbind can remove its
 * listener.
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

public class TicketExpainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks that the bindings are already released.
   */
  private TicketExpainActivity target;

  private View ivToolbarLeftView;

  @UiThread
  public TicketExpainActivity_ViewBinding(TicketExpainActivity target) {
    // Searches the whole window's decor view for the toolbar ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketExpainActivity_ViewBinding(final TicketExpainActivity target, View source) {
    this.target = target;

    View view;
    // Looked up and cast in two steps because the back arrow needs both a field and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    // Drops repeated rapid clicks, then calls onClick, which finishes the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketExpainActivity target = this.target;
    // Calling unbind twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;

    // Removes the listener so the view no longer references the activity.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
  }
}
