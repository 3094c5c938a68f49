/*
 * Finds the helper-application screen's views under a root view and stores them in the activity's
 * fields. Clicks on the back icon, the four service rows and the upload button go through
 * debouncing listeners to the activity's onClick, which tells them apart by view id. The
 * one-argument constructor uses the window's decor view as that root. The clickable views are also
 * kept in fields here so unbind can remove their listeners after it has nulled the activity's
 * fields. unbind may run only once.
 */
package com.sydalio.nonghuobang.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.views.TileButton;

public class ApplyHelperActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind so a second call can be detected.
   */
  private ApplyHelperActivity target;

  /**
   * The six clickable views are held separately so their listeners can be removed once the
   * activity's fields are cleared.
   */
  private View viewIvToolbarLeft;

  private View viewLlCultivation;

  private View viewLlSpray;

  private View viewLlHarvest;

  private View viewLlHire;

  private View viewTbUpload;

  @UiThread
  public ApplyHelperActivity_ViewBinding(ApplyHelperActivity target) {
    // Every id looked up below must exist somewhere in the activity's window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyHelperActivity_ViewBinding(final ApplyHelperActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws on a wrong view class; the
    // description string is used in that error.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    viewIvToolbarLeft = view;
    // The debouncing listener drops clicks that arrive before the main thread has handled the
    // previous one, so a double tap gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.ivCultivation = Utils.findRequiredViewAsType(source, R.id.iv_cultivation, "field 'ivCultivation'", ImageView.class);
    target.tvCultivation = Utils.findRequiredViewAsType(source, R.id.tv_cultivation, "field 'tvCultivation'", TextView.class);
    // Only the row containers get listeners; their icon and text views are bound as plain fields
    // so onClick can change their image and color.
    view = Utils.findRequiredView(source, R.id.ll_cultivation, "field 'llCultivation' and method 'onClick'");
    target.llCultivation = Utils.castView(view, R.id.ll_cultivation, "field 'llCultivation'", LinearLayout.class);
    viewLlCultivation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivSpray = Utils.findRequiredViewAsType(source, R.id.iv_spray, "field 'ivSpray'", ImageView.class);
    target.tvSpray = Utils.findRequiredViewAsType(source, R.id.tv_spray, "field 'tvSpray'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_spray, "field 'llSpray' and method 'onClick'");
    target.llSpray = Utils.castView(view, R.id.ll_spray, "field 'llSpray'", LinearLayout.class);
    viewLlSpray = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivHarvest = Utils.findRequiredViewAsType(source, R.id.iv_harvest, "field 'ivHarvest'", ImageView.class);
    target.tvHarvest = Utils.findRequiredViewAsType(source, R.id.tv_harvest, "field 'tvHarvest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_harvest, "field 'llHarvest' and method 'onClick'");
    target.llHarvest = Utils.castView(view, R.id.ll_harvest, "field 'llHarvest'", LinearLayout.class);
    viewLlHarvest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivHire = Utils.findRequiredViewAsType(source, R.id.iv_hire, "field 'ivHire'", ImageView.class);
    target.tvHire = Utils.findRequiredViewAsType(source, R.id.tv_hire, "field 'tvHire'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_hire, "field 'llHire' and method 'onClick'");
    target.llHire = Utils.castView(view, R.id.ll_hire, "field 'llHire'", LinearLayout.class);
    viewLlHire = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The name and card number views get no listener; the activity fills them from the intent
    // extra.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    // Taps on the upload button reach the upload case of onClick, which builds and sends the
    // request.
    view = Utils.findRequiredView(source, R.id.tb_upload, "field 'tbUpload' and method 'onClick'");
    target.tbUpload = Utils.castView(view, R.id.tb_upload, "field 'tbUpload'", TileButton.class);
    viewTbUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyHelperActivity target = this.target;
    // A second unbind call throws here before any listener field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the null check above fails on any later call.
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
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
    target.tvCardNo = null;
    target.tbUpload = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // stop referencing it.
    viewIvToolbarLeft.setOnClickListener(null);
    viewIvToolbarLeft = null;
    viewLlCultivation.setOnClickListener(null);
    viewLlCultivation = null;
    viewLlSpray.setOnClickListener(null);
    viewLlSpray = null;
    viewLlHarvest.setOnClickListener(null);
    viewLlHarvest = null;
    viewLlHire.setOnClickListener(null);
    viewLlHire = null;
    viewTbUpload.setOnClickListener(null);
    viewTbUpload = null;
  }
}
