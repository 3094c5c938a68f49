/*
 * Shows one farmer's orders for the signed-in user, split into five status tabs, with a summary
 * header and a call button. initView connects the pull-to-load widget's callbacks to requestOrders
 * and resetAndLoad. Each tab click stores its index in currentTab, recolors the tabs and reloads
 * page 1, sending that index as the order status. requestOrders shares page, loading, noMoreData
 * and farmer with those callbacks: a page-1 response replaces the list and the header figures, and
 * later pages append to the list. The phone button does something only after a response has set
 * farmer; it then asks for call permission, shows a confirm dialog and dials.
 */
package com.sydalio.nonghuobang.activities.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.PermissionChecker;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.activities.ordermanage.OrderDetailActivity;
import com.sydalio.nonghuobang.adapters.MemberOrderAdapter;
import com.sydalio.nonghuobang.beans.MemberOrder;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.utils.permission.PermissionCallback;
import com.sydalio.nonghuobang.utils.permission.PermissionUtils;
import com.sydalio.nonghuobang.views.ConfirmDialog;
import com.evnefen.widget.PullCallback;
import com.evnefen.widget.PullToLoadView;

import retrofit2.Call;

/**
 * 农户
 */
public class MineFarmerAllOrderActivity extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.tv_order_mu)
    TextView tvOrderMu;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.tv_order_total_pirce)
    TextView tvOrderTotalPirce;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.pullToLoadView)
    PullToLoadView pullToLoadView;
    private RecyclerView recyclerView;
    private MemberOrderAdapter adapter;

    /**
     * Set from the first page-1 response that carries a farmer, and never cleared afterwards;
     * while it is null, the phone button is ignored.
     */
    private MemberOrder.FarmerBean farmer;

    /**
     * Index 0 to 4 of the highlighted tab; requestOrders also sends it to the server as the status
     * filter.
     */
    private int currentTab = 0;
    /**
     * Returned to the pull widget through isLoading; set true when a request starts and false when
     * a response has been handled.
     */
    private boolean loading = false;
    /**
     * Returned through isNoMore; set only when a page after the first comes back empty, and
     * cleared by any page that has orders.
     */
    private boolean noMoreData = false;
    /**
     * Read from the intent extra farmer_id in initView; it is 0 when the extra is missing.
     */
    private long farmerId;
    /**
     * The next page number load-more will ask for: 1 before data arrives, 2 after the first page,
     * then one higher after each appended page.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_farmer_all_order;
    }

    @Override
    public void initData(Context context, Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and routes the listed ids to onClick; any code that touches
        // those fields needs this binding done first.
        ButterKnife.bind(this);
    }

    @Override
    public void initView(View v) {
        setStatusBarTransparent();
        // Highlights tab 0 before the first load, so the tab colors match currentTab's starting
        // value.
        updateTabColor(currentTab);
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("农户订单");
        farmerId = getIntent().getLongExtra("farmer_id", 0);
        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Shows the loading state until the first response calls showContent, showError or
        // showEmptyView.
        pullToLoadView.showLoading();
        pullToLoadView.setIsCanRefresh(true);//开启下拉刷新功能
        pullToLoadView.setLoadMoreEnabled(true);//开启加载更多功能
        pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void loadMore() {
                // page was already advanced by the last successful response, so this fetches the
                // next unseen page; after pages 1 and 2 have loaded, page is 3.
                requestOrders(currentTab, page);
            }

            @Override
            public void onRefresh() {
                // Refresh and retry both restart the current tab at page 1, which replaces the
                // list instead of appending to it.
                page = 1;
                resetAndLoad(currentTab);
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean isNoMore() {
                return noMoreData;
            }

            @Override
            public void onRetry() {
                page = 1;
                resetAndLoad(currentTab);
            }

            @Override
            public void onLoadFinished() {
                showEmptyView();
            }
        });
        // Starts the first load for tab 0 right after the callbacks are in place.
        resetAndLoad(currentTab);
    }

    /**
     * Resets paging for the given status, so that the page-1 branch of the response replaces the
     * adapter's items.
     */
    private void resetAndLoad(int status) {
        page = 1;
        requestOrders(status, page);
    }

    /**
     * Requests one page of 10 orders for farmerId with the given status, sending the app token and
     * the signed-in user's id. pageNum is final because the callback compares it with 1 to choose
     * between replacing and appending.
     */
    private void requestOrders(int status, final int pageNum) {
        loading = true;
        Call<baseModel<MemberOrder>> musermemberorders = RetrofitUtil.createApi(ClientService.class, getActivity()).getMemberOrders(AppCache.getAppToken(getActivity()), AppCache.getUser(getActivity()).getId(), farmerId, status, pageNum, 10);
        APIHttpClient<MemberOrder> muserselect = new APIHttpClient<>(getActivity(), musermemberorders);
        muserselect.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object result) {
                super.onSYouSuccess(result);
                LogUtils.debug("onSYouSuccess");
                baseModel<MemberOrder> resultData = (baseModel<MemberOrder>) result;
                // Status 1 means success, and status 0 carries a message that is shown as a toast.
                // Any other status, like status 0, ends the load as a failure does.
                if (resultData.getStatus() == 1) {
                    MemberOrder data = resultData.getData();
                    // A missing or empty list on page 1 means the tab has no orders. On a later
                    // page it marks the end, so the widget stops asking for more.
                    if (data == null || data.getOrders() == null || data.getOrders().size() <= 0) {
                        if (pageNum == 1) {
                            showEmptyView();
                        } else {
                            LogUtils.debug("showDate");
                            noMoreData = true;
                            loading = false;
                            pullToLoadView.showContent();
                            pullToLoadView.finishLoading();
                        }
                        return;
                    }
                    if (pageNum == 1) {
                        // The head image and name are filled only once, from the first first-page
                        // response that has orders and a farmer. Later refreshes and tab switches
                        // keep them. farmer also enables the phone button.
                        if (farmer == null && data.getFarmer() != null) {
                            farmer = data.getFarmer();
                            Glide.with(getApplicationContext()).load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl() + farmer.getHeadImg()).error(R.drawable.sculpture_default_small_r).into(ivHead);
                            tvName.setText(farmer.getName() + "");
                        }
                        // Unlike the head image and name, these four figures are rewritten on
                        // every page-1 response that includes a farmer. For example, a commission
                        // of 12.5 is shown as the RMB string followed by 12.5.
                        if (data.getFarmer() != null) {
                            tvOrderMoney.setText(getString(R.string.RMB) + data.getFarmer().getCommission());
                            tvOrderMu.setText(data.getFarmer().getArea() + "亩");
                            tvOrderNumber.setText(data.getFarmer().getOrderNum() + "单");
                            tvOrderTotalPirce.setText(getString(R.string.RMB) + data.getFarmer().getTotalPrice());
                        }
                        // Page 1 is now shown, so the next load-more asks for page 2.
                        page = 2;
                        // The adapter is created once. Later page-1 loads only replace its items,
                        // so the click listener and the RecyclerView binding stay in place.
                        if (adapter == null) {
                            adapter = new MemberOrderAdapter(getActivity(), data.getOrders());
                            adapter.setListener(new MemberOrderAdapter.MemberOrderListener() {
                                @Override
                                public void onItemClick(int position, MemberOrder.OrdersBean select) {
                                    // Opens the order detail screen and passes the tapped order's
                                    // id as order_id.
                                    startActivity(new Intent().putExtra("order_id", select.getId()).setClass(getActivity(), OrderDetailActivity.class));
                                }
                            });
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.replaceItems(data.getOrders());
                        }
                    } else {
                        // Counts the page just appended, so the next load-more fetches the one
                        // after it.
                        page++;
                        adapter.appendItemList(data.getOrders());
                    }
                    LogUtils.debug("showDate");
                    // This page had orders, so an earlier end-of-list flag is cleared.
                    noMoreData = false;
                    loading = false;
                    pullToLoadView.showContent();
                    pullToLoadView.finishLoading();
                } else {
                    if (resultData.getStatus() == 0) {
                        ToastHelper.showAutoHide(getActivity(), resultData.getMsg() + "");
                    }
                    loading = false;
                    // Only a failed first page swaps the list for the error view; after a failed
                    // later page, the orders already shown stay visible.
                    if (pageNum == 1) {
                        pullToLoadView.showError();
                    }
                    pullToLoadView.finishLoading();
                }
            }

            @Override
            public void onFailure(ResultError error, int errorCode) {
                super.onFailure(error, errorCode);
                pullToLoadView.showError();
                pullToLoadView.finishLoading();
            }
        });
    }

    /**
     * Shared by the empty first-page case and the widget's onLoadFinished callback; it shows the
     * no-orders message with its image.
     */
    private void showEmptyView() {
        LogUtils.debug("showEmptyView");
        pullToLoadView.showEmptyWithDetail("暂无订单", "亲，您还没发布订单。", R.drawable.icon_noorder);
        pullToLoadView.finishLoading();
    }

    /**
     * Gives the chosen tab the jugde_1 color and the other four text_color_1; an index outside 0
     * to 4 leaves the colors unchanged.
     */
    private void updateTabColor(int position) {
        switch (position) {
            case 0:
                tv1.setTextColor(getResources().getColor(R.color.jugde_1));
                tv2.setTextColor(getResources().getColor(R.color.text_color_1));
                tv3.setTextColor(getResources().getColor(R.color.text_color_1));
                tv4.setTextColor(getResources().getColor(R.color.text_color_1));
                tv5.setTextColor(getResources().getColor(R.color.text_color_1));
                break;
            case 1:
                tv1.setTextColor(getResources().getColor(R.color.text_color_1));
                tv2.setTextColor(getResources().getColor(R.color.jugde_1));
                tv3.setTextColor(getResources().getColor(R.color.text_color_1));
                tv4.setTextColor(getResources().getColor(R.color.text_color_1));
                tv5.setTextColor(getResources().getColor(R.color.text_color_1));
                break;
            case 2:
                tv1.setTextColor(getResources().getColor(R.color.text_color_1));
                tv2.setTextColor(getResources().getColor(R.color.text_color_1));
                tv3.setTextColor(getResources().getColor(R.color.jugde_1));
                tv4.setTextColor(getResources().getColor(R.color.text_color_1));
                tv5.setTextColor(getResources().getColor(R.color.text_color_1));
                break;
            case 3:
                tv1.setTextColor(getResources().getColor(R.color.text_color_1));
                tv2.setTextColor(getResources().getColor(R.color.text_color_1));
                tv3.setTextColor(getResources().getColor(R.color.text_color_1));
                tv4.setTextColor(getResources().getColor(R.color.jugde_1));
                tv5.setTextColor(getResources().getColor(R.color.text_color_1));
                break;
            case 4:
                tv1.setTextColor(getResources().getColor(R.color.text_color_1));
                tv2.setTextColor(getResources().getColor(R.color.text_color_1));
                tv3.setTextColor(getResources().getColor(R.color.text_color_1));
                tv4.setTextColor(getResources().getColor(R.color.text_color_1));
                tv5.setTextColor(getResources().getColor(R.color.jugde_1));
                break;
        }
    }

    @OnClick({R.id.iv_toolbar_left, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.iv_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.tv_1:
                if (currentTab != 0) {
                    currentTab = 0;
                    updateTabColor(currentTab);
                    resetAndLoad(currentTab);
                }
                break;
            case R.id.tv_2:
                if (currentTab != 1) {
                    currentTab = 1;
                    updateTabColor(currentTab);
                    resetAndLoad(currentTab);
                }
                break;
            case R.id.tv_3:
                if (currentTab != 2) {
                    currentTab = 2;
                    updateTabColor(currentTab);
                    resetAndLoad(currentTab);
                }
                break;
            case R.id.tv_4:
                if (currentTab != 3) {
                    currentTab = 3;
                    updateTabColor(currentTab);
                    resetAndLoad(currentTab);
                }
                break;
            case R.id.tv_5:
                if (currentTab != 4) {
                    currentTab = 4;
                    updateTabColor(currentTab);
                    resetAndLoad(currentTab);
                }
                break;
            case R.id.iv_phone:
                // farmer is set only by a response, so taps before the first response with a
                // farmer are ignored.
                if (farmer != null) {
                    callFarmer();
                }
                break;
        }
    }

    /**
     * Asks for the call permission through PermissionUtils. If it is granted, a confirm dialog
     * with the farmer's phone number opens; if it is denied, a toast explains that the feature
     * cannot be used.
     */
    private void callFarmer() {
        PermissionUtils.requestCallPhone(this, new PermissionCallback() {
            @Override
            public void onGranted() {
                LogUtils.debug("onRequestPermissionSuccess:");
                showCallDialog(farmer.getPhone(), "联系农户", "拨打农户电话？");
            }

            @Override
            public void onDenied() {
                ToastHelper.showAutoHide(MineFarmerAllOrderActivity.this, "禁止后该功能无法使用");
            }
        });
    }

    /**
     * 拨打电话
     */
    private void showCallDialog(final String phone, String title, String message) {
        ConfirmDialog cancelOrderDialog = new ConfirmDialog(getActivity(), message, "取消", "拨打", title, phone);
        cancelOrderDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onEnsure() {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                // ACTION_CALL needs CALL_PHONE, so the permission is checked again when the user
                // taps to dial. Without it, the tap does nothing.
                if (PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) == PermissionChecker.PERMISSION_GRANTED) {
                    startActivity(intent);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        // The dialog cannot be dismissed by a back press, so the user must pick one of its two
        // buttons.
        cancelOrderDialog.setCancelable(false);
        cancelOrderDialog.show();
    }
}
