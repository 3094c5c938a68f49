/*
 * Connects the land-editing activity's fields to the views in its layout and sends their clicks to
 * its one onClick handler. The constructor looks up each required view by id, casts it and stores
 * it in the activity. For the nine clickable views it also keeps a private reference and attaches
 * a debouncing listener that forwards to target.onClick(v). unbind undoes this: it nulls every
 * activity field, detaches the nine listeners and drops the references, and it may succeed only
 * once.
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

import com.baidu.mapapi.map.TextureMapView;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.views.TileButton;

public class ModifyLandActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ModifyLandActivity target;

  /**
   * Each clickable view is kept in a field like this one so that unbind can clear its listener
   * without looking it up again.
   */
  private View viewToolbarLeft;

  private View viewToolbarRight;

  private View viewAddress;

  private View viewTerrain;

  private View viewStation;

  private View viewYear;

  private View viewCropType;

  private View viewSetDefault;

  private View viewFinish;

  /**
   * Uses the window's decor view as the search root, so the lookups cover the whole window and
   * only succeed once the activity's content view has been set.
   */
  @UiThread
  public ModifyLandActivity_ViewBinding(ModifyLandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyLandActivity_ViewBinding(final ModifyLandActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the target field,
    // remembered in a private field and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    viewToolbarLeft = view;
    // The debouncing listener ignores a click that arrives while an earlier click's re-enable step
    // is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call this same handler, so target.onClick must branch on v's id to
        // tell apart the two toolbar buttons, the five selector rows, the default toggle and the
        // finish button.
        target.onClick(v);
      }
    });
    // Display-only views are fetched and cast in one step and get no listener, so unbind only
    // nulls their fields.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onClick'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    viewToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    // line is bound as a plain View with no cast, so any view type with this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTextTerrain = Utils.findRequiredViewAsType(source, R.id.tv_text_terrain, "field 'tvTextTerrain'", TextView.class);
    target.tvTerrain = Utils.findRequiredViewAsType(source, R.id.tv_terrain, "field 'tvTerrain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_terrain, "field 'rlTerrain' and method 'onClick'");
    target.rlTerrain = Utils.castView(view, R.id.rl_terrain, "field 'rlTerrain'", RelativeLayout.class);
    viewTerrain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTextStation = Utils.findRequiredViewAsType(source, R.id.tv_text_station, "field 'tvTextStation'", TextView.class);
    target.tvStation = Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'tvStation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_station, "field 'rlStation' and method 'onClick'");
    target.rlStation = Utils.castView(view, R.id.rl_station, "field 'rlStation'", RelativeLayout.class);
    viewStation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTextYear = Utils.findRequiredViewAsType(source, R.id.tv_text_year, "field 'tvTextYear'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_year, "field 'rlYear' and method 'onClick'");
    target.rlYear = Utils.castView(view, R.id.rl_year, "field 'rlYear'", RelativeLayout.class);
    viewYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTextCropType = Utils.findRequiredViewAsType(source, R.id.tv_text_crop_type, "field 'tvTextCropType'", TextView.class);
    target.tvCropType = Utils.findRequiredViewAsType(source, R.id.tv_crop_type, "field 'tvCropType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_crop_type, "field 'rlCropType' and method 'onClick'");
    target.rlCropType = Utils.castView(view, R.id.rl_crop_type, "field 'rlCropType'", RelativeLayout.class);
    viewCropType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_default, "field 'tvSetDefault' and method 'onClick'");
    target.tvSetDefault = Utils.castView(view, R.id.tv_set_default, "field 'tvSetDefault'", TextView.class);
    viewSetDefault = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_finish, "field 'tbFinish' and method 'onClick'");
    // tbFinish is cast to the app's TileButton, so the layout element with this id must be that
    // class or a subclass of it.
    target.tbFinish = Utils.castView(view, R.id.tb_finish, "field 'tbFinish'", TileButton.class);
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The map view is only stored. This class never calls into it, so unbind clears the field
    // without touching the map itself.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", TextureMapView.class);
  }

  /**
   * Runs on the UI thread. Subclasses that override it must call super, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local and nulling the field first makes a second call fail with
    // IllegalStateException instead of clearing the fields twice.
    ModifyLandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the view tree, so activity code that
    // reads them after unbind gets null.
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
    target.tvSetDefault = null;
    target.tbFinish = null;
    target.mMapView = null;

    // Listeners are removed through the saved references because the activity's fields were
    // cleared above. Detaching them also stops each view from holding its anonymous listener,
    // which captured target.
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewTerrain.setOnClickListener(null);
    viewTerrain = null;
    viewStation.setOnClickListener(null);
    viewStation = null;
    viewYear.setOnClickListener(null);
    viewYear = null;
    viewCropType.setOnClickListener(null);
    viewCropType = null;
    viewSetDefault.setOnClickListener(null);
    viewSetDefault = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
  }
}
