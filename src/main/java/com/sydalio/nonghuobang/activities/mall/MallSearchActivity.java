/*
 * Runs a keyword search over mall products and shows the results in a two-column paged grid, with
 * recent keywords offered as tappable tags. initView opens a history table for the current user,
 * fills the tag row from it, and wires the pull-to-load callbacks to requestProducts. A typed
 * search or a tapped tag goes through search, which records the keyword, swaps the history panel
 * for the result list and reloads page 1. requestProducts fetches ten items per page for the
 * current keyword and then builds, refills or extends the adapter. currentPage, isLoading and
 * isNoMoreData are shared between it and the pull callback.
 */
package com.sydalio.nonghuobang.activities.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.adapters.MallProductAdapter;
import com.sydalio.nonghuobang.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nonghuobang.beans.MallList;
import com.sydalio.nonghuobang.beans.MallProductsBean;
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

/**
 * 搜索
 */
public class MallSearchActivity extends BaseActivity {
    /**
     * These four views are filled in by MallSearchActivity_ViewBinding when ButterKnife.bind runs
     * in onCreate.
     */
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.tag_flow)
    TagFlowLayout tagFlow;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.pullToLoadView)
    PullToLoadView pullToLoadView;

    /**
     * History table for this account: the name gets the user id appended when logged in, so each
     * account keeps its own keywords and guests share one table.
     */
    private BaseDao<SearchKeyWord, Integer> searchHistoryDao;
    /**
     * Null until the first page 1 that returns items; it is then reused, and later first pages
     * refill it instead of rebuilding it.
     */
    private com.sydalio.nonghuobang.adapters.MallProductAdapter productAdapter;
    private RecyclerView recyclerView;
    private TagAdapter tagFlowAdapter;
    //已选择的历史搜索项
    private List<String> historyKeywords = new ArrayList<String>();
    /**
     * The pull callback reads this through isLoading(). It is set when a page request starts and
     * is reset after a status-1 response that has items or is for a later page, and after a
     * status-0 response.
     */
    private boolean isLoading = false;
    /**
     * Reported through isNoMore(); set when a later page comes back empty and cleared by any page
     * that returns items.
     */
    private boolean isNoMoreData = false;
    /**
     * Next page to request: 1 until page 1 returns items, then 2, then one higher after each
     * appended page.
     */
    private int currentPage = 1;
    /**
     * Text sent as the search keyword; stays null until search runs, so a refresh before any
     * search passes null.
     */
    private String keyword = null;


    @Override
    public int getLayoutId() {
        return R.layout.activity_search_normal;
    }

    @Override
    public void initView(View view) {

        setStatusBarTransparent();
        // Table name example: user id 42 gives "mall_nh42"; a guest uses "mall_nh".
        if (AppCache.isLoggedIn(this)) {
            searchHistoryDao = new DaoCache<>(this, "mall_nh" + AppCache.getUser(this).getId(), SearchKeyWord.class);
        } else {
            searchHistoryDao = new DaoCache<>(this, "mall_nh", SearchKeyWord.class);
        }
        // Tags are filled before the result list is set up; the history panel stays in view until
        // a search runs.
        loadSearchHistory();
        recyclerView = pullToLoadView.getRecyclerView();
        // Two products per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        pullToLoadView.showLoading();
        pullToLoadView.setIsCanRefresh(true);
        pullToLoadView.setLoadMoreEnabled(true);
        // The pull view drives paging through these callbacks: loadMore asks for currentPage,
        // refresh and retry restart from page 1, and the two flags are what it reads to judge the
        // load state.
        pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void loadMore() {
                requestProducts(currentPage);
            }

            @Override
            public void onRefresh() {
                reloadData();
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public boolean isNoMore() {
                return isNoMoreData;
            }

            @Override
            public void onRetry() {
                reloadData();
            }

            @Override
            public void onLoadFinished() {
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
            public void onSearch(String string) {
                // The keyboard is hidden before the request starts so the results are not covered.
                hideKeyboard();
                search(string);
            }

            @Override
            public void onClear() {
                // Clearing the box only hides the results and shows the history again; the adapter
                // keeps its items.
                llHistory.setVisibility(View.VISIBLE);
                pullToLoadView.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Resetting to 1 makes the response replace the adapter's items instead of appending to them.
     */
    private void reloadData() {
        currentPage = 1;
        requestProducts(currentPage);
    }

    private void requestProducts(final int page) {
        isLoading = true;
        Long userid = null;
        if (AppCache.isLoggedIn(getActivity())) {
            userid = AppCache.getUser(getActivity()).getId();
        }

        // Sends the app token, the user id (null for guests), the keyword, the page and a page
        // size of ten.
        Call<baseModel<MallList>> call = RetrofitUtil.createApi(ClientService.class, getActivity()).mall(AppCache.getAppToken(getActivity()), userid, keyword, page, 10);
        new APIHttpClient<baseModel<MallList>>(getActivity(), call).doRequest(new APIHttpResponseHandler() {

            @Override
            public void onSYouSuccess(Object object) {
                super.onSYouSuccess(object);
                LogUtils.debug("onSYouSuccess");
                baseModel<MallList> model = (baseModel<MallList>) object;

                if (model.getStatus() == 1) {
                    MallList mMallList = model.getData();
                    if (mMallList != null && mMallList.getMallProducts() != null && mMallList.getMallProducts().size() > 0) {
                        // Page 1 sets up the next page as 2 and resets the list; a later page
                        // appends and advances, e.g. a successful page 3 makes currentPage 4.
                        if (page == 1) {
                            currentPage = 2;
                            if (productAdapter == null) {
                                productAdapter = new com.sydalio.nonghuobang.adapters.MallProductAdapter(getActivity(), mMallList.getMallProducts());
                                productAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                                        // The item is read from the adapter's current list at
                                        // click time, so the position matches after a replace or
                                        // append; its id goes out under "helper_id".
                                        startActivity(new Intent(getActivity(), MallDetailActivity.class).putExtra("helper_id", ((MallProductsBean) productAdapter.getItems().get(position)).getId()));
                                    }
                                });
                                recyclerView.setAdapter(productAdapter);
                            } else {
                                productAdapter.replaceItems(mMallList.getMallProducts());
                            }
                        } else {
                            currentPage++;
                            productAdapter.appendItemList(mMallList.getMallProducts());
                        }
                        LogUtils.debug("showDate");
                        isNoMoreData = false;
                        isLoading = false;
                        pullToLoadView.showContent();
                        pullToLoadView.finishLoading();
                    } else {
                        // An empty first page shows the empty view; an empty later page marks the
                        // end by setting isNoMoreData.
                        if (page == 1) {
                            showEmptyView();
                        } else {
                            LogUtils.debug("showDate");
                            isNoMoreData = true;
                            isLoading = false;
                            pullToLoadView.showContent();
                            pullToLoadView.finishLoading();
                        }
                    }
                } else if (model.getStatus() == 0) {
                    LogUtils.debug("0");
                    // Concatenating with "" turns a null message into the text "null" rather than
                    // throwing.
                    ToastHelper.showAutoHide(getActivity(), "" + model.getMsg());
                    isLoading = false;
                    // A failed first page shows the error view; on a later page the items already
                    // shown stay in place.
                    if (page == 1) {
                        pullToLoadView.showError();
                    }
                    pullToLoadView.finishLoading();
                }
            }

            // A failed request shows the error view whatever page it was for; retry from that view
            // reloads from page 1.
            @Override
            public void onFailure(ResultError error, int requestCode) {
                super.onFailure(error, requestCode);
                pullToLoadView.showError();
                pullToLoadView.finishLoading();
            }
        });
    }

    /**
     * Reached both from an empty first page and from the pull view's onLoadFinished callback.
     */
    private void showEmptyView() {
        LogUtils.debug("showEmptyView");
        pullToLoadView.showEmptyWithMessage("暂无商品");
        pullToLoadView.finishLoading();
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Does nothing unless an input method is active and some view holds focus with a window token.
     */
    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * keyword must be set before reloadData so the page-1 request carries it; every search, typed
     * or from a tag, is saved to history, but the tag row is not rebuilt here.
     */
    private void search(String keywords) {
        pullToLoadView.setVisibility(View.VISIBLE);
        llHistory.setVisibility(View.INVISIBLE);
        keyword = keywords;
        saveSearchHistory(keyword);
        reloadData();
    }

    /**
     * Saves the keyword with the current time in milliseconds as a string; a SQL error is printed
     * and the search still goes ahead.
     */
    private void saveSearchHistory(String content) {
        SearchKeyWord searchKeyWord = new SearchKeyWord();
        searchKeyWord.setContent(content);
        searchKeyWord.setTimestamp(String.valueOf(System.currentTimeMillis()));
        try {
            searchHistoryDao.createOrUpdate(searchKeyWord);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows at most the first six entries of the history ordered on timestamp, e.g. nine stored
     * keywords give six tags. With no history no tag adapter is created. Returns the full list, or
     * null if the query throws.
     */
    private List<SearchKeyWord> loadSearchHistory() {
        List<SearchKeyWord> history = null;
        try {
            history = searchHistoryDao.queryAll("timestamp", false);
            if (history != null && history.size() > 0) {
                int size = history.size() < 6 ? history.size() : 6;
                List<String> contents = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    contents.add(history.get(i).getContent());
                }
                // historyKeywords is handed to the adapter as its list of selected items.
                tagFlowAdapter = new TagAdapter(this, contents, historyKeywords);
                tagFlowAdapter.setOnTagSelectedListener(new TagCallbacks.OnTagSelectedListener<String>() {
                    @Override
                    public void onTagSelected(List<String> selectedItem) {
                        LogUtils.debug("selectedItem1:"+selectedItem.toString());

                        // Only the first selected tag is used: it is put into the search box and
                        // searched like typed text.
                        if (selectedItem != null && selectedItem.size()>0){
                            searchView.setStringText(selectedItem.get(0));
                            search(selectedItem.get(0));
                        }
                    }
                });

                tagFlow.setAdapter(tagFlowAdapter);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return history;
    }
}
