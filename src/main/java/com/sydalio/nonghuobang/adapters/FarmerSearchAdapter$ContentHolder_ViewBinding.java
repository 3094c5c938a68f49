/*
 * Fills the ten view fields of a FarmerSearchAdapter.ContentHolder from the row view passed in,
 * and empties them again on unbind. The constructor runs once per holder, from ButterKnife.bind in
 * the holder's constructor. unbind may run only once after that.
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

public class FarmerSearchAdapter$ContentHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets this to null, which is how a second unbind is detected.
   */
  private FarmerSearchAdapter.ContentHolder target;

  @UiThread
  public FarmerSearchAdapter$ContentHolder_ViewBinding(FarmerSearchAdapter.ContentHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if source lacks the id or the view is not of the
    // given class, and the quoted text names the field in that message. So the row layout must
    // hold all ten ids.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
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

  @Override
  @CallSuper
  public void unbind() {
    FarmerSearchAdapter.ContentHolder target = this.target;
    // Reading target into a local and nulling the field first makes any later unbind fail here
    // instead of clearing a holder that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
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
