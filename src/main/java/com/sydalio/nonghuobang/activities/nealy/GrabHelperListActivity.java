/*
 * Shows a paged, pull-to-refresh list of nearby helpers for the city held in AppCache, filtered by
 * a type chosen from a popup menu. Requests go out through OrderListRequest, which reports back
 * through the ILoadMoreListView callbacks on this class. Those callbacks advance the page counter,
 * fill or replace the adapter, and set the loading and all-loaded flags that the PullCallback
 * reads. A cached location must exist before any load, so without one the screen only asks the
 * user to pick a city. onResume starts a fresh load whenever the cached city differs from the one
 * shown.
 */
package com.sydalio.nonghuobang.activities.nealy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.MainActivity;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.activities.mine.FastCityActivity;
import com.sydalio.nonghuobang.adapters.HelperListAdapter;
import com.sydalio.nonghuobang.beans.MapHelper;
import com.sydalio.nonghuobang.beans.baseInterface.ILoadMoreListView;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.sms.OrderListRequest;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.views.FarmMenuPopup;
import com.evnefen.widget.PullCallback;
import com.evnefen.widget.PullToLoadView;

import java.util.List;

public class GrabHelperListActivity extends BaseActivity implements ILoadMoreListView<MapHelper.HelpersBean> {
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.pullToLoadView)
    PullToLoadView pullToLoadView;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Issues the list requests. It is created in initView with this activity as the view that
     * receives results, so loadData must not run before initView.
     */
    private OrderListRequest presenter;
    private HelperListAdapter adapter;
    private RecyclerView recyclerView;
    @BindView(R.id.ll_map)
    LinearLayout llMap;
    /**
     * Type filter sent with each request. Null means no filter, which is what the popup's "全部"
     * entry maps to.
     */
    private String selectedType = null;
    /**
     * Next page to request. refresh resets it to 1, and onLoadMoreListViewSuccess sets it to one
     * past the page just delivered, so after page 1 arrives a load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Sent with every request but never assigned in this class, so it stays null here.
     */
    private String keyword = null;
    /**
     * Sort order sent with each request; onResume resets it to 0 when the city changes.
     */
    private int sortType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_grab_order_list;
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        presenter = new OrderListRequest(this, this);
        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        pullToLoadView.showLoading();
        pullToLoadView.setLoadMoreEnabled(true);
        // The pull view drives loading through these callbacks. Load-more requests the stored next
        // page and refresh restarts at page 1. isLoading and isNoMore report the flags that the
        // result callbacks keep, so the view can tell whether a request is in flight or the list
        // has ended.
        pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void loadMore() {
                loadData(page);
            }

            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean isNoMore() {
                return allLoaded;
            }

            @Override
            public void onRetry() {
                // Switches the view to its error state before retrying from page 1.
                pullToLoadView.showError();
                refresh();
            }

            @Override
            public void onLoadFinished() {
                // Delegates to isEmpty, which puts up the empty-state message and stops the
                // spinner.
                isEmpty();
            }
        });
        // Loading needs a cached location. Without one, the user is asked to pick a city and no
        // request is made until onResume sees a city that differs from the shown text.
        if (AppCache.getLocation(getActivity()) != null) {
            tvLocation.setText(AppCache.getLocation(getActivity()).getCity());
            refresh();
        } else {
            ToastHelper.showAutoHide(getActivity(), "请点击左上角选择城市");
        }
    }

    private void refresh() {
        page = 1;
        loadData(page);
    }
    /**
     * Marks a request in flight and sends the user id and the cached coordinates, province and
     * city, along with the keyword, type filter, sort and the given page. The user and the
     * location are read from AppCache without checks, so both must already be set.
     */
    private void loadData(int page){
        loading = true;
        presenter.loadListOrdersPage(AppCache.getUser(getActivity()).getId(),
                AppCache.getLocation(getActivity()).getLongitude(),
                AppCache.getLocation(getActivity()).getLatitude(),
                2, AppCache.getLocation(getActivity()).getProvince(),
                AppCache.getLocation(getActivity()).getCity(), keyword,
                selectedType, sortType, null, page, 10);
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {
    }

    /**
     * Tracks whether the filter popup is open, so a second tap on the filter row closes it instead
     * of reopening it.
     */
    private boolean checkOpen;
    @OnClick({R.id.ll_map, R.id.tv_location, R.id.ll_check, R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_map:
                // The map button leaves the same way the back key does, through onBackPressed.
                onBackPressed();
                break;
            case R.id.tv_location:
                // Opens the city picker; on return, onResume compares the cached city with the
                // displayed one.
                navigator.startActivityWithType(1, FastCityActivity.class);
                break;
            case R.id.ll_check:
                if (checkOpen) {
                    checkOpen = false;
                    FarmMenuPopup.getInstance().dismiss();
                } else {
                    checkOpen = true;
                    FarmMenuPopup.getInstance()
                            .show(getActivity(), llCheck, new FarmMenuPopup.OnSelectListener() {
                                @Override
                                public void onSelected(String text) {
                                    LogUtils.log("onTextClick:" + text);
                                    checkOpen = false;
                                    // Any entry containing "全部" clears the filter, and any other
                                    // entry is sent as the type filter as it stands. Either way
                                    // the list reloads from page 1.
                                    if (text.contains("全部")) {
                                        selectedType = null;
                                        tvCheck.setText("全部");
                                    } else {
                                        selectedType = text;
                                        tvCheck.setText(text);
                                    }
                                    refresh();
                                }
                            });
                }
                break;
            case R.id.ll_search:
                navigator.startActivity(FastSearchActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a change of city resets the filter and sort and reloads. Returning from a screen
        // that leaves the city alone keeps the list as it was.
        if (AppCache.getLocation(getActivity()) != null && !AppCache.getLocation(getActivity()).getCity()
                .equals(tvLocation.getText().toString())) {
            tvLocation.setText(AppCache.getLocation(getActivity()).getCity());
            selectedType = null;
            sortType = 0;
            refresh();
        }
    }

    @Override
    public void onLoadMoreListViewFailure(String msg) {
        // An empty message skips the toast. The loading flag and spinner are cleared either way,
        // and the current rows stay in place.
        if (!TextUtils.isEmpty(msg))
            ToastHelper.showAutoHide(getActivity(), msg);
        loading = false;
        pullToLoadView.finishLoading();
    }

    @Override
    public void onBackPressed() {
        // Back starts MainActivity and then finishes this screen.
        navigator.startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void onLoadMoreListViewSuccess(List<MapHelper.HelpersBean> data, int page) {
        // The presenter reports which page it delivered, and storing page + 1 makes the next
        // load-more ask for the following one; for example, delivering page 3 leaves 4.
        this.page = page + 1;
        // The adapter is built from the first batch received. After that, page-1 results replace
        // its rows and higher pages append to them.
        if (adapter == null) {
            adapter = new HelperListAdapter(getActivity(), data);
            adapter.setClickListener(new HelperListAdapter.OnHelperClickListener() {
                @Override
                public void onHelperClick(MapHelper.HelpersBean bean, int position) {
                    // Opens the helper's detail screen, passing the helper id under the "helper"
                    // extra key.
                    startActivity(new Intent()
                            .putExtra("helper", bean.getId())
                            .setClass(getActivity(), HelperInfoActivity.class));
                }
            });
            recyclerView.setAdapter(adapter);
        } else {
            if (page == 1) {
                adapter.replaceItems(data);
            } else {
                adapter.appendItemList(data);
            }
        }
        finishLoading();
    }

    /**
     * True while a request is in flight. It is read by the pull view's isLoading and cleared on
     * every success, failure or all-loaded report.
     */
    private boolean loading = false;

    @Override
    public void isEmpty() {
        pullToLoadView.showEmptyWithImage("附近没有符合您需要的订单", 0);
        pullToLoadView.finishLoading();
    }

    /**
     * Set from the presenter's isLoadAll report and returned by isNoMore, so load-more stops once
     * it is true; refresh does not reset it.
     */
    private boolean allLoaded = false;

    @Override
    public void isLoadAll(boolean loadAll) {
        allLoaded = loadAll;
        finishLoading();
    }

    /**
     * Shared end of a successful or all-loaded round: it clears the in-flight flag, shows the list
     * and stops the spinner.
     */
    private void finishLoading() {
        loading = false;
        pullToLoadView.showContent();
        pullToLoadView.finishLoading();
    }
}
