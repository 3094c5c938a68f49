/*
 * Connects the five view fields of a ChooseHelperAdapter row holder to widgets in its row view,
 * and releases them on unbind. Each lookup is by id and casts to the field's type, failing fast if
 * an id is absent. unbind may run only once.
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

public class ChooseHelperAdapter$ContentHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; cleared by unbind.
   */
  private ChooseHelperAdapter.ContentHolder target;

  /**
   * Throws IllegalStateException, naming the quoted field, if the row lacks any of these ids.
   */
  @UiThread
  public ChooseHelperAdapter$ContentHolder_ViewBinding(ChooseHelperAdapter.ContentHolder target,
      View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseHelperAdapter.ContentHolder target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.rlHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.llItem = null;
  }
}
