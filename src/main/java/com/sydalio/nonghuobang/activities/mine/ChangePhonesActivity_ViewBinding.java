/*
 * Binds the views of ChangePhonesActivity by id and routes five clickable ids to its onClick, then
 * undoes all of it in unbind. The constructor fills the activity's fields. It keeps its own
 * references to the clickable views only so that unbind can detach their listeners. unbind clears
 * both sets of references and rejects a second call.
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

public class ChangePhonesActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; setting it to null marks the binding as cleared.
   */
  private ChangePhonesActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners; tvDisplayView has no matching
   * field on the target.
   */
  private View toolbarLeftView;
  private View deletePhoneView;
  private View countDownView;
  private View registerView;
  private View tvDisplayView;

  @UiThread
  public ChangePhonesActivity_ViewBinding(ChangePhonesActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhonesActivity_ViewBinding(final ChangePhonesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string only names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    toolbarLeftView = view;
    // DebouncingOnClickListener lets a burst of rapid taps reach onClick once, so a quick double
    // tap runs the handler a single time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views have no click handling and are only looked up, type-checked and assigned.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_phone, "field 'ivDeletePhone' and method 'onClick'");
    target.ivDeletePhone = Utils.castView(view, R.id.iv_delete_phone, "field 'ivDeletePhone'", ImageView.class);
    deletePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_count_down, "field 'btnCountDown' and method 'onClick'");
    target.btnCountDown = Utils.castView(view, R.id.btn_count_down, "field 'btnCountDown'", CountDownButton.class);
    countDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", TileButton.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRegisterBg = Utils.findRequiredViewAsType(source, R.id.ll_register_bg, "field 'llRegisterBg'", LinearLayout.class);
    // tv_display is bound for clicks only; onClick uses it solely to dismiss the warning.
    view = Utils.findRequiredView(source, R.id.tv_display, "method 'onClick'");
    tvDisplayView = view;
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
    ChangePhonesActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.editPhone = null;
    target.ivDeletePhone = null;
    target.btnCountDown = null;
    target.editCode = null;
    target.btnRegister = null;
    target.llRegisterBg = null;

    // Listeners are removed so the views stop calling into the activity after unbinding.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    deletePhoneView.setOnClickListener(null);
    deletePhoneView = null;
    countDownView.setOnClickListener(null);
    countDownView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    tvDisplayView.setOnClickListener(null);
    tvDisplayView = null;
  }
}
