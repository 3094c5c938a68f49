/*
 * Connects AddBankActivity's annotated fields to views found under a root view, and routes clicks
 * on the back icon, the card-type row and the finish button to the activity's onClick. The
 * constructor looks up each id with ButterKnife's required-view helpers, which throw if a view is
 * missing or has the wrong type. It also keeps the three clickable views so unbind can detach
 * their listeners. unbind clears every field and listener and may run only once per binding.
 */
package com.sydalio.nonghuobang.activities.mine.wallet;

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

public class AddBankActivity_ViewBinding implements Unbinder {
  private AddBankActivity target;

  /**
   * Kept apart from the target's fields because unbind nulls those first and still needs these
   * views to remove their click listeners.
   */
  private View ivToolbarLeftView;
  private View rlCardTypeView;
  private View tbFinishView;

  @UiThread
  public AddBankActivity_ViewBinding(AddBankActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the activity's layout
    // is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankActivity_ViewBinding(final AddBankActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the main thread
    // re-enables clicking after the first, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.editCardNo = Utils.findRequiredViewAsType(source, R.id.edit_card_no, "field 'editCardNo'", EditText.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_card_type, "field 'rlCardType' and method 'onClick'");
    target.rlCardType = Utils.castView(view, R.id.rl_card_type, "field 'rlCardType'", RelativeLayout.class);
    rlCardTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editBankCreate = Utils.findRequiredViewAsType(source, R.id.edit_bank_create, "field 'editBankCreate'", EditText.class);
    target.editBankName = Utils.findRequiredViewAsType(source, R.id.edit_bank_name, "field 'editBankName'", EditText.class);
    target.editIdCard = Utils.findRequiredViewAsType(source, R.id.edit_id_card, "field 'editIdCard'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tb_finish, "field 'tbFinish' and method 'onClick'");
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
    AddBankActivity target = this.target;
    // A second unbind fails here instead of reaching the null fields and listeners below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the check above catches every later call.
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.editCardNo = null;
    target.tvCardType = null;
    target.rlCardType = null;
    target.editBankCreate = null;
    target.editBankName = null;
    target.editIdCard = null;
    target.editPhone = null;
    target.tbFinish = null;

    // The listeners are removed so the views no longer hold the activity through the target each
    // listener captured.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    rlCardTypeView.setOnClickListener(null);
    rlCardTypeView = null;
    tbFinishView.setOnClickListener(null);
    tbFinishView = null;
  }
}
