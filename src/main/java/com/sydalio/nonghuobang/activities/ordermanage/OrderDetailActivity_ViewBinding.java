/*
 * Finds the order-detail screen's views under a root view, writes them into OrderDetailActivity's
 * fields, and wires eight of them to the activity's single onClick method. The constructor does
 * every lookup in a fixed order and must run after the activity's layout is set. Unbind reverses
 * this: it nulls every field, detaches the eight click listeners, and throws if called a second
 * time. The eight private View fields link the two steps, keeping the clickable views so unbind
 * can still reach them after the activity's own fields are cleared.
 */
package com.sydalio.nonghuobang.activities.ordermanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.views.TileButton;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound, nulled at the start of unbind so a repeat call is rejected.
   */
  private OrderDetailActivity target;

  /**
   * These eight fields hold the clickable views as plain View references, apart from the
   * activity's fields, so unbind can remove their listeners. Each is set in the constructor and
   * nulled in unbind.
   */
  private View ivToolbarLeftView;
  private View ivToolbarMenuView;
  private View ivPhoneView;
  private View tbLittleBtnView;
  private View tbLargeBtnView;
  private View tvLeftView;
  private View tvRightView;
  private View tvLookMapView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches from the window's decor view, so any id in the activity's content view is
    // reachable. If the content view is not yet set, the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final because each anonymous listener below keeps it and calls onClick on it.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    // Lookups run top to bottom. The first id that is missing or has the wrong class throws, which
    // leaves the earlier fields filled and the rest untouched.
    this.target = target;

    View view;
    // For clickable views the lookup and the cast are split: findRequiredView returns the raw
    // View, which is used for the listener and the saved reference, and castView then checks that
    // it is an ImageView before it goes into the activity field.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    // Saved so that unbind can later find this exact view and clear its listener.
    ivToolbarLeftView = view;
    // The debouncing listener drops rapid repeat clicks before passing one on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners forward to the same target.onClick, so that method has to tell the
        // buttons apart from the View it receives.
        target.onClick(v);
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    // Same split as the left toolbar icon. The message names both the field and the method, so a
    // failure shows which binding needed this id.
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
    // viewPop is bound as a plain View, so no class check is made; line further down is treated
    // the same way.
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
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onClick'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvJudge = Utils.findRequiredViewAsType(source, R.id.tv_judge, "field 'tvJudge'", TextView.class);
    target.tvOwnHelperName = Utils.findRequiredViewAsType(source, R.id.tv_own_helper_name, "field 'tvOwnHelperName'", TextView.class);
    target.rlOwnHelper = Utils.findRequiredViewAsType(source, R.id.rl_own_helper, "field 'rlOwnHelper'", RelativeLayout.class);
    target.tvTextCancelPerson = Utils.findRequiredViewAsType(source, R.id.tv_text_cancel_person, "field 'tvTextCancelPerson'", TextView.class);
    target.tvCancelPerson = Utils.findRequiredViewAsType(source, R.id.tv_cancel_person, "field 'tvCancelPerson'", TextView.class);
    target.tvTextCancelReason = Utils.findRequiredViewAsType(source, R.id.tv_text_cancel_reason, "field 'tvTextCancelReason'", TextView.class);
    target.tvCancelReason = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason, "field 'tvCancelReason'", TextView.class);
    target.tvCancelToast = Utils.findRequiredViewAsType(source, R.id.tv_cancel_toast, "field 'tvCancelToast'", TextView.class);
    target.rlCancelReason = Utils.findRequiredViewAsType(source, R.id.rl_cancel_reason, "field 'rlCancelReason'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTextJob = Utils.findRequiredViewAsType(source, R.id.tv_text_job, "field 'tvTextJob'", TextView.class);
    target.tvJobNumber = Utils.findRequiredViewAsType(source, R.id.tv_job_number, "field 'tvJobNumber'", TextView.class);
    target.tvJobDays = Utils.findRequiredViewAsType(source, R.id.tv_job_days, "field 'tvJobDays'", TextView.class);
    target.rlJobDays = Utils.findRequiredViewAsType(source, R.id.rl_job_days, "field 'rlJobDays'", RelativeLayout.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    target.rlDeposit = Utils.findRequiredViewAsType(source, R.id.rl_deposit, "field 'rlDeposit'", RelativeLayout.class);
    target.tvRetainage = Utils.findRequiredViewAsType(source, R.id.tv_retainage, "field 'tvRetainage'", TextView.class);
    target.rlRetainage = Utils.findRequiredViewAsType(source, R.id.rl_retainage, "field 'rlRetainage'", RelativeLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_little_btn, "field 'tbLittleBtn' and method 'onClick'");
    // TileButton is the app's own view class, and castView fails if the layout puts any other type
    // at this id.
    target.tbLittleBtn = Utils.castView(view, R.id.tb_little_btn, "field 'tbLittleBtn'", TileButton.class);
    tbLittleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llOneBtn = Utils.findRequiredViewAsType(source, R.id.ll_one_btn, "field 'llOneBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tb_large_btn, "field 'tbLargeBtn' and method 'onClick'");
    target.tbLargeBtn = Utils.castView(view, R.id.tb_large_btn, "field 'tbLargeBtn'", TileButton.class);
    tbLargeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llTwoBtn = Utils.findRequiredViewAsType(source, R.id.ll_two_btn, "field 'llTwoBtn'", LinearLayout.class);
    target.llBtnControl = Utils.findRequiredViewAsType(source, R.id.ll_btn_control, "field 'llBtnControl'", LinearLayout.class);
    target.tvOrderedPerson = Utils.findRequiredViewAsType(source, R.id.tv_ordered_person, "field 'tvOrderedPerson'", TextView.class);
    target.tvOrderedPhone = Utils.findRequiredViewAsType(source, R.id.tv_ordered_phone, "field 'tvOrderedPhone'", TextView.class);
    target.tvOrderedNo = Utils.findRequiredViewAsType(source, R.id.tv_ordered_no, "field 'tvOrderedNo'", TextView.class);
    target.tvOrderedTime = Utils.findRequiredViewAsType(source, R.id.tv_ordered_time, "field 'tvOrderedTime'", TextView.class);
    target.tvOrderedRemarks = Utils.findRequiredViewAsType(source, R.id.tv_ordered_remarks, "field 'tvOrderedRemarks'", TextView.class);
    // Only the field reference is stored for the refresh layout and the map view below, and no
    // listener is set on either here.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlHelperInfo = Utils.findRequiredViewAsType(source, R.id.rl_helper_info, "field 'rlHelperInfo'", RelativeLayout.class);
    target.tvTextRetainage = Utils.findRequiredViewAsType(source, R.id.tv_text_retainage, "field 'tvTextRetainage'", TextView.class);
    target.tvTextDespoit = Utils.findRequiredViewAsType(source, R.id.tv_text_despoit, "field 'tvTextDespoit'", TextView.class);
    target.tvTextTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_text_total_price, "field 'tvTextTotalPrice'", TextView.class);
    target.tvTextApplyPrice = Utils.findRequiredViewAsType(source, R.id.tv_text_apply_price, "field 'tvTextApplyPrice'", TextView.class);
    target.tvApplyPrice = Utils.findRequiredViewAsType(source, R.id.tv_apply_price, "field 'tvApplyPrice'", TextView.class);
    target.rlApplyPrice = Utils.findRequiredViewAsType(source, R.id.rl_apply_price, "field 'rlApplyPrice'", RelativeLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", TextureMapView.class);
    // The look-map text is the last of the eight clickable views and gets the same debounced
    // forwarding to onClick.
    view = Utils.findRequiredView(source, R.id.tv_look_map, "field 'tvLookMap' and method 'onClick'");
    target.tvLookMap = Utils.castView(view, R.id.tv_look_map, "field 'tvLookMap'", TextView.class);
    tvLookMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llMap = Utils.findRequiredViewAsType(source, R.id.ll_map, "field 'llMap'", LinearLayout.class);
    // This is the final lookup. Once it returns, every field that unbind clears has been assigned.
    target.tvOrderedCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_ordered_create_time, "field 'tvOrderedCreateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local and nulls the field before any other work, so a second unbind
    // hits the check and throws IllegalStateException instead of running again.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree, so the views can
    // be reclaimed even if the activity object lives on. The activity must not use these fields
    // after unbind.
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
    target.tvOwnHelperName = null;
    target.rlOwnHelper = null;
    target.tvTextCancelPerson = null;
    target.tvCancelPerson = null;
    target.tvTextCancelReason = null;
    target.tvCancelReason = null;
    target.tvCancelToast = null;
    target.rlCancelReason = null;
    target.tvPrice = null;
    target.tvTextJob = null;
    target.tvJobNumber = null;
    target.tvJobDays = null;
    target.rlJobDays = null;
    target.tvDeposit = null;
    target.rlDeposit = null;
    target.tvRetainage = null;
    target.rlRetainage = null;
    target.tvTotalPrice = null;
    target.tbLittleBtn = null;
    target.llOneBtn = null;
    target.tbLargeBtn = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.llTwoBtn = null;
    target.llBtnControl = null;
    target.tvOrderedPerson = null;
    target.tvOrderedPhone = null;
    target.tvOrderedNo = null;
    target.tvOrderedTime = null;
    target.tvOrderedRemarks = null;
    target.swipeRefreshLayout = null;
    target.rlHelperInfo = null;
    target.tvTextRetainage = null;
    target.tvTextDespoit = null;
    target.tvTextTotalPrice = null;
    target.tvTextApplyPrice = null;
    target.tvApplyPrice = null;
    target.rlApplyPrice = null;
    target.line = null;
    target.mMapView = null;
    target.tvLookMap = null;
    target.llMap = null;
    target.tvOrderedCreateTime = null;

    // Each anonymous listener captured the final target, so removing it breaks the link from view
    // to activity. The saved View fields are used because the activity's own fields were already
    // cleared above.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    ivToolbarMenuView.setOnClickListener(null);
    ivToolbarMenuView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
    tbLittleBtnView.setOnClickListener(null);
    tbLittleBtnView = null;
    tbLargeBtnView.setOnClickListener(null);
    tbLargeBtnView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvLookMapView.setOnClickListener(null);
    // After this the binding holds no references. It has no way to be bound again, so a new
    // binding object is needed.
    tvLookMapView = null;
  }
}
