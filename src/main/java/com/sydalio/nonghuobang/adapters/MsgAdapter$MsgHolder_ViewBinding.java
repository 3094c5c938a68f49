/*
 * Looks up the five views of one message row and stores them in a MsgAdapter.MsgHolder, then
 * clears them on unbind. Each view is resolved by id from the row's root view, and the quoted
 * field name labels the error if it is missing or has another type. unbind nulls the fields and
 * the target, so it can succeed only once.
 */
package com.sydalio.nonghuobang.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;

public class MsgAdapter$MsgHolder_ViewBinding implements Unbinder {
  private MsgAdapter.MsgHolder target;

  @UiThread
  public MsgAdapter$MsgHolder_ViewBinding(MsgAdapter.MsgHolder target, View source) {
    // Kept so unbind can reach the same holder and detect whether it has already been released.
    this.target = target;

    target.tvMsgType = Utils.findRequiredViewAsType(source, R.id.tv_msg_type, "field 'tvMsgType'", TextView.class);
    target.ivRead = Utils.findRequiredViewAsType(source, R.id.iv_read, "field 'ivRead'", ImageView.class);
    target.tvMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'tvMsgTitle'", TextView.class);
    target.tvMsgDate = Utils.findRequiredViewAsType(source, R.id.tv_msg_date, "field 'tvMsgDate'", TextView.class);
    target.tvMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'tvMsgContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgAdapter.MsgHolder target = this.target;
    // The target is nulled before its views, so a second call fails at once instead of clearing
    // the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsgType = null;
    target.ivRead = null;
    target.tvMsgTitle = null;
    target.tvMsgDate = null;
    target.tvMsgContent = null;
  }
}
