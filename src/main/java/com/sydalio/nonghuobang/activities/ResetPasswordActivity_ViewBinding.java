/*
 * Finds each required view under a root view, checks its type, and stores it in the matching field
 * of ResetPasswordActivity, so the activity can use those fields once the constructor returns. Six
 * of these views also get a debouncing click listener that passes the clicked view to the
 * activity's single onClick(View). unbind() undoes both steps: it clears every field on the
 * activity and detaches the six listeners. It may run only once per binding.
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

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); afterwards it is null, which is how a second unbind() call
   * is detected.
   */
  private ResetPasswordActivity target;

  /**
   * Views that carry a listener are also kept here, because unbind() clears the activity's fields
   * before it detaches listeners and still needs these references.
   */
  private View viewToolbarLeft;

  private View viewDisplay;

  private View viewDeletePhone;

  private View viewDeletePassword;

  private View viewReset;

  private View viewCountDown;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is not found, and this
    // description becomes part of the error message; castView then throws if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    viewToolbarLeft = view;
    // The debouncing listener ignores a click that arrives before its posted re-enable has run on
    // the main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable control here calls the same handler and passes the clicked view, so the
        // handler can only tell the controls apart by that view.
        target.onClick(v);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    // This uses the same steps as the toolbar icon: required lookup, type check, a reference kept
    // for unbind(), and the click forwarded with the view.
    view = Utils.findRequiredView(source, R.id.iv_delete_phone, "field 'ivDeletePhone' and method 'onClick'");
    target.ivDeletePhone = Utils.castView(view, R.id.iv_delete_phone, "field 'ivDeletePhone'", ImageView.class);
    viewDeletePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_display, "field 'tvDisplay' and method 'onClick'");
    target.tvDisplay = Utils.castView(view, R.id.tv_display, "field 'tvDisplay'", TextView.class);
    viewDisplay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_password, "field 'ivDeletePassword' and method 'onClick'");
    target.ivDeletePassword = Utils.castView(view, R.id.iv_delete_password, "field 'ivDeletePassword'", ImageView.class);
    viewDeletePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onClick'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", TileButton.class);
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llLoginBg = Utils.findRequiredViewAsType(source, R.id.ll_login_bg, "field 'llLoginBg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_count_down, "field 'btnCountDown' and method 'onClick'");
    target.btnCountDown = Utils.castView(view, R.id.btn_count_down, "field 'btnCountDown'", CountDownButton.class);
    viewCountDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvResetPassword = Utils.findRequiredViewAsType(source, R.id.tv_reset_password, "field 'tvResetPassword'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer references any view from this layout.
    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.editPhone = null;
    target.ivDeletePhone = null;
    target.tvDisplay = null;
    target.editPassword = null;
    target.ivDeletePassword = null;
    target.editCode = null;
    target.btnReset = null;
    target.llLoginBg = null;
    target.btnCountDown = null;
    target.tvResetPassword = null;

    // Removing each listener drops the anonymous listener object, which holds the activity through
    // the captured target.
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewDeletePhone.setOnClickListener(null);
    viewDeletePhone = null;
    viewDisplay.setOnClickListener(null);
    viewDisplay = null;
    viewDeletePassword.setOnClickListener(null);
    viewDeletePassword = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewCountDown.setOnClickListener(null);
    viewCountDown = null;
  }
}
