/*
 * Binds the fragment's pull-to-load list view from an inflated layout and releases it again. The
 * constructor looks up the required view by id and stores it in the fragment's field, and unbind
 * clears that field. So unbind must follow construction and may run only once.
 */
package com.sydalio.nonghuobang.fragments.IncentiveFund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;
import com.evnefen.widget.PullToLoadView;

public class OutIncentiveFundFragment_ViewBinding implements Unbinder {
    private OutIncentiveFundFragment target;

    @UiThread
    public OutIncentiveFundFragment_ViewBinding(OutIncentiveFundFragment target, View source) {
        this.target = target;

        target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OutIncentiveFundFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pullToLoadView = null;
    }
}
