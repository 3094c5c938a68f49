/*
 * Fills the wallet screen's view fields on WalletActivity and sends clicks from six of those views
 * to its onClick. Later, unbind clears all of these links. The constructor looks up each id under
 * the source view and casts the result to the field's type. For each clickable view it keeps a
 * private reference and attaches a debouncing listener. The binding works in one direction only:
 * unbind can run once, and a second call throws because target is already null.
 */
package com.sydalio.nonghuobang.activities.mine.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.views.TileButton;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private WalletActivity target;

  /**
   * The five View fields below hold the clickable views separately from the target's fields, so
   * unbind can still remove their listeners after the target's fields have been nulled.
   */
  private View ivToolbarLeftView;

  private View ivToolbarMenuView;

  private View rlMyBankView;

  private View rlMyAlipayView;

  private View rlMyPasswordView;

  private View tbWithdrawalsView;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Searches the window's decor view, so the layout must already be in the window; every lookup
    // below throws if its id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    // All six listeners call the same target.onClick, so that method has to tell the views apart
    // by id. DebouncingOnClickListener drops repeat clicks that arrive before the first one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are found and cast in a single call and need no extra reference.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu' and method 'onClick'");
    target.ivToolbarMenu = Utils.castView(view, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    ivToolbarMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTotalBalance = Utils.findRequiredViewAsType(source, R.id.tv_total_balance, "field 'tvTotalBalance'", TextView.class);
    target.tvMonthlyIncome = Utils.findRequiredViewAsType(source, R.id.tv_monthly_income, "field 'tvMonthlyIncome'", TextView.class);
    target.tvReceivable = Utils.findRequiredViewAsType(source, R.id.tv_receivable, "field 'tvReceivable'", TextView.class);
    target.ivVoucher = Utils.findRequiredViewAsType(source, R.id.iv_voucher, "field 'ivVoucher'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_bank, "field 'rlMyBank' and method 'onClick'");
    target.rlMyBank = Utils.castView(view, R.id.rl_my_bank, "field 'rlMyBank'", RelativeLayout.class);
    rlMyBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_alipay, "field 'rlMyAlipay' and method 'onClick'");
    target.rlMyAlipay = Utils.castView(view, R.id.rl_my_alipay, "field 'rlMyAlipay'", RelativeLayout.class);
    rlMyAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivPassword = Utils.findRequiredViewAsType(source, R.id.iv_password, "field 'ivPassword'", ImageView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_password, "field 'rlMyPassword' and method 'onClick'");
    target.rlMyPassword = Utils.castView(view, R.id.rl_my_password, "field 'rlMyPassword'", RelativeLayout.class);
    rlMyPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_withdrawals, "field 'tbWithdrawals' and method 'onClick'");
    // The cast throws if the layout declares a different class than TileButton for this id.
    target.tbWithdrawals = Utils.castView(view, R.id.tb_withdrawals, "field 'tbWithdrawals'", TileButton.class);
    tbWithdrawalsView = view;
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
    WalletActivity target = this.target;
    // Guards against a second unbind; this.target is cleared right after, before any other field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity so it holds no views after unbind.
    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.tvTotalBalance = null;
    target.tvMonthlyIncome = null;
    target.tvReceivable = null;
    target.ivVoucher = null;
    target.rlMyBank = null;
    target.ivAlipay = null;
    target.rlMyAlipay = null;
    target.ivPassword = null;
    target.tvPassword = null;
    target.rlMyPassword = null;
    target.tbWithdrawals = null;

    // Each anonymous listener captures target, so it is removed before the reference is dropped;
    // otherwise a view that outlives the binding would keep calling onClick on the activity.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    ivToolbarMenuView.setOnClickListener(null);
    ivToolbarMenuView = null;
    rlMyBankView.setOnClickListener(null);
    rlMyBankView = null;
    rlMyAlipayView.setOnClickListener(null);
    rlMyAlipayView = null;
    rlMyPasswordView.setOnClickListener(null);
    rlMyPasswordView = null;
    tbWithdrawalsView.setOnClickListener(null);
    tbWithdrawalsView = null;
  }
}
