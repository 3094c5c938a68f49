/*
 * Looks up the eleven views of one machine row and stores them in the fields of a
 * MachineAdapter.ContentHolder, then clears them again on unbind. The constructor resolves each
 * view by resource id from the row's root view through Butter Knife's Utils. The quoted string
 * names the field in the error raised when an id is absent or has another view type. unbind nulls
 * the same fields and the stored target, so a binding can be released only once.
 */
package com.sydalio.nonghuobang.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;

public class MachineAdapter$ContentHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private MachineAdapter.ContentHolder target;

  /**
   * Must run after the row layout is inflated, because each lookup searches the given source view
   * for its id.
   */
  @UiThread
  public MachineAdapter$ContentHolder_ViewBinding(MachineAdapter.ContentHolder target,
      View source) {
    this.target = target;

    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.ivManagement = Utils.findRequiredViewAsType(source, R.id.iv_management, "field 'ivManagement'", ImageView.class);
    target.ivMachine = Utils.findRequiredViewAsType(source, R.id.iv_machine, "field 'ivMachine'", ImageView.class);
    target.tvMachineType = Utils.findRequiredViewAsType(source, R.id.tv_machine_type, "field 'tvMachineType'", TextView.class);
    target.tvMachineName = Utils.findRequiredViewAsType(source, R.id.tv_machine_name, "field 'tvMachineName'", TextView.class);
    target.ivMinus = Utils.findRequiredViewAsType(source, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
    target.editNumber = Utils.findRequiredViewAsType(source, R.id.edit_number, "field 'editNumber'", EditText.class);
    target.ivPlus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.llManagement = Utils.findRequiredViewAsType(source, R.id.ll_management, "field 'llManagement'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MachineAdapter.ContentHolder target = this.target;
    // Reading the field into a local and nulling it before the views are cleared makes a repeated
    // call fail at once instead of clearing the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
    target.ivManagement = null;
    target.ivMachine = null;
    target.tvMachineType = null;
    target.tvMachineName = null;
    target.ivMinus = null;
    target.editNumber = null;
    target.ivPlus = null;
    target.tvDelete = null;
    target.tvEdit = null;
    target.llManagement = null;
  }
}
