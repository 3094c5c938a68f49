/*
 * Fills each view field of a HomePageDetailAdapter.ContentHolder from the row view by resource id
 * and clears those fields again on request. ButterKnife.bind in the holder's constructor leads
 * here. unbind works only once after construction, and a repeated call throws
 * IllegalStateException.
 */
package com.sydalio.nonghuobang.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;

public class HomePageDetailAdapter$ContentHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the same holder. It is null once unbinding has happened.
   */
  private HomePageDetailAdapter.ContentHolder target;

  /**
   * Must run on the UI thread. Every field is required, so a layout missing one of these ids, or
   * holding a view of the wrong class, makes the lookup fail and the message names the field.
   */
  @UiThread
  public HomePageDetailAdapter$ContentHolder_ViewBinding(HomePageDetailAdapter.ContentHolder target,
      View source) {
    this.target = target;

    target.ivMachine = Utils.findRequiredViewAsType(source, R.id.iv_machine, "field 'ivMachine'", ImageView.class);
    target.tvJobType = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'tvJobType'", TextView.class);
    target.tvAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_authentication, "field 'tvAuthentication'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCropType = Utils.findRequiredViewAsType(source, R.id.tv_crop_type, "field 'tvCropType'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvScoreText = Utils.findRequiredViewAsType(source, R.id.tv_score_text, "field 'tvScoreText'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    // The row's root content area is looked up as a RelativeLayout, so the layout must use that
    // class for this id.
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvMachine = Utils.findRequiredViewAsType(source, R.id.tv_machine, "field 'tvMachine'", TextView.class);
    target.tvOnOff = Utils.findRequiredViewAsType(source, R.id.tv_on_off, "field 'tvOnOff'", TextView.class);
    target.ivUpDown = Utils.findRequiredViewAsType(source, R.id.iv_up_down, "field 'ivUpDown'", ImageView.class);
    target.llMachine = Utils.findRequiredViewAsType(source, R.id.ll_machine, "field 'llMachine'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageDetailAdapter.ContentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, which is why a second unbind sees
    // null and throws instead of clearing again.
    this.target = null;

    // Nulling each field lets the holder release the views it was given.
    target.ivMachine = null;
    target.tvJobType = null;
    target.tvAuthentication = null;
    target.tvName = null;
    target.tvCropType = null;
    target.tvNumber = null;
    target.tvScore = null;
    target.tvScoreText = null;
    target.tvPrice = null;
    target.tvDistance = null;
    target.rlContent = null;
    target.tvMachine = null;
    target.tvOnOff = null;
    target.ivUpDown = null;
    target.llMachine = null;
  }
}
