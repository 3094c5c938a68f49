/*
 * Binds ChangeAreaActivity's editArea and background view, sends background clicks to
 * onViewClicked, and releases both in unbind. editArea gets no click handler here; the activity
 * attaches its own listeners to it. A lookup throws if a view id is missing or the view has the
 * wrong type.
 */
package com.sydalio.nonghuobang.activities.directorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;

public class ChangeAreaActivity_ViewBinding implements Unbinder {
  private ChangeAreaActivity target;

  /**
   * The background view, kept so unbind can remove its listener after target.viewBg is nulled.
   */
  private View viewBgView;

  @UiThread
  public ChangeAreaActivity_ViewBinding(ChangeAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeAreaActivity_ViewBinding(final ChangeAreaActivity target, View source) {
    this.target = target;

    View view;
    target.editArea = Utils.findRequiredViewAsType(source, R.id.edit_area, "field 'editArea'", EditText.class);
    view = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg' and method 'onViewClicked'");
    target.viewBg = view;
    viewBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeAreaActivity target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editArea = null;
    target.viewBg = null;

    viewBgView.setOnClickListener(null);
    viewBgView = null;
  }
}
