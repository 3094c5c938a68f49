/*
 * Binds FristPageSearchActivity's annotated fields to views found by id under a source view.
 * Clicks on the left toolbar icon and the search text go to the activity's onClick. Those two
 * views are kept in fields so that unbind can clear their listeners after nulling every bound
 * field; a second unbind throws.
 */
package com.sydalio.nonghuobang.activities.fristpage;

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

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.views.flexboxlayout.widget.TagFlowLayout;

public class FristPageSearchActivity_ViewBinding implements Unbinder {
  private FristPageSearchActivity target;

  /**
   * Left toolbar icon, kept so unbind can remove its listener.
   */
  private View view2131296517;

  /**
   * Search text view, kept so unbind can remove its listener.
   */
  private View view2131297117;

  @UiThread
  public FristPageSearchActivity_ViewBinding(FristPageSearchActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FristPageSearchActivity_ViewBinding(final FristPageSearchActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView fail with a message naming ivToolbarLeft and onClick,
    // instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    view2131296517 = view;
    // Debounced: a click that arrives before the previous one is processed is ignored, and the
    // rest reach target.onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    // The typed lookup fails if the view with id tag_flow is not a TagFlowLayout.
    target.tagFlow = Utils.findRequiredViewAsType(source, R.id.tag_flow, "field 'tagFlow'", TagFlowLayout.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_content, "field 'tvSearchContent' and method 'onClick'");
    target.tvSearchContent = Utils.castView(view, R.id.tv_search_content, "field 'tvSearchContent'", TextView.class);
    view2131297117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FristPageSearchActivity target = this.target;
    // target also serves as the bound flag: null means the binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.tagFlow = null;
    target.rvHistory = null;
    target.tvSearchContent = null;
    target.rlBg = null;
    target.imageView = null;

    // Detaching the listeners drops the reference to the activity that they captured.
    view2131296517.setOnClickListener(null);
    view2131296517 = null;
    view2131297117.setOnClickListener(null);
    view2131297117 = null;
  }
}
