/*
 * Connects ChoosePayTypeActivity's back icon, three option rows, check icons and confirm button to
 * its fields and releases them, as a ButterKnife Unbinder. The constructor finds each view under a
 * root and casts it to its field type. It routes the back icon, the rows and the confirm button to
 * the activity's onClick. unbind nulls the fields and detaches those five listeners, and may run
 * only once.
 */
package com.sydalio.nonghuobang.activities.ordermanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.views.TileButton;

public class ChoosePayTypeActivity_ViewBinding implements Unbinder {
  private ChoosePayTypeActivity target;

  /**
   * Held only so unbind can remove the listeners; the activity's fields are cleared separately.
   */
  private View ivBackView;

  private View llOfflineView;

  private View llWxPayView;

  private View llAlipayView;

  private View tbEnsureView;

  @UiThread
  public ChoosePayTypeActivity_ViewBinding(ChoosePayTypeActivity target) {
    // The decor view is the window's root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosePayTypeActivity_ViewBinding(final ChoosePayTypeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field and method, when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The check icons are looked up without a listener; only the rows, back icon and confirm
    // button react to taps.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_offline, "field 'llOffline' and method 'onClick'");
    target.llOffline = Utils.castView(view, R.id.ll_offline, "field 'llOffline'", LinearLayout.class);
    llOfflineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wx_pay, "field 'llWxPay' and method 'onClick'");
    target.llWxPay = Utils.castView(view, R.id.ll_wx_pay, "field 'llWxPay'", LinearLayout.class);
    llWxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onClick'");
    target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    llAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_ensure, "field 'tbEnsure' and method 'onClick'");
    // The cast requires the view under tb_ensure to be a TileButton, the project's own widget
    // type.
    target.tbEnsure = Utils.castView(view, R.id.tb_ensure, "field 'tbEnsure'", TileButton.class);
    tbEnsureView = view;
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
    ChoosePayTypeActivity target = this.target;
    // A second unbind throws here, since the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.iv1 = null;
    target.llOffline = null;
    target.iv2 = null;
    target.llWxPay = null;
    target.iv3 = null;
    target.llAlipay = null;
    target.tbEnsure = null;

    // Clearing the listeners drops the forwarding objects that still point at the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llOfflineView.setOnClickListener(null);
    llOfflineView = null;
    llWxPayView.setOnClickListener(null);
    llWxPayView = null;
    llAlipayView.setOnClickListener(null);
    llAlipayView = null;
    tbEnsureView.setOnClickListener(null);
    tbEnsureView = null;
  }
}
