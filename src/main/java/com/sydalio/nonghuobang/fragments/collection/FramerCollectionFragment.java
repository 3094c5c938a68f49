/*
 * Shows a paged list of the remarks returned by the myRate request, filtered by one of four tabs.
 * initView wires the PullToLoadView callbacks and starts the first load. refreshData and loadData
 * share the page, loading, noMoreData and requestGeneration fields with those callbacks. Each
 * response either fills the adapter (creating it on the first non-empty page), appends a later
 * page, shows the empty view or ends the load. Tab clicks change tabIndex, recolor the labels and
 * restart from page 1, and the generation counter makes answers to superseded requests drop out.
 */
package com.sydalio.nonghuobang.fragments.collection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.ordermanage.OrderDetailActivity;
import com.sydalio.nonghuobang.adapters.EvaluateAdapter;
import com.sydalio.nonghuobang.beans.MyRate;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.fragments.base.BaseFragmentV4;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.evnefen.widget.PullCallback;
import com.evnefen.widget.PullToLoadView;

import retrofit2.Call;

public class FramerCollectionFragment extends BaseFragmentV4 {
    public FramerCollectionFragment() {
        // Required empty public constructor
    }

    /**
     * Bound before initView runs; it supplies the RecyclerView and the loading, content, empty and
     * error states used below.
     */
    @BindView(R.id.pullToLoadView)
    PullToLoadView pullToLoadView;


    private RecyclerView recyclerView;

    private EvaluateAdapter adapter;

    /**
     * Reported to the pull widget through isLoading; set at the start of every request and cleared
     * when a current response or failure is handled.
     */
    private boolean loading = false;
    /**
     * Reported through isNoMore; set only when a page after the first comes back empty, and
     * cleared by each non-empty page.
     */
    private boolean noMoreData = false;
    /**
     * Next page number for load-more: refreshData resets it to 1, a non-empty first page sets it
     * to 2 and each later non-empty page adds one. Example: refresh loads page 1, page becomes 2,
     * load-more requests page 2, page becomes 3.
     */
    private int page = 1;

    /**
     * Bumped on every refresh or tab change so that answers to earlier requests are ignored.
     */
    private int requestGeneration = 0;

    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;

