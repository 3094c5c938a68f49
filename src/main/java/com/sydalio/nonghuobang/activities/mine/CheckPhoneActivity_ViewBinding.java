/*
 * Connects CheckPhoneActivity to its views. The constructor looks up each view by id under a root
 * view and stores it in the activity's matching field. It also gives the six clickable views
 * listeners that pass each click to the activity's onClick. References to those six views are kept
 * so unbind can detach their listeners after clearing every field it filled.
 */
package com.sydalio.nonghuobang.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.views.CountDownButton;
import com.sydalio.nonghuobang.views.TileButton;

/**
 * One instance serves one bound activity. target becomes null after unbind, and that is how a
 * second unbind is detected.
 */
public class CheckPhoneActivity_ViewBinding implements Unbinder {
  private CheckPhoneActivity target;

  /**
   * These six references exist only so unbind can remove the listeners set on these views.
   */
  private View viewDeletePhone;
  private View viewDisplay;
  private View viewDeletePassword;
  private View viewCountDown;
  private View viewRegister;
  private View viewToolbarLeft;

  /**
   * Uses the window's decor view as root, so each id is searched across the whole activity window.
   */
  @UiThread
  public CheckPhoneActivity_ViewBinding(CheckPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckPhoneActivity_ViewBinding(final CheckPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming its field when the id is missing under
    // source, so binding stops on a layout without one of these views.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    // Each clickable view is first found as a plain View, then cast to its field's type and kept
    // in a view field before it gets its listener.
    view = Utils.findRequiredView(source, R.id.iv_delete_phone, "field 'ivDeletePhone' and method 'onClick'");
    target.ivDeletePhone = Utils.castView(view, R.id.iv_delete_phone, "field 'ivDeletePhone'", ImageView.class);
    viewDeletePhone = view;
    // Each DebouncingOnClickListener passes the clicked view to target.onClick, which branches on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_display, "field 'tvDisplay' and method 'onClick'");
    target.tvDisplay = Utils.castView(view, R.id.tv_display, "field 'tvDisplay'", TextView.class);
    viewDisplay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_password, "field 'ivDeletePassword' and method 'onClick'");
    target.ivDeletePassword = Utils.castView(view, R.id.iv_delete_password, "field 'ivDeletePassword'", ImageView.class);
    viewDeletePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_count_down, "field 'btnCountDown' and method 'onClick'");
    target.btnCountDown = Utils.castView(view, R.id.btn_count_down, "field 'btnCountDown'", CountDownButton.class);
    viewCountDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", TileButton.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRegisterBg = Utils.findRequiredViewAsType(source, R.id.ll_register_bg, "field 'llRegisterBg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    viewToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls all thirteen fields, then removes the six click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    CheckPhoneActivity target = this.target;
    // target is cleared before anything else, so a repeated call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.editPhone = null;
    target.ivDeletePhone = null;
    target.tvDisplay = null;
    target.editPassword = null;
    target.ivDeletePassword = null;
    target.btnCountDown = null;
    target.editCode = null;
    target.btnRegister = null;
    target.llRegisterBg = null;
    target.ivToolbarLeft = null;

    // Removing each listener drops that view's reference, held through the listener, to the
    // activity.
    viewDeletePhone.setOnClickListener(null);
    viewDeletePhone = null;
    viewDisplay.setOnClickListener(null);
    viewDisplay = null;
    viewDeletePassword.setOnClickListener(null);
    viewDeletePassword = null;
    viewCountDown.setOnClickListener(null);
    viewCountDown = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
  }
}
