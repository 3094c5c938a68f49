/*
 * Shows all reviews of one helper as a paged pull-to-refresh list split into four tabs, each
 * standing for a review type code. The helper's id arrives in the "helper" intent extra. A tab tap
 * stores its type in rateType, recolors the tabs and reloads from page 1. loadRates sends the page
 * request through RetrofitUtil and APIHttpClient, and its handler fills, replaces or extends the
 * RemarkAdapter. The handler also updates the page, loading and allLoaded fields that the
 * PullCallback reads. A reply whose type no longer matches the selected tab is dropped.
 */
package com.sydalio.nonghuobang.activities.nealy;

import android.content.Context;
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
import com.sydalio.nonghuobang.adapters.RemarkAdapter;
import com.sydalio.nonghuobang.beans.MyRate;
import com.sydalio.nonghuobang.beans.baseModel;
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

public class HelperAllPairsActivity extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.pullToLoadView)
    PullToLoadView pullToLoadView;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    private RecyclerView recyclerView;
    private RemarkAdapter adapter;
    /**
     * Helper whose reviews are listed; it is 0 when the intent carries no "helper" extra.
     */
    private long helperId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_pairs;
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        ivToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvToolbarTitle.setText("全部评价");
        helperId = getIntent().getLongExtra("helper", 0);
        updateTabColors(rateType);
        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        pullToLoadView.showContent();
        pullToLoadView.setLoadMoreEnabled(true);
        pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void loadMore() {
                loadRates(page, rateType);
            }

            @Override
            public void onRefresh() {
                reload(rateType);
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
                pullToLoadView.showError();
                reload(rateType);
            }

            @Override
            public void onLoadFinished() {
                showEmpty();
            }
        });
        reload(rateType);
    }

    /**
     * Highlights the tab for the given type code with jugde_1 and greys the other three; a code
     * outside 0 to 3 changes nothing. Tabs are not in type order: type 0 is tv1, 3 is tv2, 2 is
     * tv3 and 1 is tv4, which matches the codes onClick assigns.
     */
    private void updateTabColors(int type) {
        switch (type) {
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
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_1:
                // Tapping the tab that is already selected does nothing, so it neither refetches
                // nor resets paging.
                if (rateType != 0) {
                    rateType = 0;
                    updateTabColors(rateType);
                    reload(rateType);
                }
                break;
            case R.id.tv_2:
                if (rateType != 3) {
                    rateType = 3;
                    updateTabColors(rateType);
                    reload(rateType);
                }
                break;
            case R.id.tv_3:
                if (rateType != 2) {
                    rateType = 2;
                    updateTabColors(rateType);
                    reload(rateType);
                }
                break;
            case R.id.tv_4:
                if (rateType != 1) {
                    rateType = 1;
                    updateTabColors(rateType);
                    reload(rateType);
                }
                break;
        }
    }

    /**
     * True while a request is in flight; returned to the pull view through isLoading.
     */
    private boolean loading = false;
    /**
     * Set when a later page comes back empty and cleared by any non-empty page. The pull view
     * reads it through isNoMore.
     */
    private boolean allLoaded = false;
    /**
     * Next page to request. It is 1 after a reload, 2 after the first non-empty page, and then
     * rises by one for each further non-empty page.
     */
    private int page = 1;
    /**
     * Review type of the selected tab. It is sent with every request and compared against the type
     * each response was requested for.
     */
    private int rateType = 0;

    /**
     * Resets paging and fetches page 1. The existing rows stay on screen until that page's data
     * replaces them.
     */
    private void reload(int rateType) {
        page = 1;
        loadRates(1, rateType);
    }

    private void loadRates(int currentPage, int currentType) {
        loading = true;
        // The user id is sent only for a logged-in user and is null otherwise. The app token,
        // helper id, type, page and the literal 10 complete the call.
        Long userId = null;
        if (AppCache.isLoggedIn(getActivity())) {
            userId = AppCache.getUser(getActivity()).getId();
        }
        Call<baseModel<MyRate>> call = RetrofitUtil.createApi(ClientService.class, getActivity())
                .getHelperRate(AppCache.getAppToken(getActivity()), userId, helperId, currentType, currentPage, 10);
        APIHttpClient<baseModel<MyRate>> apiHttpClient = new APIHttpClient<>(getActivity(), call);
        apiHttpClient.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object response) {
                super.onSYouSuccess(response);
                // A response for a type other than the one now selected belongs to a tab the user
                // has left. It is ignored so that it cannot overwrite the new tab's list.
                if (currentType != rateType) {
                    return;
                }
                baseModel<MyRate> rateModel = (baseModel<MyRate>) response;
                if (rateModel.getStatus() == 1) {
                    MyRate rate = rateModel.getData();
                    // Only a non-null, non-empty remark list counts as data. An empty result falls
                    // to the branch below, which chooses between the empty state and the end of
                    // the list.
                    if (rate != null && rate.getRemarks() != null && rate.getRemarks().size() > 0) {
                        if (currentPage == 1) {
                            // A delivered page 1 always sets the next page to 2, even after a
                            // reload made while later pages were shown.
                            page = 2;
                            if (adapter == null) {
                                adapter = new RemarkAdapter(getActivity(), rate.getRemarks());
                                adapter.setListener(new RemarkAdapter.OnPicClickListener() {
                                    @Override
                                    public void onPicClick(MyRate.RemarksBean remark, int selection) {
                                    }
                                });
                                recyclerView.setAdapter(adapter);
                            } else {
                                // A later page-1 result swaps in its rows rather than appending
                                // them.
                                adapter.replaceItems(rate.getRemarks());
                            }
                        } else {
                            // Later pages advance by one; for example, delivering page 2 leaves
                            // page at 3.
                            page++;
                            adapter.appendItemList(rate.getRemarks());
                        }
                        allLoaded = false;
                        loading = false;
                        pullToLoadView.showContent();
                        pullToLoadView.finishLoading();
                    } else {
                        // The stored page, not the requested one, picks the branch. If it is still
                        // 1, nothing has loaded since the last reload, so the empty state is
                        // shown. Otherwise the earlier pages stand and the list is marked
                        // complete.
                        if (page == 1) {
                            loading = false;
                            showEmpty();
                        } else {
                            allLoaded = true;
                            loading = false;
                            pullToLoadView.showContent();
                            pullToLoadView.finishLoading();
                        }
                    }
                } else {
                    // Status 0 carries a server message to show. Other statuses show nothing.
                    if (rateModel.getStatus() == 0) {
                        ToastHelper.showAutoHide(getActivity(),""+rateModel.getMsg());
                    }
                    loading = false;
                    pullToLoadView.finishLoading();
                }
            }

            @Override
            public void onFailure(ResultError error, int other) {
                super.onFailure(error, other);
                loading = false;
                pullToLoadView.finishLoading();
            }
        });
    }

    /**
     * Shows the no-reviews placeholder and stops the spinner. It is also the pull view's
     * onLoadFinished action.
     */
    private void showEmpty() {
        pullToLoadView.showEmptyWithDetail("暂无评价", "一个评价也没有", R.drawable.icon_nocomment);
        pullToLoadView.finishLoading();
    }
}
