/*
 * Binds the order-detail screen's views, found under a root view, onto the fields of
 * OtherOrderDetailActivity, sends taps on the back icon to its onClick, and clears everything
 * again in unbind. The layout must already be in place when a binding is built, because every
 * lookup uses a findRequiredView variant, which throws when an id is missing or the view has the
 * wrong class. The target field also marks whether the binding is live: unbind sets it to null
 * first, so a second unbind throws. viewToolbarLeft is kept only so that unbind can detach the
 * click listener.
 */
package com.sydalio.nonghuobang.activities.ordermanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;

public class OtherOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null exactly while the bindings are live. unbind checks it to reject a repeated call.
     */
    private OtherOrderDetailActivity target;
    /**
     * Keeps the back icon after target.ivToolbarLeft is cleared, so its listener can still be
     * removed.
     */
    private View viewToolbarLeft;

    @UiThread
    public OtherOrderDetailActivity_ViewBinding(OtherOrderDetailActivity target) {
        // Searches from the window's decor view, so any view in the activity's content can be
        // found. The content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OtherOrderDetailActivity_ViewBinding(final OtherOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click binding, and the description names both,
        // so a missing view reports both uses.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
        // castView checks that the view found is an ImageView before it is stored in the field.
        target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        viewToolbarLeft = view;
        // ButterKnife's debouncing listener lets one click through at a time, so fast repeated
        // taps do not call onClick several times in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls the activity's onClick with no arguments, so that method must keep its
                // empty parameter list.
                target.onClick();
            }
        });
        // Each lookup below throws if the id is absent from the layout or the view is not of the
        // given class, so layout and field types must stay in step.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
        target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
        // viewPop is bound as a plain View, so no cast is checked for it.
        target.viewPop = Utils.findRequiredView(source, R.id.view_pop, "field 'viewPop'");
        target.tvOrderDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_detail, "field 'tvOrderDetail'", TextView.class);
        target.tvOffline = Utils.findRequiredViewAsType(source, R.id.tv_offline, "field 'tvOffline'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvStation = Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'tvStation'", TextView.class);
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        target.tvStartMouth = Utils.findRequiredViewAsType(source, R.id.tv_start_mouth, "field 'tvStartMouth'", TextView.class);
        target.tvStartWeek = Utils.findRequiredViewAsType(source, R.id.tv_start_week, "field 'tvStartWeek'", TextView.class);
        target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        target.tvEndMouth = Utils.findRequiredViewAsType(source, R.id.tv_end_mouth, "field 'tvEndMouth'", TextView.class);
        target.tvEndWeek = Utils.findRequiredViewAsType(source, R.id.tv_end_week, "field 'tvEndWeek'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        target.tvAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_authentication, "field 'tvAuthentication'", TextView.class);
        target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.tvJudge = Utils.findRequiredViewAsType(source, R.id.tv_judge, "field 'tvJudge'", TextView.class);
        target.rlHelperInfo = Utils.findRequiredViewAsType(source, R.id.rl_helper_info, "field 'rlHelperInfo'", RelativeLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvTextJob = Utils.findRequiredViewAsType(source, R.id.tv_text_job, "field 'tvTextJob'", TextView.class);
        target.tvJobNumber = Utils.findRequiredViewAsType(source, R.id.tv_job_number, "field 'tvJobNumber'", TextView.class);
        target.tvJobDays = Utils.findRequiredViewAsType(source, R.id.tv_job_days, "field 'tvJobDays'", TextView.class);
        target.rlJobDays = Utils.findRequiredViewAsType(source, R.id.rl_job_days, "field 'rlJobDays'", RelativeLayout.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.tvOrderedPerson = Utils.findRequiredViewAsType(source, R.id.tv_ordered_person, "field 'tvOrderedPerson'", TextView.class);
        target.tvOrderedPhone = Utils.findRequiredViewAsType(source, R.id.tv_ordered_phone, "field 'tvOrderedPhone'", TextView.class);
        target.tvOrderedNo = Utils.findRequiredViewAsType(source, R.id.tv_ordered_no, "field 'tvOrderedNo'", TextView.class);
        target.tvOrderedTime = Utils.findRequiredViewAsType(source, R.id.tv_ordered_time, "field 'tvOrderedTime'", TextView.class);
        target.tvOrderedRemarks = Utils.findRequiredViewAsType(source, R.id.tv_ordered_remarks, "field 'tvOrderedRemarks'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and cleared before the views are released, so the binding
        // counts as cleared from this point on.
        OtherOrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the activity's references to the views, which can then be
        // collected with the layout.
        target.ivToolbarLeft = null;
        target.tvToolbarTitle = null;
        target.tvToolbarRight = null;
        target.ivToolbarMenu = null;
        target.rlTopBar = null;
        target.viewPop = null;
        target.tvOrderDetail = null;
        target.tvOffline = null;
        target.tvAddress = null;
        target.tvStation = null;
        target.tvStartDate = null;
        target.tvStartMouth = null;
        target.tvStartWeek = null;
        target.tvEndDate = null;
        target.tvEndMouth = null;
        target.tvEndWeek = null;
        target.ivHead = null;
        target.rlHead = null;
        target.tvAuthentication = null;
        target.ivPhone = null;
        target.tvName = null;
        target.tvScore = null;
        target.tvJudge = null;
        target.rlHelperInfo = null;
        target.tvPrice = null;
        target.tvTextJob = null;
        target.tvJobNumber = null;
        target.tvJobDays = null;
        target.rlJobDays = null;
        target.tvTotalPrice = null;
        target.tvOrderedPerson = null;
        target.tvOrderedPhone = null;
        target.tvOrderedNo = null;
        target.tvOrderedTime = null;
        target.tvOrderedRemarks = null;
        target.swipeRefreshLayout = null;

        // Removing the listener breaks the link from the view to the anonymous listener, which
        // holds target.
        viewToolbarLeft.setOnClickListener(null);
        viewToolbarLeft = null;
    }
}
