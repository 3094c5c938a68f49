/*
 * Connects AddAlipayActivity's toolbar, three input fields and finish button from a root view, and
 * sends taps on the back icon and the finish button to onClick. unbind clears the fields and
 * removes both listeners. Lookups are required, so a layout without any of these ids fails at bind
 * time.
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

public class AddAlipayActivity_ViewBinding implements Unbinder {
  private AddAlipayActivity target;

  private View toolbarLeftView;

  private View finishView;

  @UiThread
  public AddAlipayActivity_ViewBinding(AddAlipayActivity target) {
    // The decor view is used as the root so every view in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAlipayActivity_ViewBinding(final AddAlipayActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is both a field and a click source. It is found as a plain View, cast, and
    // kept in toolbarLeftView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    toolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds the view and checks
    // its type in one step.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.editCardNo = Utils.findRequiredViewAsType(source, R.id.edit_card_no, "field 'editCardNo'", EditText.class);
    target.editBankName = Utils.findRequiredViewAsType(source, R.id.edit_bank_name, "field 'editBankName'", EditText.class);
    target.editIdCard = Utils.findRequiredViewAsType(source, R.id.edit_id_card, "field 'editIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tb_finish, "field 'tbFinish' and method 'onClick'");
    target.tbFinish = Utils.castView(view, R.id.tb_finish, "field 'tbFinish'", TileButton.class);
    finishView = view;
    // Debouncing drops a second tap that follows the first too closely, so a double tap on finish
    // opens a single ConfirmDialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAlipayActivity target = this.target;
    // target is cleared on the first call, so calling unbind twice throws instead of clearing
    // views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping references to views from its old layout.
    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.editCardNo = null;
    target.editBankName = null;
    target.editIdCard = null;
    target.tbFinish = null;

    // Listeners are removed so that taps after unbind no longer reach onClick.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
