/*
 * Connects a recommended-helper row holder to its eight views. The constructor finds each view by
 * id in the row view, checks it against the field's type and stores it, and unbind sets all eight
 * back to null. The holder's own constructor reads btnCheck right after this binding runs, so
 * btn_check must exist in the row layout.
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

public class RecommendHelperAdapter$ContentHolder_ViewBinding implements Unbinder {
  private RecommendHelperAdapter.ContentHolder target;

  @UiThread
  public RecommendHelperAdapter$ContentHolder_ViewBinding(RecommendHelperAdapter.ContentHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when the id is absent or the view has
    // another type.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.btnCheck = Utils.findRequiredViewAsType(source, R.id.btn_check, "field 'btnCheck'", Button.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_authentication, "field 'tvAuthentication'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendHelperAdapter.ContentHolder target = this.target;
    // A null target marks a binding that is already unbound, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.rlHead = null;
    target.tvName = null;
    target.tvScore = null;
    target.tvPhone = null;
    target.btnCheck = null;
    target.rlContent = null;
    target.tvAuthentication = null;
  }
}
