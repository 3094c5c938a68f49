/*
 * Connects MainActivity's annotated fields and tab clicks to the inflated views. The constructor
 * looks up each view by id under a source view, which defaults to the window's decor view, and
 * assigns it to the activity. It also wires the five tab layouts to MainActivity.onClick through
 * debouncing listeners. unbind reverses this once by nulling the activity's view fields and
 * detaching the listeners.
 */
package com.sydalio.nonghuobang.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it is set to null by unbind, which makes a second unbind call fail.
     */
    private MainActivity target;

    /**
     * Kept so that unbind can remove the click listeners set on these views.
     */
    private View homeTabView;
    private View storeTabView;
    private View directorTabView;
    private View orderTabView;
    private View mineTabView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the decor view as the lookup root, so any view in the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.realtabcontent = Utils.findRequiredViewAsType(source, R.id.realtabcontent, "field 'realtabcontent'", FrameLayout.class);
        target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onClick'");
        target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", LinearLayout.class);
        homeTabView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onClick'");
        target.ll2 = Utils.castView(view, R.id.ll_2, "field 'll2'", LinearLayout.class);
        storeTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_3, "field 'll3' and method 'onClick'");
        target.ll3 = Utils.castView(view, R.id.ll_3, "field 'll3'", LinearLayout.class);
        directorTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_4, "field 'll4' and method 'onClick'");
        target.ll4 = Utils.castView(view, R.id.ll_4, "field 'll4'", LinearLayout.class);
        orderTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv_5, "field 'iv5'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_5, "field 'll5' and method 'onClick'");
        target.ll5 = Utils.castView(view, R.id.ll_5, "field 'll5'", LinearLayout.class);
        mineTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.realtabcontent = null;
        target.llBg = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.tv5 = null;
        target.iv1 = null;
        target.ll1 = null;
        target.iv2 = null;
        target.ll2 = null;
        target.ll3 = null;
        target.iv4 = null;
        target.ll4 = null;
        target.iv5 = null;
        target.ll5 = null;

        homeTabView.setOnClickListener(null);
        homeTabView = null;
        storeTabView.setOnClickListener(null);
        storeTabView = null;
        directorTabView.setOnClickListener(null);
        directorTabView = null;
        orderTabView.setOnClickListener(null);
        orderTabView = null;
        mineTabView.setOnClickListener(null);
        mineTabView = null;
    }
}
