/*
 * Shows one dispatched order, identified by the long "order_id" intent extra, and lets the user
 * refresh it, change an item's area and call customer service. initView and onNewIntent read the
 * id and call requestOrderDetail, whose success handler fills the text views, the item list and
 * the status label from the response. Pull-to-refresh calls the same request with isRefresh true,
 * so the spinner is stopped through finishRefresh. Tapping an item while the order state is 3
 * opens ChangeAreaActivity for a result, and onActivityResult reloads the order when a positive
 * area comes back. The toolbar menu toggles a popup whose one visible entry asks for call
 * permission, confirms, then dials.
 */
package com.sydalio.nonghuobang.activities.ordermanage;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.PermissionChecker;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.activities.directorder.ChangeAreaActivity;
import com.sydalio.nonghuobang.adapters.AssignOrderAdapter;
import com.sydalio.nonghuobang.beans.AssignOrder;
import com.sydalio.nonghuobang.beans.InitData;
import com.sydalio.nonghuobang.beans.OrderDetails;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.AppLog;
import com.sydalio.nonghuobang.utils.DateUtils;
import com.sydalio.nonghuobang.utils.TextStyleUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.utils.permission.PermissionCallback;
import com.sydalio.nonghuobang.utils.permission.PermissionUtils;
import com.sydalio.nonghuobang.views.ConfirmDialog;

