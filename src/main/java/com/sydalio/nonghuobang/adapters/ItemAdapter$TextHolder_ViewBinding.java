/*
 * Binds the text holder for ButterKnife. The constructor looks up tv_text inside the item view and
 * stores it in the holder's tvText; findRequiredViewAsType throws if the view is missing or is not
 * a TextView. unbind clears the field.
 */
package com.sydalio.nonghuobang.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;

public class ItemAdapter$TextHolder_ViewBinding implements Unbinder {
    private ItemAdapter.TextHolder target;

    @UiThread
    public ItemAdapter$TextHolder_ViewBinding(ItemAdapter.TextHolder target, View source) {
        this.target = target;

        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field \'tvText\'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ItemAdapter.TextHolder target = this.target;
        // A second unbind finds the target already null and throws instead of clearing twice.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvText = null;
        }
    }
}
