/*
 * Connects OrderActivity's fields to the views of its order form and routes clicks on ten of those
 * views to the activity's single onClick(View). The constructor makes one pass over the layout:
 * each view is looked up by id, checked against its field's class and assigned, and each clickable
 * view also gets a debouncing listener and is kept in a private field. The text inputs and the
 * toggle are only assigned; nothing in this class reads or watches them. unbind() undoes the work:
 * it clears the activity's fields, detaches every listener it set, and throws if it runs a second
 * time.
 */
package com.sydalio.nonghuobang.activities.nealy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.views.TileButton;

public class OrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets this to null, which is how a repeated unbind() call is
   * detected.
   */
  private OrderActivity target;

  /**
   * These fields hold the ten clickable views separately from the activity's typed fields, so
   * unbind() can still remove their listeners after it has nulled the activity's fields.
   */
  private View ivToolbarLeftView;

  private View llNameView;

  private View rlCropTypeView;

  private View rlServiceTypeView;

  private View rlTimeView;

  private View tvRemarkView;

  private View tvUploadOrderView;

  private View tbAddLandView;

  private View tvChangeAreaView;

  private View tvOtherLandView;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // The decor view is the search root, so the activity's layout must already be set; otherwise
    // every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this description if the id is
    // missing, and castView throws if the class differs. Either way the exception stops the
    // constructor, and any fields and listeners set before that point stay set.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    // The debouncing listener ignores a click that arrives before the main thread has re-enabled
    // clicks after the previous one, which keeps a double tap from, for example, submitting an
    // order twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners forward to the one onClick, so the activity must branch on v's id; a
        // newly clickable view needs a case there and a matching field and cleanup here.
        target.onClick(v);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // tvToolbarRight is bound by type only, with no listener, so tapping it does not reach onClick
    // through this class.
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    // Each of the four service tiles binds an icon, a label and its container layout, and none of
    // them gets a listener in this class.
    target.ivCultivation = Utils.findRequiredViewAsType(source, R.id.iv_cultivation, "field 'ivCultivation'", ImageView.class);
    target.tvCultivation = Utils.findRequiredViewAsType(source, R.id.tv_cultivation, "field 'tvCultivation'", TextView.class);
    target.llCultivation = Utils.findRequiredViewAsType(source, R.id.ll_cultivation, "field 'llCultivation'", LinearLayout.class);
    target.ivSpray = Utils.findRequiredViewAsType(source, R.id.iv_spray, "field 'ivSpray'", ImageView.class);
    target.tvSpray = Utils.findRequiredViewAsType(source, R.id.tv_spray, "field 'tvSpray'", TextView.class);
    target.llSpray = Utils.findRequiredViewAsType(source, R.id.ll_spray, "field 'llSpray'", LinearLayout.class);
    target.ivHarvest = Utils.findRequiredViewAsType(source, R.id.iv_harvest, "field 'ivHarvest'", ImageView.class);
    target.tvHarvest = Utils.findRequiredViewAsType(source, R.id.tv_harvest, "field 'tvHarvest'", TextView.class);
    target.llHarvest = Utils.findRequiredViewAsType(source, R.id.ll_harvest, "field 'llHarvest'", LinearLayout.class);
    target.ivHire = Utils.findRequiredViewAsType(source, R.id.iv_hire, "field 'ivHire'", ImageView.class);
    target.tvHire = Utils.findRequiredViewAsType(source, R.id.tv_hire, "field 'tvHire'", TextView.class);
    target.llHire = Utils.findRequiredViewAsType(source, R.id.ll_hire, "field 'llHire'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    // llName is both assigned to the activity as a LinearLayout and given a click listener. The
    // lookup checks that the view is present, and the cast checks its class.
    view = Utils.findRequiredView(source, R.id.ll_name, "field 'llName' and method 'onClick'");
    target.llName = Utils.castView(view, R.id.ll_name, "field 'llName'", LinearLayout.class);
    llNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTextCropType = Utils.findRequiredViewAsType(source, R.id.tv_text_crop_type, "field 'tvTextCropType'", TextView.class);
    target.tvCropType = Utils.findRequiredViewAsType(source, R.id.tv_crop_type, "field 'tvCropType'", TextView.class);
    // The crop type, service type and time rows are clickable as whole RelativeLayouts, while the
    // TextViews inside them are bound only for display.
    view = Utils.findRequiredView(source, R.id.rl_crop_type, "field 'rlCropType' and method 'onClick'");
    target.rlCropType = Utils.castView(view, R.id.rl_crop_type, "field 'rlCropType'", RelativeLayout.class);
    rlCropTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTextServiceType = Utils.findRequiredViewAsType(source, R.id.tv_text_service_type, "field 'tvTextServiceType'", TextView.class);
    target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_service_type, "field 'rlServiceType' and method 'onClick'");
    target.rlServiceType = Utils.castView(view, R.id.rl_service_type, "field 'rlServiceType'", RelativeLayout.class);
    rlServiceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTextNumber = Utils.findRequiredViewAsType(source, R.id.tv_text_number, "field 'tvTextNumber'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // The number, days and price EditTexts are bound without any listener, so their contents are
    // only seen when the activity reads them.
    target.editNumber = Utils.findRequiredViewAsType(source, R.id.edit_number, "field 'editNumber'", EditText.class);
    target.rlNumber = Utils.findRequiredViewAsType(source, R.id.rl_number, "field 'rlNumber'", RelativeLayout.class);
    target.tvTextDays = Utils.findRequiredViewAsType(source, R.id.tv_text_days, "field 'tvTextDays'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.editDays = Utils.findRequiredViewAsType(source, R.id.edit_days, "field 'editDays'", EditText.class);
    target.rlDays = Utils.findRequiredViewAsType(source, R.id.rl_days, "field 'rlDays'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onClick'");
    target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    rlTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTextPrice = Utils.findRequiredViewAsType(source, R.id.tv_text_price, "field 'tvTextPrice'", TextView.class);
    target.tvMu = Utils.findRequiredViewAsType(source, R.id.tv_mu, "field 'tvMu'", TextView.class);
    target.editPrice = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'editPrice'", EditText.class);
    target.rlArea = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
    target.tvTextDespoit = Utils.findRequiredViewAsType(source, R.id.tv_text_despoit, "field 'tvTextDespoit'", TextView.class);
    // The deposit ToggleButton gets neither a click listener nor a checked listener here, so
    // toggling it never calls onClick.
    target.togglebtnDespoit = Utils.findRequiredViewAsType(source, R.id.togglebtn_despoit, "field 'togglebtnDespoit'", ToggleButton.class);
    // tvRemark is a TextView that is made clickable, and its clicks go to the same onClick as the
    // other rows.
    view = Utils.findRequiredView(source, R.id.tv_remark, "field 'tvRemark' and method 'onClick'");
    target.tvRemark = Utils.castView(view, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    tvRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_upload_order, "field 'tvUploadOrder' and method 'onClick'");
    target.tvUploadOrder = Utils.castView(view, R.id.tv_upload_order, "field 'tvUploadOrder'", TextView.class);
    tvUploadOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_add_land, "field 'tbAddLand' and method 'onClick'");
    // TileButton comes from this project's views package. castView throws if the view under
    // tb_add_land has a different class.
    target.tbAddLand = Utils.castView(view, R.id.tb_add_land, "field 'tbAddLand'", TileButton.class);
    tbAddLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llEmpty, llContent and llLand are plain containers bound for the activity to use; they
    // receive no events from this class.
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_area, "field 'tvChangeArea' and method 'onClick'");
    target.tvChangeArea = Utils.castView(view, R.id.tv_change_area, "field 'tvChangeArea'", TextView.class);
    tvChangeAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_land, "field 'tvOtherLand' and method 'onClick'");
    target.tvOtherLand = Utils.castView(view, R.id.tv_other_land, "field 'tvOtherLand'", TextView.class);
    tvOtherLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llLand = Utils.findRequiredViewAsType(source, R.id.ll_land, "field 'llLand'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // this.target is cleared right after the check, so a second call throws even if this first
    // call later fails partway.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, including the views that also got
    // listeners, so after unbind() the activity holds no view references from this layout.
    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.ivCultivation = null;
    target.tvCultivation = null;
    target.llCultivation = null;
    target.ivSpray = null;
    target.tvSpray = null;
    target.llSpray = null;
    target.ivHarvest = null;
    target.tvHarvest = null;
    target.llHarvest = null;
    target.ivHire = null;
    target.tvHire = null;
    target.llHire = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvDefault = null;
    target.llName = null;
    target.tvTextCropType = null;
    target.tvCropType = null;
    target.rlCropType = null;
    target.tvTextServiceType = null;
    target.tvServiceType = null;
    target.rlServiceType = null;
    target.tvTextNumber = null;
    target.tvNumber = null;
    target.editNumber = null;
    target.rlNumber = null;
    target.tvTextDays = null;
    target.tvDays = null;
    target.editDays = null;
    target.rlDays = null;
    target.tvTime = null;
    target.rlTime = null;
    target.tvTextPrice = null;
    target.tvMu = null;
    target.editPrice = null;
    target.rlArea = null;
    target.tvTextDespoit = null;
    target.togglebtnDespoit = null;
    target.tvRemark = null;
    target.tvTotalPrice = null;
    target.tvUploadOrder = null;
    target.tbAddLand = null;
    target.llEmpty = null;
    target.tvAddress = null;
    target.tvArea = null;
    target.tvChangeArea = null;
    target.tvOtherLand = null;
    target.llContent = null;
    target.llLand = null;

    // Each listener is removed before its reference is dropped, because the listener captures
    // target and would otherwise keep the activity reachable from the view tree. The order among
    // the ten views does not matter.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    llNameView.setOnClickListener(null);
    llNameView = null;
    rlCropTypeView.setOnClickListener(null);
    rlCropTypeView = null;
    rlServiceTypeView.setOnClickListener(null);
    rlServiceTypeView = null;
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
    tvRemarkView.setOnClickListener(null);
    tvRemarkView = null;
    tvUploadOrderView.setOnClickListener(null);
    tvUploadOrderView = null;
    tbAddLandView.setOnClickListener(null);
    tbAddLandView = null;
    tvChangeAreaView.setOnClickListener(null);
    tvChangeAreaView = null;
    tvOtherLandView.setOnClickListener(null);
    tvOtherLandView = null;
  }
}
