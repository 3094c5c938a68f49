/*
 * Binds the views of the HelperAllPairsActivity layout to the activity's fields, and sends clicks
 * on the four text views tv_1 to tv_4 to the activity's onClick. The constructor looks up each
 * view by id and throws if a view is missing or has the wrong type. The click views are also kept
 * in this object's own fields. This lets unbind detach their listeners after it has nulled the
 * activity's fields. unbind may run only once, because it clears target and then refuses a second
 * call.
 */
package com.sydalio.nonghuobang.activities.nealy;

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

public class HelperAllPairsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value means the bindings are gone, which
   * makes a later unbind throw.
   */
  private HelperAllPairsActivity target;

  /**
   * Keeps the tv_1 view here as well as in the activity's tv1. unbind nulls tv1 first and then
   * still needs this reference to remove the click listener. The three fields below do the same
   * for tv_2 to tv_4.
   */
  private View viewTv1;

  private View viewTv2;

  private View viewTv3;

  private View viewTv4;

  @UiThread
  public HelperAllPairsActivity_ViewBinding(HelperAllPairsActivity target) {
    // Looks up every id under the window's decor view, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelperAllPairsActivity_ViewBinding(final HelperAllPairsActivity target, View source) {
    this.target = target;

    View view;
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    // Finds the view untyped and casts it afterwards, because the plain View is also stored for
    // the listener. The description string names both the field and the handler method in any
    // lookup error.
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onClick'");
    target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
    viewTv1 = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before it passes the click on
    // to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onClick'");
    target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", TextView.class);
    viewTv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onClick'");
    target.tv3 = Utils.castView(view, R.id.tv_3, "field 'tv3'", TextView.class);
    viewTv3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_4, "field 'tv4' and method 'onClick'");
    target.tv4 = Utils.castView(view, R.id.tv_4, "field 'tv4'", TextView.class);
    viewTv4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelperAllPairsActivity target = this.target;
    // Nulling target before the clearing work below means a second call fails here, instead of
    // dereferencing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.pullToLoadView = null;

    // The listeners are removed through the saved view references, because the activity's fields
    // were nulled above.
    viewTv1.setOnClickListener(null);
    viewTv1 = null;
    viewTv2.setOnClickListener(null);
    viewTv2 = null;
    viewTv3.setOnClickListener(null);
    viewTv3 = null;
    viewTv4.setOnClickListener(null);
    viewTv4 = null;
  }
}
