/*
 * Finds the required pullToLoadView in the given view and assigns it to the fragment's field.
 * unbind clears that field and the held fragment, so a second unbind throws IllegalStateException.
 */
package com.sydalio.nonghuobang.fragments.IncentiveFund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;
import com.evnefen.widget.PullToLoadView;

public class InIncentiveFundFragment_ViewBinding implements Unbinder {
  private InIncentiveFundFragment target;

  @UiThread
  public InIncentiveFundFragment_ViewBinding(InIncentiveFundFragment target, View source) {
    this.target = target;

    // Fails if the layout has no view with this id or the view is not a PullToLoadView.
    target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InIncentiveFundFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToLoadView = null;
  }
}
