/*
 * Shows a paged list of the current user's farmlands, optionally narrowed to one farmer, and hands
 * the tapped land back to the caller as the activity result. The pull-to-load view drives loadPage
 * through its callback. Refresh, retry and every onResume ask for page 1, and load-more asks for
 * the stored page number. The response handler then fills or extends the adapter and advances
 * page. The view reads loading and noMoreData back to decide whether to ask for more. The toolbar
 * menu button opens the add-land screen with the index from the last loaded list.
 */
package com.sydalio.nonghuobang.activities.directorder;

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
import com.sydalio.nonghuobang.activities.mine.AddLandActivity;
import com.sydalio.nonghuobang.activities.mine.ModifyLandActivity;
import com.sydalio.nonghuobang.adapters.ChooseLandAdapter;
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
import com.sydalio.nonghuobang.views.ConfirmDialog;
import com.evnefen.widget.PullToLoadView;
import com.evnefen.widget.PullCallback;

import retrofit2.Call;

public class ChooseLandActivity extends BaseActivity {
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
    private RecyclerView recyclerView;
    private ChooseLandAdapter adapter;
    /**
     * Read from the farmer_id extra, defaulting to 0. Only a positive value narrows the request
     * and is forwarded to the add-land screen.
     */
    private long farmerId;
    /**
     * Set on every request. It is cleared only when a response had a status other than 1, or a
     * successful response had lands, or was an empty later page.
     */
    private boolean loading = false;
    /**
     * Set only when a later page comes back empty, and cleared whenever a page returns lands. The
     * view reads it through isNoMore to stop firing loadMore.
     */
    private boolean noMoreData = false;
    /**
     * Holds whatever the latest status-1 response carried, which may be null or hold no lands. The
     * menu button reads its index from here.
     */
    private MyLands myLands;
    /**
     * Next page number for load-more. A non-empty first page sets it to 2, each non-empty later
     * page adds one, and an empty page leaves it alone. For example, after pages 1 and 2 both
     * return lands it is 3.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_land;
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("地块列表");
        ivToolbarMenu.setImageResource(R.drawable.icon_nav_add);
        farmerId = getIntent().getLongExtra("farmer_id", 0);

        // The RecyclerView belongs to the pull-to-load view, so the layout manager goes on that
        // instance.
        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The loading state stays up until the first response calls showContent, showEmptyState or
        // showError.
        pullToLoadView.showLoading();
        pullToLoadView.setIsCanRefresh(true);
        pullToLoadView.setLoadMoreEnabled(true);
        pullToLoadView.setPullCallback(new PullCallback() {

            // Loads the next page
            @Override
            public void loadMore() {
                // page already points one past the last page that returned lands, so this requests
                // the following page.
                loadPage(page);
            }

            @Override
            public void onRefresh() {
                refreshFirstPage();
            }

            @Override
            public boolean isLoading() {
                // These two flags are the only way the view learns a request is in flight or the
                // list is exhausted.
                return loading;
            }

            @Override
            public boolean isNoMore() {
                return noMoreData;
            }

            @Override
            public void onRetry() {
                refreshFirstPage();
            }

            @Override
            public void onLoadFinished() {
                // When the view reports it has finished loading, it replaces the list area with
                // the empty message.
                showEmptyState();
            }
        });
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        // Reloads from page 1 on every resume, including the first start, since initData loads
        // nothing. Lands added or changed on the add or modify screens therefore appear on return.
        refreshFirstPage();
        super.onResume();
    }

    /**
     * Shows the empty message and stops any running refresh or load-more animation. It leaves
     * loading and noMoreData untouched.
     */
    private void showEmptyState() {
        pullToLoadView.showEmptyWithMessage("暂无土地");
        pullToLoadView.finishLoading();
    }

    /**
     * Resets paging before the request, so a later load-more continues from page 2 once this
     * succeeds.
     */
    private void refreshFirstPage() {
        page = 1;
        loadPage(page);
    }

