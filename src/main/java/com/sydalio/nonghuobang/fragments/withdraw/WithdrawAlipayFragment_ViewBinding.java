/*
 * Connects WithdrawAlipayFragment to its layout. It finds each view by id, casts it into the
 * fragment's field, and sends clicks on the delete icon, the add-account text and the submit
 * button to the fragment's onClick. unbind undoes all of this.
 */
package com.sydalio.nonghuobang.fragments.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.views.TileButton;

public class WithdrawAlipayFragment_ViewBinding implements Unbinder {
  /**
   * The target is set to null in unbind, which marks the bindings as cleared.
   */
  private WithdrawAlipayFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the fragment
   * fields are gone.
   */
  private View ivDeleteView;

  private View tvAddBankView;

  private View tbLoginView;

  @UiThread
  public WithdrawAlipayFragment_ViewBinding(final WithdrawAlipayFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the layout lacks the id, so a renamed view id fails at bind time,
    // not later.
    target.editPrice = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'editPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of clicks reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_bank, "field 'tvAddBank' and method 'onClick'");
    target.tvAddBank = Utils.castView(view, R.id.tv_add_bank, "field 'tvAddBank'", TextView.class);
    tvAddBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_login, "field 'tbLogin' and method 'onClick'");
    target.tbLogin = Utils.castView(view, R.id.tb_login, "field 'tbLogin'", TileButton.class);
    tbLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvBank = Utils.findRequiredViewAsType(source, R.id.rv_bank, "field 'rvBank'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawAlipayFragment target = this.target;
    // A second unbind throws IllegalStateException, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPrice = null;
    target.ivDelete = null;
    target.tvAddBank = null;
    target.tbLogin = null;
    target.rvBank = null;

    // Removing the listeners stops the views holding a reference back to the fragment through
    // their click handlers.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvAddBankView.setOnClickListener(null);
    tvAddBankView = null;
    tbLoginView.setOnClickListener(null);
    tbLoginView = null;
  }
}
