/*
 * Connects SettingActivity to its layout. The constructor looks up each required view by id and
 * assigns it to the matching field. For the five clickable views it also attaches a debouncing
 * listener that forwards to target.onClick. Those views are kept in this object's own fields, so
 * unbind can detach their listeners after clearing the activity's fields; unbind may run only
 * once.
 */
package com.sydalio.nonghuobang.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private SettingActivity target;

  /**
   * Saved so unbind can remove this view's listener after target.btnQuit has been nulled.
   */
  private View viewBtnQuit;

  private View viewIvToolbarLeft;

  private View viewLlRemovePassword;

  private View viewLlCache;

  private View viewRlVersion;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the whole window from the decor view, so the layout must already be set as the
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description names the
    // field and method in that error. castView then checks that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.btn_quit, "field 'btnQuit' and method 'onClick'");
    target.btnQuit = Utils.castView(view, R.id.btn_quit, "field 'btnQuit'", Button.class);
    viewBtnQuit = view;
    // DebouncingOnClickListener filters rapid repeated taps, so a double tap on quit normally
    // opens one confirmation dialog instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    viewIvToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_remove_password, "field 'llRemovePassword' and method 'onClick'");
    target.llRemovePassword = Utils.castView(view, R.id.ll_remove_password, "field 'llRemovePassword'", LinearLayout.class);
    viewLlRemovePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tbMsg = Utils.findRequiredViewAsType(source, R.id.tb_msg, "field 'tbMsg'", ToggleButton.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cache, "field 'llCache' and method 'onClick'");
    target.llCache = Utils.castView(view, R.id.ll_cache, "field 'llCache'", LinearLayout.class);
    viewLlCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_version, "field 'rlVersion' and method 'onClick'");
    target.rlVersion = Utils.castView(view, R.id.rl_version, "field 'rlVersion'", RelativeLayout.class);
    viewRlVersion = view;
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
    SettingActivity target = this.target;
    // A second call fails fast instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the view references held by the activity's fields.
    target.btnQuit = null;
    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.llRemovePassword = null;
    target.tbMsg = null;
    target.tvCache = null;
    target.llCache = null;
    target.tv3 = null;
    target.tvVersion = null;
    target.rlVersion = null;

    // Listeners are removed through the saved views, because the target's fields no longer point
    // at them.
    viewBtnQuit.setOnClickListener(null);
    viewBtnQuit = null;
    viewIvToolbarLeft.setOnClickListener(null);
    viewIvToolbarLeft = null;
    viewLlRemovePassword.setOnClickListener(null);
    viewLlRemovePassword = null;
    viewLlCache.setOnClickListener(null);
    viewLlCache = null;
    viewRlVersion.setOnClickListener(null);
    viewRlVersion = null;
  }
}
