/*
 * Connects each view field of a ChooseFarmerAdapter row holder to its widget in the row view, and
 * later lets those references go. The constructor looks up all eleven views by id in the source
 * view and casts each one to the field's type. unbind clears the same eleven fields and works only
 * once per binding.
 */
package com.sydalio.nonghuobang.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;

public class ChooseFarmerAdapter$ContentHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private ChooseFarmerAdapter.ContentHolder target;

  /**
   * findRequiredViewAsType throws IllegalStateException, naming the quoted field, when an id is
   * missing from source or has the wrong widget type, so a broken row layout fails as soon as the
   * holder is built.
   */
  @UiThread
  public ChooseFarmerAdapter$ContentHolder_ViewBinding(ChooseFarmerAdapter.ContentHolder target,
      View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvModify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'tvModify'", TextView.class);
  }

  /**
   * Nulls every bound field so the holder stops referencing the row's views; subclasses overriding
   * this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChooseFarmerAdapter.ContentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.ivHead = null;
    target.rlHead = null;
    target.tvName = null;
    target.tvScore = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.ivCheck = null;
    target.rlContent = null;
    target.tvOrderNum = null;
    target.tvDelete = null;
    target.tvModify = null;
  }
}
