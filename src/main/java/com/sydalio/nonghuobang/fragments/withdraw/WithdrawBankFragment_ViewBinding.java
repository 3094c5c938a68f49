/*
 * Connects a WithdrawBankFragment to its layout. The constructor looks up five views in the source
 * view, stores them in the fragment's fields and routes clicks on three of them to the fragment's
 * onClick. unbind reverses this, and it may run only once; after that the fragment's view fields
 * are null.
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

public class WithdrawBankFragment_ViewBinding implements Unbinder {
  private WithdrawBankFragment target;

  private View ivDeleteView;

  private View tvAddBankView;

  private View tbLoginView;

  @UiThread
  public WithdrawBankFragment_ViewBinding(final WithdrawBankFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and puts
    // the quoted description in the message.
    target.editPrice = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'editPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    // The raw view is kept so that unbind can detach its listener after the fragment field has
    // been cleared.
    ivDeleteView = view;
    // DebouncingOnClickListener drops rapid repeat clicks and passes the clicked view to the
    // fragment's single onClick, which serves all three bound views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_bank, "field 'tvAddBank' and method 'onClick'");
    target.tvAddBank = Utils.castView(view, R.id.tv_add_bank, "field 'tvAddBank'", TextView.class);
    tvAddBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_login, "field 'tbLogin' and method 'onClick'");
    target.tbLogin = Utils.castView(view, R.id.tb_login, "field 'tbLogin'", TileButton.class);
    tbLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvBank = Utils.findRequiredViewAsType(source, R.id.rv_bank, "field 'rvBank'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawBankFragment target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPrice = null;
    target.ivDelete = null;
    target.tvAddBank = null;
    target.tbLogin = null;
    target.rvBank = null;

    // Removing the listeners drops the anonymous classes' references to the fragment, so the views
    // no longer keep it alive.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvAddBankView.setOnClickListener(null);
    tvAddBankView = null;
    tbLoginView.setOnClickListener(null);
    tbLoginView = null;
  }
}
