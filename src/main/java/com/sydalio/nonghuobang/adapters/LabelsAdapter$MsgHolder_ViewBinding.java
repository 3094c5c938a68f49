/*
 * Binds the label row holder for ButterKnife. The constructor finds tv_label as a TextView and
 * iv_tv_label as an ImageView in the item view and stores them in the holder;
 * findRequiredViewAsType throws if either is missing or of the wrong type. unbind sets both fields
 * and the stored target to null.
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

public class LabelsAdapter$MsgHolder_ViewBinding implements Unbinder {
    private LabelsAdapter.MsgHolder target;

    @UiThread
    public LabelsAdapter$MsgHolder_ViewBinding(LabelsAdapter.MsgHolder target, View source) {
        this.target = target;

        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field \'tvLabel\'", TextView.class);
        target.ivTvLabel = Utils.findRequiredViewAsType(source, R.id.iv_tv_label, "field \'ivTvLabel\'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LabelsAdapter.MsgHolder target = this.target;
        // Once cleared, a further unbind throws IllegalStateException instead of clearing again.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvLabel = null;
            target.ivTvLabel = null;
        }
    }
}
