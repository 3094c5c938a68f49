/*
 * Connects RefuseOrderedActivity to its layout. The constructor looks up four RelativeLayout rows,
 * two Buttons and four ImageViews by id and stores them in the activity's fields. It sends clicks
 * on the six clickable views to the activity's single onClick(View). Those six views are also kept
 * here so that unbind() can detach their listeners later. unbind() may run only once after
 * construction; a second call throws IllegalStateException because the target reference is already
 * null.
 */
package com.sydalio.nonghuobang.activities.ordermanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;

public class RefuseOrderedActivity_ViewBinding implements Unbinder {
    /**
     * The bound target. unbind() sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private RefuseOrderedActivity activity;
    /**
     * Kept only so unbind() can remove this view's click listener, which holds the activity, after
     * the activity's own field has been cleared.
     */
    private View rlOneView;
    private View rlTwoView;
    private View rlThreeView;
    private View rlFourView;
    private View btnCancelOrderView;
    private View btnCancelView;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * activity window. The content view must already be set, or the required lookups below fail.
     */
    @UiThread
    public RefuseOrderedActivity_ViewBinding(RefuseOrderedActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public RefuseOrderedActivity_ViewBinding(RefuseOrderedActivity activity, View view) {
        this.activity = activity;
        // findRequiredView throws IllegalStateException, quoting this description, when the id is
        // not in the layout. A missing or renamed row therefore fails at bind time instead of
        // surfacing later as a null field.
        View rlOne = Utils.findRequiredView(view, R.id.rl_one, "field 'rlOne' and method 'onClick'");
        // castView throws if the found view is not a RelativeLayout, again quoting the field
        // description.
        activity.rlOne = Utils.castView(rlOne, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
        this.rlOneView = rlOne;
        // All six clickable views share the activity's onClick, which receives the tapped view and
        // has to branch on it. The debouncing listener ignores a click that arrives while an
        // earlier one is still being handled, so a fast double tap reaches onClick once.
        rlOne.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        View rlTwo = Utils.findRequiredView(view, R.id.rl_two, "field 'rlTwo' and method 'onClick'");
        activity.rlTwo = Utils.castView(rlTwo, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
        this.rlTwoView = rlTwo;
        rlTwo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        View rlThree = Utils.findRequiredView(view, R.id.rl_three, "field 'rlThree' and method 'onClick'");
        activity.rlThree = Utils.castView(rlThree, R.id.rl_three, "field 'rlThree'", RelativeLayout.class);
        this.rlThreeView = rlThree;
        rlThree.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        View rlFour = Utils.findRequiredView(view, R.id.rl_four, "field 'rlFour' and method 'onClick'");
        activity.rlFour = Utils.castView(rlFour, R.id.rl_four, "field 'rlFour'", RelativeLayout.class);
        this.rlFourView = rlFour;
        rlFour.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        View btnCancelOrder = Utils.findRequiredView(view, R.id.btn_cancel_order, "field 'btnCancelOrder' and method 'onClick'");
        activity.btnCancelOrder = Utils.castView(btnCancelOrder, R.id.btn_cancel_order, "field 'btnCancelOrder'", Button.class);
        this.btnCancelOrderView = btnCancelOrder;
        btnCancelOrder.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        View btnCancel = Utils.findRequiredView(view, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
        activity.btnCancel = Utils.castView(btnCancel, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        this.btnCancelView = btnCancel;
        btnCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // The four image views are bound without listeners, so no view reference is kept for them
        // here.
        activity.iv1 = Utils.findRequiredViewAsType(view, R.id.iv_1, "field 'iv1'", ImageView.class);
        activity.iv2 = Utils.findRequiredViewAsType(view, R.id.iv_2, "field 'iv2'", ImageView.class);
        activity.iv3 = Utils.findRequiredViewAsType(view, R.id.iv_3, "field 'iv3'", ImageView.class);
        activity.iv4 = Utils.findRequiredViewAsType(view, R.id.iv_4, "field 'iv4'", ImageView.class);
    }

    /**
     * Nulls this.activity before anything else, so a second call fails fast at the null check.
     */
    @Override
    @CallSuper
    public void unbind() {
        RefuseOrderedActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        target.rlOne = null;
        target.rlTwo = null;
        target.rlThree = null;
        target.rlFour = null;
        target.btnCancelOrder = null;
        target.btnCancel = null;

        target.iv1 = null;
        target.iv2 = null;
        target.iv3 = null;
        target.iv4 = null;

        // Each anonymous listener captures the activity, so listeners are detached before the
        // views are dropped. Otherwise a view that outlives the activity would keep it reachable.
        this.rlOneView.setOnClickListener(null);
        this.rlOneView = null;
        this.rlTwoView.setOnClickListener(null);
        this.rlTwoView = null;
        this.rlThreeView.setOnClickListener(null);
        this.rlThreeView = null;
        this.rlFourView.setOnClickListener(null);
        this.rlFourView = null;
        this.btnCancelOrderView.setOnClickListener(null);
        this.btnCancelOrderView = null;
        this.btnCancelView.setOnClickListener(null);
        this.btnCancelView = null;
    }
}
