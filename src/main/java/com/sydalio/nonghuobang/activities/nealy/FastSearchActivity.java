/*
 * Runs a keyword search for helpers near the stored location and shows the results in a paged
 * pull-to-load list, with recent keywords offered as tags. Setup opens a search-history store,
 * shows up to six saved keywords, and creates an OrderListRequest that is given this activity,
 * which implements ILoadMoreListView. A search hides the history, records the keyword and loads
 * page one. Each success stores the next page number, fills or extends the HelperListAdapter and
 * clears the loading flag that the pull view checks before asking for more. Clearing the search
 * box brings the history back.
 */
package com.sydalio.nonghuobang.activities.nealy;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.adapters.HelperListAdapter;
import com.sydalio.nonghuobang.beans.MapHelper;
import com.sydalio.nonghuobang.beans.SearchKeyWord;
import com.sydalio.nonghuobang.beans.baseInterface.ILoadMoreListView;
import com.sydalio.nonghuobang.dao.BaseDao;
import com.sydalio.nonghuobang.dao.DaoCache;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.sms.OrderListRequest;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.views.flexboxlayout.FlexTagAdapters.TagAdapter;
import com.sydalio.nonghuobang.views.flexboxlayout.TagCallbacks.OnTagSelectedListener;
import com.sydalio.nonghuobang.views.flexboxlayout.widget.TagFlowLayout;
import com.sydalio.nonghuobang.views.searchclearview.OnBackClickListener;
import com.sydalio.nonghuobang.views.searchclearview.OnSearchListener;
import com.sydalio.nonghuobang.views.searchclearview.SearchView;
import com.evnefen.widget.PullCallback;
import com.evnefen.widget.PullToLoadView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class FastSearchActivity extends BaseActivity implements
        ILoadMoreListView<MapHelper.HelpersBean> {
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.tag_flow)
    TagFlowLayout tagFlow;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.pullToLoadView)
    PullToLoadView pullToLoadView;

    private TagAdapter tagAdapter;
    private HelperListAdapter resultAdapter;
    private BaseDao<SearchKeyWord, Integer> historyDao;
    private List<String> historyList = new ArrayList<>();
    /**
     * type, category and offset are never assigned in this class, so every request sends null,
     * null and 0 for them.
     */
    private String type = null;
    /**
     * Next page to request. It is set to one on a new search or refresh, and to the delivered page
     * plus one after each success.
     */
    private int page = 1;
    private String category = null;
    private int offset = 0;
    /**
     * Current query, read by loadResults, so it must be set before a load starts.
     */
    private String keyword;
    private RecyclerView recyclerView;
    private OrderListRequest searchRequester;
    /**
     * Checked by the pull view before it starts another load; cleared on success, failure or a
     * load-all report.
     */
    private boolean loading = false;
    /**
     * Set by isLoadAll and reported to the pull view as isNoMore.
     */
    private boolean loadAll = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_normal;
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        // Guests and each signed-in user get separate history stores, because the user id is
        // appended to the database name only when logged in.
        if (AppCache.isLoggedIn(this))
            historyDao = new DaoCache(this,
                    ("db_search_name" + "_NHB_5_17") + AppCache.getUser(this).getId(), SearchKeyWord.class);
        else
            historyDao = new DaoCache(this, ("db_search_name" + "_NHB_5_17"), SearchKeyWord.class);

        // History is read only here, so keywords saved during this visit appear the next time the
        // screen opens.
        showHistory();
        // The activity is passed twice; as an ILoadMoreListView it provides the success, failure,
        // empty and load-all methods below.
        searchRequester = new OrderListRequest(this, this);
        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        pullToLoadView.showLoading();
        pullToLoadView.setLoadMoreEnabled(true);
        pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void loadMore() {
                // page already holds the next page, set when the previous one arrived, so it is
                // not incremented here.
                loadResults(page);
            }

            @Override
            public void onRefresh() {
                resetAndLoad();
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean isNoMore() {
                return loadAll;
            }

            @Override
            public void onRetry() {
                // Shows the error state, then restarts from page one.
                pullToLoadView.showError();
                resetAndLoad();
            }

            @Override
            public void onLoadFinished() {
                isEmpty();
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
            public void onSearch(String content) {
                hideKeyboard();
                search(content);
            }

            @Override
            public void onClear() {
                // Clearing the search text swaps the results list back for the history tags; the
                // loaded results stay in the adapter.
                llHistory.setVisibility(View.VISIBLE);
                pullToLoadView.setVisibility(View.INVISIBLE);
            }
        });
    }

    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when an input method is active and a focused view with a
        // window token exists.
        if (inputMethodManager.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null)
                inputMethodManager.hideSoftInputFromWindow(
                        getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void resetAndLoad() {
        page = 1;
        loadResults(page);
    }

    private void loadResults(int page) {
        // Without a cached location nothing is requested and loading stays false.
        if (AppCache.getLocation(this.getActivity()) != null) {
            loading = true;
            // The user id is sent for signed-in users and null for guests.
            Long phone = AppCache.isLoggedIn(this.getActivity()) ? AppCache.getUser(this.getActivity()).getId() : null;
            searchRequester.loadListOrdersPage(phone,
                    AppCache.getLocation(this.getActivity()).getLongitude(),
                    AppCache.getLocation(this.getActivity()).getLatitude(),
                    2, AppCache.getLocation(this.getActivity()).getProvince(),
                    AppCache.getLocation(this.getActivity()).getCity(),
                    category, type, offset, keyword, page, 10);
        }
    }

    @Override
    public void initData(Context mContext, Bundle savedInstanceState) {
    }

    /**
     * Each keyword is stored with the current time in milliseconds as a string, which showHistory
     * sorts on; a write error is only printed.
     */
    private void saveHistory(String content) {
        SearchKeyWord result = new SearchKeyWord();
        result.setContent(content);
        result.setTimestamp(String.valueOf(System.currentTimeMillis()));
        try {
            historyDao.createOrUpdate(result);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void showHistory() {
        try {
            List<SearchKeyWord> data = historyDao.queryAll("timestamp", false);
            if (data != null && data.size() > 0) {
                // At most six tags are shown: with nine stored keywords, indices 0 to 5 of the
                // timestamp-sorted list.
                int maxLine = data.size() < 6 ? data.size() : 6;
                List<String> list = new ArrayList<>();
                for (int i = 0; i < maxLine; i++) {
                    list.add(data.get(i).getContent());
                }
                tagAdapter = new TagAdapter(this, list, historyList);
                tagAdapter.setOnTagSelectedListener(new OnTagSelectedListener<String>() {
                    @Override
                    public void onTagSelected(List<String> selectList) {
                        LogUtils.debug("selectedItem1:" + selectList.toString());
                        // Selecting a tag puts its text in the search box and runs the same search
                        // as typing it; only the first selected tag is used.
                        if (selectList != null && selectList.size() > 0) {
                            searchView.setStringText(selectList.get(0));
                            search(selectList.get(0));
                        }
                    }
                });
                tagFlow.setAdapter(tagAdapter);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void search(String content) {
        llHistory.setVisibility(View.INVISIBLE);
        pullToLoadView.setVisibility(View.VISIBLE);
        // The keyword is stored before resetAndLoad because loadResults reads this field to build
        // the request.
        keyword = content;
        saveHistory(content);
        resetAndLoad();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onLoadMoreListViewFailure(String info) {
        loading = false;
        pullToLoadView.finishLoading();
        if (!TextUtils.isEmpty(info)) {
            ToastHelper.showAutoHide(this.getActivity(), info + "");
        }
    }

    @Override
    public void onLoadMoreListViewSuccess(List<MapHelper.HelpersBean> data, int page) {
        // The delivered page plus one becomes the next request; for example, after page 3 arrives,
        // load-more asks for page 4.
        this.page = page + 1;
        // The first success creates the adapter with whatever page arrived. After that, page one
        // replaces the items and other pages append.
        if (resultAdapter == null) {
            resultAdapter = new HelperListAdapter(this.getActivity(), data);
            resultAdapter.setClickListener(new HelperListAdapter.OnHelperClickListener() {
                @Override
                public void onHelperClick(MapHelper.HelpersBean helper, int position) {
                    // Only the helper's id is passed on, under the key helper.
                    startActivity(new Intent().putExtra("helper", helper.getId()).setClass(getActivity(), HelperInfoActivity.class));
                }
            });
            recyclerView.setAdapter(resultAdapter);
        } else {
            if (page == 1) {
                resultAdapter.replaceItems(data);
            } else {
                resultAdapter.appendItemList(data);
            }
        }
        finishLoading();
    }

    @Override
    public void isEmpty() {
        pullToLoadView.showEmptyWithDetail("暂无结果",
                "换个关键词试试呗", R.drawable.icon_noresult);
        pullToLoadView.finishLoading();
    }

    @Override
    public void isLoadAll(boolean loadAll) {
        this.loadAll = loadAll;
        finishLoading();
    }

    /**
     * Shared end of a successful load: clears the loading flag, shows the list and stops the pull
     * or load-more animation.
     */
    private void finishLoading() {
        loading = false;
        pullToLoadView.showContent();
        pullToLoadView.finishLoading();
    }
}
