/*
 * Binds AddLandActivity's layout views into the activity's fields and sends clicks on seven views
 * to the activity's single onClick method. These are the back icon, the address, terrain, station,
 * year and crop-type rows, and the finish button. The constructor looks up each view by id in the
 * given source view, casts it to the field's type, and stores it on the target. For each clickable
 * view it also keeps its own reference so unbind can detach the listener later. unbind must run at
 * most once per binding, because a second call throws.
 */
package com.sydalio.nonghuobang.activities.mine;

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

public class AddLandActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the binding as already cleared.
   */
  private AddLandActivity target;

  /**
   * Each clickable view is kept here as well as on the target, so unbind can still remove its
   * listener after the target's fields have been nulled.
   */
  private View ivToolbarLeftView;
  private View rlAddressView;
  private View rlTerrainView;
  private View rlStationView;
  private View rlYearView;
  private View rlCropTypeView;
  private View tbFinishView;

  @UiThread
  public AddLandActivity_ViewBinding(AddLandActivity target) {
    // Searches the whole window decor view, so every bound id must be present somewhere in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLandActivity_ViewBinding(final AddLandActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView throws with the quoted description in its message;
    // castView throws in the same way if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on a
    // later main-thread post, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same target.onClick, so the activity must
        // tell the sources apart by the clicked view's id.
        target.onClick(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.tvTextName = Utils.findRequiredViewAsType(source, R.id.tv_text_name, "field 'tvTextName'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.tvTextArea = Utils.findRequiredViewAsType(source, R.id.tv_text_area, "field 'tvTextArea'", TextView.class);
    target.tvMu = Utils.findRequiredViewAsType(source, R.id.tv_mu, "field 'tvMu'", TextView.class);
    target.editArea = Utils.findRequiredViewAsType(source, R.id.edit_area, "field 'editArea'", EditText.class);
    target.rlArea = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
    target.ivForward = Utils.findRequiredViewAsType(source, R.id.iv_forward, "field 'ivForward'", ImageView.class);
    target.tvTextAddress = Utils.findRequiredViewAsType(source, R.id.tv_text_address, "field 'tvTextAddress'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Bound as a plain View with no cast, so any widget type at this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTextTerrain = Utils.findRequiredViewAsType(source, R.id.tv_text_terrain, "field 'tvTextTerrain'", TextView.class);
    target.tvTerrain = Utils.findRequiredViewAsType(source, R.id.tv_terrain, "field 'tvTerrain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_terrain, "field 'rlTerrain' and method 'onClick'");
    target.rlTerrain = Utils.castView(view, R.id.rl_terrain, "field 'rlTerrain'", RelativeLayout.class);
    rlTerrainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTextStation = Utils.findRequiredViewAsType(source, R.id.tv_text_station, "field 'tvTextStation'", TextView.class);
    target.tvStation = Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'tvStation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_station, "field 'rlStation' and method 'onClick'");
    target.rlStation = Utils.castView(view, R.id.rl_station, "field 'rlStation'", RelativeLayout.class);
    rlStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTextYear = Utils.findRequiredViewAsType(source, R.id.tv_text_year, "field 'tvTextYear'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_year, "field 'rlYear' and method 'onClick'");
    target.rlYear = Utils.castView(view, R.id.rl_year, "field 'rlYear'", RelativeLayout.class);
    rlYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTextCropType = Utils.findRequiredViewAsType(source, R.id.tv_text_crop_type, "field 'tvTextCropType'", TextView.class);
    target.tvCropType = Utils.findRequiredViewAsType(source, R.id.tv_crop_type, "field 'tvCropType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_crop_type, "field 'rlCropType' and method 'onClick'");
    target.rlCropType = Utils.castView(view, R.id.rl_crop_type, "field 'rlCropType'", RelativeLayout.class);
    rlCropTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_finish, "field 'tbFinish' and method 'onClick'");
    // Cast to the custom TileButton, so the layout must declare that type at tb_finish or binding
    // fails.
    target.tbFinish = Utils.castView(view, R.id.tb_finish, "field 'tbFinish'", TileButton.class);
    tbFinishView = view;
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
    // The field is copied into a local and cleared before any other work, so a repeated call
    // throws instead of nulling fields twice.
    AddLandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor set on the target, so the activity stops holding the
    // view hierarchy after unbinding.
    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.tvTextName = null;
    target.editName = null;
    target.tvTextArea = null;
    target.tvMu = null;
    target.editArea = null;
    target.rlArea = null;
    target.ivForward = null;
    target.tvTextAddress = null;
    target.tvAddress = null;
    target.line = null;
    target.tvDetailAddress = null;
    target.rlAddress = null;
    target.tvTextTerrain = null;
    target.tvTerrain = null;
    target.rlTerrain = null;
    target.tvTextStation = null;
    target.tvStation = null;
    target.rlStation = null;
    target.tvTextYear = null;
    target.tvYear = null;
    target.rlYear = null;
    target.tvTextCropType = null;
    target.tvCropType = null;
    target.rlCropType = null;
    target.tbFinish = null;

    // Removing each listener drops the anonymous listener objects, which capture the target, from
    // views that may outlive this binding.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    rlTerrainView.setOnClickListener(null);
    rlTerrainView = null;
    rlStationView.setOnClickListener(null);
    rlStationView = null;
    rlYearView.setOnClickListener(null);
    rlYearView = null;
    rlCropTypeView.setOnClickListener(null);
    rlCropTypeView = null;
    tbFinishView.setOnClickListener(null);
    tbFinishView = null;
  }
}
