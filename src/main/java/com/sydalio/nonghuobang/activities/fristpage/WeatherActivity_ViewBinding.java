/*
 * Looks up fifteen views of a WeatherActivity by resource id and stores them in its fields, then
 * clears those same fields in unbind. The one-argument constructor passes the window's decor view
 * to the two-argument one, which does the lookups. unbind may run once after binding: it nulls the
 * stored target first, so a second call throws instead of clearing again.
 */
package com.sydalio.nonghuobang.activities.fristpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;

/**
 * Ties the activity's view fields to its layout for as long as the activity is bound, and releases
 * them on unbind.
 */
public class WeatherActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity's fields; set to null in unbind, which is how a
   * repeated unbind is detected.
   */
  private WeatherActivity target;

  @UiThread
  public WeatherActivity_ViewBinding(WeatherActivity target) {
    // The decor view is the window's root, so every id in the activity's content layout is
    // reachable from it; the content view must already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeatherActivity_ViewBinding(WeatherActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.tvTodayTemp = Utils.findRequiredViewAsType(source, R.id.tv_today_temp, "field 'tvTodayTemp'", TextView.class);
    target.tvTodayTempHL = Utils.findRequiredViewAsType(source, R.id.tv_today_temp_h_l, "field 'tvTodayTempHL'", TextView.class);
    target.ivWeather = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'ivWeather'", ImageView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    target.tvTodayWind = Utils.findRequiredViewAsType(source, R.id.tv_today_wind, "field 'tvTodayWind'", TextView.class);
    target.tvTodayWeek = Utils.findRequiredViewAsType(source, R.id.tv_today_week, "field 'tvTodayWeek'", TextView.class);
    target.tvTodayDate = Utils.findRequiredViewAsType(source, R.id.tv_today_date, "field 'tvTodayDate'", TextView.class);
    target.todayRecyclerView = Utils.findRequiredViewAsType(source, R.id.today_recyclerView, "field 'todayRecyclerView'", RecyclerView.class);
    target.weekRecyclerView = Utils.findRequiredViewAsType(source, R.id.week_recyclerView, "field 'weekRecyclerView'", RecyclerView.class);
    target.mainLlTitleContainer = Utils.findRequiredViewAsType(source, R.id.main_ll_title_container, "field 'mainLlTitleContainer'", LinearLayout.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherActivity target = this.target;
    // A null target means unbind already ran for this binding, so it fails loudly rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view tree, so the views can be
    // collected after teardown.
    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.tvTodayTemp = null;
    target.tvTodayTempHL = null;
    target.ivWeather = null;
    target.tvWeather = null;
    target.tvTodayWind = null;
    target.tvTodayWeek = null;
    target.tvTodayDate = null;
    target.todayRecyclerView = null;
    target.weekRecyclerView = null;
    target.mainLlTitleContainer = null;
    target.llBg = null;
  }
}
