/*
 * Binds the five views of a contact row holder by id from the inflated row and clears them again
 * on unbind. The constructor needs a source view that holds every one of these ids. unbind may run
 * only once for each binding: it drops the target first, so a second call throws.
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

public class ContactAdapter$ContentHolder_ViewBinding implements Unbinder {
  private ContactAdapter.ContentHolder target;

  @UiThread
  public ContactAdapter$ContentHolder_ViewBinding(ContactAdapter.ContentHolder target, View source) {
    this.target = target;

    // Each lookup uses the view id and the declared type, and the quoted field name serves only as
    // a label in the error raised when the view is missing or of another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvModify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'tvModify'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactAdapter.ContentHolder target = this.target;
    // Checking and clearing the target before nulling the fields makes a repeated unbind fail
    // loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.ivCheck = null;
    target.tvDelete = null;
    target.tvModify = null;
  }
}
