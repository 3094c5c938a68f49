/*
 * Connects a WithDrawAlipayAdapter.ContentHolder to its row view: the constructor finds the bank
 * image, bank name and check icon by id, checks their types and stores them in the holder's
 * fields, and unbind sets those fields back to null. unbind works once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.sydalio.nonghuobang.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;

public class WithDrawAlipayAdapter$ContentHolder_ViewBinding implements Unbinder {
  private WithDrawAlipayAdapter.ContentHolder target;

  @UiThread
  public WithDrawAlipayAdapter$ContentHolder_ViewBinding(WithDrawAlipayAdapter.ContentHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used in the error message if the view is missing or has the wrong
    // type.
    target.ivBankImage = Utils.findRequiredViewAsType(source, R.id.iv_bank_image, "field 'ivBankImage'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawAlipayAdapter.ContentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBankImage = null;
    target.tvBankName = null;
    target.ivSelect = null;
  }
}
