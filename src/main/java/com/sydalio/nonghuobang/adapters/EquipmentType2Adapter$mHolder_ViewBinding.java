/*
 * Binds the single type label of a category row holder from the inflated row and clears it again
 * on unbind. The constructor needs a source view with that id. unbind may run only once, because
 * it drops the target first, so a second call throws.
 */
package com.sydalio.nonghuobang.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;

public class EquipmentType2Adapter$mHolder_ViewBinding implements Unbinder {
  private EquipmentType2Adapter.mHolder target;

  @UiThread
  public EquipmentType2Adapter$mHolder_ViewBinding(EquipmentType2Adapter.mHolder target,
      View source) {
    this.target = target;

    // The lookup fails with an error naming the field if the row has no view with this id or it is
    // not a TextView.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentType2Adapter.mHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
  }
}
