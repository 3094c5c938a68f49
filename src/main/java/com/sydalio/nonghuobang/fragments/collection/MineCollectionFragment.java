/*
 * Shows the signed-in user's remarks in a paged pull-to-load list, filtered by one of four tabs. A
 * tab click or pull-to-refresh resets the page to 1 and calls loadRemarks. Its success handler
 * either replaces the adapter contents (first page) or appends to them (later pages), then
 * advances the page field. The PullCallback and the request handlers share the loading, noMore,
 * page and tabIndex fields, and a generation counter lets a newer refresh or tab change discard
 * answers from older requests.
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
import com.evnefen.widget.PullToLoadView;
import com.evnefen.widget.PullCallback;

import retrofit2.Call;

public class MineCollectionFragment extends BaseFragmentV4 {

    @BindView(R.id.pullToLoadView)
    PullToLoadView pullToLoadView;


    private RecyclerView recyclerView;
    private EvaluateAdapter adapter;

    /**
     * Reported to the pull widget through isLoading. It is set true when each request starts, and
     * cleared when a non-empty page arrives, when a later page comes back empty, and on a non-1
     * status.
     */
    private boolean loading = false;
    /**
     * Reported through isNoMore. It becomes true only when a page after the first comes back
     * empty, and returns to false whenever a non-empty page arrives.
     */
    private boolean noMore = false;

    /**
     * Next page number that loadMore will request: 1 after refresh, 2 once the first page arrives,
     * then one higher for each appended page.
     */
    private int page = 1;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;

    /**
     * Both the type sent to the server and the highlighted tab. The views map as tv_1 to 0, tv_2
     * to 3, tv_3 to 2 and tv_4 to 1, so the value is not the view's position.
     */
    private int tabIndex = 0;

    /**
     * Bumped on every refresh or tab change so that answers to earlier requests are ignored.
     */
    private int requestGeneration = 0;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_total_collection;
    }

    @Override
    public View getRootView() {
        return null;
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        updateTabColors(tabIndex);

        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        pullToLoadView.showContent();
        pullToLoadView.setLoadMoreEnabled(true);
        pullToLoadView.setPullCallback(new PullCallback() {
            // load more
            @Override
            public void loadMore() {
                // Uses the page field, which the previous success has already advanced; after the
                // first page it is 2.
                loadRemarks(page,tabIndex);
            }

            @Override
            public void onRefresh() {
                refresh(tabIndex);
            }

            // is loading
            @Override
            public boolean isLoading() {
                return loading;
            }

            // has no more items
            @Override
            public boolean isNoMore() {
                return noMore;
            }

            // retry
            @Override
            public void onRetry() {
                // A retry after an error restarts from page 1 rather than re-requesting the page
                // that failed.
                refresh(tabIndex);
            }

            // empty
            @Override
            public void onLoadFinished() {
                showEmpty();
            }
        });
        refresh(tabIndex);
    }

    /**
     * Gives jugde_1 to the one TextView whose type equals index and text_color_1 to the other
     * three; for example, index 3 highlights tv2. An index outside 0 to 3 leaves every color
     * unchanged.
     */
    private void updateTabColors(int index) {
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

    @Override
    public void onViewInitialized(Context context) {
    }

    private void refresh(int type) {
        // Incremented before the request is built, so any response still in flight for the old tab
        // or page carries a stale generation and is ignored.
        requestGeneration++;
        this.page = 1;
        loadRemarks(1,type);
    }

    /**
     * Requests one page of remarks of the given type for the cached user id and token, and applies
     * the answer. The page argument decides between replacing and appending, while the page field
     * decides between the empty state and the end of the list.
     */
    private void loadRemarks(final int page, int type) {

        this.loading = true;
        // Captured now and compared in both callbacks. A request sent at generation 3 whose reply
        // arrives after a tab change to generation 4 changes nothing.
        final int generation = requestGeneration;

        Call<baseModel<MyRate>> call = RetrofitUtil.
                createApi(ClientService.class, getHostActivity())
                .myRate(AppCache.getAppToken(getActivity()),
                        Long.valueOf(AppCache.getUser(getHostActivity()).getId()),
                        1,
                        type, page, 10);

        new APIHttpClient<
                baseModel<MyRate>>(getHostActivity(), call).
                doRequest(new APIHttpResponseHandler() {
                    @Override
                    public void onSYouSuccess(Object data) {
                        super.onSYouSuccess(data);
                        if (generation != requestGeneration) {
                            return;
                        }
                        baseModel<MyRate> rateBaseModel = (baseModel<MyRate>) data;

                        if (rateBaseModel.getStatus() == 1) {
                            MyRate rate = rateBaseModel.getData();
                            // Null data, a null list and an empty list are all treated as no
                            // results.
                            if (rate == null || rate.getRemarks() == null || rate.getRemarks().size() <= 0) {
                                // Tests the field rather than the argument. After refresh both are
                                // 1, so a tab with no remarks shows the empty state instead of
                                // ending the list.
                                if (MineCollectionFragment.this.page == 1) {
                                    showEmpty();
                                } else {
                                    MineCollectionFragment.this.noMore = true;
                                    MineCollectionFragment.this.loading = false;
                                    pullToLoadView.showContent();
                                    pullToLoadView.finishLoading();
                                }

                            } else {
                                if (page == 1) {
                                    // The next page after a first page is always 2, whatever the
                                    // field held before.
                                    MineCollectionFragment.this.page = 2;
                                    // The adapter and its listener are created once. Later first
                                    // pages, including those from another tab, only replace its
                                    // items.
                                    if (adapter == null) {
                                        adapter = new EvaluateAdapter(getHostActivity(),rate.getRemarks());

                                        adapter.setListener(new EvaluateAdapter.EvaluateListener() {
                                            @Override
                                            public void onItemClick(MyRate.RemarksBean bean, int position) {
                                                // 点击Item跳转至订单详情
                                                startActivity(new Intent().putExtra("order_id",bean.getOrder().getId())
                                                        .setClass(getHostActivity(), OrderDetailActivity.class));
                                            }

                                            @Override
                                            public void onPicClick(MyRate.RemarksBean bean, int position) {

                                            }
                                        });
                                        recyclerView.setAdapter(adapter);
                                    }else{
                                        adapter.replaceItems(rate.getRemarks());
                                    }
                                } else {
                                    // The field is 2 when page 2 is appended and becomes 3, so the
                                    // next loadMore asks for page 3.
                                    MineCollectionFragment.this.page += 1;
                                    adapter.appendItemList(rate.getRemarks());
                                }

                                MineCollectionFragment.this.noMore = false;
                                MineCollectionFragment.this.loading = false;
                                pullToLoadView.showContent();
                                pullToLoadView.finishLoading();
                            }
                        }else{
                                // A non-1 status keeps the current list, and clearing loading lets
                                // the next pull start a new request.
                                MineCollectionFragment.this.loading = false;
                                pullToLoadView.finishLoading();
                                // Only status 0 shows the server message, and any other status
                                // only ends the load. The empty-string prefix turns a null message
                                // into the text "null".
                                if (rateBaseModel.getStatus() == 0) {
                                    ToastHelper.showAutoHide(getHostActivity(), "" + rateBaseModel.getMsg());
                                }
                            }
                    }

                    @Override
                    public void onFailure(ResultError result, int method) {
                        super.onFailure(result, method);
                        // A failure from a superseded request is dropped so it cannot put the
                        // error view over newer content.
                        if (generation != requestGeneration) {
                            return;
                        }
                        pullToLoadView.showError();
                        pullToLoadView.finishLoading();
                    }

                });

    }

    /**
     * Used both for a page-1 answer without remarks and for the widget's onLoadFinished.
     */
    private void showEmpty() {
        pullToLoadView.showEmptyWithDetail("暂无评价", "一个评价也没有", R.drawable.icon_nocomment);
        pullToLoadView.finishLoading();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=super.onCreateView(inflater, container, savedInstanceState);
        // Binding fills pullToLoadView and the four tab views, and routes the tab clicks to
        // onClick.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDetach2(Context context) {
    }

    /**
     * Each branch returns early when its tab is already selected, so tapping the current tab never
     * reloads. Otherwise it sets tabIndex first, because updateTabColors and refresh both receive
     * it as their argument.
     */
    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_1:
                if (tabIndex == 0) return;
                tabIndex = 0;
                updateTabColors(tabIndex);
                refresh(tabIndex);
                break;
            case R.id.tv_2:

                if (tabIndex == 3) return;
                tabIndex = 3;
                updateTabColors(tabIndex);
                refresh(tabIndex);

                break;
            case R.id.tv_3:
                if (tabIndex == 2) return;
                tabIndex = 2;
                updateTabColors(tabIndex);
                refresh(tabIndex);
                break;
            case R.id.tv_4:
                if (tabIndex == 1) return;
                tabIndex = 1;
                updateTabColors(tabIndex);
                refresh(tabIndex);

                break;
        }
    }
}
