/*
 * Connects LoginActivity's annotated fields and click handler to the views of its layout. The
 * constructor finds each required view by ID, casts it, stores it on the target, and for the eight
 * clickable ones attaches a debouncing listener that forwards to target.onClick. Those eight views
 * are also kept here so unbind can detach their listeners after clearing all thirteen target
 * fields. unbind must run at most once.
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
import com.sydalio.nonghuobang.views.TileButton;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the activity itself reads the matching
   * target fields.
   */
  private View viewToolbarRight;

  private View viewDisplay;

  private View viewRegistered;

  private View viewLogin;

  private View viewDeletePhone;

  private View viewDeletePassword;

  private View viewToolbarLeft;

  private View viewVisitorLogin;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every bound ID must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field if the ID is absent, so a layout
    // missing any of these views fails here rather than with a later null dereference.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onClick'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    viewToolbarRight = view;
    // DebouncingOnClickListener drops a second click arriving before the first has been handled,
    // so fast double taps do not start two logins or open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title, menu icon, edit fields and background layout are only looked up; no click
    // listener is attached to them.
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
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
    view = Utils.findRequiredView(source, R.id.tb_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.tb_login, "field 'btnLogin'", TileButton.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_registered, "field 'btnRegistered' and method 'onClick'");
    target.btnRegistered = Utils.castView(view, R.id.tv_registered, "field 'btnRegistered'", TextView.class);
    viewRegistered = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLoginBg = Utils.findRequiredViewAsType(source, R.id.ll_login_bg, "field 'llLoginBg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_phone, "field 'ivDeletePhone' and method 'onClick'");
    target.ivDeletePhone = Utils.castView(view, R.id.iv_delete_phone, "field 'ivDeletePhone'", ImageView.class);
    viewDeletePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_password, "field 'ivDeletePassword' and method 'onClick'");
    target.ivDeletePassword = Utils.castView(view, R.id.iv_delete_password, "field 'ivDeletePassword'", ImageView.class);
    viewDeletePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    viewToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_visitor_login, "field 'tvVisitorLogin' and method 'onClick'");
    target.tvVisitorLogin = Utils.castView(view, R.id.tv_visitor_login, "field 'tvVisitorLogin'", TextView.class);
    viewVisitorLogin = view;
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
    LoginActivity target = this.target;
    // Calling unbind twice throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.editPhone = null;
    target.tvDisplay = null;
    target.editPassword = null;
    target.btnLogin = null;
    target.btnRegistered = null;
    target.llLoginBg = null;
    target.ivDeletePhone = null;
    target.ivDeletePassword = null;
    target.ivToolbarLeft = null;
    target.tvVisitorLogin = null;

    // Removing the listeners stops a late click from calling onClick on an activity whose fields
    // are now null.
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
    viewDisplay.setOnClickListener(null);
    viewDisplay = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewRegistered.setOnClickListener(null);
    viewRegistered = null;
    viewDeletePhone.setOnClickListener(null);
    viewDeletePhone = null;
    viewDeletePassword.setOnClickListener(null);
    viewDeletePassword = null;
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewVisitorLogin.setOnClickListener(null);
    viewVisitorLogin = null;
  }
}
