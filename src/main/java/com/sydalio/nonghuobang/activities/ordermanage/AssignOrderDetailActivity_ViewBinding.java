/*
 * Wires the order-detail screen's views into an AssignOrderDetailActivity and later releases them,
 * as a ButterKnife Unbinder. The constructor looks up each view by id under a root view and stores
 * it in the activity's field. It also hooks both toolbar icons to the activity's onViewClicked.
 * unbind reverses this by nulling every field and detaching the two listeners. Construction must
 * happen after the activity's layout is in place, since every lookup is required, and unbind may
 * run only once.
 */
package com.sydalio.nonghuobang.activities.ordermanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;

public class AssignOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, so a null here marks the binding as already released.
   */
  private AssignOrderDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener; the activity's own ivToolbarLeft field is
   * nulled separately.
   */
  private View ivToolbarLeftView;

  private View ivToolbarMenuView;

  @UiThread
  public AssignOrderDetailActivity_ViewBinding(AssignOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssignOrderDetailActivity_ViewBinding(final AssignOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method when the id is absent,
    // rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onViewClicked'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    // The debouncing listener drops rapid repeat clicks. Both toolbar icons call the same
    // onViewClicked, so the activity must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu' and method 'onViewClicked'");
    target.ivToolbarMenu = Utils.castView(view, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    ivToolbarMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    // viewPop is bound as a plain View with no cast, so any widget type under that id is accepted.
    target.viewPop = Utils.findRequiredView(source, R.id.view_pop, "field 'viewPop'");
    target.tvOrderDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_detail, "field 'tvOrderDetail'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvStation = Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'tvStation'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvOrderedPerson = Utils.findRequiredViewAsType(source, R.id.tv_ordered_person, "field 'tvOrderedPerson'", TextView.class);
    target.tvOrderedPhone = Utils.findRequiredViewAsType(source, R.id.tv_ordered_phone, "field 'tvOrderedPhone'", TextView.class);
    target.tvOrderedNo = Utils.findRequiredViewAsType(source, R.id.tv_ordered_no, "field 'tvOrderedNo'", TextView.class);
    target.tvOrderedTime = Utils.findRequiredViewAsType(source, R.id.tv_ordered_time, "field 'tvOrderedTime'", TextView.class);
    target.tvOrderedCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_ordered_create_time, "field 'tvOrderedCreateTime'", TextView.class);
    target.tvOrderedRemarks = Utils.findRequiredViewAsType(source, R.id.tv_ordered_remarks, "field 'tvOrderedRemarks'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvTotalArea = Utils.findRequiredViewAsType(source, R.id.tv_total_area, "field 'tvTotalArea'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssignOrderDetailActivity target = this.target;
    // A second unbind call throws here instead of failing later on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.viewPop = null;
    target.tvOrderDetail = null;
    target.tvAddress = null;
    target.tvStation = null;
    target.recyclerView = null;
    target.tvOrderedPerson = null;
    target.tvOrderedPhone = null;
    target.tvOrderedNo = null;
    target.tvOrderedTime = null;
    target.tvOrderedCreateTime = null;
    target.tvOrderedRemarks = null;
    target.tvTotalPrice = null;
    target.swipeRefreshLayout = null;
    target.tvTotalArea = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity, so the views no
    // longer keep it reachable.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    ivToolbarMenuView.setOnClickListener(null);
    ivToolbarMenuView = null;
  }
}
