/*
 * Connects each view field of a HelperServiceAdapter.ContentHolder to the view with the matching
 * resource id under a row's root view, and later releases those references. The ContentHolder
 * constructor reaches this through ButterKnife.bind. The constructor must run first, on the UI
 * thread. unbind may be called only once, because a second call throws.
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
import com.sydalio.nonghuobang.views.TileButton;

public class HelperServiceAdapter$ContentHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private HelperServiceAdapter.ContentHolder target;

  /**
   * Looks up each field's view under source. If an id is missing or a view has another type, the
   * lookup fails, and the quoted field name tells which field it was for.
   */
  @UiThread
  public HelperServiceAdapter$ContentHolder_ViewBinding(HelperServiceAdapter.ContentHolder target,
      View source) {
    this.target = target;

    target.tvJobType = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'tvJobType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivMachine = Utils.findRequiredViewAsType(source, R.id.iv_machine, "field 'ivMachine'", ImageView.class);
    target.tvServiceStation = Utils.findRequiredViewAsType(source, R.id.tv_service_station, "field 'tvServiceStation'", TextView.class);
    target.tvAreaText = Utils.findRequiredViewAsType(source, R.id.tv_area_text, "field 'tvAreaText'", TextView.class);
    target.tvServiceArea = Utils.findRequiredViewAsType(source, R.id.tv_service_area, "field 'tvServiceArea'", TextView.class);
    target.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_service_price, "field 'tvServicePrice'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    target.tvServicePayType = Utils.findRequiredViewAsType(source, R.id.tv_service_pay_type, "field 'tvServicePayType'", TextView.class);
    target.llLabels = Utils.findRequiredViewAsType(source, R.id.ll_labels, "field 'llLabels'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // The order button is cast to the app's TileButton, so the view with this id in the layout
    // must be of that class.
    target.tbOrder = Utils.findRequiredViewAsType(source, R.id.tb_order, "field 'tbOrder'", TileButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelperServiceAdapter.ContentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding itself no longer points at the holder. Nulling the
    // fields afterwards makes the holder drop its view references.
    this.target = null;

    target.tvJobType = null;
    target.tvName = null;
    target.ivMachine = null;
    target.tvServiceStation = null;
    target.tvAreaText = null;
    target.tvServiceArea = null;
    target.tvServicePrice = null;
    target.tvServiceTime = null;
    target.ivCard = null;
    target.tvServicePayType = null;
    target.llLabels = null;
    target.llContent = null;
    target.tbOrder = null;
  }
}
