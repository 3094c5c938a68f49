/*
 * Searches the signed-in user's farmers by keyword and shows the results as a paged list with
 * pull-to-refresh and load-more, and offers up to six saved keywords as tappable tags. A search,
 * typed or picked from a tag, writes the keyword to a local history table, swaps the history panel
 * for the list and reloads page one. The fields currentPage, loading and isLastPage are shared by
 * loadFarmers and the PullCallback, which reads the two flags to decide whether to ask for more.
 * Each row can open the farmer's detail screen, open the edit screen, or be deleted after a
 * confirmation dialog.
 */
package com.sydalio.nonghuobang.activities.mine;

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
import com.sydalio.nonghuobang.activities.directorder.AddFarmerActivity;
import com.sydalio.nonghuobang.adapters.FarmerSearchAdapter;
import com.sydalio.nonghuobang.beans.Farmer;
import com.sydalio.nonghuobang.beans.Farmers;
import com.sydalio.nonghuobang.beans.SearchKeyWord;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.dao.BaseDao;
import com.sydalio.nonghuobang.dao.BaseDaoImpl;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.views.ConfirmDialog;
import com.sydalio.nonghuobang.views.flexboxlayout.FlexTagAdapters.TagAdapter;
import com.sydalio.nonghuobang.views.flexboxlayout.TagCallbacks.OnTagSelectedListener;
import com.sydalio.nonghuobang.views.flexboxlayout.widget.TagFlowLayout;
import com.sydalio.nonghuobang.views.searchclearview.OnBackClickListener;
import com.sydalio.nonghuobang.views.searchclearview.OnSearchListener;
import com.sydalio.nonghuobang.views.searchclearview.SearchView;
import com.evnefen.widget.PullToLoadView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MineFarmerSearchActivity extends BaseActivity {
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.tag_flow)
    TagFlowLayout tagFlow;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.pullToLoadView)
    PullToLoadView pullToLoadView;
    private TagAdapter tagAdapter;
    /**
     * Passed to TagAdapter as its selection list; the tag listener reads only the first selected
     * item.
     */
    private List<String> selectedTags = new ArrayList<>();
    private BaseDao<SearchKeyWord, Integer> searchHistoryDao;//搜索过的关键字保存
    /**
     * Holds the next page to request: a non-empty page one sets it to 2, and each non-empty later
     * page adds one.
     */
    private int currentPage = 1;//当前页数
    private boolean loading = false;//是否正在加载， 每次请求都是异步的，所以在没有处理完之前，不允许再次请求
    /**
     * Set true only when a page after the first comes back empty; any non-empty page resets it to
     * false.
     */
    private boolean isLastPage = false;//是否是最后一页
    private RecyclerView recyclerView;
    private FarmerSearchAdapter farmerAdapter;
    private String keyword = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_normal;
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        if (AppCache.isLoggedIn(this)) {
            // The table name ends with the user id, so each signed-in user keeps a separate
            // keyword history; without a login, one shared name without an id is used.
            searchHistoryDao = new BaseDaoImpl<>(this, "db_Farmer_name_NHB" + AppCache.getUser(this).getId(), SearchKeyWord.class);
        } else
            searchHistoryDao = new BaseDaoImpl<>(this, "db_Farmer_name_NHB", SearchKeyWord.class);
        // Must follow the DAO assignment above, because loadHistoryTags queries searchHistoryDao.
        loadHistoryTags();
        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        pullToLoadView.showContent();
        pullToLoadView.setLoadMoreEnabled(true);
        pullToLoadView.setPullCallback(new com.evnefen.widget.PullCallback() {
           
            @Override
            public void loadMore() {
                // currentPage already points past the last page loaded, so load-more asks for the
                // next one.
                loadFarmers(currentPage);
            }

            @Override
            public void onRefresh() {
                currentPage = 1;
                reloadFirstPage();
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean isNoMore() {
                return isLastPage;
            }

            @Override
            public void onRetry() {
                currentPage = 1;
                reloadFirstPage();
            }

            @Override
            public void onLoadFinished() {
                // When loading finishes, the list is switched to the empty-state view.
                showEmpty();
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
                hideSoftInput();
                search(string);
            }

            @Override
            public void onClear() {
                // Clearing the box only swaps the views back; keyword keeps its last value.
                llHistory.setVisibility(View.VISIBLE);
                pullToLoadView.setVisibility(View.INVISIBLE);
            }
        });
    }

    // 显示无农户的空页面
    private void showEmpty() {
        pullToLoadView.showEmptyWithDetail("暂无农户", "亲，你还没添加农户。", R.drawable.icon_noorder);
        pullToLoadView.finishLoading();
    }

    private void reloadFirstPage() {
        currentPage = 1;
        loadFarmers(currentPage);
    }

    /**
     * Requests one page of 10 farmers matching keyword and merges it into the list. Example: page
     * 1 returns 10 farmers, so the adapter is filled and currentPage becomes 2. Load-more then
     * asks for page 2, gets 4, appends them and sets currentPage to 3. Page 3 comes back empty, so
     * isLastPage becomes true.
     */
    private void loadFarmers(final int page) {
        // While this is true, isLoading reports busy, so no second request starts until a response
        // handler clears it.
        loading = true;
        Call<baseModel<Farmers>> call = RetrofitUtil.createApi(ClientService.class, this).myFarmers(AppCache.getAppToken(getActivity()), AppCache.getUser(getActivity()).getId(), keyword, page, 10);
        new APIHttpClient<baseModel<Farmers>>(this, call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object o) {
                super.onSYouSuccess(o);
                baseModel<Farmers> t = (baseModel<Farmers>) o;
                if (t.getStatus() == 1) {
                    Farmers cities = t.getData();
                    if (cities != null && cities.getFarmers() != null && cities.getFarmers().size() > 0) {
                        // A first page replaces the list's contents; later pages are appended.
                        if (page == 1) {
                            currentPage = 2;
                            // The adapter and its row actions are created once, on the first
                            // non-empty page one; later reloads only swap its data.
                            if (farmerAdapter == null) {
                                farmerAdapter = new FarmerSearchAdapter(getActivity(), cities.getFarmers());
                                farmerAdapter.setOnFarmerActionListener(new FarmerSearchAdapter.OnFarmerActionListener() {
                                    @Override
                                    public void onItemClick(Farmer farmer, int position) {
                                        startActivity(new Intent(getActivity(), MineFarmerDetailActivity.class).putExtra("farmer_id", farmer.getId()));
                                    }

                                    @Override
                                    public void onModify(Farmer farmer, int position) {
                                        // The edit screen gets the whole Farmer object under
                                        // "farmer_id", while the detail screen above gets only its
                                        // id.
                                        startActivity(new Intent().putExtra("farmer_id", farmer).setClass(getActivity(), AddFarmerActivity.class));
                                    }


                                    @Override
                                    public void onDelete(Farmer farmer, int position) {
                                        confirmDelete(farmer, position);
                                    }
                                });
                                recyclerView.setAdapter(farmerAdapter);
                            } else
                                farmerAdapter.setFarmers(cities.getFarmers());
                        } else {
                            currentPage++;
                            // Page numbers above 1 are only requested after a non-empty page one
                            // has set currentPage to 2, and that page creates the adapter.
                            farmerAdapter.addAllFarmers(cities.getFarmers());
                        }
                        isLastPage = false;
                        loading = false;
                        pullToLoadView.showContent();
                        pullToLoadView.finishLoading();
                    } else {
                        // An empty page one means no match, so the empty view is shown; an empty
                        // later page only marks the end of the list.
                        if (page == 1) {
                            showEmpty();
                        } else {
                            isLastPage = true;
                            loading = false;
                            pullToLoadView.showContent();
                            pullToLoadView.finishLoading();
                        }
                    }
                } else if (t.getStatus() == 0) {
                    ToastHelper.showAutoHide(getActivity(), t.getMsg() + "");
                }
            }

            @Override
            public void onFailure(ResultError error, int type) {
                super.onFailure(error, type);
                // On a network or server failure, the error view replaces the list and the loading
                // indicator stops.
                pullToLoadView.showError();
                pullToLoadView.finishLoading();
            }
        });
    }

    /**
     * The dialog cannot be dismissed by tapping outside it, and only the delete button triggers
     * the request.
     */
    private void confirmDelete(final Farmer farmer, final int position) {
        ConfirmDialog dialog = new ConfirmDialog(getActivity(), "确认要删除这个农户吗？", "取消", "删除", "删除农户", farmer.getName());

        dialog.setListener(new ConfirmDialog.ConfirmListener() {


            @Override
            public void onEnsure() {
                deleteFarmer5(farmer, position);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.setCancelable(false);

        dialog.show();
    }

    /**
     * Deletes the farmer on the server, then removes the row at the position captured when the row
     * action fired.
     */
    private void deleteFarmer5(Farmer farmer, final int position) {
        Call<baseModel> call = RetrofitUtil.createApi(ClientService.class,this).deleteFarmer(AppCache.getAppToken(getActivity()), AppCache.getUser(getActivity()).getId(), farmer.getId());
        new APIHttpClient<baseModel<Object>>(this, call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object o) {
                super.onSYouSuccess(o);
                baseModel<Object> t = (baseModel<Object>) o;
                if (t.getStatus() == 1) {
                    ToastHelper.showAutoHide(getActivity(), "删除农户成功");
                    // The row is removed locally only after the server reports status 1.
                    farmerAdapter.removeAt(position);
                } else if (t.getStatus() == 0) {
                    ToastHelper.showAutoHide(getActivity(), t.getMsg() + "");
                }
            }

            @Override
            public void onFailure(ResultError error, int type) {
                // Failures get only the base handler's behaviour, and the row stays in the list.
                super.onFailure(error, type);
            }
        });
    }


    @Override
    public void initData(Context context,Bundle bundle) {

    }

    /**
     * Hides the keyboard only when the input method is active and a focused view has a window
     * token.
     */
    public void hideSoftInput() {
        // 得到InputMethodManager的实例
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            // 如果开启
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//关闭软键盘
            }
        }
    }

    private void search(String key) {
        pullToLoadView.setVisibility(View.VISIBLE);
        llHistory.setVisibility(View.INVISIBLE);
        // keyword must be set before the reload, because loadFarmers reads this field for the
        // request.
        keyword = key;
        saveKeyword(key);
        reloadFirstPage();
    }

    /**
     * Stores the keyword with the current epoch milliseconds as a string; loadHistoryTags orders
     * the history by this timestamp. A database error is printed and ignored, so the search still
     * runs.
     */
    private void saveKeyword(String key) {
        SearchKeyWord keyWord = new SearchKeyWord();
        keyWord.setContent(key);
        keyWord.setTimestamp(System.currentTimeMillis() + "");
        try {
            searchHistoryDao.createOrUpdate(keyWord);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void loadHistoryTags() {
        try {
            List<SearchKeyWord> list = searchHistoryDao.queryAll("timestamp", false);//从数据库中取出搜索历史记录，并根据时间排序
            // With no saved history, no adapter is set and the tag area stays empty. The history
            // is read only from initView, so new searches appear as tags only when the screen is
            // created again.
            if (list != null && list.size() > 0) {
                // Caps the tags at six: 9 saved keywords give 6 tags, and 4 give 4.
                int size = list.size() < 6 ? list.size() : 6;
                List<String> list1 = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    list1.add(list.get(i).getContent());
                }
                tagAdapter = new TagAdapter<String>(this, list1, selectedTags);
                tagAdapter.setOnTagSelectedListener(new OnTagSelectedListener<String>() {
                    @Override
                    public void onTagSelected(List<String> selectedItem) {
                        LogUtils.log("selectedItem1:" + selectedItem.toString());
                        // Only the first selected tag is used; it is copied into the search box
                        // and then searched.
                        if (selectedItem != null && selectedItem.size() > 0) {
                            searchView.setStringText(selectedItem.get(0));
                            search(selectedItem.get(0));
                        }
                    }
                });
                tagFlow.setAdapter(tagAdapter);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields above to their views in the activity's window.
        ButterKnife.bind(this);
    }
}
