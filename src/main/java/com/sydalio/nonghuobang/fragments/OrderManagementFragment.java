/*
 * Shows the logged-in user's orders in a paged pull-to-refresh list, ten per request, together
 * with a filter popup, a search button and a banner that opens the other-orders list. The pull
 * view's callbacks, onResume and a confirmed filter all go through refreshOrders or requestOrders.
 * The response handler either replaces the list (first page) or appends to it (later pages), and
 * keeps the page, loading and noMoreData fields that the pull view reads back. Taps in the adapter
 * open detail, payment or comment screens, or show confirm and reject dialogs that call the server
 * and update one row in place.
 */
package com.sydalio.nonghuobang.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.directorder.PaymentInfosActivity;
import com.sydalio.nonghuobang.activities.directorder.PaymentsActivity;
import com.sydalio.nonghuobang.activities.ordermanage.AssignOrderDetailActivity;
import com.sydalio.nonghuobang.activities.ordermanage.CommentActivity;
import com.sydalio.nonghuobang.activities.ordermanage.OrderDetailActivity;
import com.sydalio.nonghuobang.activities.ordermanage.OrderSearchActivity;
import com.sydalio.nonghuobang.activities.ordermanage.OtherOrderListActivity;
import com.sydalio.nonghuobang.activities.ordermanage.PaymentInfoActivity;
import com.sydalio.nonghuobang.activities.ordermanage.PaymentingActivity;
import com.sydalio.nonghuobang.adapters.OrderManagementAdapter;
import com.sydalio.nonghuobang.beans.Login;
import com.sydalio.nonghuobang.beans.OrderManagement;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.fragments.base.BaseFragmentV4;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.views.ConfirmDialog;
import com.sydalio.nonghuobang.views.PopupListMenu2;
import com.evnefen.widget.PullToLoadView;
import com.evnefen.widget.PullCallback;

import retrofit2.Call;

/**
 * 订单管理
 */
public class OrderManagementFragment extends BaseFragmentV4 {

    /**
     * These three labels fill the banner. Their text depends on the farmer type returned by the
     * server.
     */
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    @BindView(R.id.tv_text_all)
    TextView tvTextAll;
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * Takes no arguments; initArguments ignores the bundle.
     */
    public static OrderManagementFragment newInstance() {
        return new OrderManagementFragment();
    }

