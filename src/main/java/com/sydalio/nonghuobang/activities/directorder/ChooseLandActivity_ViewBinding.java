/*
 * Connects ChooseLandActivity's annotated fields to the views in its window and sends clicks on
 * the back and menu icons to its onClick. The constructor looks up each view by id and throws if a
 * required view is missing or has the wrong type. It keeps the two clickable views so unbind can
 * detach their listeners. unbind clears every field and listener and may run only once.
 */
package com.sydalio.nonghuobang.activities.directorder;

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

public class ChooseLandActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which uses it to detect a second call.
     */
    private ChooseLandActivity target;

    private View ivToolbarLeftView;
    private View ivToolbarMenuView;

    @UiThread
    public ChooseLandActivity_ViewBinding(ChooseLandActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseLandActivity_ViewBinding(final ChooseLandActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent from source. The description string ends up in that
        // exception's message.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
        target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        ivToolbarLeftView = view;
        // The debouncing listener drops a click arriving right after another, so a double tap
        // cannot run onClick twice at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu' and method 'onClick'");
        target.ivToolbarMenu = Utils.castView(view, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
        ivToolbarMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
        target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseLandActivity target = this.target;
        // A second unbind fails here instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivToolbarLeft = null;
        target.tvToolbarTitle = null;
        target.tvToolbarRight = null;
        target.ivToolbarMenu = null;
        target.rlTopBar = null;
        target.pullToLoadView = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the old activity.
        ivToolbarLeftView.setOnClickListener(null);
        ivToolbarLeftView = null;
        ivToolbarMenuView.setOnClickListener(null);
        ivToolbarMenuView = null;
    }
}
