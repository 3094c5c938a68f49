/*
 * Wires FarmerSearchActivity's four view fields to the views in its layout and clears them again.
 * The one-argument constructor searches the window's decor view; the two-argument one looks up
 * each id under the given root with findRequiredViewAsType, which fails naming the quoted field if
 * a view is missing or of the wrong type. unbind sets the fields back to null.
 */
package com.sydalio.nonghuobang.activities.directorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.views.flexboxlayout.widget.TagFlowLayout;
import com.sydalio.nonghuobang.views.searchclearview.SearchView;
import com.evnefen.widget.PullToLoadView;

public class FarmerSearchActivity_ViewBinding implements Unbinder {
    private FarmerSearchActivity target;

    @UiThread
    public FarmerSearchActivity_ViewBinding(FarmerSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FarmerSearchActivity_ViewBinding(FarmerSearchActivity target, View source) {
        this.target = target;

        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
        target.tagFlow = Utils.findRequiredViewAsType(source, R.id.tag_flow, "field 'tagFlow'", TagFlowLayout.class);
        target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
        target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FarmerSearchActivity target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchView = null;
        target.tagFlow = null;
        target.llHistory = null;
        target.pullToLoadView = null;
    }
}
