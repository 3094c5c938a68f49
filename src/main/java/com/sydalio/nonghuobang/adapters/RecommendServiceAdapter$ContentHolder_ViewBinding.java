/*
 * Wires the fourteen views of one recommended-service list row into a
 * RecommendServiceAdapter.ContentHolder, and later detaches them. The constructor finds each view
 * in the inflated row by its layout id and assigns it to the matching holder field. The layout
 * must therefore contain every listed id with a compatible view type. unbind releases the holder
 * and nulls the same fields, and it may run only once per binding.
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

public class RecommendServiceAdapter$ContentHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null after unbind, which is how a second unbind is detected.
   */
  private RecommendServiceAdapter.ContentHolder target;

  @UiThread
  public RecommendServiceAdapter$ContentHolder_ViewBinding(
      RecommendServiceAdapter.ContentHolder target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife raises an exception naming the quoted field when the id
    // is absent or the view has another type. A layout mismatch therefore surfaces when the row is
    // created, not later as a null field.
    target.ivMachine = Utils.findRequiredViewAsType(source, R.id.iv_machine, "field 'ivMachine'", ImageView.class);
    target.tvJobType = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'tvJobType'", TextView.class);
    target.tvAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_authentication, "field 'tvAuthentication'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvScoreText = Utils.findRequiredViewAsType(source, R.id.tv_score_text, "field 'tvScoreText'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvMachine = Utils.findRequiredViewAsType(source, R.id.tv_machine, "field 'tvMachine'", TextView.class);
    target.tvOnOff = Utils.findRequiredViewAsType(source, R.id.tv_on_off, "field 'tvOnOff'", TextView.class);
    target.ivUpDown = Utils.findRequiredViewAsType(source, R.id.iv_up_down, "field 'ivUpDown'", ImageView.class);
    target.llMachine = Utils.findRequiredViewAsType(source, R.id.ll_machine, "field 'llMachine'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendServiceAdapter.ContentHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMachine = null;
    target.tvJobType = null;
    target.tvAuthentication = null;
    target.tvName = null;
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
