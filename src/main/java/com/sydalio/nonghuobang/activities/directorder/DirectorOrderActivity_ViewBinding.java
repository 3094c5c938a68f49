/*
 * Wires the order-form screen of DirectorOrderActivity to its layout: the constructor finds each
 * view by resource id, checks it against the field's type, and stores it on the activity. Fourteen
 * of those views also get a debouncing click listener that forwards the click to the activity's
 * single onClick(View), so that method must tell them apart by the view passed in. The clickable
 * views are also kept in this binding's own fields, so unbind can detach their listeners after
 * nulling the activity's fields. unbind may be called only once.
 */
package com.sydalio.nonghuobang.activities.directorder;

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

public class DirectorOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private DirectorOrderActivity target;

  /**
   * Plain references to each clickable view, kept apart from the activity's typed fields so unbind
   * can still reach them and remove the listeners after those fields are nulled.
   */
  private View ivToolbarLeftView;
  private View tbAddLandView;
  private View tvChangeAreaView;
  private View tvOtherLandView;
  private View llNameView;
  private View llCultivationView;
  private View llSprayView;
  private View llHarvestView;
  private View llHireView;
  private View rlCropTypeView;
  private View rlServiceTypeView;
  private View tvRemarkView;
  private View tvUploadOrderView;
  private View rlTimeView;

  @UiThread
  public DirectorOrderActivity_ViewBinding(DirectorOrderActivity target) {
    // Rooting the lookup at the decor view requires setContentView to have run before this binding
    // is created; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DirectorOrderActivity_ViewBinding(final DirectorOrderActivity target, View source) {
    this.target = target;

    // view is reused for every clickable widget: it holds the found view long enough to cast it,
    // cache it for unbind and attach the listener.
    View view;
    // The description names both the field and the method, so a missing id reports which binding
    // needed it; castView then checks that the view really is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    // Each listener captures the final target and forwards to onClick; DebouncingOnClickListener
    // ignores a click that follows another before the main thread has moved on, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Non-clickable views are fetched and cast in one step; a missing id or a wrong type throws
    // here rather than surfacing later as a null or a cast failure.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tb_add_land, "field 'tbAddLand' and method 'onClick'");
    target.tbAddLand = Utils.castView(view, R.id.tb_add_land, "field 'tbAddLand'", TileButton.class);
    tbAddLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    // tvChangeArea and tvOtherLand are text views yet clickable; they share onClick with every
    // other clickable view, so each one needs its own case there.
    view = Utils.findRequiredView(source, R.id.tv_change_area, "field 'tvChangeArea' and method 'onClick'");
    target.tvChangeArea = Utils.castView(view, R.id.tv_change_area, "field 'tvChangeArea'", TextView.class);
    tvChangeAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_land, "field 'tvOtherLand' and method 'onClick'");
    target.tvOtherLand = Utils.castView(view, R.id.tv_other_land, "field 'tvOtherLand'", TextView.class);
    tvOtherLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // Field names and ids differ here: cardLand is the view with id ll_land, and cardName below is
    // ll_name, so searching the layout by field name will not find them.
    target.cardLand = Utils.findRequiredViewAsType(source, R.id.ll_land, "field 'cardLand'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_name, "field 'cardName' and method 'onClick'");
    target.cardName = Utils.castView(view, R.id.ll_name, "field 'cardName'", LinearLayout.class);
    llNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCultivation = Utils.findRequiredViewAsType(source, R.id.iv_cultivation, "field 'ivCultivation'", ImageView.class);
    target.tvCultivation = Utils.findRequiredViewAsType(source, R.id.tv_cultivation, "field 'tvCultivation'", TextView.class);
    // Each of the four service options (cultivation, spray, harvest, hire) pairs an icon and a
    // label, bound without listeners, with a LinearLayout that takes the click, so onClick sees
    // the LinearLayout and never the icon or the label.
    view = Utils.findRequiredView(source, R.id.ll_cultivation, "field 'llCultivation' and method 'onClick'");
    target.llCultivation = Utils.castView(view, R.id.ll_cultivation, "field 'llCultivation'", LinearLayout.class);
    llCultivationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSpray = Utils.findRequiredViewAsType(source, R.id.iv_spray, "field 'ivSpray'", ImageView.class);
    target.tvSpray = Utils.findRequiredViewAsType(source, R.id.tv_spray, "field 'tvSpray'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_spray, "field 'llSpray' and method 'onClick'");
    target.llSpray = Utils.castView(view, R.id.ll_spray, "field 'llSpray'", LinearLayout.class);
    llSprayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivHarvest = Utils.findRequiredViewAsType(source, R.id.iv_harvest, "field 'ivHarvest'", ImageView.class);
    target.tvHarvest = Utils.findRequiredViewAsType(source, R.id.tv_harvest, "field 'tvHarvest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_harvest, "field 'llHarvest' and method 'onClick'");
    target.llHarvest = Utils.castView(view, R.id.ll_harvest, "field 'llHarvest'", LinearLayout.class);
    llHarvestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivHire = Utils.findRequiredViewAsType(source, R.id.iv_hire, "field 'ivHire'", ImageView.class);
    target.tvHire = Utils.findRequiredViewAsType(source, R.id.tv_hire, "field 'tvHire'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_hire, "field 'llHire' and method 'onClick'");
    target.llHire = Utils.castView(view, R.id.ll_hire, "field 'llHire'", LinearLayout.class);
    llHireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTextCropType = Utils.findRequiredViewAsType(source, R.id.tv_text_crop_type, "field 'tvTextCropType'", TextView.class);
    target.tvCropType = Utils.findRequiredViewAsType(source, R.id.tv_crop_type, "field 'tvCropType'", TextView.class);
    // For the crop and service rows the RelativeLayout takes the click, while the paired TextViews
    // are bound only for display.
    view = Utils.findRequiredView(source, R.id.rl_crop_type, "field 'rlCropType' and method 'onClick'");
    target.rlCropType = Utils.castView(view, R.id.rl_crop_type, "field 'rlCropType'", RelativeLayout.class);
    rlCropTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTextServiceType = Utils.findRequiredViewAsType(source, R.id.tv_text_service_type, "field 'tvTextServiceType'", TextView.class);
    target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_service_type, "field 'rlServiceType' and method 'onClick'");
    target.rlServiceType = Utils.castView(view, R.id.rl_service_type, "field 'rlServiceType'", RelativeLayout.class);
    rlServiceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTextNumber = Utils.findRequiredViewAsType(source, R.id.tv_text_number, "field 'tvTextNumber'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // Number, days and price each have an EditText alongside label TextViews; all are bound
    // without listeners, so any text handling must be set up by the activity itself.
    target.editNumber = Utils.findRequiredViewAsType(source, R.id.edit_number, "field 'editNumber'", EditText.class);
    target.rlNumber = Utils.findRequiredViewAsType(source, R.id.rl_number, "field 'rlNumber'", RelativeLayout.class);
    target.tvTextDays = Utils.findRequiredViewAsType(source, R.id.tv_text_days, "field 'tvTextDays'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.editDays = Utils.findRequiredViewAsType(source, R.id.edit_days, "field 'editDays'", EditText.class);
    target.rlDays = Utils.findRequiredViewAsType(source, R.id.rl_days, "field 'rlDays'", RelativeLayout.class);
    target.tvTextPrice = Utils.findRequiredViewAsType(source, R.id.tv_text_price, "field 'tvTextPrice'", TextView.class);
    target.tvMu = Utils.findRequiredViewAsType(source, R.id.tv_mu, "field 'tvMu'", TextView.class);
    target.editPrice = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'editPrice'", EditText.class);
    target.rlArea = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
    target.tvTextDespoit = Utils.findRequiredViewAsType(source, R.id.tv_text_despoit, "field 'tvTextDespoit'", TextView.class);
    // The two toggle buttons get no click binding either; the activity has to read or listen to
    // their checked state on its own.
    target.togglebtnDespoit = Utils.findRequiredViewAsType(source, R.id.togglebtn_despoit, "field 'togglebtnDespoit'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.tv_remark, "field 'tvRemark' and method 'onClick'");
    target.tvRemark = Utils.castView(view, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    tvRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvUploadOrder goes through the same shared, debounced onClick as every other clickable view.
    view = Utils.findRequiredView(source, R.id.tv_upload_order, "field 'tvUploadOrder' and method 'onClick'");
    target.tvUploadOrder = Utils.castView(view, R.id.tv_upload_order, "field 'tvUploadOrder'", TextView.class);
    tvUploadOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // rlTime, not tvTime, carries the listener, so onClick receives the rlTime view for time taps.
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onClick'");
    target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    rlTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last lookup; once the constructor returns, every field cleared in unbind holds a
    // view.
    target.togglebtnAssign = Utils.findRequiredViewAsType(source, R.id.togglebtn_assign, "field 'togglebtnAssign'", ToggleButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling this.target first makes a repeated call hit the exception
    // below, while the local still lets this call clear the activity's fields.
    DirectorOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the view tree from the activity, so any activity code that
    // touches these fields after unbind gets a NullPointerException.
    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.tbAddLand = null;
    target.llEmpty = null;
    target.tvAddress = null;
    target.tvArea = null;
    target.tvChangeArea = null;
    target.tvOtherLand = null;
    target.llContent = null;
    target.cardLand = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvDefault = null;
    target.cardName = null;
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
    target.tvTextPrice = null;
    target.tvMu = null;
    target.editPrice = null;
    target.rlArea = null;
    target.tvTextDespoit = null;
    target.togglebtnDespoit = null;
    target.tvRemark = null;
    target.tvUploadOrder = null;
    target.tvTotalPrice = null;
    target.tvTime = null;
    target.rlTime = null;
    target.togglebtnAssign = null;

    // Listeners are removed so the views no longer hold the anonymous classes that capture target;
    // each cached view is then nulled too.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    tbAddLandView.setOnClickListener(null);
    tbAddLandView = null;
    tvChangeAreaView.setOnClickListener(null);
    tvChangeAreaView = null;
    tvOtherLandView.setOnClickListener(null);
    tvOtherLandView = null;
    llNameView.setOnClickListener(null);
    llNameView = null;
    llCultivationView.setOnClickListener(null);
    llCultivationView = null;
    llSprayView.setOnClickListener(null);
    llSprayView = null;
    llHarvestView.setOnClickListener(null);
    llHarvestView = null;
    llHireView.setOnClickListener(null);
    llHireView = null;
    rlCropTypeView.setOnClickListener(null);
    rlCropTypeView = null;
    rlServiceTypeView.setOnClickListener(null);
    rlServiceTypeView = null;
    tvRemarkView.setOnClickListener(null);
    tvRemarkView = null;
    tvUploadOrderView.setOnClickListener(null);
    tvUploadOrderView = null;
    // rlTimeView is the last of the fourteen cached views; a clickable view added to the
    // constructor needs a matching pair of lines here, or its listener stays attached.
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
  }
}
