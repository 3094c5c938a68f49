/*
 * Connects a ServiceStationAdapter.ContentHolder to the views of one inflated row. The constructor
 * looks up seven views in the source view by resource id and stores each one in the matching
 * holder field. unbind later sets those fields to null and drops the holder, and it may be called
 * only once after the constructor has run.
 */
package com.sydalio.nonghuobang.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;

public class ServiceStationAdapter$ContentHolder_ViewBinding implements Unbinder {
  private ServiceStationAdapter.ContentHolder target;

  @UiThread
  public ServiceStationAdapter$ContentHolder_ViewBinding(ServiceStationAdapter.ContentHolder target, View source) {
    // Kept so that unbind can reach the same holder and clear its fields.
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has a different class, and
    // the quoted field name goes into the error message. A layout mismatch therefore fails when
    // the row is created, not on first use.
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field \'ivCheck\'", ImageView.class);
    target.ivManagement = Utils.findRequiredViewAsType(source, R.id.iv_management, "field \'ivManagement\'", ImageView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field \'tvDetail\'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field \'tvAll\'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field \'tvDelete\'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field \'tvEdit\'", TextView.class);
    target.llManagement = Utils.findRequiredViewAsType(source, R.id.ll_management, "field \'llManagement\'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceStationAdapter.ContentHolder target = this.target;
    // A second unbind finds the target already cleared and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCheck = null;
    target.ivManagement = null;
    target.tvDetail = null;
    target.tvAll = null;
    target.tvDelete = null;
    target.tvEdit = null;
    target.llManagement = null;

    this.target = null;
  }
}
