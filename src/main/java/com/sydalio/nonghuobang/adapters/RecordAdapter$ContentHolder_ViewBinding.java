/*
 * Attaches the four views of one trade-record row to a RecordAdapter.ContentHolder and detaches
 * them again. The constructor finds each view by id in the row and fails if one is missing or of
 * another type. unbind nulls the same fields and the stored holder, and throws on a second call.
 */
package com.sydalio.nonghuobang.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;

public class RecordAdapter$ContentHolder_ViewBinding implements Unbinder {
  private RecordAdapter.ContentHolder target;

  @UiThread
  public RecordAdapter$ContentHolder_ViewBinding(RecordAdapter.ContentHolder target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordAdapter.ContentHolder target = this.target;
    // A null target shows unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.rlContent = null;
  }
}
