/*
 * Connects DateActivity's annotated view fields to the views in its layout and clears them again.
 * The constructor looks up each id under a root view and stores the view in the matching field of
 * the activity. unbind nulls every field and drops the activity reference, and it may be called
 * only once.
 */
package com.sydalio.nonghuobang.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.views.calendar.DayPickerView;

public class DateActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private DateActivity target;

  @UiThread
  public DateActivity_ViewBinding(DateActivity target) {
    // With no root given, the window's decor view is searched, so any view in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DateActivity_ViewBinding(DateActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent under source or the
    // view is not of the requested class, so a layout missing any of these ids cannot bind.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvStartMouth = Utils.findRequiredViewAsType(source, R.id.tv_start_mouth, "field 'tvStartMouth'", TextView.class);
    target.tvStartWeek = Utils.findRequiredViewAsType(source, R.id.tv_start_week, "field 'tvStartWeek'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvEndMouth = Utils.findRequiredViewAsType(source, R.id.tv_end_mouth, "field 'tvEndMouth'", TextView.class);
    target.tvEndWeek = Utils.findRequiredViewAsType(source, R.id.tv_end_week, "field 'tvEndWeek'", TextView.class);
    target.pickerView = Utils.findRequiredViewAsType(source, R.id.pickerView, "field 'pickerView'", DayPickerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llEnsure = Utils.findRequiredViewAsType(source, R.id.ll_ensure, "field 'llEnsure'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even if the activity object lives on.
    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.tvStartDate = null;
    target.tvStartMouth = null;
    target.tvStartWeek = null;
    target.tvEndDate = null;
    target.tvEndMouth = null;
    target.tvEndWeek = null;
    target.pickerView = null;
    target.tvTime = null;
    target.llEnsure = null;
  }
}
