/*
 * Binds the product detail screen's views to MallDetailActivity's fields and sends taps on the
 * back icon and buy button to onViewClicked. The constructor finds each required view by id under
 * the source view and casts it, keeping the two clickable views so unbind can remove their
 * listeners. unbind clears every bound field and may be called only once.
 */
package com.sydalio.nonghuobang.activities.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.views.TileButton;

public class MallDetailActivity_ViewBinding implements Unbinder {
  private MallDetailActivity target;

  private View viewIvToolbarLeft;

  private View viewTbBuy;

  @UiThread
  public MallDetailActivity_ViewBinding(MallDetailActivity target) {
    // The decor view is the lookup root, so all seven ids must exist in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallDetailActivity_ViewBinding(final MallDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type raises IllegalStateException here, before any later field is
    // assigned.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onViewClicked'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    viewIvToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tb_buy, "field 'tbBuy' and method 'onViewClicked'");
    target.tbBuy = Utils.castView(view, R.id.tb_buy, "field 'tbBuy'", TileButton.class);
    viewTbBuy = view;
    // Both listeners call the same onViewClicked, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webInfo = Utils.findRequiredViewAsType(source, R.id.web_info, "field 'webInfo'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than touch views that are already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.tbBuy = null;
    target.webInfo = null;

    // Detaching the listeners breaks the path from the kept views back to the activity.
    viewIvToolbarLeft.setOnClickListener(null);
    viewIvToolbarLeft = null;
    viewTbBuy.setOnClickListener(null);
    viewTbBuy = null;
  }
}
