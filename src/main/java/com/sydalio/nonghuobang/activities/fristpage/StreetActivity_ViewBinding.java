/*
 * Binds StreetActivity's toolbar, search and list views to its fields, and sends clicks from the
 * back arrow and the delete icon to its onClick. The constructor assigns ten activity fields and
 * keeps the two clickable views privately; unbind() later nulls the fields, detaches both
 * listeners and can run only once.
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

public class StreetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() sets it to null and uses it to refuse a second call.
   */
  private StreetActivity target;

  /**
   * Private copies of the two clickable views, kept so their listeners can be removed after the
   * activity fields are cleared.
   */
  private View ivToolbarLeftView;
  private View ivDeleteView;

  @UiThread
  public StreetActivity_ViewBinding(StreetActivity target) {
    // Searches from the decor view, so it works only once the activity's content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StreetActivity_ViewBinding(final StreetActivity target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // Looked up once and then used for the field, the stored copy and the listener; a missing id
    // fails here with the quoted field and method names.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    // Forwards to StreetActivity.onClick, which switches on the view id, so both clickable views
    // can share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // These views are bound as fields only; none of them gets a click listener here.
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.autoLocation = Utils.findRequiredViewAsType(source, R.id.auto_location, "field 'autoLocation'", TextView.class);
    target.tvSearchContent = Utils.findRequiredViewAsType(source, R.id.tv_search_content, "field 'tvSearchContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvInputCity = Utils.findRequiredViewAsType(source, R.id.rv_input_city, "field 'rvInputCity'", RecyclerView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StreetActivity target = this.target;
    // Calling unbind() a second time throws instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.autoLocation = null;
    target.tvSearchContent = null;
    target.ivDelete = null;
    target.rvInputCity = null;
    target.rlBg = null;

    // Detaching the listeners drops their captured reference to the activity, after which the
    // stored view copies are released too.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
