/*
 * Connects AddFarmerActivity's fields to views found in its layout and routes clicks on six of
 * those views to the activity's onClick. The constructor looks up each view by ID, fails if a
 * required view is absent or of the wrong type, and stores it on the activity. unbind reverses all
 * of this, so it must follow construction and can run only once.
 */
package com.sydalio.nonghuobang.activities.directorder;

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
import com.sydalio.nonghuobang.views.CountDownButton;
import com.sydalio.nonghuobang.views.TileButton;

public class AddFarmerActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private AddFarmerActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners after the activity's fields
   * are cleared.
   */
  private View ivToolbarLeftView;

  private View tvToolbarRightView;

  private View tvChooseCityView;

  private View tbSaveView;

  private View tbAddLandView;

  private View btnCountDownView;

  @UiThread
  public AddFarmerActivity_ViewBinding(AddFarmerActivity target) {
    // Uses the window's decor view as the search root, so every ID is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFarmerActivity_ViewBinding(final AddFarmerActivity target, View source) {
    this.target = target;

    View view;
    // For a clickable view, the lookup and the cast are separate steps so the same view can also
    // receive a listener; the description string names both the field and the method for error
    // messages.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    // The debouncing listener drops a click that arrives too soon after another, then forwards the
    // view to onClick, which switches on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A view without a handler is found and cast in one step.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onClick'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    tvToolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_city, "field 'tvChooseCity' and method 'onClick'");
    target.tvChooseCity = Utils.castView(view, R.id.tv_choose_city, "field 'tvChooseCity'", TextView.class);
    tvChooseCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_save, "field 'tbSave' and method 'onClick'");
    target.tbSave = Utils.castView(view, R.id.tb_save, "field 'tbSave'", TileButton.class);
    tbSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvLand = Utils.findRequiredViewAsType(source, R.id.tv_land, "field 'tvLand'", TextView.class);
    // line is kept as a plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tb_add_land, "field 'tbAddLand' and method 'onClick'");
    target.tbAddLand = Utils.castView(view, R.id.tb_add_land, "field 'tbAddLand'", TileButton.class);
    tbAddLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_count_down, "field 'btnCountDown' and method 'onClick'");
    target.btnCountDown = Utils.castView(view, R.id.btn_count_down, "field 'btnCountDown'", CountDownButton.class);
    btnCountDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTextCode = Utils.findRequiredViewAsType(source, R.id.tv_text_code, "field 'tvTextCode'", TextView.class);
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFarmerActivity target = this.target;
    // Fails fast on a second call instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.editName = null;
    target.editPhone = null;
    target.tvChooseCity = null;
    target.tbSave = null;
    target.tvLand = null;
    target.line = null;
    target.recyclerView = null;
    target.tbAddLand = null;
    target.editCode = null;
    target.btnCountDown = null;
    target.tvTextCode = null;
    target.rlCode = null;

    // Removing the listeners stops detached views from calling back into the activity.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    tvToolbarRightView.setOnClickListener(null);
    tvToolbarRightView = null;
    tvChooseCityView.setOnClickListener(null);
    tvChooseCityView = null;
    tbSaveView.setOnClickListener(null);
    tbSaveView = null;
    tbAddLandView.setOnClickListener(null);
    tbAddLandView = null;
    btnCountDownView.setOnClickListener(null);
    btnCountDownView = null;
  }
}
