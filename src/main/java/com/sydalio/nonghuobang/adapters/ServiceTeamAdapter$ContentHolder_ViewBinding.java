/*
 * Connects a ServiceTeamAdapter.ContentHolder to the thirteen views of one team row. The
 * constructor finds each view by resource id inside the source view and assigns it to the matching
 * holder field. unbind sets all those fields back to null and forgets the holder, and it may be
 * called only once after binding.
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

public class ServiceTeamAdapter$ContentHolder_ViewBinding implements Unbinder {
  private ServiceTeamAdapter.ContentHolder target;

  @UiThread
  public ServiceTeamAdapter$ContentHolder_ViewBinding(ServiceTeamAdapter.ContentHolder target, View source) {
    // Stored so that unbind can later clear this holder's fields.
    this.target = target;

    // Each required lookup throws when the id is absent from the row or the view is of another
    // class, and the quoted field name appears in that error.
    target.llRepair = Utils.findRequiredViewAsType(source, R.id.ll_repair, "field \'llRepair\'", LinearLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field \'ivHead\'", ImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field \'rlHead\'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field \'tvName\'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field \'tvPhone\'", TextView.class);
    // line is declared as a plain View, so it is looked up without any type check.
    target.line = Utils.findRequiredView(source, R.id.line, "field \'line\'");
    target.tvFinishOrder = Utils.findRequiredViewAsType(source, R.id.tv_finish_order, "field \'tvFinishOrder\'", TextView.class);
    target.tvDoingOrder = Utils.findRequiredViewAsType(source, R.id.tv_doing_order, "field \'tvDoingOrder\'", TextView.class);
    target.llState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field \'llState\'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field \'tv1\'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field \'tv2\'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field \'tv3\'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field \'tv4\'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceTeamAdapter.ContentHolder target = this.target;
    // Calling unbind again after the target was cleared ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llRepair = null;
    target.ivHead = null;
    target.rlHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.line = null;
    target.tvFinishOrder = null;
    target.tvDoingOrder = null;
    target.llState = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;

    // Dropping the holder reference is what lets that second call be detected.
    this.target = null;
  }
}
