/*
 * Binds FastCityActivity's view fields to views found under a root view and hooks the back icon
 * and the search text view to the activity's onClick. The constructor must run once the activity's
 * layout is in place, because each lookup throws when an id is absent or its view has another
 * type. unbind reverses this once: it nulls the fields and detaches both click listeners, and
 * throws if called a second time.
 */
package com.sydalio.nonghuobang.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.quicksidebar.QuickSideBarView;
import com.sydalio.nonghuobang.R;

public class FastCityActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; it becomes null after unbind, which is how a
   * second unbind is detected.
   */
  private FastCityActivity target;

  /**
   * Kept apart from the activity's own field so unbind can still detach the click listener after
   * that field has been nulled.
   */
  private View ivToolbarLeftView;

  /**
   * Same role for the search text view's click listener.
   */
  private View tvSearchContentView;

  @UiThread
  public FastCityActivity_ViewBinding(FastCityActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window
    // content, which must already hold the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastCityActivity_ViewBinding(final FastCityActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the quoted field, when the id is missing or
    // the view is of the wrong type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    // ButterKnife's debouncing listener filters rapid repeat taps, then forwards the tapped view
    // to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_content, "field 'tvSearchContent' and method 'onClick'");
    target.tvSearchContent = Utils.castView(view, R.id.tv_search_content, "field 'tvSearchContent'", TextView.class);
    tvSearchContentView = view;
    // Routes to the same target.onClick as the back icon, passing this view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llTopView = Utils.findRequiredViewAsType(source, R.id.ll_top_view, "field 'llTopView'", LinearLayout.class);
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
    target.quickSideBarView = Utils.findRequiredViewAsType(source, R.id.quickSideBarView, "field 'quickSideBarView'", QuickSideBarView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.autoLocation = Utils.findRequiredViewAsType(source, R.id.auto_location, "field 'autoLocation'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FastCityActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.tvSearchContent = null;
    target.llTopView = null;
    target.rvCity = null;
    target.quickSideBarView = null;
    target.rlBg = null;
    target.autoLocation = null;
    target.ivDelete = null;

    // Listeners are removed through the saved views, since the activity's fields were already
    // nulled above.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    tvSearchContentView.setOnClickListener(null);
    tvSearchContentView = null;
  }
}
