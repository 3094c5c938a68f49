/*
 * Binds FristPageInputSearchActivity's annotated view fields to views looked up by id under a
 * source view. Clicks on the left toolbar icon, the right toolbar text and the delete-search icon
 * are routed to the activity's onClick. Those three clickable views are also kept in fields so
 * that unbind can detach their listeners. unbind nulls every bound field and may be called only
 * once.
 */
package com.sydalio.nonghuobang.activities.fristpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;

public class FristPageInputSearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that marks the binding as cleared.
   */
  private FristPageInputSearchActivity target;

  /**
   * This field and the next two hold the clickable views (left icon, right text, delete icon) only
   * so that unbind can remove their listeners.
   */
  private View view2131296517;

  private View view2131297194;

  private View view2131296465;

  @UiThread
  public FristPageInputSearchActivity_ViewBinding(FristPageInputSearchActivity target) {
    // Without an explicit source, views are searched under the window's decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FristPageInputSearchActivity_ViewBinding(final FristPageInputSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // findRequiredView fails if the id is absent, with a message naming the field and the method;
    // the view is then cast and stored before its listener is added.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    view2131296517 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one is
    // handled, then forwards the clicked view to target.onClick, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onClick'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    view2131297194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.editSearchContent = Utils.findRequiredViewAsType(source, R.id.edit_search_content, "field 'editSearchContent'", EditText.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    // The delete icon needs both the field and the click handler, so it is found once and cast, as
    // the toolbar views above are.
    view = Utils.findRequiredView(source, R.id.iv_delete_search, "field 'ivDeleteSearch' and method 'onClick'");
    target.ivDeleteSearch = Utils.castView(view, R.id.iv_delete_search, "field 'ivDeleteSearch'", ImageView.class);
    view2131296465 = view;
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
    FristPageInputSearchActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.editSearchContent = null;
    target.rlBg = null;
    target.ivDeleteSearch = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // activity.
    view2131296517.setOnClickListener(null);
    view2131296517 = null;
    view2131297194.setOnClickListener(null);
    view2131297194 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
  }
}
