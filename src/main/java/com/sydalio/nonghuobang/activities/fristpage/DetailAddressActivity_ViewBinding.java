/*
 * Butter Knife binding for DetailAddressActivity. The constructor finds each annotated view in the
 * source view, which is the window's decor view by default, and assigns it to the activity's
 * field. The four clickable views are wired to the activity's single onClick through debouncing
 * listeners, and onClick tells them apart by view id. References to those four views are kept so
 * that unbind can detach their listeners. unbind clears the fields and listeners, and it may run
 * only once, because a second call throws.
 */
package com.sydalio.nonghuobang.activities.fristpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.views.TileButton;

public class DetailAddressActivity_ViewBinding implements Unbinder {
  /**
   * A non-null value marks the bindings as live; unbind sets it to null.
   */
  private DetailAddressActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View btnInputAddressFinishView;
  private View ivToolbarLeftView;
  private View ivDeleteView;
  private View ivAddressDeleteView;

  @UiThread
  public DetailAddressActivity_ViewBinding(DetailAddressActivity target) {
    // Using the decor view as the source lets any id in the activity's window resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailAddressActivity_ViewBinding(final DetailAddressActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws, and the description string names the field
    // in that error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_input_address_finish, "field 'btnInputAddressFinish' and method 'onClick'");
    target.btnInputAddressFinish = Utils.castView(view, R.id.btn_input_address_finish, "field 'btnInputAddressFinish'", TileButton.class);
    btnInputAddressFinishView = view;
    // The debouncing listener drops rapid repeated clicks before passing the view to the
    // activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.autoLocation = Utils.findRequiredViewAsType(source, R.id.auto_location, "field 'autoLocation'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The delete icon goes to the same onClick, where it finishes the screen just like the toolbar
    // back icon.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editContentAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editContentAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_address_delete, "field 'ivAddressDelete' and method 'onClick'");
    target.ivAddressDelete = Utils.castView(view, R.id.iv_address_delete, "field 'ivAddressDelete'", ImageView.class);
    ivAddressDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailAddressActivity target = this.target;
    // Guards against a double unbind, which would otherwise null out fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.btnInputAddressFinish = null;
    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.autoLocation = null;
    target.tvContent = null;
    target.ivDelete = null;
    target.editContentAddress = null;
    target.ivAddressDelete = null;
    target.rlBg = null;

    // Removing the listeners stops the views from holding the anonymous classes, which reference
    // the activity.
    btnInputAddressFinishView.setOnClickListener(null);
    btnInputAddressFinishView = null;
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    ivAddressDeleteView.setOnClickListener(null);
    ivAddressDeleteView = null;
  }
}
