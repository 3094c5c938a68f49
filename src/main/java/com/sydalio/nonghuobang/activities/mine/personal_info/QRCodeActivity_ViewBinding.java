/*
 * Connects QRCodeActivity's views and clicks. The constructor looks up each bound field in the
 * given root and sends taps on the back icon and the share text to onClick. unbind undoes all of
 * this. The one-argument constructor uses the window's decor view as the root.
 */
package com.sydalio.nonghuobang.activities.mine.personal_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;

public class QRCodeActivity_ViewBinding implements Unbinder {
  private QRCodeActivity target;

  /**
   * Kept so that unbind can detach the listener set on this view.
   */
  private View shareTextView;

  private View backView;

  @UiThread
  public QRCodeActivity_ViewBinding(QRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeActivity_ViewBinding(final QRCodeActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or has the wrong type, so the layout must
    // contain every bound view.
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_text, "field 'tvShareText' and method 'onClick'");
    target.tvShareText = Utils.castView(view, R.id.tv_share_text, "field 'tvShareText'", TextView.class);
    shareTextView = view;
    // Debouncing drops a click that arrives right after another one, so a quick double tap opens
    // the share board once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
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
    QRCodeActivity target = this.target;
    // target is cleared on the first call, so a second unbind fails fast instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrCode = null;
    target.tvShareText = null;
    target.llContent = null;
    target.ivBack = null;

    // Removing the listeners stops these views from calling back into an activity that has been
    // unbound.
    shareTextView.setOnClickListener(null);
    shareTextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
