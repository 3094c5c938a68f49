/*
 * Connects MineFragment to its inflated layout and clears that link again. The constructor looks
 * up each id under source and stores the typed view in the matching fragment field. It also gives
 * the message, personal-info, wallet, field, farmer, apprise, setting and help entries a click
 * listener that calls onViewClicked. unbind nulls those fields, then detaches and forgets each
 * listener, and a second call throws.
 */
package com.sydalio.nonghuobang.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is what makes a repeated unbind detectable.
   */
  private MineFragment target;

  /**
   * Clickable views are kept here so their listeners can be removed even after the fragment's
   * fields are nulled.
   */
  private View tvMessageView;

  private View rlPersonalInfoView;

  private View tvWalletView;

  private View tvFeildView;

  private View tvFarmerView;

  private View tvAppriseView;

  private View tvSettingView;

  private View tvHelpAndFeedbackView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onViewClicked'");
    target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
    tvMessageView = view;
    // The debouncing listener ignores a click that comes before the previous one has been reset on
    // the main thread, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All eight clickable views share this handler, and the fragment picks the action by the
        // clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    // ivHead, rlHead and tvName are display-only, so they are cast in one step and get no
    // listener.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_personal_info, "field 'rlPersonalInfo' and method 'onViewClicked'");
    target.rlPersonalInfo = Utils.castView(view, R.id.rl_personal_info, "field 'rlPersonalInfo'", RelativeLayout.class);
    rlPersonalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet, "field 'tvWallet' and method 'onViewClicked'");
    target.tvWallet = Utils.castView(view, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
    tvWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feild, "field 'tvFeild' and method 'onViewClicked'");
    target.tvFeild = Utils.castView(view, R.id.tv_feild, "field 'tvFeild'", TextView.class);
    tvFeildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_farmer, "field 'tvFarmer' and method 'onViewClicked'");
    target.tvFarmer = Utils.castView(view, R.id.tv_farmer, "field 'tvFarmer'", TextView.class);
    tvFarmerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apprise, "field 'tvApprise' and method 'onViewClicked'");
    target.tvApprise = Utils.castView(view, R.id.tv_apprise, "field 'tvApprise'", TextView.class);
    tvAppriseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help_and_feedback, "field 'tvHelpAndFeedback' and method 'onViewClicked'");
    target.tvHelpAndFeedback = Utils.castView(view, R.id.tv_help_and_feedback, "field 'tvHelpAndFeedback'", TextView.class);
    tvHelpAndFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and cleared first, so a repeated call throws IllegalStateException instead of
    // clearing a released fragment again.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared."); 
    this.target = null;

    target.tvMessage = null;
    target.ivHead = null;
    target.rlHead = null;
    target.tvName = null;
    target.rlPersonalInfo = null;
    target.tvWallet = null;
    target.tvFeild = null;
    target.tvFarmer = null;
    target.tvApprise = null;
    target.tvSetting = null;
    target.tvHelpAndFeedback = null;

    // Each listener captures the fragment, so it is detached before the view reference is dropped.
    // Otherwise the views would keep the fragment reachable.
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;
    rlPersonalInfoView.setOnClickListener(null);
    rlPersonalInfoView = null;
    tvWalletView.setOnClickListener(null);
    tvWalletView = null;
    tvFeildView.setOnClickListener(null);
    tvFeildView = null;
    tvFarmerView.setOnClickListener(null);
    tvFarmerView = null;
    tvAppriseView.setOnClickListener(null);
    tvAppriseView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    tvHelpAndFeedbackView.setOnClickListener(null);
    tvHelpAndFeedbackView = null;
  }
}
