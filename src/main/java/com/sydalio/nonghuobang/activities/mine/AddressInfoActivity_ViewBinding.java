/*
 * Finds the address screen's views under a root view, stores them in the activity's fields, and
 * sends clicks on the back icon, the city, district and street rows and the finish button to the
 * activity's onClick through debouncing listeners. The one-argument constructor uses the window's
 * decor view as that root. Each clickable view is also kept in a field here, because unbind needs
 * it after the activity's own field has been cleared. unbind may run only once; it nulls the
 * activity's fields and removes the five click listeners.
 */
package com.sydalio.nonghuobang.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class AddressInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; it is set to null by unbind, which is how a second
   * unbind call is detected.
   */
  private AddressInfoActivity target;

  /**
   * Clickable views are held here as well as on the activity so unbind can still reach them to
   * remove their listeners.
   */
  private View viewIvToolbarLeft;

  private View viewLlCity;

  private View viewLlDistrct;

  private View viewLlStreet;

  private View viewTbFinish;

  @UiThread
  public AddressInfoActivity_ViewBinding(AddressInfoActivity target) {
    // Every id looked up below must exist somewhere in the activity's whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressInfoActivity_ViewBinding(final AddressInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view has this id, and castView throws if the view is not the
    // stated class; the description string goes into that error message.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    viewIvToolbarLeft = view;
    // The debouncing listener ignores further clicks until the main thread has handled the pending
    // one, so a quick double tap gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views in this binding share this one onClick handler, which receives
        // the tapped view.
        target.onClick(v);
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
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDistrct = Utils.findRequiredViewAsType(source, R.id.tv_distrct, "field 'tvDistrct'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_distrct, "field 'llDistrct' and method 'onClick'");
    target.llDistrct = Utils.castView(view, R.id.ll_distrct, "field 'llDistrct'", LinearLayout.class);
    viewLlDistrct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tvStreet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_street, "field 'llStreet' and method 'onClick'");
    target.llStreet = Utils.castView(view, R.id.ll_street, "field 'llStreet'", LinearLayout.class);
    viewLlStreet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tb_finish, "field 'tbFinish' and method 'onClick'");
    target.tbFinish = Utils.castView(view, R.id.tb_finish, "field 'tbFinish'", TileButton.class);
    viewTbFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The recycler view is only bound to a field and gets no listener.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressInfoActivity target = this.target;
    // Calling unbind a second time throws here instead of failing on the null listener fields
    // below.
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
    target.recyclerView = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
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
