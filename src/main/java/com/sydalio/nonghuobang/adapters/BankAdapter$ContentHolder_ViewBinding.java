package com.sydalio.nonghuobang.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;

/**
 * Fills the holder's fields from one inflated row. Every id must exist in the layout with the
 * declared type, or construction throws.
 */
public class BankAdapter$ContentHolder_ViewBinding implements Unbinder {
    private BankAdapter.ContentHolder holder;

    @UiThread
    public BankAdapter$ContentHolder_ViewBinding(BankAdapter.ContentHolder holder, View view) {
        this.holder = holder;

        holder.ivManagement = Utils.findRequiredViewAsType(view, R.id.iv_management, "field 'ivManagement'", ImageView.class);
        holder.ivBankImage = Utils.findRequiredViewAsType(view, R.id.iv_bank_image, "field 'ivBankImage'", ImageView.class);
        holder.rlBankImage = Utils.findRequiredViewAsType(view, R.id.rl_bank_image, "field 'rlBankImage'", RelativeLayout.class);
        holder.tvBankName = Utils.findRequiredViewAsType(view, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        holder.tvBankType = Utils.findRequiredViewAsType(view, R.id.tv_bank_type, "field 'tvBankType'", TextView.class);
        holder.tvBankNumber = Utils.findRequiredViewAsType(view, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
        holder.cvBank = Utils.findRequiredViewAsType(view, R.id.cv_bank, "field 'cvBank'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankAdapter.ContentHolder target = this.holder;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so a second unbind throws rather than running again.
        this.holder = null;

        // No listeners are attached here, so nulling the fields is all unbinding has to release.
        target.ivManagement = null;
        target.ivBankImage = null;
        target.rlBankImage = null;
        target.tvBankName = null;
        target.tvBankType = null;
        target.tvBankNumber = null;
        target.cvBank = null;
    }
}
