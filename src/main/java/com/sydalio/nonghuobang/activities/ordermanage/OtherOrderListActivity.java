/*
 * Shows a paged list of the logged-in user's orders, titled by user type. initView sets up a
 * PullToLoadView with a PullCallback and asks for page 1. loadOrders fetches 10 orders per page
 * through Retrofit and APIHttpClient. The response handler creates, replaces or extends the
 * adapter and updates currentPage, isLoading and noMoreData, which the callback hands back to the
 * view. Tapping an order opens OtherOrderDetailActivity with the order id in the "order_id" extra.
 */
package com.sydalio.nonghuobang.activities.ordermanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.adapters.OtherOrderAdapter;
import com.sydalio.nonghuobang.beans.Login;
import com.sydalio.nonghuobang.beans.OtherOrder;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.evnefen.widget.PullToLoadView;
import com.evnefen.widget.PullCallback;

import retrofit2.Call;

public class OtherOrderListActivity extends BaseActivity{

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
    @BindView(R.id.pullToLoadView)
    PullToLoadView pullToLoadView;

    /**
     * Stays null until a first page that contains orders arrives.
     */
    private OtherOrderAdapter orderAdapter;
    /**
     * Taken from pullToLoadView rather than bound, because the list lives inside that widget.
     */
    private RecyclerView recyclerView;

    /**
     * isLoading and noMoreData reach pullToLoadView only through isLoading and isNoMore. currentPage is
     * the next page to request.
     */
    private boolean isLoading = false;
    private boolean noMoreData = false;
    private int currentPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_other_order_list;
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);

        final Login login = AppCache.getUser(getActivity());

        // Type 2 and type 3 only change the title. Both load the same endpoint with the user's id.
        if (login.getType() == 2){
            tvToolbarTitle.setText("农户自助订单");
        }else if (login.getType() == 3){
            tvToolbarTitle.setText("代办订单");
        }else {
            ToastHelper.showAutoHide(getActivity(), "数据异常");
            // finish() does not leave initView, so the list setup and the first request below
            // still run for this case.
            finish();
        }

        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Puts the widget into its loading state before the first request is sent.
        pullToLoadView.showLoading();
        pullToLoadView.setIsCanRefresh(true);
        pullToLoadView.setLoadMoreEnabled(true);
        // onRetry and onRefresh both restart from page 1, while loadMore requests currentPage.
        pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void loadMore() {
                // After a successful page, currentPage already points at the next page, so nothing
                // is added here.
                loadOrders(login.getId(), currentPage);
            }

            @Override
            public void onRefresh() {
                currentPage = 1;
                loadFirstPage(login.getId());
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public boolean isNoMore() {
                return noMoreData;
            }

            @Override
            public void onRetry() {
                currentPage = 1;
                loadFirstPage(login.getId());
            }

            @Override
            public void onLoadFinished() {
                // The widget's load-finished signal is shown as the same empty state as an empty
                // first page.
                showEmpty();
            }
        });

        // Sends the first request as soon as the view is set up. Later loads come from the
        // callback.
        loadFirstPage(login.getId());
    }

    @OnClick(R.id.iv_toolbar_left)
    public void onClick() {
        finish();
    }

    /**
     * Resets the page counter so that a refresh or retry begins from the top.
     */
    private void loadFirstPage(long id){
        currentPage = 1;
        loadOrders(id, 1);
    }

    private void loadOrders(long userId, final int page){
        // Set before the request. Only the status branches of the response handler set it back to
        // false.
        isLoading = true;

        Call<baseModel<OtherOrder>> call = RetrofitUtil.createApi(ClientService.class, getActivity())
                .otherOrders(AppCache.getAppToken(getActivity()), userId, page, 10);

        new APIHttpClient<baseModel<OtherOrder>>(getActivity(), call).doRequest(new APIHttpResponseHandler<baseModel<OtherOrder>>(){
            @Override
            public void onSYouSuccess(baseModel<OtherOrder> result) {
                super.onSYouSuccess(result);
                LogUtils.d("onSYouSuccess");
                // Only status 1 updates the list, and status 0 shows the server message. Any status
                // other than 1 just ends the loading state.
                if (result.getStatus() == 1){
                    OtherOrder data = result.getData();
                    // A null or empty order list is treated as the end of the data, not as an
                    // error.
                    if (data != null && data.getOrders() != null && data.getOrders().size() > 0){

                        // Example: page 1 succeeds, so currentPage becomes 2; page 2 succeeds, so
                        // it becomes 3. A later page is requested only after page 1 returned
                        // orders, and that branch creates orderAdapter, so appendItemList below always
                        // has an adapter.
                        if (page == 1){
                            currentPage = 2;
                            // The adapter is created once. A refresh replaces its contents through
                            // replaceItems.
                            if (orderAdapter == null){
                                orderAdapter= new OtherOrderAdapter(getActivity(), data.getOrders());
                                orderAdapter.setListener(new OtherOrderAdapter.OnOrderClickListener() {
                                    @Override
                                    public void onOrderClick(OtherOrder.OrdersBean ordersBean) {
                                        // The detail screen reads the id from the "order_id"
                                        // extra.
                                        startActivity(new Intent(getActivity(), OtherOrderDetailActivity.class)
                                                .putExtra("order_id", ordersBean.getId()));
                                    }
                                });

                                recyclerView.setAdapter(orderAdapter);
                            }else {

                                orderAdapter.replaceItems(data.getOrders());

                            }

                        }else {
                            currentPage++;
                            orderAdapter.appendItemList(data.getOrders());
                        }
                        LogUtils.d("showDate");
                        // Cleared after any non-empty page, so a refresh after the end of the list
                        // turns load-more back on.
                        noMoreData = false;
                        isLoading = false;
                        pullToLoadView.showContent();
                        pullToLoadView.finishLoading();

                    }else {
                        if (page == 1){
                            // An empty first page shows the "no orders" message instead of the
                            // list.
                            showEmpty();
                        }
                        else {
                            LogUtils.d("showDate");
                            // An empty later page marks the end, so isNoMore reports true and the
                            // rows already shown stay.
                            noMoreData = true;
                            isLoading = false;
                            pullToLoadView.showContent();
                            pullToLoadView.finishLoading();
                        }
                    }
                }else if (result.getStatus() == 0){
                    LogUtils.d("0");
                    // Concatenating with "" turns a null message into the text "null" rather than
                    // throwing.
                    ToastHelper.showAutoHide(getActivity(), "" + result.getMsg());
                }
                // Any status other than 1, including 0, ends loading. Only page 1 switches to the
                // error view, and later pages keep the rows already shown.
                if (result.getStatus() != 1){
                    isLoading = false;
                    if (page == 1){
                        pullToLoadView.showError();
                    }
                    pullToLoadView.finishLoading();
                }
            }

            @Override
            public void onFailure(ResultError reError, int errCode) {
                super.onFailure(reError, errCode);
                // Transport or handler failures show the error view whichever page was requested.
                pullToLoadView.showError();
                pullToLoadView.finishLoading();
            }
        });
    }

    /**
     * Used for an empty first page and for the widget's load-finished callback.
     */
    private void showEmpty(){
        pullToLoadView.showEmptyWithMessage("暂无订单");
        pullToLoadView.finishLoading();
    }

    @Override
    public void initData(Context context, Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick method after the superclass has run its
        // onCreate.
        ButterKnife.bind(this);
    }
}
