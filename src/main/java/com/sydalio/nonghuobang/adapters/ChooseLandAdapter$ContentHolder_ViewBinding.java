/*
 * Connects the six view fields of a ChooseLandAdapter row holder to the row's widgets by id and
 * type, and clears them on unbind. A missing id makes the constructor throw. unbind works only
 * once per instance.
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

public class ChooseLandAdapter$ContentHolder_ViewBinding implements Unbinder {
  /**
   * Set while bound and reset to null by unbind.
   */
  private ChooseLandAdapter.ContentHolder target;

  /**
   * Each lookup casts to the field's class; a missing id or a widget of another type surfaces
   * here, when the holder is built.
   */
  @UiThread
  public ChooseLandAdapter$ContentHolder_ViewBinding(ChooseLandAdapter.ContentHolder target,
      View source) {
    this.target = target;

    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvModify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'tvModify'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseLandAdapter.ContentHolder target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
    target.tvAddress = null;
    target.tvDetailAddress = null;
    target.tvArea = null;
    target.tvDelete = null;
    target.tvModify = null;
  }
}
