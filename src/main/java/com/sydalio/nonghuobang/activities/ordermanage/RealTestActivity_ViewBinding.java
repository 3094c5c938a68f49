/*
 * Connects RealTestActivity's fields to its layout for ButterKnife. The constructor looks up the
 * list, the total label and the confirm button in the given root view and routes confirm clicks to
 * the activity's onClick. unbind clears those fields and the listener. The one-argument
 * constructor uses the window's decor view as the root. unbind may be called once; a second call
 * throws.
 */
package com.sydalio.nonghuobang.activities.ordermanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;

public class RealTestActivity_ViewBinding implements Unbinder {
  private RealTestActivity target;

  /**
   * Kept separately so unbind can detach the click listener from the same view after the
   * activity's field is nulled.
   */
  private View btnEnsureView;

  @UiThread
  public RealTestActivity_ViewBinding(RealTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealTestActivity_ViewBinding(final RealTestActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_ensure, "field 'btnEnsure' and method 'onClick'");
    target.btnEnsure = Utils.castView(view, R.id.btn_ensure, "field 'btnEnsure'", Button.class);
    btnEnsureView = view;
    // The debouncing listener filters rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealTestActivity target = this.target;
    // Nulling target first makes any later unbind fail immediately instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnEnsure = null;
    target.tvTotal = null;

    btnEnsureView.setOnClickListener(null);
    btnEnsureView = null;
  }
}
