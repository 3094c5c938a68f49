/*
 * Lets the user search their own orders by keyword, page through the results and act on each
 * order, with up to six earlier keywords shown as tappable tags. initView opens a keyword store
 * for the current user and loads the history tags. It then wires the pull-to-load list and the
 * search bar. A typed or tapped keyword goes through searchOrders, which saves it, keeps it in
 * searchKeyword and reloads page 1. fetchOrders and the PullCallback share pageNumber, loading and
 * endReached, which set which page comes next and whether more can be requested. Row actions open
 * other screens or send price-change replies, and onActivityResult redraws the row recorded by
 * onRate.
 */
package com.sydalio.nonghuobang.activities.ordermanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.adapters.OrderManagementAdapter;
import com.sydalio.nonghuobang.beans.MyHelpers;
import com.sydalio.nonghuobang.beans.OrderManagement;
import com.sydalio.nonghuobang.beans.SearchKeyWord;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.dao.BaseDao;
import com.sydalio.nonghuobang.dao.DaoCache;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.views.ConfirmDialog;
import com.sydalio.nonghuobang.views.flexboxlayout.FlexTagAdapters.TagAdapter;
import com.sydalio.nonghuobang.views.flexboxlayout.TagCallbacks;
import com.sydalio.nonghuobang.views.flexboxlayout.widget.TagFlowLayout;
import com.sydalio.nonghuobang.views.searchclearview.OnBackClickListener;
import com.sydalio.nonghuobang.views.searchclearview.OnSearchListener;
import com.sydalio.nonghuobang.views.searchclearview.SearchView;
import com.evnefen.widget.PullCallback;
import com.evnefen.widget.PullToLoadView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class OrderSearchActivity extends BaseActivity {

    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.tag_flow)
    TagFlowLayout tagFlow;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.pullToLoadView)
    PullToLoadView pullToLoadView;
    /**
     * Created only when loadSearchHistory finds at least one saved keyword; otherwise the tag area
     * gets no adapter.
     */
    private TagAdapter tagAdapter;
    /**
     * Passed as the third TagAdapter argument; nothing in this class adds to it.
     */
    private List<String> historyKeywords = new ArrayList<>();
    /**
     * Keyword store opened in initView; it must exist before loadSearchHistory or
     * saveSearchKeyword runs.
     */
    private BaseDao<SearchKeyWord, Integer> searchHistoryDao;
    private RecyclerView recyclerView;
    private OrderManagementAdapter orderAdapter;

    /**
     * Reported to the pull view through isLoading; set true when fetchOrders starts and cleared
     * when a response brings results, an error status or a failure.
     */
    private boolean loading = false;
    /**
     * Reported through isNoMore; set true only when a page after the first comes back empty, and
     * reset by the next non-empty page.
     */
    private boolean endReached = false;

    /**
     * Next page to request: a non-empty first page sets it to 2 and each non-empty later page adds
     * one, so after page 3 loads, load-more asks for page 4.
     */
    private int pageNumber = 1;
    /**
     * These three filters are sent with every order request; nothing in this class changes them
     * from their initial values.
     */
    private boolean onlyUrgent = false;
    private boolean includeClosed = false;
    private int orderStatus = 0;
    /**
     * Row position and order captured by onRate, so that onActivityResult can redraw that row
     * after the comment screen returns.
     */
    private int selectedPosition;
    private OrderManagement.OrdersBean selectedOrder;
    /**
     * Last submitted keyword; every page request sends it, so load-more pages stay within the same
     * search.
     */
    private String searchKeyword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_normal;
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        // Logged-in users get a store name ending in their user id, so each account keeps its own
        // keyword history; logged-out use shares the bare name.
        if (AppCache.isLoggedIn(this)) {
            searchHistoryDao = new DaoCache<SearchKeyWord, Integer>(this, "db_search_order_NHB_7_19" + AppCache.getUser(this).getId(), SearchKeyWord.class);
        } else {
            searchHistoryDao = new DaoCache<SearchKeyWord, Integer>(this, "db_search_order_NHB_7_19", SearchKeyWord.class);
        }
        // Runs after the store is chosen above, because it reads from searchHistoryDao.
        loadSearchHistory();

        //初始化列表
        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        pullToLoadView.showLoading();
        pullToLoadView.setLoadMoreEnabled(true);
        pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void loadMore() {
                // Uses pageNumber as advanced by the last successful fetch, so the next unseen
                // page is requested.
                fetchOrders(orderStatus, pageNumber);
            }

            @Override
            public void onRefresh() {
                pageNumber = 1;
                reloadOrders(orderStatus);
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean isNoMore() {
                return endReached;
            }

            @Override
            public void onRetry() {
                // Restarts from page 1 the same way onRefresh does.
                pageNumber = 1;
                pullToLoadView.showError();
                reloadOrders(orderStatus);
            }

            @Override
            public void onLoadFinished() {
                // The pull view's finish notice shows the same empty-result panel as an empty
                // first page.
                showEmptyView();
            }

        });
        searchView.setOnClickBack(new OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        searchView.setOnClickSearch(new OnSearchListener() {
            @Override
            public void onSearch(String keyword) {
                // Closes the soft keyboard before the list is shown.
                hideKeyboard();
                searchOrders(keyword);
            }

            @Override
            public void onClear() {
                llHistory.setVisibility(View.VISIBLE);
                pullToLoadView.setVisibility(View.INVISIBLE);
            }
        });

    }

    /**
     * Resets to page 1 so that fetchOrders takes its replace-the-list branch instead of appending.
     */
    private void reloadOrders(int orderStatus) {
        pageNumber = 1;
        fetchOrders(orderStatus, pageNumber);
    }

    /**
     * Requests one page of ten orders; page is captured when the call starts, so the response
     * branches on the page it asked for, not on the current pageNumber.
     */
    private void fetchOrders(int orderStatus, final int page) {
        loading = true;
        // Arguments in order: token, user id, status, page, page size 10, includeClosed, keyword
        // and onlyUrgent.
        Call<baseModel<OrderManagement>> call = RetrofitUtil.createApi(ClientService.class, getActivity()).myOrders
                (AppCache.getAppToken(getActivity()), AppCache.getUser(getActivity()).getId(), orderStatus, page,
                        10, includeClosed, searchKeyword, onlyUrgent);
        APIHttpClient<baseModel<OrderManagement>> client = new APIHttpClient<baseModel<OrderManagement>>(getActivity(), call);
        client.doRequest(new APIHttpResponseHandler<baseModel<OrderManagement>>() {
            @Override
            public void onSYouSuccess(baseModel<OrderManagement> response) {
                super.onSYouSuccess(response);
                LogUtils.d("onSYouSuccess");
                // Status 1 is handled as success and status 0 shows the server message; other
                // statuses change nothing here.
                if (response.getStatus() == 1) {
                    OrderManagement data = response.getData();
                    // A non-null data object with a non-empty order list counts as results;
                    // anything else goes to the empty handling below.
                    if (data != null && data.getOrders() != null && data.getOrders().size() > 0) {
                        //显示列表
                        if (page == 1) {
                            // The first page is loaded, so the next load-more asks for page 2.
                            pageNumber = 2;
                            // The adapter and its action listener are created only once, on the
                            // first non-empty first page. Later searches replace its contents
                            // through replaceItems instead of rebuilding it.
                            if (orderAdapter == null) {
                                orderAdapter = new OrderManagementAdapter(getActivity(), data.getOrders());
                                orderAdapter.setOnOrderActionListener(new OrderManagementAdapter.OnOrderActionListener() {
                                    @Override
                                    public void onContentClick(int position, OrderManagement.OrdersBean order) {
                                        startActivity(new Intent().putExtra("order_id", order.getId())
                                                .setClass(getActivity(), OrderDetailActivity.class));
                                    }

                                    @Override
                                    public void onRejectPrice(int position, OrderManagement.OrdersBean order) {
                                        rejectPriceChange(order);
                                    }

                                    @Override
                                    public void onConfirmPrice(int position, OrderManagement.OrdersBean order) {
                                        confirmPriceChange(order);
                                    }

                                    @Override
                                    public void onRate(int position, OrderManagement.OrdersBean order) {
                                        selectedPosition = position;
                                        selectedOrder = order;
                                        goToComment(order);
                                    }

                                    @Override
                                    public void onPayNow(int position, OrderManagement.OrdersBean order) {
                                        if (order.getTradeId() > 0) {
                                            // A trade id above zero opens PaymentingActivity,
                                            // otherwise PaymentInfoActivity; onActivityResult has
                                            // no case for request code 10023, so coming back from
                                            // either screen changes nothing here.
                                            startActivityForResult(new Intent(getActivity(), PaymentingActivity.class)
                                                    .putExtra("order_id", order.getId()), 10023);
                                        } else {
                                            startActivityForResult(new Intent(getActivity(), PaymentInfoActivity.class)
                                                    .putExtra("order_id", order.getId()), 10023);
                                        }
                                    }

                                    @Override
                                    public void onSettle(int position, OrderManagement.OrdersBean order) {
                                        if (order.getTradeId() > 0) {
                                            startActivityForResult(new Intent(getActivity(), PaymentingActivity.class)
                                                    .putExtra("order_id", order.getId()), 10023);
                                        } else {
                                            startActivityForResult(new Intent(getActivity(), PaymentInfoActivity.class)
                                                    .putExtra("order_id", order.getId()), 10023);
                                        }
                                    }
                                });
                                // Attaching the adapter only here means the list stays without an
                                // adapter until a search returns at least one order.
                                recyclerView.setAdapter(orderAdapter);
                            } else {
                                orderAdapter.replaceItems(data.getOrders());
                            }
                        } else {
                            // Later pages are appended and the counter advances; for example,
                            // after page 2 loads it becomes 3.
                            pageNumber++;
                            orderAdapter.appendItemList(data.getOrders());
                        }
                        endReached = false;
                        loading = false;
                        pullToLoadView.showContent();
                        pullToLoadView.finishLoading();
                    } else {
                        // An empty first page shows the no-result panel; an empty later page sets
                        // endReached so the pull view stops asking for more.
                        if (page == 1) {
                            showEmptyView();
                        } else {
                            LogUtils.d("showDate");
                            endReached = true;
                            loading = false;
                            pullToLoadView.showContent();
                            pullToLoadView.finishLoading();
                        }
                    }
                } else if (response.getStatus() == 0) {
                    // The message is prefixed with an empty string so that a null message still
                    // shows as text.
                    ToastHelper.showAutoHide(getActivity(), "" + response.getMsg());
                    loading = false;
                    pullToLoadView.finishLoading();
                }
            }

            @Override
            public void onFailure(ResultError resultError, int errorCode) {
                super.onFailure(resultError, errorCode);
                // Clears loading so that a later pull or load-more can start a new request.
                loading = false;
                pullToLoadView.finishLoading();
            }
        });
    }


    /**
     * Shows a no-result title, a hint to try another keyword and an icon, then ends the pull
     * view's loading state.
     */
    private void showEmptyView() {
        LogUtils.d("showEmptyView");
        pullToLoadView.showEmptyWithDetail("暂无结果", "换一个关键词试试呗", R.drawable.icon_noresult);
        pullToLoadView.finishLoading();
    }


    /**
     * Opens CommentActivity with the order's fields under request code 10007; the expected date is
     * sent as a string by appending an empty string.
     */
    private void goToComment(OrderManagement.OrdersBean order) {
        startActivityForResult(new Intent().putExtra("farmer_id", order.getFarmerId())
                .putExtra("order_id", order.getId())
                .putExtra("job_type", order.getJobType())
                .putExtra("crop_type", order.getCropsType())
                .putExtra("area", order.getArea())
                .putExtra("price", order.getTotalPrice())
                .putExtra("date", order.getExpectDate() + "")
                .setClass(getActivity(), CommentActivity.class), 10007);
    }

    /**
     * Opens a dialog that cannot be dismissed by back or outside taps; only its confirm button
     * sends the request, and cancel does nothing.
     */
    private void confirmPriceChange(final OrderManagement.OrdersBean order) {
        ConfirmDialog dialog = new ConfirmDialog(getActivity(), "确认要改价？", "我再想想", "确认", "确认改价", null);
        dialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onEnsure() {
                sendConfirmUpdate(order);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Sends the price-change confirmation with the order id and user id; on status 1 the list is
     * not updated, and status 0 shows the server message.
     */
    private void sendConfirmUpdate(OrderManagement.OrdersBean order) {
        Call<baseModel> call = RetrofitUtil.createApi(ClientService.class, getActivity()).confirmUpdateOrder
                (AppCache.getAppToken(getActivity()), order.getId(), AppCache.getUser(getActivity()).getId());
        APIHttpClient<baseModel> client = new APIHttpClient<baseModel>(getActivity(), call);
        client.doRequest(new APIHttpResponseHandler<baseModel>() {
            @Override
            public void onSYouSuccess(baseModel response) {
                super.onSYouSuccess(response);
                if (response.getStatus() == 1) {

                } else if (response.getStatus() == 0) {
                    ToastHelper.showAutoHide(getActivity(), "" + response.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError resultError, int errorCode) {
                super.onFailure(resultError, errorCode);

            }
        });
    }

    /**
     * Like confirmPriceChange, but the confirm button sends the rejection request.
     */
    private void rejectPriceChange(final OrderManagement.OrdersBean order) {
        ConfirmDialog dialog = new ConfirmDialog(getActivity(), "确认拒绝改价？", "我再想想", "确认", "拒绝改价", null);
        dialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onEnsure() {
                sendRejectUpdate(order);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Sends the rejection with the order id and user id; status 1 leaves the list as it is, and
     * status 0 shows the server message.
     */
    private void sendRejectUpdate(OrderManagement.OrdersBean order) {
        Call<baseModel> call = RetrofitUtil.createApi(ClientService.class, getActivity()).rejectUpdateOrder
                (AppCache.getAppToken(getActivity()), order.getId(), AppCache.getUser(getActivity()).getId());
        APIHttpClient<baseModel> client = new APIHttpClient<baseModel>(getActivity(), call);
        client.doRequest(new APIHttpResponseHandler<baseModel>() {
            @Override
            public void onSYouSuccess(baseModel response) {
                super.onSYouSuccess(response);
                if (response.getStatus() == 1) {

                } else if (response.getStatus() == 0) {
                    ToastHelper.showAutoHide(getActivity(), "" + response.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError resultError, int errorCode) {
                super.onFailure(resultError, errorCode);

            }
        });
    }

    /**
     * The keyword is stored before the reload so that the page-1 request carries it; the result
     * list replaces the history panel on screen.
     */
    private void searchOrders(String keyword){
        pullToLoadView.setVisibility(View.VISIBLE);
        llHistory.setVisibility(View.INVISIBLE);
        searchKeyword = keyword;
        saveSearchKeyword(keyword);
        reloadOrders(orderStatus);
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active and the focused view has a
        // window token.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Saves the keyword with the current time in milliseconds as a string, the timestamp
     * loadSearchHistory sorts by; a database error is printed and the search still runs.
     */
    private void saveSearchKeyword(String key) {
        SearchKeyWord keyWord = new SearchKeyWord();
        keyWord.setContent(key);
        keyWord.setTimestamp(String.valueOf(System.currentTimeMillis()));
        try {
            searchHistoryDao.createOrUpdate(keyWord);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //页面返回调用
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10008:
                    MyHelpers.GroupsBean helper = data.getParcelableExtra("helper");
                    if (orderAdapter != null) {
                        orderAdapter.setItem(selectedOrder, selectedPosition);
                    }
                    break;
                case 10007://从评论界面返回
                    selectedOrder.setFarmerRate(true);
                    if (orderAdapter != null) {
                        orderAdapter.setItem(selectedOrder, selectedPosition);
                    }
                    break;
            }
        }
    }

    @Override
    public void initData(Context context, Bundle args) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's window.
        ButterKnife.bind(this);
    }

    private void loadSearchHistory() {
        try {
            // Reads all saved keywords ordered by timestamp, with false passed as the order flag.
            List<SearchKeyWord> queryResult = searchHistoryDao.queryAll("timestamp", false);
            if (queryResult != null && queryResult.size() > 0) {
                //show history
                int count = queryResult.size() < 6 ? queryResult.size() : 6;
                List<String> comingKeywords = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    String s = queryResult.get(i).getContent();
                    comingKeywords.add(s);
                }
                tagAdapter = new TagAdapter(this, comingKeywords, historyKeywords);
                tagAdapter.setOnTagSelectedListener(new TagCallbacks.OnTagSelectedListener<String>() {
                    @Override
                    public void onTagSelected(List<String> selectedItems) {
                        LogUtils.d("selectedItem1:" + selectedItems.toString());
                        // Uses the first selected tag: it fills the search box and runs the same
                        // search as typing that keyword.
                        if (selectedItems != null && selectedItems.size() > 0) {
                            searchView.setStringText(selectedItems.get(0));
                            searchOrders(selectedItems.get(0));
                        }
                    }
                });
                tagFlow.setAdapter(tagAdapter);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

}