    /**
     * Filter value sent with each request and the tab whose label is highlighted; clicks map tv1
     * to 0, tv4 to 1, tv3 to 2 and tv2 to 3.
     */
    private int tabIndex = 0;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_praise;
    }

    /**
     * Returning null makes the base class inflate getLayoutId() and mark the data as needing a
     * load.
     */
    @Override
    public View getRootView() {
        return null;
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {

    }


    /**
     * Runs once from the base onCreateView after the views are bound, so the label fields and
     * pullToLoadView are ready here.
     */
    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        updateTabColor(tabIndex);

        recyclerView = pullToLoadView.getRecyclerView();

        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));

        pullToLoadView.showContent();

        pullToLoadView.setLoadMoreEnabled(true);

        // The widget drives paging through these callbacks; isLoading and isNoMore expose the
        // fields that loadData updates.
        pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void loadMore() {
                // Requests the stored page without bumping the generation, so a later refresh or
                // tab change causes this answer to be ignored.
                loadData(page, tabIndex);
            }

            @Override
            public void onRefresh() {
                page = 1;
                refreshData(tabIndex);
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
                // Shows the loading state before starting again from page 1 with the current tab.
                page = 1;
                pullToLoadView.showLoading();
                refreshData(tabIndex);
            }

            @Override
            public void onLoadFinished() {
                // Uses the same empty view as an empty first page.
                showEmptyView();
            }
        });

        refreshData(tabIndex);
    }

    /**
     * Highlights exactly one of the four labels with jugde_1 and sets the others to text_color_1;
     * an index outside 0 to 3 leaves the colors unchanged.
     */
    private void updateTabColor(int index) {
        switch (index) {
            case 0:
                tv1.setTextColor(getResources().getColor(R.color.jugde_1));
                tv2.setTextColor(getResources().getColor(R.color.text_color_1));
                tv3.setTextColor(getResources().getColor(R.color.text_color_1));
                tv4.setTextColor(getResources().getColor(R.color.text_color_1));
                break;
            case 1:
                tv1.setTextColor(getResources().getColor(R.color.text_color_1));
                tv2.setTextColor(getResources().getColor(R.color.text_color_1));
                tv3.setTextColor(getResources().getColor(R.color.text_color_1));
                tv4.setTextColor(getResources().getColor(R.color.jugde_1));
                break;
            case 2:
                tv1.setTextColor(getResources().getColor(R.color.text_color_1));
                tv2.setTextColor(getResources().getColor(R.color.text_color_1));
                tv3.setTextColor(getResources().getColor(R.color.jugde_1));
                tv4.setTextColor(getResources().getColor(R.color.text_color_1));
                break;
            case 3:
                tv1.setTextColor(getResources().getColor(R.color.text_color_1));
                tv2.setTextColor(getResources().getColor(R.color.jugde_1));
                tv3.setTextColor(getResources().getColor(R.color.text_color_1));
                tv4.setTextColor(getResources().getColor(R.color.text_color_1));
                break;
        }
    }

    /**
     * Bumping requestGeneration invalidates every request still in flight, including pending
     * load-more requests, before page 1 is loaded for the given tab.
     */
    private void refreshData(int tabIndex) {
        requestGeneration++;
        page = 1;
        loadData(1, tabIndex);
    }


    /**
     * Sends one page request for the filter type, with the token and user id taken from AppCache.
     * Both handlers compare the captured generation first, so only requests from the most recent
     * refresh update the list.
     */
    private void loadData(int pageNum, int type) {
        loading = true;
        final int generation = requestGeneration;
        Call<baseModel<MyRate>> call = RetrofitUtil.createApi(ClientService.class, getHostActivity())
                .myRate(AppCache.getAppToken(getActivity()),
                        Long.valueOf(AppCache.getUser(getHostActivity()).getId()), 2, type, pageNum, 10);
        APIHttpClient<baseModel<MyRate>> firstDragCall = new APIHttpClient<baseModel<MyRate>>(getHostActivity(), call);
        firstDragCall.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object data) {
                super.onSYouSuccess(data);
                // A stale answer returns before touching any field, including loading.
                if (generation != requestGeneration) {
                    return;
                }
                baseModel<MyRate> mdata = (baseModel<MyRate>) data;
                if (mdata.getStatus() == 1) {
                    MyRate myRate = mdata.getData();
                    // Emptiness is judged against the page field, not pageNum: while page is 1 the
                    // empty view is shown, otherwise paging stops by setting noMoreData.
                    if (myRate == null || myRate.getRemarks() == null || myRate.getRemarks().size() <= 0) {
                        if (page == 1) {
                            showEmptyView();
                        } else {
                            noMoreData = true;
                            loading = false;
                            pullToLoadView.showContent();
                            pullToLoadView.finishLoading();
                        }

                        return;
                    }
                    // A first page either builds and attaches the adapter or replaces its items,
                    // so a refresh or tab change keeps no old rows.
                    if (pageNum == 1) {
                        page = 2;
                        if (adapter == null) {
                            adapter = new EvaluateAdapter(getHostActivity(), myRate.getRemarks());
                            adapter.setListener(new EvaluateAdapter.EvaluateListener() {
                                @Override
                                public void onItemClick(MyRate.RemarksBean orderBean, int position) {
                                    // Opens the order behind the clicked remark, passing its id
                                    // under the order_id extra.
                                    startActivity(new Intent().putExtra("order_id", orderBean.getOrder().getId())
                                            .setClass(getHostActivity(), OrderDetailActivity.class));
                                }

                                @Override
                                public void onPicClick(MyRate.RemarksBean orderBean, int position) {

                                }
                            });
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.replaceItems(myRate.getRemarks());
                        }
                    } else {
                        // The adapter exists here because page only exceeds 1 after a non-empty
                        // first page has created it.
                        page++;
                        adapter.appendItemList(myRate.getRemarks());
                    }
                    // Clearing these lets the widget start another load-more.
                    noMoreData = false;
                    loading = false;
                    pullToLoadView.showContent();
                    pullToLoadView.finishLoading();
                } else {
                    // Status 0 shows the server message. Any status other than 1 ends the load.
                    if (mdata.getStatus() == 0) {
                        ToastHelper.showAutoHide(getHostActivity(), "" + mdata.getMsg());
                    }
                    loading = false;
                    pullToLoadView.finishLoading();
                }
            }

            @Override
            public void onFailure(ResultError rError, int code) {
                super.onFailure(rError, code);
                if (generation != requestGeneration) {
                    return;
                }
                // A current failure switches the widget to its error state and ends the load.
                loading = false;
                pullToLoadView.showError();
                pullToLoadView.finishLoading();
            }
        });
    }


    /**
     * Shows the empty state with its fixed texts and icon, then calls finishLoading.
     */
    private void showEmptyView() {
        pullToLoadView.showEmptyWithDetail("暂无评价", "一个评价也没有", R.drawable.icon_nocomment);
        pullToLoadView.finishLoading();
    }

    @Override
    public void onViewInitialized(Context context) {

    }

    @Override
    public void onDetach2(Context context) {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class binds once when it first inflates the view; this call binds again on
        // every call, including later ones that reuse the cached root view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Each label switches tabs only when its tab is not already selected, so clicking the active
     * tab starts no request.
     */
    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_1:
                if (tabIndex != 0) {
                    tabIndex = 0;
                    updateTabColor(tabIndex);
                    refreshData(tabIndex);
                }
                break;
            case R.id.tv_2:
                if (tabIndex != 3) {
                    tabIndex = 3;
                    updateTabColor(tabIndex);
                    refreshData(tabIndex);
                }
                break;
            case R.id.tv_3:
                if (tabIndex != 2) {
                    tabIndex = 2;
                    updateTabColor(tabIndex);
                    refreshData(tabIndex);
                }
                break;
            case R.id.tv_4:
                if (tabIndex != 1) {
                    tabIndex = 1;
                    updateTabColor(tabIndex);
                    refreshData(tabIndex);
                }
                break;
        }
    }
}
