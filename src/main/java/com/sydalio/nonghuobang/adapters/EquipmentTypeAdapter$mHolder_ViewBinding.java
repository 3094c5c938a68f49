/*
 * Binds the four views of one equipment category row into the fields of an
 * EquipmentTypeAdapter.mHolder, and releases them later. The constructor looks up each view by id
 * under source and stores it on target. unbind clears target first and then nulls every field, so
 * it may run only once per binding.
 */
package com.sydalio.nonghuobang.adapters;

import android.support.v7.widget.RecyclerView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;

public class EquipmentTypeAdapter$mHolder_ViewBinding implements Unbinder {
  private EquipmentTypeAdapter.mHolder target;

  @UiThread
  public EquipmentTypeAdapter$mHolder_ViewBinding(EquipmentTypeAdapter.mHolder target,
      View source) {
    this.target = target;

    target.tvEquipmentBigType = Utils.findRequiredViewAsType(source, R.id.tv_equipment_big_type, "field 'tvEquipmentBigType'", TextView.class);
    target.ivSlide = Utils.findRequiredViewAsType(source, R.id.iv_slide, "field 'ivSlide'", ImageView.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.llEquipmentBigType = Utils.findRequiredViewAsType(source, R.id.ll_equipment_big_type, "field 'llEquipmentBigType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentTypeAdapter.mHolder target = this.target;
    // A second unbind finds target already null and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEquipmentBigType = null;
    target.ivSlide = null;
    target.rvType = null;
    target.llEquipmentBigType = null;
  }
}
