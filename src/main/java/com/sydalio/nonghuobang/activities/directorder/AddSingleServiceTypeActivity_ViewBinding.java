/*
 * Connects AddSingleServiceTypeActivity's ivBack, tbFinish and recyclerView fields to views found
 * under a root view and routes clicks on the two buttons to onClick. The one-argument constructor
 * searches the activity's decor view. Each required lookup throws if the id is absent or the view
 * is of another type. unbind nulls the three fields and removes both click listeners, and it can
 * run only once.
 */
package com.sydalio.nonghuobang.activities.directorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.views.TileButton;

public class AddSingleServiceTypeActivity_ViewBinding implements Unbinder {
  private AddSingleServiceTypeActivity target;

  /**
   * unbind clears the activity's fields first, so the listener is removed through this reference
   * instead.
   */
  private View ivBackView;

  private View tbFinishView;

  @UiThread
  public AddSingleServiceTypeActivity_ViewBinding(AddSingleServiceTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSingleServiceTypeActivity_ViewBinding(final AddSingleServiceTypeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_finish, "field 'tbFinish' and method 'onClick'");
    target.tbFinish = Utils.castView(view, R.id.tb_finish, "field 'tbFinish'", TileButton.class);
    tbFinishView = view;
    // Debounced: a click that arrives before the listener re-enables itself is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSingleServiceTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a second unbind reaches the check above.
    this.target = null;

    target.ivBack = null;
    target.tbFinish = null;
    target.recyclerView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tbFinishView.setOnClickListener(null);
    tbFinishView = null;
  }
}
