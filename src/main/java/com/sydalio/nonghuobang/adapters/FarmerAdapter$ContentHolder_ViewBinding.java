/*
 * Binds the fourteen views of one farmer row into the fields of a FarmerAdapter.ContentHolder, and
 * releases them again. The constructor finds each view by id under source and stores it with its
 * type on target. A layout that lacks one of these ids, or gives one a different widget type,
 * fails at bind time rather than later in the adapter. unbind detaches target before nulling the
 * fields, so a second call throws.
 */
package com.sydalio.nonghuobang.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;

public class FarmerAdapter$ContentHolder_ViewBinding implements Unbinder {
  private FarmerAdapter.ContentHolder target;

  @UiThread
  public FarmerAdapter$ContentHolder_ViewBinding(FarmerAdapter.ContentHolder target, View source) {
    // target is kept so that unbind can later clear the same holder's fields.
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.ivForward = Utils.findRequiredViewAsType(source, R.id.iv_forward, "field 'ivForward'", ImageView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.btnOrder = Utils.findRequiredViewAsType(source, R.id.btn_order, "field 'btnOrder'", Button.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvJobType = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'tvJobType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlLand = Utils.findRequiredViewAsType(source, R.id.rl_land, "field 'rlLand'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmerAdapter.ContentHolder target = this.target;
    // Guards against a second unbind: the holder reference is already gone, so there is nothing to
    // clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the holder drop its references to the inflated layout once the
    // binding is released.
    target.ivHead = null;
    target.rlHead = null;
    target.tvName = null;
    target.tvScore = null;
    target.tvPhone = null;
    target.ivCheck = null;
    target.ivForward = null;
    target.rlContent = null;
    target.btnOrder = null;
    target.tvOrderMoney = null;
    target.tvOrderNum = null;
    target.tvJobType = null;
    target.tvAddress = null;
    target.rlLand = null;
  }
}
