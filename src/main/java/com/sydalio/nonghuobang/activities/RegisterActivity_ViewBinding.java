/*
 * Binds RegisterActivity's view fields to views looked up by id under a root view, and sends
 * clicks from eleven of those views to the activity's single onClick through ButterKnife
 * debouncing listeners. The constructor fills the target's fields and keeps its own reference to
 * every clickable view. unbind() later uses those references to detach the listeners and null both
 * sets of references. Lookups go through ButterKnife's required-view helpers, so the layout must
 * contain every id with the expected type, and the quoted field names only serve to label those
 * helpers' errors.
 */
package com.sydalio.nonghuobang.activities;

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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks this binding as already
   * cleared.
   */
  private RegisterActivity target;

  /**
   * Each clickable view is kept here as well as in the activity field, so unbind can remove its
   * listener even after the activity fields have been nulled.
   */
  private View ivDeletePhoneView;

  private View tvDisplayView;

  private View ivDeletePasswordView;

  private View btnRegisterView;

  private View tvUserProtocolView;

  private View btnCountDownView;

  private View ivPersonalAccountView;

  private View ivCompanyAccountView;

  private View tvPersonalAccountView;

  private View tvCompanyAccountView;

  private View ivToolbarLeftView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, so one lookup serves both the field
    // assignment and the listener registration.
    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    // Clickable views take two steps: the plain view is found first and then cast for the field,
    // so the same instance gets the typed field, the stored reference and the listener.
    view = Utils.findRequiredView(source, R.id.iv_delete_phone, "field 'ivDeletePhone' and method 'onClick'");
    target.ivDeletePhone = Utils.castView(view, R.id.iv_delete_phone, "field 'ivDeletePhone'", ImageView.class);
    ivDeletePhoneView = view;
    // The debouncing listener drops a click that arrives too soon after an earlier one, so a fast
    // double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same target method, so RegisterActivity.onClick must tell
        // them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_display, "field 'tvDisplay' and method 'onClick'");
    target.tvDisplay = Utils.castView(view, R.id.tv_display, "field 'tvDisplay'", TextView.class);
    tvDisplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_password, "field 'ivDeletePassword' and method 'onClick'");
    target.ivDeletePassword = Utils.castView(view, R.id.iv_delete_password, "field 'ivDeletePassword'", ImageView.class);
    ivDeletePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", TileButton.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_protocol, "field 'tvUserProtocol' and method 'onClick'");
    target.tvUserProtocol = Utils.castView(view, R.id.tv_user_protocol, "field 'tvUserProtocol'", TextView.class);
    tvUserProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The background layout is only assigned and gets no listener, so no reference to it is kept
    // for unbind.
    target.llRegisterBg = Utils.findRequiredViewAsType(source, R.id.ll_register_bg, "field 'llRegisterBg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_count_down, "field 'btnCountDown' and method 'onClick'");
    target.btnCountDown = Utils.castView(view, R.id.btn_count_down, "field 'btnCountDown'", CountDownButton.class);
    btnCountDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_personal_account, "field 'ivPersonalAccount' and method 'onClick'");
    target.ivPersonalAccount = Utils.castView(view, R.id.iv_personal_account, "field 'ivPersonalAccount'", ImageView.class);
    ivPersonalAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_company_account, "field 'ivCompanyAccount' and method 'onClick'");
    target.ivCompanyAccount = Utils.castView(view, R.id.iv_company_account, "field 'ivCompanyAccount'", ImageView.class);
    ivCompanyAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_account, "field 'tvPersonalAccount' and method 'onClick'");
    target.tvPersonalAccount = Utils.castView(view, R.id.tv_personal_account, "field 'tvPersonalAccount'", TextView.class);
    tvPersonalAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_account, "field 'tvCompanyAccount' and method 'onClick'");
    target.tvCompanyAccount = Utils.castView(view, R.id.tv_company_account, "field 'tvCompanyAccount'", TextView.class);
    tvCompanyAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The toolbar's left icon is bound last, and unbind must detach it like the others.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled before any clearing, so a second
    // unbind call throws instead of touching views again.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding on to views after unbinding.
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.editPhone = null;
    target.ivDeletePhone = null;
    target.tvDisplay = null;
    target.editPassword = null;
    target.ivDeletePassword = null;
    target.editCode = null;
    target.btnRegister = null;
    target.tvUserProtocol = null;
    target.llRegisterBg = null;
    target.btnCountDown = null;
    target.ivPersonalAccount = null;
    target.ivCompanyAccount = null;
    target.tvPersonalAccount = null;
    target.tvCompanyAccount = null;
    target.ivToolbarLeft = null;

    // Removing the listeners drops the anonymous classes, which hold the target, so the views no
    // longer keep the activity reachable; each reference is then nulled.
    ivDeletePhoneView.setOnClickListener(null);
    ivDeletePhoneView = null;
    tvDisplayView.setOnClickListener(null);
    tvDisplayView = null;
    ivDeletePasswordView.setOnClickListener(null);
    ivDeletePasswordView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvUserProtocolView.setOnClickListener(null);
    tvUserProtocolView = null;
    btnCountDownView.setOnClickListener(null);
    btnCountDownView = null;
    ivPersonalAccountView.setOnClickListener(null);
    ivPersonalAccountView = null;
    ivCompanyAccountView.setOnClickListener(null);
    ivCompanyAccountView = null;
    tvPersonalAccountView.setOnClickListener(null);
    tvPersonalAccountView = null;
    tvCompanyAccountView.setOnClickListener(null);
    tvCompanyAccountView = null;
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
  }
}
