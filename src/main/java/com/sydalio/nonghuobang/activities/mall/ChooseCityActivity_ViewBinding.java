/*
 * Binds the city-choosing screen's views to fields on its activity and routes their clicks to its
 * onClick method, using the Butter Knife runtime helpers. The constructor looks up each view by id
 * under the source view, casts it to the field's type and stores it on the activity. Five of these
 * views also get a click listener, and they are kept here so unbind can detach the listeners.
 * unbind may run only once, and afterwards the activity's view fields are null again.
 */
package com.sydalio.nonghuobang.activities.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.views.TileButton;

public class ChooseCityActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private ChooseCityActivity target;

  /**
   * Clickable views are held here, apart from the activity fields, so unbind can still remove
   * their listeners after those fields are cleared.
   */
  private View viewIvToolbarLeft;

  private View viewLlCity;

  private View viewLlDistrct;

  private View viewLlStreet;

  private View viewTbFinish;

  /**
   * The window's decor view is the search root, so every id must be present somewhere in the
   * activity's inflated layout.
   */
  @UiThread
  public ChooseCityActivity_ViewBinding(ChooseCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCityActivity_ViewBinding(final ChooseCityActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and method if the id is absent. castView
    // likewise throws if the view found is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    viewIvToolbarLeft = view;
    // The debounced listener filters rapid repeat clicks. Every clickable view here forwards to
    // the same onClick, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onClick'");
    target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    viewLlCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDistrct = Utils.findRequiredViewAsType(source, R.id.tv_distrct, "field 'tvDistrct'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_distrct, "field 'llDistrct' and method 'onClick'");
    target.llDistrct = Utils.castView(view, R.id.ll_distrct, "field 'llDistrct'", LinearLayout.class);
    viewLlDistrct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tvStreet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_street, "field 'llStreet' and method 'onClick'");
    target.llStreet = Utils.castView(view, R.id.ll_street, "field 'llStreet'", LinearLayout.class);
    viewLlStreet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    // The finish button is a project TileButton, and the cast fails at bind time if the layout
    // holds another type under this id.
    view = Utils.findRequiredView(source, R.id.tb_finish, "field 'tbFinish' and method 'onClick'");
    target.tbFinish = Utils.castView(view, R.id.tb_finish, "field 'tbFinish'", TileButton.class);
    viewTbFinish = view;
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
    // Copying to a local and nulling the field first makes any later unbind throw instead of
    // clearing twice.
    ChooseCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.tvCity = null;
    target.llCity = null;
    target.tvDistrct = null;
    target.llDistrct = null;
    target.tvStreet = null;
    target.llStreet = null;
    target.editAddress = null;
    target.llAddress = null;
    target.tbFinish = null;

    // Removing the listeners means the retained views no longer reference the activity through the
    // anonymous listener objects.
    viewIvToolbarLeft.setOnClickListener(null);
    viewIvToolbarLeft = null;
    viewLlCity.setOnClickListener(null);
    viewLlCity = null;
    viewLlDistrct.setOnClickListener(null);
    viewLlDistrct = null;
    viewLlStreet.setOnClickListener(null);
    viewLlStreet = null;
    viewTbFinish.setOnClickListener(null);
    viewTbFinish = null;
  }
}
