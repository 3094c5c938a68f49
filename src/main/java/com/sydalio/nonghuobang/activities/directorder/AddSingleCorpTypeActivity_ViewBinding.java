/*
 * Binds AddSingleCorpTypeActivity's back button, finish button and list to its fields, sends
 * clicks on both buttons to the activity's single onClick, and undoes all of it in unbind. The
 * one-argument constructor searches the activity window's decor view, while the other accepts any
 * root view. Each lookup throws if the id is missing or the view has the wrong type, so the layout
 * must contain all three views.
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

public class AddSingleCorpTypeActivity_ViewBinding implements Unbinder {
  private AddSingleCorpTypeActivity target;

  /**
   * Kept here so unbind can still detach the click listener after the activity's own field has
   * been nulled.
   */
  private View ivBackView;

  private View tbFinishView;

  @UiThread
  public AddSingleCorpTypeActivity_ViewBinding(AddSingleCorpTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSingleCorpTypeActivity_ViewBinding(final AddSingleCorpTypeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Both buttons share onClick, which tells them apart by view id; the debouncing wrapper drops
    // a click that arrives before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_finish, "field 'tbFinish' and method 'onClick'");
    target.tbFinish = Utils.castView(view, R.id.tb_finish, "field 'tbFinish'", TileButton.class);
    tbFinishView = view;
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
    AddSingleCorpTypeActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
