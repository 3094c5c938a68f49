/*
 * Searches the logged-in user's farmers by keyword, keeps a local history of search terms, and
 * returns the chosen farmer to the caller. initView opens the keyword store, shows up to six
 * stored terms as tags, and wires the pull-to-load list and the search bar. A search from the bar
 * or from a tag saves the term, sets keyword and calls reload, which fetches page 1; load-more
 * fetches later pages through the shared page, loading and noMore fields that loadPage's callback
 * updates. Picking a row sets RESULT_OK with the Farmer and finishes; modify opens
 * AddFarmerActivity, and delete asks for confirmation, calls the server and removes the row.
 */
package com.sydalio.nonghuobang.activities.directorder;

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
import com.sydalio.nonghuobang.adapters.ChooseFarmerAdapter;
import com.sydalio.nonghuobang.beans.Farmer;
import com.sydalio.nonghuobang.beans.Farmers;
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

/**
 * 用户搜索
 */

public class FarmerSearchActivity extends BaseActivity {
    /**
     * These four fields are filled by ButterKnife.bind in onCreate through
     * FarmerSearchActivity_ViewBinding, which assigns them directly, so they must stay
     * non-private.
     */
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.tag_flow)
    TagFlowLayout tagFlow; //搜索历史
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.pullToLoadView)
    PullToLoadView pullToLoadView;

    /**
     * Local store of past search terms; its name is chosen in initView, so a logged-in user's
     * history is kept apart from other users'.
     */
    private BaseDao<SearchKeyWord, Integer> dbStore;
    private TagAdapter tagAdapter;
    private List<String> historyList = new ArrayList<>();
    private RecyclerView recyclerView;
    private ChooseFarmerAdapter farmerAdapter;
    /**
     * Next page index to request: set to 2 after a non-empty first page, raised by one after each
     * non-empty later page, and reset to 1 by refresh, retry and reload.
     */
    private int page = 1;
    /**
     * True while loadPage has a request out; the pull callback reports it through isLoading.
     */
    private boolean loading = false;
    /**
     * Set when a later page comes back with no rows and cleared when any page has rows; reported
     * through isNoMore so load-more can stop.
     */
    private boolean noMore = false;
    /**
     * Stays null until the first search; sent as the filter with every page request.
     */
    private String keyword = null;/*搜索关键字*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_normal;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    public void initView(View view) {
        this.setStatusBarTransparent();
        // Appending the user id gives each logged-in user a separate store; logged-out use shares
        // the base name.
        if (AppCache.isLoggedIn(this)) {
            dbStore = new DaoCache<>(this, "db_Farmer_name_NHB" + AppCache.getUser(this).getId(), SearchKeyWord.class);

        } else {
            dbStore = new DaoCache<>(this, "db_Farmer_name_NHB", SearchKeyWord.class);
        }
        // Must run after dbStore is set, since it reads from it; history is loaded only here, so
        // terms saved during this screen's life appear as tags only the next time it opens.
        loadHistory();
        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        pullToLoadView.showContent();
        pullToLoadView.setLoadMoreEnabled(true);
        pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void loadMore() {
                // Requests the page stored by the last success, e.g. 2 after a first page with
                // rows, then 3 after page 2.
                loadPage(page);
            }

            @Override
            public void onRefresh() {
                page = 1;
                reload();
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean isNoMore() {
                return noMore;
            }

            @Override
            public void onRetry() {
                page = 1;
                reload();
            }

            @Override
            public void onLoadFinished() {
                // When loading finishes, the empty state with its detail text is shown.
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
            public void onSearch(String inputText) {
                hideKeyboard();
                search(inputText);
            }

            @Override
            public void onClear() {
                // Clearing the search bar swaps back to the history panel; the last results stay
                // in the adapter, only hidden.
                llHistory.setVisibility(View.VISIBLE);
                pullToLoadView.setVisibility(View.INVISIBLE);
            }
        });
    }

    //缺省页-搜索无结果时

    private void showEmptyView() {
        // Also used when page 1 of a search has no rows.
        pullToLoadView.showEmptyWithDetail("暂无农户", "亲，你还没添加农户。", R.drawable.icon_noorder);
        pullToLoadView.finishLoading();
    }

    private void reload() {
        page = 1;
        loadPage(1);
    }

    /**
     * Requests 10 farmers of page pageIndex matching keyword; on status 1 with rows, page 1
     * replaces the list (creating the adapter the first time) and later pages append to it.
     */
    private void loadPage(final int pageIndex) {
        loading = true;
        // Token and user id come from AppCache; page size is fixed at 10.
        Call<baseModel<Farmers>> call = RetrofitUtil.createApi(ClientService.class, this).myFarmers(AppCache.getAppToken(getActivity()), AppCache.getUser(getActivity()).getId(), keyword, pageIndex, 10);
        new APIHttpClient<baseModel<Farmers>>(this, call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object t) {
                super.onSYouSuccess(t);
                baseModel orderBase = (baseModel) t;
                if (orderBase.getStatus() == 1) {
                    final Farmers farmers = (Farmers) orderBase.getData();
                    // A null body, null list or empty list are all treated as no rows.
                    if (farmers != null && farmers.getFarmers() != null && farmers.getFarmers().size() > 0) {
                        if (pageIndex == 1) {
                            page = 2;
                            // The adapter and its listener are created once; later first pages,
                            // such as a new search, only swap its data through setFarmers.
                            if (farmerAdapter == null) {
                                farmerAdapter = new ChooseFarmerAdapter(getActivity(), farmers.getFarmers());
                                farmerAdapter.setSelectionListener(new ChooseFarmerAdapter.FarmerSelectionListener() {
                                    @Override
                                    public void onSelect(Farmer farmer, int pos) {
                                        // The whole Farmer goes back under the extra key
                                        // "farmer_id".
                                        setResult(RESULT_OK, new Intent().putExtra("farmer_id", farmer));
                                        finish();

                                    }

                                    @Override
                                    public void onModify(Farmer farmer, int pos) {
                                        startActivity(new Intent().putExtra("farmer_id", farmer).setClass(getActivity(), AddFarmerActivity.class));
                                    }

                                    @Override
                                    public void onDelete(Farmer farmer, int pos) {
                                        confirmDelete(farmer, pos);
                                    }


                                });
                                recyclerView.setAdapter(farmerAdapter);
                            } else {
                                farmerAdapter.setFarmers(farmers.getFarmers());
                            }
                        } else {
                            page += 1;
                            //上拉加载
                            farmerAdapter.addAllFarmers(farmers.getFarmers());
                        }

                        noMore = false;
                        loading = false;
                        pullToLoadView.showContent();
                        pullToLoadView.finishLoading();
                    } else {
                        // No rows on page 1 shows the empty state; no rows on a later page marks
                        // noMore so the list stops asking for more.
                        if (pageIndex == 1) {
                            showEmptyView();
                        } else {
                            noMore = true;
                            loading = false;
                            pullToLoadView.showContent();
                            pullToLoadView.finishLoading();
                        }
                    }
                } else if (orderBase.getStatus() == 0) {
                    // Status 0 shows the server's message and ends the spinner without touching
                    // the list.
                    ToastHelper.showAutoHide(getActivity(), "" + orderBase.getMsg());
                    loading = false;
                    pullToLoadView.finishLoading();
                }
            }

            @Override
            public void onFailure(ResultError t, int message) {
                super.onFailure(t, message);
                // A failed request switches the list to its error state.
                pullToLoadView.showError();
                pullToLoadView.finishLoading();
            }
        });
    }

    /*删除确认框*/

    private void confirmDelete(final Farmer farmer, final int pos) {
        // Dialog is not cancelable, so the user must choose; only onEnsure goes on to the server
        // delete.
        final ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), "确认要删除这个农户吗？", "取消", "删除", "删除农户", farmer.getName());
        confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onEnsure() {
                deleteFarmer4(farmer, pos);
            }

            @Override
            public void onCancel() {
            }
        });
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    /*删除农户*/

    private void deleteFarmer4(final Farmer farmer, final int pos) {
        // Deletes by farmer id; on status 1 the row at pos, the position passed when delete was
        // tapped, is removed from the adapter.
        Call<baseModel> call = RetrofitUtil.createApi(ClientService.class, this).deleteFarmer(AppCache.getAppToken(getActivity()), AppCache.getUser(getActivity()).getId(), farmer.getId());
        new APIHttpClient<baseModel>(this, call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object t) {
                super.onSYouSuccess(t);
                baseModel orderBase = (baseModel) t;
                if (orderBase.getStatus() == 1) {
                    ToastHelper.showAutoHide(getActivity(), "删除农户成功");
                    farmerAdapter.removeItem(pos);
                } else if (orderBase.getStatus() == 0) {
                    ToastHelper.showAutoHide(getActivity(), "" + orderBase.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError t, int message) {
                super.onFailure(t, message);
            }
        });
    }


    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // getCurrentFocus can be null and its window token may be missing, so both are checked
        // before hiding the keyboard.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    /**
     * Shows the result list, hides history, stores the keyword, saves the term and starts again
     * from page 1; the input is not checked, so an empty term is saved and searched as given.
     */
    private void search(String inputText) {
        pullToLoadView.setVisibility(View.VISIBLE);
        llHistory.setVisibility(View.INVISIBLE);
        keyword = inputText;
        saveHistory(inputText);
        reload();
    }

    /**
     * Stores the term with the current time in milliseconds as a string; a SQL error is only
     * printed, so the search still runs.
     */
    private void saveHistory(final String inputText) {
        SearchKeyWord searchKeyWord = new SearchKeyWord();
        searchKeyWord.setContent(inputText);
        searchKeyWord.setTimestamp(String.valueOf(System.currentTimeMillis()));
        try {
            dbStore.createOrUpdate(searchKeyWord);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }


    private void loadHistory() {
        try {
            // Rows are read ordered by the timestamp column, and the first six of that order
            // become tags.
            List<SearchKeyWord> objects = dbStore.queryAll("timestamp", false);
            if (objects != null && objects.size() > 0) {
                int size;
                // Caps the tags at six: 9 stored terms give 6 tags, 3 give 3.
                if (objects.size() < 6) {
                    size = objects.size();
                } else {
                    size = 6;
                }
                List<String> data1 = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    final SearchKeyWord searchKeyWord = objects.get(i);
                    data1.add(searchKeyWord.getContent());

                }
                // Tags are built only when history has rows; with none, tagFlow gets no adapter.
                tagAdapter = new TagAdapter<>(this, data1, historyList);
                tagAdapter.setOnTagSelectedListener(new TagCallbacks.OnTagSelectedListener<String>() {
                    @Override
                    public void onTagSelected(List<String> selectedItemList) {
                        LogUtils.debug("selectedItem1:" + selectedItemList.toString());
                        // Tapping a tag writes it into the search bar and searches the first
                        // selected term.
                        if (selectedItemList != null && selectedItemList.size() > 0) {
                            searchView.setStringText(selectedItemList.get(0));
                            search(selectedItemList.get(0));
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
