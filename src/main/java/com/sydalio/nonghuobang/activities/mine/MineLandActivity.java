/*
 * Shows the signed-in user's farmland list in a pull-to-load list, fetched from the farmlands
 * service ten items per request. initView wires the pull view's callbacks; onResume and
 * pull-to-refresh reload from page 1, and load-more requests whatever page the page field holds.
 * Each response handler updates the shared page, loading and noMoreData fields, which the pull
 * view reads back through the callback, and then either creates the adapter, refills it or appends
 * to it. The toolbar's right text opens AddLandActivity with an index from the latest response,
 * and tapping a row opens ModifyLandActivity with that land.
 */
package com.sydalio.nonghuobang.activities.mine;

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
import com.sydalio.nonghuobang.adapters.MyLandAdapter;
import com.sydalio.nonghuobang.beans.Land;
import com.sydalio.nonghuobang.beans.MyLands;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.evnefen.widget.PullCallback;
import com.evnefen.widget.PullToLoadView;

import retrofit2.Call;

/**
 * @description 我的土地
 */
public class MineLandActivity extends BaseActivity {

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
     * Taken from the pull view in initView rather than bound by id, so it is null until initView
     * has run.
     */
    private RecyclerView recyclerView;
    private MyLandAdapter adapter;
    /**
     * Set true when a request starts and cleared by the success and status-0 paths; the pull view
     * reads it through isLoading.
     */
    private boolean loading = false;
    /**
     * Set when a later page comes back with no items, and cleared whenever any page returns items.
     */
    private boolean noMoreData = false;
    /**
     * Next page for load-more: refresh resets it to 1, a non-empty first page sets it to 2, and
     * each non-empty later page raises it by one.
     */
    private int page = 1;
    /**
     * Data from the latest status-1 response, replaced even when that data is null or has no
     * farmlands.
     */
    private MyLands lands;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_land;
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarRight.setText("新增");
        tvToolbarTitle.setText("我的土地");
        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The loading indicator stays until the first response calls showContent, showEmptyState
        // or showError.
        pullToLoadView.showLoading();
        pullToLoadView.setIsCanRefresh(true);
        pullToLoadView.setLoadMoreEnabled(true);
        pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void loadMore() {
                // Uses the page field, so after a non-empty first page this requests page 2, then
                // 3, and so on.
                loadLands(page);
            }

            @Override
            public void onRefresh() {
                page = 1;
                refreshLands();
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
                refreshLands();
            }

            @Override
            public void onLoadFinished() {
                // Shows the empty message and ends loading whenever the pull view calls this hook.
                showEmptyState();
            }
        });
    }

    @Override
    public void initData(Context mContext, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the annotated fields and attaches onClick through
        // MineLandActivity_ViewBinding, rooted at the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so the list is fetched again after returning from
        // the add or modify screens.
        refreshLands();
    }

    @OnClick({R.id.iv_toolbar_left, R.id.tv_toolbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.tv_toolbar_right:
                // lands stays null until a status-1 response arrives, so in that case the add
                // screen receives 0 under "NUMBER".
                if (lands == null) {
                    startActivity(new Intent(getActivity(), AddLandActivity.class).putExtra("NUMBER", 0));
                } else {
                    startActivity(new Intent(getActivity(), AddLandActivity.class).putExtra("NUMBER", lands.getIndex()));
                }
                break;
        }
    }

    private void showEmptyState() {
        pullToLoadView.showEmptyWithMessage("暂无土地");
        pullToLoadView.finishLoading();
    }

    /**
     * onResume, onRefresh and onRetry all come through here; page 1 makes the handler replace the
     * adapter's items rather than append.
     */
    private void refreshLands() {
        page = 1;
        loadLands(page);
    }

    /**
     * The parameter shadows the field: it is the page being requested, while
     * MineLandActivity.this.page is the next page to request. The call sends the token, user id,
     * two null arguments, this page and a page size of 10.
     */
    private void loadLands(final int page) {
        loading = true;
        Call<baseModel<MyLands>> call = RetrofitUtil.createApi(ClientService.class, getActivity()).myFarmlands(AppCache.getAppToken(getActivity()), AppCache.getUser(getActivity()).getId(), null, null, page, 10);
        APIHttpClient client = new APIHttpClient<baseModel>(getActivity(), call);
        client.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object response) {
                super.onSYouSuccess(response);
                LogUtils.log("onSYouSuccess");
                baseModel baseModel = (baseModel) response;
                if (baseModel.getStatus() == 1) {
                    lands = (MyLands) baseModel.getData();
                    if (lands != null && lands.getFarmlands() != null && lands.getFarmlands().size() > 0) {
                        // Example: a refresh returns 10 items, so the field becomes 2; load-more
                        // then requests page 2 and, if it has items, the field becomes 3.
                        if (page == 1) {
                            MineLandActivity.this.page = 2;
                            // The adapter is built only on the first non-empty first page; later
                            // refreshes pass the new list to setLands instead.
                            if (adapter == null) {
                                adapter = new MyLandAdapter(getActivity(), lands.getFarmlands());
                                adapter.setOnLandClickListener(new MyLandAdapter.OnLandClickListener() {
                                    @Override
                                    public void onLandClick(Land land, int position) {
                                        startActivity(new Intent(getActivity(), ModifyLandActivity.class).putExtra("land", land));
                                    }
                                });
                                recyclerView.setAdapter(adapter);
                            } else {
                                adapter.setLands(lands.getFarmlands());
                            }
                        } else {
                            MineLandActivity.this.page++;
                            // The adapter exists here, because the field only rises above 1 after
                            // a non-empty first page has created it.
                            adapter.addLands(lands.getFarmlands());
                        }
                        LogUtils.log("showDate");
                        noMoreData = false;
                        loading = false;
                        pullToLoadView.showContent();
                        pullToLoadView.finishLoading();
                    } else {
                        // An empty first page shows the empty message; an empty later page keeps
                        // the items already shown and sets noMoreData, which isNoMore reports.
                        if (page == 1) {
                            showEmptyState();
                        } else {
                            LogUtils.log("showDate");
                            noMoreData = true;
                            loading = false;
                            pullToLoadView.showContent();
                            pullToLoadView.finishLoading();
                        }
                    }
                } else if (baseModel.getStatus() == 0) {
                    // Status 0 shows the server's message and ends the load. Only status 1 updates the list.
                    ToastHelper.showAutoHide(getActivity(), "" + baseModel.getMsg());
                    loading = false;
                    // Only a first page replaces the list with the error view; on later pages the
                    // loaded items stay visible.
                    if (page == 1) {
                        pullToLoadView.showError();
                    }
                    pullToLoadView.finishLoading();
                }
            }

            @Override
            public void onFailure(ResultError error, int code) {
                super.onFailure(error, code);
                // A failed request shows the error view whatever page was asked for, replacing any
                // items on screen.
                pullToLoadView.showError();
                pullToLoadView.finishLoading();
            }
        });

    }
}
