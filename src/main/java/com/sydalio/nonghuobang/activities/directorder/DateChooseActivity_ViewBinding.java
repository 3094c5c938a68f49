/*
 * Binds six views of the date-choosing screen into fields of a DateChooseActivity and clears them
 * again. The constructor looks each view up by resource id under a root view and stores it on the
 * activity. unbind nulls those fields and may run only once; afterwards all six view fields on the
 * activity are null.
 */
package com.sydalio.nonghuobang.activities.directorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.views.TileButton;
import com.sydalio.nonghuobang.views.widget.views.WheelView;

public class DateChooseActivity_ViewBinding implements Unbinder {
  private DateChooseActivity target;

  @UiThread
  public DateChooseActivity_ViewBinding(DateChooseActivity target) {
    // With only the activity given, lookups start from the window's decor view, so the content
    // view must already be set or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DateChooseActivity_ViewBinding(DateChooseActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tbFinish = Utils.findRequiredViewAsType(source, R.id.tb_finish, "field 'tbFinish'", TileButton.class);
    target.wvYear = Utils.findRequiredViewAsType(source, R.id.wv_year, "field 'wvYear'", WheelView.class);
    target.wvMonth = Utils.findRequiredViewAsType(source, R.id.wv_month, "field 'wvMonth'", WheelView.class);
    target.wvDay = Utils.findRequiredViewAsType(source, R.id.wv_day, "field 'wvDay'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateChooseActivity target = this.target;
    // A second unbind fails fast instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTime = null;
    target.tbFinish = null;
    target.wvYear = null;
    target.wvMonth = null;
    target.wvDay = null;
  }
}