    /**
     * Requests one page of up to 10 lands for the 1-based index and applies the result on the
     * handler's callback. Only the status-1 branch moves page.
     */
    private void loadPage(final int index) {
        loading = true;
        // farmerIdParam stays null when farmerId is 0 or negative, so the request carries null
        // instead of 0 for the farmer.
        Long farmerIdParam = null;
        if (farmerId > 0) {
            farmerIdParam = farmerId;
        }
        // Arguments in order: session token, current user id, optional farmer id, a null argument,
        // page index, page size 10.
        Call call = RetrofitUtil.createApi(ClientService.class, getActivity())
                .myFarmlands(AppCache.getAppToken(getActivity()),
                        AppCache.getUser(getActivity()).getId(),
                        farmerIdParam, null, index, 10);

        new APIHttpClient<>(getActivity(), call)
                .doRequest(new APIHttpResponseHandler() {
                    @Override
                    public void onSYouSuccess(Object result) {
                        super.onSYouSuccess(result);
                        LogUtils.log("onSYouSuccess");
                        baseModel myLandsModel = (baseModel) result;
                        // Status 1 means success and status 0 carries a message to show. Any other
                        // status shows the error state without a message.
                        if (myLandsModel.getStatus() == 1) {
                            // Assigned before the emptiness check, so even an empty response
                            // replaces the previous myLands.
                            myLands = (MyLands) myLandsModel.getData();
                            if (myLands != null && myLands.getFarmlands() != null && myLands.getFarmlands().size() > 0) {
                                // Page 1 replaces the list. The adapter and its listener are
                                // created once; later first-page loads swap the data in with
                                // setLands.
                                if (index == 1) {
                                    page = 2;
                                    if (adapter == null) {
                                        adapter = new ChooseLandAdapter(getActivity(), myLands.getFarmlands());
                                        adapter.setSelectionListener(new ChooseLandAdapter.LandSelectionListener() {
                                            @Override
                                            public void onSelect(final Land l, int position) {
                                                // The chosen land goes back under the land extra and
                                                // the screen closes, so only one land can be picked
                                                // per visit.
                                                setResult(RESULT_OK, new Intent().putExtra("land", l));
                                                finish();
                                            }

                                            @Override
                                            public void onDelete(final Land l, final int position) {
                                                // Deletion runs only from onEnsure; cancelling does
                                                // nothing.
                                                ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), "确认要删除这个地块吗？", "取消", "删除", "删除地块", null);
                                                confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {

                                                    @Override
                                                    public void onEnsure() {
                                                        deleteLand(l, position);
                                                    }

                                                    @Override
                                                    public void onCancel() {
                                                    }
                                                });
                                                // Not cancelable, so the dialog closes only through
                                                // its two buttons.
                                                confirmDialog.setCancelable(false);
                                                confirmDialog.show();
                                            }

                                            @Override
                                            public void onModify(final Land land, int position) {

                                                // The edited land is shown after returning, through
                                                // the reload in onResume.
                                                startActivity(new Intent(getActivity(), ModifyLandActivity.class).putExtra("land", land));

                                            }
                                        });
                                        recyclerView.setAdapter(adapter);
                                    } else {
                                        adapter.setLands(myLands.getFarmlands());
                                    }
                                } else {
                                    // A later page appends to the adapter. For example, a page-2
                                    // response with lands moves page to 3.
                                    page = page + 1;
                                    adapter.addAllLands(myLands.getFarmlands());
                                }
                                LogUtils.log("showDate");
                                noMoreData = false;
                                loading = false;
                                pullToLoadView.showContent();
                                pullToLoadView.finishLoading();
                            } else if (index == 1) {
                                showEmptyState();
                            } else {
                                LogUtils.log("showDate");
                                // An empty later page marks the end of the list so load-more
                                // stops. page keeps its value.
                                noMoreData = true;
                                loading = false;
                                pullToLoadView.showContent();
                                pullToLoadView.finishLoading();
                            }
                        } else {
                            if (myLandsModel.getStatus() == 0) {
                                ToastHelper.showAutoHide(getActivity(), myLandsModel.getMsg() + "");
                            }
                            loading = false;
                            pullToLoadView.showError();
                            pullToLoadView.finishLoading();
                        }
                    }

                    @Override
                    public void onFailure(ResultError error, int reqTag) {
                        super.onFailure(error, reqTag);
                        // The error state offers retry, which the callback turns into a fresh
                        // page-1 load.
                        pullToLoadView.showError();
                        pullToLoadView.finishLoading();

                    }
                });
    }

    /**
     * Deletes l on the server and, on status 1, removes the row at the position captured when
     * delete was tapped. myLands and page are not adjusted.
     */
    private void deleteLand(final Land l, final int position) {
        Call call = RetrofitUtil.createApi(ClientService.class, this)
                .deleteFarmland(AppCache.getAppToken(getActivity()),
                        AppCache.getUser(getActivity()).getId(), l.getId());

        new APIHttpClient<>(this, call)
                .doRequest(new APIHttpResponseHandler() {
                    @Override
                    public void onSYouSuccess(Object result) {
                        super.onSYouSuccess(result);
                        baseModel model = (baseModel) result;
                        if (model.getStatus() == 1) {
                            ToastHelper.showAutoHide(getActivity(), "删除土地成功");
                            adapter.removeItem(position);
                        } else if (model.getStatus() == 0) {
                            // Status 0 shows the server message. Any other status shows nothing
                            // and keeps the row.
                            ToastHelper.showAutoHide(getActivity(), model.getMsg() + "");
                        }
                    }

                    @Override
                    public void onFailure(ResultError error, int reqTag) {
                        super.onFailure(error, reqTag);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the @BindView fields and the @OnClick method to this activity's views through
        // ChooseLandActivity_ViewBinding.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.iv_toolbar_left, R.id.iv_toolbar_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();

                break;
            case R.id.iv_toolbar_menu:
                // Passes the list's index as NUMBER, or 0 before any status-1 response has
                // arrived. farmer_id is added only when a farmer filter is in use.
                if (this.farmerId > 0) {
                    if (myLands == null) {
                        startActivity(new Intent(getActivity(), AddLandActivity.class).putExtra("NUMBER", 0).putExtra("farmer_id", this.farmerId));
                        return;
                    }
                    startActivity(new Intent(getActivity(), AddLandActivity.class).putExtra("NUMBER", myLands.getIndex()).putExtra("farmer_id", this.farmerId));
                } else {
                    if (myLands == null) {
                        startActivity(new Intent(getActivity(), AddLandActivity.class).putExtra("NUMBER", 0));
                        return;
                    }
                    startActivity(new Intent(getActivity(), AddLandActivity.class).putExtra("NUMBER", myLands.getIndex()));
                }

                break;
        }
    }

}