    @BindView(R.id.pullToLoadView)
    PullToLoadView pullToLoadView;
    /**
     * Taken from pullToLoadView in initView rather than bound by id.
     */
    private RecyclerView recyclerView;
    /**
     * Null until the first non-empty first-page response creates it. After that it is reused and
     * refilled through replaceItems.
     */
    private OrderManagementAdapter adapter;
    /**
     * Set when a page request starts, and reported to the pull view through the callback in
     * initView.
     */
    private boolean loading = false;
    /**
     * Set true when a later page comes back empty, and reset by any non-empty page. The pull view
     * reads it through isNoMore.
     */
    private boolean noMoreData =false;
    /**
     * The next page to ask for. Example: a refresh requests page 1, and success sets this to 2.
     * loadMore then requests 2, and success raises it to 3.
     */
    private int page = 1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.float_btn)
    FloatingActionButton floatBtn;
    @BindView(R.id.ll_top_title)
    LinearLayout cardToast;
    /**
     * The four filter values are set together by the popup's onConfirm, and sortDesc and
     * unreadOnly are sent with every order request.
     */
    private boolean unreadOnly = false;
    private boolean sortDesc = false;
    private int orderType = 0;
    /**
     * Decides whether a tap on ll_check opens the popup or dismisses it.
     */
    private boolean filterShowing = false;
    /**
     * Passed back to the popup so that it reopens with the last chosen entry.
     */
    private int selectedFilterIndex = 0;
    @Override
    public View getRootView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_management;
    }

    @Override
    public void initArguments(Bundle bundle) {
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        setStatusBarTint(true);
        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The pull view shows its loading state until the first response switches it to content,
        // empty or error.
        pullToLoadView.showLoading();
        pullToLoadView.setIsCanRefresh(true);
        pullToLoadView.setLoadMoreEnabled(true);
        // loadMore requests whatever page the field currently holds. onRefresh and onRetry both
        // restart from page 1.
        pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void loadMore() {
                // Uses the field page, which after a successful response already points at the
                // following page.
                requestOrders(orderType, page);
            }

            @Override
            public void onRefresh() {
                page=1;
                refreshOrders(orderType);
            }

            @Override
            public boolean isLoading() {
                // Reports the flag that requestOrders sets before sending and that the response
                // branches clear.
                return loading;
            }

            @Override
            public boolean isNoMore() {
                return noMoreData;
            }

            @Override
            public void onRetry() {
                page=1;
                refreshOrders(orderType);
            }

            @Override
            public void onLoadFinished() {
                // Shows the same empty state that an empty first page produces.
                showEmptyView();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, but only for a logged-in user, so that returning from a
        // detail, payment or comment screen shows fresh data.
        if(AppCache.isLoggedIn(getHostActivity())){
            refreshOrders(orderType);
        }
    }

    @Override
    public void onViewInitialized(Context context) {}

    @Override
    public void onDetach2(Context context) {}

    private void refreshOrders(int orderType) {
        // Resetting the field as well makes the success handler treat the reply as a first page,
        // and makes later loadMore calls continue from there.
        this.page=1;
        requestOrders(orderType, page);
    }

    /**
     * The parameter page shadows the field. The handler tests the parameter value captured for
     * this request, and writes the field through OrderManagementFragment.this.page.
     */
    private void requestOrders(int orderType, int page) {
        loading = true;
        String appToken = AppCache.getAppToken(getActivity());
        // The cached user is dereferenced at once, so a stored user must exist. onResume checks
        // login, but loadMore and the filter path call here directly.
        final Login currentFarmer = AppCache.getUser(getActivity());
        Long id = currentFarmer.getId();
        ClientService clientService = RetrofitUtil.createApi(ClientService.class, getActivity());
        // Asks for ten orders per page and passes null for the sixth query value.
        Call<baseModel<OrderManagement>> call = clientService.myOrders(appToken, id, orderType, page, 10, sortDesc, null, unreadOnly);
        new APIHttpClient<baseModel<OrderManagement>>(getActivity(), call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess( Object response) {
                super.onSYouSuccess(response);
                LogUtils.logInfo("onSYouSuccess");
                baseModel<OrderManagement> orderBaseModel = (baseModel<OrderManagement>) response;
                // Status 1 fills the list, and status 0 shows the server message. Any other status
                // changes neither the view nor the flags.
                if (orderBaseModel.getStatus()==1) {
                    OrderManagement data = orderBaseModel.getData();

                    if (data != null) {
                        // Keeps the cached user's type in step with the server. The filter popup
                        // reads this cached type when it opens.
                        if (AppCache.getUser(getActivity()).getType() != data.getFarmerType()){
                            Login user = AppCache.getUser(getActivity());
                            user.setType(data.getFarmerType());
                            AppCache.saveUser(getActivity(),user);

                        }
                        // Types 2 and 3 show the float button and the banner with the other-orders
                        // count; for example, a count of 5 shows "5单". Every other type hides
                        // both.
                        if (data.getFarmerType() == 2) {
                            floatBtn.setVisibility(View.VISIBLE);
                           cardToast.setVisibility(View.VISIBLE);
                            tvTextNum.setText("农户自助下单： ");
                            tvNum.setText(data.getOtherOrdersNum()+"单");
                            tvTextAll.setText("所有自助订单");
                        } else if(data.getFarmerType() == 3){
                            floatBtn.setVisibility(View.VISIBLE);
                            cardToast.setVisibility(View.VISIBLE);
                            tvTextNum.setText("代办员代办： ");
                            tvNum.setText(data.getOtherOrdersNum()+"单");
                            tvTextAll.setText("所有代办订单");
                        }else {
                            floatBtn.setVisibility(View.GONE);
                            cardToast.setVisibility(View.GONE);
                        }

                    }
                    if (data != null && data.getOrders() != null && data.getOrders().size() > 0) {
                        // Tests the requested page number, not the field, which may already have
                        // moved on.
                        if (page==1) {
                            OrderManagementFragment.this.page = 2;
                            // The listener is attached only when the adapter is first built, so
                            // replaceItems keeps the existing listener.
                            if (adapter == null) {
                                adapter = new OrderManagementAdapter(getActivity(), data.getOrders());
                                adapter.setOnOrderActionListener(new OrderManagementAdapter.OnOrderActionListener() {
                                    @Override
                                    public void onContentClick(int position, OrderManagement.OrdersBean order) {
                                        //打开订单详情页面
                                        if (order.getOrderType()==2){
                                            startActivity(new Intent().putExtra("order_id", order.getId()).setClass(getHostActivity(), AssignOrderDetailActivity.class));
                                        }else {
                                            startActivity(new Intent().putExtra("order_id", order.getId()).setClass(getHostActivity(), OrderDetailActivity.class));
                                        }
                                    }

                                    @Override
                                    public void onRejectPrice(int position, OrderManagement.OrdersBean order) {
                                        showRejectPriceDialog(order,position);
                                        //拒绝价格修改
                                    }

                                    @Override
                                    public void onConfirmPrice(int position, OrderManagement.OrdersBean order) {
                                        showConfirmPriceDialog(order,position);
                                        //确认价格修改
                                    }

                                    @Override
                                    public void onRate(int position, OrderManagement.OrdersBean order) {
                                        openCommentPage(order);
                                    }

                                    @Override
                                    public void onPayNow(int position, OrderManagement.OrdersBean order) {
                                        // A positive trade id means a trade already exists, so the
                                        // screen for an ongoing trade opens. Otherwise the screen
                                        // for entering payment info opens. Both use request code
                                        // 10023.
                                        if(order.getTradeId()>0){ //处理进行中的交易
                                            startActivityForResult(new Intent(getHostActivity(), PaymentsActivity.class).putExtra("order_id", order.getId()), 10023);
                                        }else {                   //处理没有交易的
                                            startActivityForResult(new Intent(getHostActivity(), PaymentInfosActivity.class).putExtra("order_id", order.getId()), 10023);
                                        }
                                    }
                                    @Override
                                    public void onSettle(int position, OrderManagement.OrdersBean order) {
                                        // Same split for settling: an existing trade opens
                                        // PaymentingActivity, and no trade opens
                                        // PaymentInfoActivity.
                                        if(order.getTradeId()>0){ //处理进行中的交易
                                            startActivityForResult(new Intent(getHostActivity(), PaymentingActivity.class).putExtra("order_id", order.getId()), 10023);
                                        }else {                   //处理没有交易的
                                            startActivityForResult(new Intent(getHostActivity(), PaymentInfoActivity.class).putExtra("order_id", order.getId()), 10023);
                                        }
                                    }
                                });
                                recyclerView.setAdapter(adapter);
                            } else {
                                adapter.replaceItems(data.getOrders());
                            }
                        }else {
                            // Requests above page 1 happen only after a non-empty first page has
                            // built the adapter, so adapter is set here.
                            OrderManagementFragment.this.page++;
                            adapter.appendItemList(data.getOrders());
                        }
                        LogUtils.logInfo("showDate");
                        // A page with data re-enables loading more, even if an earlier page had
                        // ended the list.
                        noMoreData = false;
                        loading = false;
                        pullToLoadView.showContent();
                        pullToLoadView.finishLoading();
                    } else {
                        // An empty first page shows the empty state. An empty later page sets
                        // noMoreData and leaves page unchanged, so any further loadMore asks for
                        // the same page again.
                        if (page==1) {
                            showEmptyView();
                        }else{
                            LogUtils.logInfo("showDate");
                            ToastHelper.showAutoHide(getHostActivity(), "没有更多订单了");
                            noMoreData = true;
                            loading = false;
                            pullToLoadView.showContent();
                            pullToLoadView.finishLoading();
                        }
                    }
                }else if (orderBaseModel.getStatus()==0){
                    LogUtils.logInfo("0");
                    // Shows the server's message and stops the spinner. The list content is left
                    // as it was.
                    ToastHelper.showAutoHide(getActivity(), ""+orderBaseModel.getMsg());
                    loading = false;
                    pullToLoadView.finishLoading();
                }
            }

            @Override
            public void onFailure(ResultError error, int verifyCode) {
                super.onFailure(error, verifyCode);
                // A network or parse failure switches the pull view to its error state. page is
                // left alone, and onRetry restarts from page 1.
                loading = false;
                pullToLoadView.showError();
                pullToLoadView.finishLoading();
            }
        });
    }

    private void showEmptyView() {
        LogUtils.logInfo("showEmptyView");
        pullToLoadView.showEmptyWithDetail("暂无订单", "亲，您还没发布订单。", R.drawable.icon_noorder);
        pullToLoadView.finishLoading();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after the view is created fills every @BindView field and connects the @OnClick
        // handler below.
        ButterKnife.bind(this, view);
        return view;
    }
    @OnClick({R.id.ll_check, R.id.float_btn, R.id.ll_top_title})
    public void onClick(View view) {
        switch (view.getId()) {
           case R.id.ll_check:
                // A second tap while the popup is open dismisses it without applying anything.
                if (filterShowing) {
                    filterShowing = false;
                    PopupListMenu2.getInstance().dismiss();
                } else {
                    filterShowing = true;
                    // The popup receives the cached user type and the current choices, so it opens
                    // showing the last filter.
                    PopupListMenu2.getInstance().show(getActivity(), llCheck, AppCache.getUser(getActivity()).getType(), selectedFilterIndex, unreadOnly, sortDesc, new PopupListMenu2.OnPopupListener() {
                        @Override
                        public void onConfirm(String text, int value, int selectedIndex, boolean usc, boolean uro) {
                            LogUtils.logInfo("text:" + text);
                            tvCheck.setText("" + text);
                            // All four filter values are stored before refreshOrders, so the new
                            // first-page request uses them.
                            orderType = value;
                            sortDesc = usc;
                            selectedFilterIndex = selectedIndex;
                            unreadOnly = uro;
                            refreshOrders(orderType);
                        }

                        @Override
                        public void onCancel() {
                            filterShowing = false;
                        }
                    });
                }
                break;
            case R.id.float_btn:
               // Opens the order search screen.
               loadingHelper.startActivity(OrderSearchActivity.class);
                break;
            case R.id.ll_top_title:
                // The banner opens the list of other orders.
                startActivity(new Intent(getActivity(), OtherOrderListActivity.class));
                break;
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Dismisses the popup so it does not stay on screen while the fragment is paused.
        PopupListMenu2.getInstance().dismiss();
    }
    private void openCommentPage(OrderManagement.OrdersBean order) {
        // Sends the order's fields to the comment screen with request code 10007. The expected
        // date is sent as its string form.
        startActivityForResult(new Intent()
                .putExtra("farmer_id",order.getFarmerId())
                .putExtra("order_id",order.getId())

                .putExtra("job_type",order.getJobType())
                .putExtra("crop_type",order.getCropsType())
                .putExtra("area",order.getArea())
                .putExtra("price",order.getTotalPrice())
                .putExtra("date",order.getExpectDate()+""
                )
                .setClass(getHostActivity(), CommentActivity.class), 10007);
    }
    private void showConfirmPriceDialog(OrderManagement.OrdersBean order, int position) {
        // The dialog cannot be dismissed by back or an outside tap, so only its two buttons close
        // it.
        ConfirmDialog dialog = new ConfirmDialog(getHostActivity(), "确认要改价？", "我再想想", "确认", "确认改价",null);
        dialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onEnsure() {
                // Only the confirm button calls the server. Cancel does nothing.
                confirmModifyPrice(order,position);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    private void confirmModifyPrice(OrderManagement.OrdersBean order, int position) {
        String appToken = AppCache.getAppToken(getHostActivity());
        ClientService clientService = RetrofitUtil.createApi(ClientService.class, getHostActivity());
        Call<baseModel> call = clientService.confirmUpdateOrder
                (appToken, order.getId(), AppCache.getUser(getHostActivity()).getId());
        new APIHttpClient<baseModel<OrderManagement>>(getHostActivity(), call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object response) {
                super.onSYouSuccess(response);
                baseModel<OrderManagement> orderBaseModel = (baseModel<OrderManagement>) response;
                if (orderBaseModel.getStatus()==1) {
                    // On success, the order's update flag is set to 2 and only that row is
                    // redrawn. The list is not reloaded.
                    order.setUpdateFlag(2);
                    if (adapter != null) {
                        adapter.setItem(order,position);
                    }

                }else if (orderBaseModel.getStatus()==0){
                    // Status 0 shows the server's message and leaves the row unchanged.
                    ToastHelper.showAutoHide(getHostActivity(), ""+orderBaseModel.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError error, int verifyCode) {
                // A failure is left to the base handler, and the row keeps its state.
                super.onFailure(error, verifyCode);
            }
        });
    }
    private void showRejectPriceDialog(OrderManagement.OrdersBean order, int position) {
        // Same dialog setup as the confirm case, but it leads to the reject request.
        ConfirmDialog dialog = new ConfirmDialog(getHostActivity(), "确认拒绝改价？", "我再想想", "确认", "拒绝改价",null);
        dialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onEnsure() {
                rejectModifyPrice(order,position);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    private void rejectModifyPrice(OrderManagement.OrdersBean order, int position) {
        String appToken = AppCache.getAppToken(getHostActivity());
        ClientService clientService = RetrofitUtil.createApi(ClientService.class, getHostActivity());
        Call<baseModel> call = clientService.rejectUpdateOrder
                (appToken, order.getId(), AppCache.getUser(getHostActivity()).getId());
        new APIHttpClient<baseModel<OrderManagement>>(getHostActivity(), call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object response) {
                super.onSYouSuccess(response);
                baseModel<OrderManagement> orderBaseModel = (baseModel<OrderManagement>) response;
                // A successful rejection sets the same update flag, 2, as a confirmation, and
                // redraws the row at its position.
                if (orderBaseModel.getStatus()==1) {
                    order.setUpdateFlag(2);
                    if (adapter != null) {
                        adapter.setItem(order,position);
                    }
                }else if (orderBaseModel.getStatus()==0){
                    ToastHelper.showAutoHide(getHostActivity(), ""+orderBaseModel.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError error, int verifyCode) {
                super.onFailure(error, verifyCode);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for request codes 10023 and 10007 get no handling of their own here. The list is
        // reloaded by onResume when the fragment returns.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
