/*
 * Connects ten view fields of OrderManagementFragment to views found by id. Clicks on three of
 * them (the check row, the top title row and the floating button) go to the fragment's one onClick
 * method. Those three views are also kept in this object's own fields, so unbind can remove their
 * listeners after it has nulled the fragment's fields.
 */
package com.sydalio.nonghuobang.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;
import com.evnefen.widget.PullToLoadView;

public class OrderManagementFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null after it, which makes a second unbind throw IllegalStateException.
   */
  private OrderManagementFragment target;

  /**
   * Kept only so unbind can detach the click listener; the fragment holds the same view cast to
   * LinearLayout.
   */
  private View llCheckView;
  private View cardToastView;
  private View floatBtnView;

  @UiThread
  public OrderManagementFragment_ViewBinding(final OrderManagementFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // One lookup serves both the field and the listener, which is why the error text names both.
    view = Utils.findRequiredView(source, R.id.ll_check, "field 'llCheck' and method 'onClick'");
    target.llCheck = Utils.castView(view, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    llCheckView = view;
    // The debouncing listener ignores clicks that follow too closely on an accepted one. It passes
    // the clicked view to onClick, so one method serves all three sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTextAll = Utils.findRequiredViewAsType(source, R.id.tv_text_all, "field 'tvTextAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_top_title, "field 'cardToast' and method 'onClick'");
    // The field cardToast is bound to the ll_top_title id, not to an id named after the field.
    target.cardToast = Utils.castView(view, R.id.ll_top_title, "field 'cardToast'", LinearLayout.class);
    cardToastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.float_btn, "field 'floatBtn' and method 'onClick'");
    target.floatBtn = Utils.castView(view, R.id.float_btn, "field 'floatBtn'", FloatingActionButton.class);
    floatBtnView = view;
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
    OrderManagementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCheck = null;
    target.ivArrow = null;
    target.llCheck = null;
    target.pullToLoadView = null;
    target.tvTextNum = null;
    target.tvNum = null;
    target.tvTextAll = null;
    target.cardToast = null;
    target.floatBtn = null;

    // Listeners are removed through the views held here, because the fragment's fields were nulled
    // just above.
    llCheckView.setOnClickListener(null);
    llCheckView = null;
    cardToastView.setOnClickListener(null);
    cardToastView = null;
    floatBtnView.setOnClickListener(null);
    floatBtnView = null;
  }
}
