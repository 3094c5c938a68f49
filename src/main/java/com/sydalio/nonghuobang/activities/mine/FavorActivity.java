/*
 * Shows the signed-in user's saved favorites as a paged list inside a PullToLoadView, fetching ten
 * entries per page from the server. initView sets up the list, registers the pull callbacks and
 * starts the first load. Refresh and retry start over at page 1, and load-more asks for whatever
 * `page` currently holds. loadFavorites is the only request path. Its success handler advances
 * `page`, creates, replaces or appends the adapter's items, and sets `reachedEnd`, which the view
 * reads back through isNoMore. Tapping a row opens HelperInfoActivity with the row's id under the
 * "helper" extra.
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

import com.sydalio.nonghuobang.AppSession;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.activities.nealy.HelperInfoActivity;
import com.sydalio.nonghuobang.adapters.FavoriteAdapter;
import com.sydalio.nonghuobang.beans.MyFavorites;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.utils.AppLog;
import com.evnefen.widget.PullCallback;
import com.evnefen.widget.PullToLoadView;

import retrofit2.Call;

public class FavorActivity extends BaseActivity {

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
     * Created on the first non-empty first page; any later first page replaces its items instead
     * of building a new adapter.
     */
    private FavoriteAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * Read by the pull callback so the view can hold back load-more while a request is running or
     * after the end is reached.
     */
    private boolean isLoading = false;
    private boolean reachedEnd = false;
    /**
     * Next page number to request: 1 before any data, then one past the last page that returned
     * items.
     */
    private int page = 1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_favor;
    }

    @Override
    public void initView(View contentView) {
        setStatusBarTransparent();

        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("我的收藏");

        // The RecyclerView belongs to PullToLoadView; it only needs a vertical linear layout
        // manager here.
        recyclerView = pullToLoadView.getRecyclerView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The loading placeholder stays up until a response calls showContent, showError or the
        // empty view.
        pullToLoadView.showLoading();
        // enable pull to refresh
        pullToLoadView.setIsCanRefresh(true);
        // enable load-more
        pullToLoadView.setLoadMoreEnabled(true);

        pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void loadMore() {
                // `page` was already advanced by the previous success, so after page 1 loads this
                // requests page 2.
                loadFavorites(page);
            }

            @Override
            public void onRefresh() {
                page = 1;
                loadFirstPage();
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public boolean isNoMore() {
                return reachedEnd;
            }

            @Override
            public void onRetry() {
                page = 1;
                loadFirstPage();
            }

            @Override
            public void onLoadFinished() {
                showEmptyView();
            }
        });

        loadFirstPage();

    }

    /**
     * Resets `page` before the request; a non-empty response then moves it to 2.
     */
    private void loadFirstPage() {
        page = 1;
        loadFavorites(1);
    }

    /**
     * pageIndex is final because the response handler captures it to tell a first load from a
     * later one.
     */
    private void loadFavorites(final int pageIndex) {
        isLoading = true;

        // Arguments are the cached token, user id, page index, a fixed page size of 10, and the
        // cached longitude and latitude.
        Call<baseModel<MyFavorites>> call = RetrofitUtil.createApi(ClientService.class, getActivity()).myFavorites(AppSession.AppCache.getAppToken(getActivity()),AppSession.AppCache.getUser(getActivity()).getId(),pageIndex,10,AppSession.AppCache.getLocation(getActivity()).getLongitude(),AppSession.AppCache.getLocation(getActivity()).getLatitude());
        new APIHttpClient<baseModel<MyFavorites>>(getActivity(), call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object responseData) {
                super.onSYouSuccess(responseData);

                AppLog.d("onSYouSuccess");

                baseModel<MyFavorites> result = (baseModel<MyFavorites>) responseData;
                // Status 1 carries data. Status 0 is a server-side refusal with a message.
                if (result.getStatus() == 1) {
                    
                    MyFavorites data = result.getData();

                    // A null body, a null list and an empty list all count as "no items".
                    if (data != null && data.getFavorites() != null && data.getFavorites().size() > 0) {

                        if (pageIndex == 1) {

                            // The next load-more will fetch page 2.
                            page = 2;

                            if (adapter == null) {
                                adapter = new FavoriteAdapter(getActivity(), data.getFavorites());
                                adapter.setOnItemClickListener(new FavoriteAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(MyFavorites.FavoritesBean bean, int position) {
                                        startActivity(new Intent().putExtra("helper",bean.getId()).setClass(getActivity(),HelperInfoActivity.class));
                                    }
                                });

                                recyclerView.setAdapter(adapter);
                            } else {
                                adapter.replaceItems(data.getFavorites());
                            }
                        } else {
                            // Each later page that returns items moves `page` on by one, e.g.
                            // loading page 2 sets it to 3.
                            page++;
                            adapter.appendItemList(data.getFavorites());
                        }

                        AppLog.d("showDate");

                        // Any non-empty page clears the end flag, so a refresh after reaching the
                        // end turns load-more back on.
                        reachedEnd = false;
                        isLoading = false;
                        pullToLoadView.showContent();
                        pullToLoadView.finishLoading();

                    } else {
                        // An empty first page means the user has no favorites. An empty later page
                        // means there are no more entries.
                        if (pageIndex == 1) {
                            showEmptyView();
                        } else {
                            AppLog.d("showDate");

                            // From now on isNoMore returns true and the view stops asking for
                            // more.
                            reachedEnd = true;
                            isLoading = false;
                            pullToLoadView.showContent();
                            pullToLoadView.finishLoading();
                        }

                    }


                } else if (result.getStatus() == 0) {
                    AppLog.d("0");
                    ToastHelper.showAutoHide(getActivity(), "" + result.getMsg());
                    isLoading = false;
                    // A failed first page shows the error screen, which leads to onRetry. A failed
                    // later page keeps the rows already loaded.
                    if (pageIndex == 1) {
                        pullToLoadView.showError();
                    } else {
                        pullToLoadView.showContent();
                    }
                    pullToLoadView.finishLoading();
                }
            }

            @Override
            public void onFailure(ResultError resultError, int responseCode) {
                super.onFailure(resultError, responseCode);
                pullToLoadView.showError();
                pullToLoadView.finishLoading();
            }
        });

    }

    /**
     * Also the callback's onLoadFinished target; finishLoading stops any running pull or load-more
     * indicator.
     */
    private void showEmptyView() {
        AppLog.d("showEmptyView");
        pullToLoadView.showEmptyWithDetail("暂无收藏","一个喜欢的都没有？", R.drawable.icon_nofavor);
        pullToLoadView.finishLoading();
    }


    @Override
    public void initData(Context context, Bundle extroInfo) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields through FavorActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_toolbar_left)
    public void onClick() {
        // The toolbar back arrow closes the screen.
        finish();
    }
}