//派单详情
public class AssignOrderDetailActivity extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_ordered_person)
    TextView tvOrderedPerson;
    @BindView(R.id.tv_ordered_phone)
    TextView tvOrderedPhone;
    @BindView(R.id.tv_ordered_no)
    TextView tvOrderedNo;
    @BindView(R.id.tv_ordered_time)
    TextView tvOrderedTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_total_area)
    TextView tvTotalArea;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_ordered_remarks)
    TextView tvOrderedRemarks;
    @BindView(R.id.tv_ordered_create_time)
    TextView tvOrderedCreateTime;
    @BindView(R.id.tv_order_detail)
    TextView tvOrderDetail;
    @BindView(R.id.tv_station)
    TextView tvStation;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.view_pop)
    View viewPop;

    /**
     * Data from the last response with status 1; it stays null until then, and the toolbar menu
     * only opens once it is set.
     */
    private OrderDetails orderDetails;
    /**
     * popupWindow and popupShowing are set together in showPopupMenu and reset together in
     * dismissPopupMenu, so the flag mirrors whether a window is held.
     */
    private PopupWindow popupWindow = null;
    private boolean popupShowing;
    /**
     * Holds 0 when the intent has no "order_id" extra.
     */
    private long orderId;
    /**
     * Created on the first response with a non-empty item list; later responses reuse it through
     * replaceItems, so the click listener and layout manager are attached only once.
     */
    private AssignOrderAdapter adapter;
    /**
     * Set on an item tap before ChangeAreaActivity starts; onActivityResult reloads only when it
     * is non-null.
     */
    private AssignOrder selectedOrder;
    private int selectedPosition;

    @Override
    public int getLayoutId() {
        return R.layout.activtiy_assign_order;
    }

    @Override
    public void initData(Context activity, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("订单详情");
        ivToolbarMenu.setImageResource(R.drawable.icon_tab_more);
        // getLongExtra falls back to 0 when the extra is missing.
        orderId = getIntent().getLongExtra("order_id", 0);

        // Passing true makes the response handlers stop the spinner, with a success toast only
        // when the status is 1.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestOrderDetail(orderId, true);
            }
        });
        loadOrderDetail(orderId);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls see the new extra instead of the
        // one the activity started with.
        this.setIntent(intent);
        orderId = getIntent().getLongExtra("order_id", 0);
        loadOrderDetail(orderId);
    }

    /**
     * Initial and new-intent loads pass false, so the swipe spinner and the refresh toast are left
     * alone.
     */
    private void loadOrderDetail(Long orderId) {
        requestOrderDetail(orderId, false);
    }

    @SuppressWarnings("unchecked")
    private void requestOrderDetail(Long orderId, final boolean isRefresh) {
        AppLog.d("getOrderDetail");
        // Progress is shown before every request; the success and failure handlers both hide it.
        showProgress();
        // The request carries the cached token, the order id and the cached user's id.
        retrofit2.Call<baseModel<OrderDetails>> call = RetrofitUtil.createApi(ClientService.class, this).getOrderDetails(AppCache.getAppToken(this.getActivity()), orderId, AppCache.getUser(this).getId());
        APIHttpClient<baseModel<OrderDetails>> apiHttpClient = new APIHttpClient<baseModel<OrderDetails>>(this, call);
        apiHttpClient.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object data) {
                super.onSYouSuccess(data);
                baseModel<OrderDetails> response = (baseModel<OrderDetails>) data;
                // Any reply closes the popup menu, whether or not the status is 1.
                dismissPopupMenu();
                hideProgress();
                // Status 1 renders the order, status 0 stops the spinner and toasts the server
                // message; other status values change nothing beyond hiding progress and the
                // popup.
                if (response.getStatus() == 1) {
                    if (isRefresh)
                        finishRefresh(true);
                    orderDetails = response.getData();
                    if (orderDetails != null && orderDetails.getOrder() != null) {
                        tvOrderedPerson.setText("预订人： " + orderDetails.getOrder().getContactName());
                        tvOrderedPhone.setText("电话： " + orderDetails.getOrder().getContactPhone());
                        tvOrderedNo.setText("订单编号： " + orderDetails.getOrder().getOrderNo());
                        // Keeps only the yyyy-MM-dd part of a yyyy-MM-dd HH:mm:ss create time.
                        tvOrderedCreateTime.setText("创建时间： " + DateUtils.convertDateFormat(orderDetails.getOrder().getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                        tvOrderedTime.setText("作业时间： " + orderDetails.getOrder().getExpectDate());
                        // In state 3 with farmer update flag 1 or 2, both the old and the updated
                        // area and price are shown, the old one marked by a span.
                        if (orderDetails.getOrder().getState() == 3 && (orderDetails.getOrder().getFarmerUpdateFlag() == 1 || orderDetails.getOrder().getFarmerUpdateFlag() == 2)) {
                            String area = "作业总亩数： " + orderDetails.getOrder().getFarmerOldArea() + "亩 " + orderDetails.getOrder().getFarmerUpdateArea() + "亩";
                            String price = "订单总价： " + orderDetails.getOrder().getFarmerOldTotalPrice() + "元 " + orderDetails.getOrder().getFarmerUpdateTotalPrice() + "元";
                            // The span starts at 7, the length of the label "作业总亩数： ", and ends
                            // after the old value plus "亩"; an old area printed as "10.0" gives
                            // "10.0亩" of length 5, so the span covers 7 to 12.
                            tvTotalArea.setText(TextStyleUtils.buildStrikethroughSpan(getActivity(), area, 7, (7 + (orderDetails.getOrder().getFarmerOldArea() + "亩").length()), R.style.spannerText_12_4, R.style.spannerText_12_1), TextView.BufferType.SPANNABLE);
                            // Same scheme with a 6-character label "订单总价： "; an old price printed
                            // as "200.0" gives "200.0元" of length 6, so the span covers 6 to 12.
                            tvTotalPrice.setText(TextStyleUtils.buildStrikethroughSpan(getActivity(), price, 6, (6 + (orderDetails.getOrder().getFarmerOldTotalPrice() + "元").length()), R.style.spannerText_12_4, R.style.spannerText_12_1), TextView.BufferType.SPANNABLE);
                        } else {
                            tvTotalArea.setText("作业总亩数： " + orderDetails.getOrder().getAreaString() + "亩");
                            tvTotalPrice.setText("订单总价： " + orderDetails.getOrder().getTotalPriceString() + "元");
                        }

                        // A null or empty remark falls back to the placeholder text "暂无备注".
                        if (orderDetails.getOrder().getRemarks() != null && !orderDetails.getOrder().getRemarks().equals("")) {
                            tvOrderedRemarks.setText("备注： " + orderDetails.getOrder().getRemarks());
                        } else {
                            tvOrderedRemarks.setText("备注： " + "暂无备注");
                        }
                        tvOrderDetail.setText(orderDetails.getOrder().getJobType() + "/" + orderDetails.getOrder().getCropsType());

                        String detailAddress = orderDetails.getOrder().getAddress();
                        String town = orderDetails.getOrder().getStreet();
                        String province = orderDetails.getOrder().getProvince();
                        String city = orderDetails.getOrder().getCity();
                        String county = orderDetails.getOrder().getDistrict();
                        // The address parts are joined with no separators, from province down to
                        // the detailed address.
                        tvAddress.setText(province + city + county + town + detailAddress);

                        // A null or empty item list hides the RecyclerView instead of clearing the
                        // adapter.
                        if (orderDetails.getOrder().getOrders() != null && orderDetails.getOrder().getOrders().size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            if (adapter == null) {
                                adapter = new AssignOrderAdapter(AssignOrderDetailActivity.this, orderDetails.getOrder().getOrders());
                                adapter.setOnItemClickListener(new AssignOrderAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AssignOrder item, int position) {
                                        // Reads the orderDetails field at tap time, so the check
                                        // uses the latest response even though this listener was
                                        // created with the first one; outside state 3 only a toast
                                        // is shown.
                                        if (orderDetails.getOrder().getState() == 3) {
                                            selectedOrder = item;
                                            selectedPosition = position;
                                            // Prefills the edit screen with the farmer-updated
                                            // area when the item's flag is 1 or 2, otherwise with
                                            // its original area.
                                            double area = (item.getFarmerUpdateFlag() == 1 || item.getFarmerUpdateFlag() == 2) ? item.getFarmerUpdateArea() : item.getArea();
                                            startActivityForResult(new Intent().putExtra("area", area).putExtra("order_id", item.getId()).setClass(getActivity(), ChangeAreaActivity.class), 10005);
                                        } else {
                                            ToastHelper.showAutoHide(getActivity(), "待结算时才可以修改亩数");
                                        }
                                    }
                                });
                                recyclerView.setLayoutManager(new LinearLayoutManager(AssignOrderDetailActivity.this));
                                recyclerView.setAdapter(adapter);
                            } else {
                                adapter.replaceItems(orderDetails.getOrder().getOrders());
                            }
                        } else {
                            recyclerView.setVisibility(View.GONE);
                        }

                        // A farmer rating or state 5 takes precedence over every other state test;
                        // states matching no branch fall through to the last label, drawn in
                        // main_tone_4 like the cancelled state 6.
                        if (orderDetails.getOrder().isFarmerRate() == true || orderDetails.getOrder().getState() == 5) {
                            tvStation.setText("已完成");
                            tvStation.setTextColor(getResources().getColor(R.color.main_tone_1));
                        } else if (orderDetails.getOrder().getState() == 6) {
                            tvStation.setText("已取消");
                            tvStation.setTextColor(getResources().getColor(R.color.main_tone_4));
                        } else if (orderDetails.getOrder().getState() == 1) {
                            tvStation.setText("等待接单");
                            tvStation.setTextColor(getResources().getColor(R.color.main_tone_1));
                        } else if (orderDetails.getOrder().getState() == 2) {
                            tvStation.setTextColor(getResources().getColor(R.color.main_tone_1));
                            tvStation.setText("待作业");
                        } else if (orderDetails.getOrder().getState() == 3) {
                            // Within state 3, payFlag 1 selects "等待帮手确认中" and anything else
                            // selects "待结算".
                            if (orderDetails.getOrder().getPayFlag() == 1)
                                tvStation.setText("等待帮手确认中");
                            else
                                tvStation.setText("待结算");
                            tvStation.setTextColor(getResources().getColor(R.color.main_tone_1));
                        } else if (orderDetails.getOrder().getState() == 4) {
                            tvStation.setText("已完成");
                            tvStation.setTextColor(getResources().getColor(R.color.main_tone_1));
                        } else if (orderDetails.getOrder().getState() == 8) {
                            tvStation.setTextColor(getResources().getColor(R.color.main_tone_1));

                            // In state 8, updateFlag 1 selects "价格修改待确认"; any other value selects
                            // "作业中".
                            if (orderDetails.getOrder().getUpdateFlag() == 1) {
                                tvStation.setText("价格修改待确认");
                            } else
                                tvStation.setText("作业中");
                        } else if (orderDetails.getOrder().getState() == -2) {
                            tvStation.setText("待付款");
                            tvStation.setTextColor(getResources().getColor(R.color.main_tone_1));
                        } else {
                            tvStation.setText("已过期");
                            tvStation.setTextColor(getResources().getColor(R.color.main_tone_4));
                        }
                    }
                } else if (response.getStatus() == 0) {
                    if (isRefresh)
                        finishRefresh(false);
                    ToastHelper.showAutoHide(AssignOrderDetailActivity.this, "" + response.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError resultError, int status) {
                super.onFailure(resultError, status);
                hideProgress();
                dismissPopupMenu();
                if (isRefresh)
                    finishRefresh(false);
            }
        });


    }

    /**
     * show popupMenu
     */
    private void showPopupMenu(View v) {
        // Set first so the next tap on the menu icon takes the dismiss branch in onViewClicked.
        popupShowing = true;
        final View popView = LayoutInflater.from(AssignOrderDetailActivity.this.getActivity()).inflate(R.layout.popup_detail, null);

        TextView tv_1 = (TextView) popView.findViewById(R.id.tv_1);
        TextView tv_2 = (TextView) popView.findViewById(R.id.tv_2);
        View line = popView.findViewById(R.id.line);
        // Hiding the second entry and its divider leaves tv_1, the customer-service call, as the
        // only visible choice.
        tv_2.setVisibility(View.GONE);
        line.setVisibility(View.GONE);

        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InitData initData = AppCache.getInitData(AssignOrderDetailActivity.this.getActivity());
                // The number comes from the cached init data, with a fixed fallback when no
                // customer-service number is present.
                final String phone = initData.getCustomerService() != null ? initData.getCustomerService() : "00000000000";
                dialCustomerService(phone);
            }
        });

        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-focusable popup leaves touches outside it to the activity, so the menu icon can
        // still be tapped to close it.
        popupWindow.setFocusable(false);
        // Anchored below viewPop, which onViewClicked passes in, not below the tapped icon.
        popupWindow.showAsDropDown(v);
    }

    private void dialCustomerService(final String phone) {
        // Permission is requested first; a grant leads to the confirmation dialog, a denial only
        // shows a toast.
        PermissionUtils.requestCallPhone(AssignOrderDetailActivity.this, new PermissionCallback() {
            @Override
            public void onGranted() {
                AppLog.d("onRequestPermissionSuccess:");
                showCallConfirmDialog(phone, "联系客服", "拨打客服电话？", true);
            }

            @Override
            public void onDenied() {
                ToastHelper.showAutoHide(AssignOrderDetailActivity.this, "禁止后该功能无法使用");
            }
        });
    }

    /**
     * isCustomerService decides whether confirming also closes the popup menu.
     */
    private void showCallConfirmDialog(final String phone, final String title, String message, final boolean isCustomerService) {

        ConfirmDialog confirmDialog = new ConfirmDialog(AssignOrderDetailActivity.this.getActivity(), message, "取消", "拨打", title, phone);
        confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onEnsure() {
                if (isCustomerService)
                    dismissPopupMenu();
                Intent intent1 = new Intent();
                intent1.setAction("android.intent.action.CALL");
                intent1.setData(Uri.parse("tel:" + phone));
                // The call starts only if CALL_PHONE is granted when the user confirms; otherwise
                // confirming does nothing beyond closing the popup.
                if (PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    startActivity(intent1);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    @OnClick({R.id.iv_toolbar_left, R.id.iv_toolbar_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                // The toolbar back button and the system back key both return RESULT_OK to the
                // caller.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.iv_toolbar_menu:
                // Toggles the popup, and opens it only after an order detail has loaded.
                if (popupShowing) {
                    dismissPopupMenu();
                } else if (orderDetails != null) {
                    showPopupMenu(viewPop);
                }
                break;
        }
    }

    private void dismissPopupMenu() {
        // The null check lets this run after every response even when no menu is open;
        // popupShowing is cleared only when a window existed.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
            popupShowing = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10005:
                    // Reloads only when an item tap set selectedOrder and the returned area is
                    // positive; a zero or missing area leaves the screen unchanged.
                    if (selectedOrder != null && data.getDoubleExtra("area", 0) > 0)
                        loadOrderDetail(orderId);
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    private void finishRefresh(final boolean isToast) {
        // Posting to the layout's queue runs the spinner reset on the UI thread after the work
        // already queued there.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
                // The "刷新成功" toast appears only for a refresh whose response had status 1.
                if (isToast)
                    ToastHelper.showAutoHide(getActivity(), "刷新成功");
            }
        });
    }
}
