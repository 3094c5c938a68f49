/*
 * Binds InputCityActivity's view fields to views found under a source view, and routes clicks on
 * the toolbar's left icon and the delete icon to target.onClick. The one-argument constructor uses
 * the window's decor view as that source. The two-argument constructor fills every field and keeps
 * the two clicked views so unbind can later detach their listeners. unbind may run only once,
 * because it clears target first and a second call then throws IllegalStateException.
 */
package com.sydalio.nonghuobang.activities.fristpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;

public class InputCityActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private InputCityActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View toolbarLeftView;

  private View deleteView;

  @UiThread
  public InputCityActivity_ViewBinding(InputCityActivity target) {
    // The decor view is the window's root, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputCityActivity_ViewBinding(final InputCityActivity target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // findRequiredView followed by castView keeps one View reference that both fills the field and
    // receives the listener; the quoted description names the field and method in the error raised
    // when the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    toolbarLeftView = view;
    // The debouncing listener drops rapid repeat clicks; both bound views share target.onClick,
    // which must tell them apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.autoLocation = Utils.findRequiredViewAsType(source, R.id.auto_location, "field 'autoLocation'", TextView.class);
    target.editSearchContent = Utils.findRequiredViewAsType(source, R.id.edit_search_content, "field 'editSearchContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvInputCity = Utils.findRequiredViewAsType(source, R.id.rv_input_city, "field 'rvInputCity'", RecyclerView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call hits the guard above.
    this.target = null;

    target.imageView = null;
    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.autoLocation = null;
    target.editSearchContent = null;
    target.ivDelete = null;
    target.rvInputCity = null;
    target.rlBg = null;

    // Removing the listeners stops the views from keeping references to the activity after
    // unbinding.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
