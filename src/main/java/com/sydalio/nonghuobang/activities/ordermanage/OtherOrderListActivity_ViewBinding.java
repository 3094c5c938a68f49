/*
 * Binds the order list screen's toolbar views and its PullToLoadView onto OtherOrderListActivity,
 * and sends taps on the back icon to its onClick. Every lookup throws if the id is missing or the
 * class does not match. unbind clears the fields and the listener once, and throws if it is called
 * again.
 */
package com.sydalio.nonghuobang.activities.ordermanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;
import com.evnefen.widget.PullToLoadView;

public class OtherOrderListActivity_ViewBinding implements Unbinder {
    private OtherOrderListActivity target;
    /**
     * Kept so that unbind can remove the back icon's listener.
     */
    private View viewToolbarLeft;

    @UiThread
    public OtherOrderListActivity_ViewBinding(OtherOrderListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OtherOrderListActivity_ViewBinding(final OtherOrderListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
        target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        viewToolbarLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
        target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
        // The list widget is bound here, and the activity takes its RecyclerView from it.
        target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherOrderListActivity target = this.target;
        // A second unbind fails here, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivToolbarLeft = null;
        target.tvToolbarTitle = null;
        target.tvToolbarRight = null;
        target.ivToolbarMenu = null;
        target.rlTopBar = null;
        target.pullToLoadView = null;

        // Detaching the listener releases its reference to the activity.
        viewToolbarLeft.setOnClickListener(null);
        viewToolbarLeft = null;
    }
}
