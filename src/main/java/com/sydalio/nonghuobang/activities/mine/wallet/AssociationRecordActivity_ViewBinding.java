/*
 * Finds the back icon and the RecyclerView of an AssociationRecordActivity by id, checks their
 * types and stores them in the activity's fields. unbind clears both fields and may be called only
 * once; a second call throws IllegalStateException. Neither view gets a listener here, so unbind
 * has nothing to detach.
 */
package com.sydalio.nonghuobang.activities.mine.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;

public class AssociationRecordActivity_ViewBinding implements Unbinder {
  private AssociationRecordActivity target;

  @UiThread
  public AssociationRecordActivity_ViewBinding(AssociationRecordActivity target) {
    // Uses the whole window content as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssociationRecordActivity_ViewBinding(AssociationRecordActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssociationRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.recyclerView = null;
  }
}
