/*
 * Shows a paged list of reviews for one service, filtered by a review type that the user picks
 * from four tab views. initView sets up the toolbar, reads the service id from the intent,
 * attaches a PullToLoadView callback and starts the first load. loadRemarks asks
 * ClientService.getServiceRate for 10 reviews per page. Its success handler either replaces the
 * list (page 1) or appends to it, and updates the page, loading and noMore fields. PullToLoadView
 * reads loading and noMore back through the callback to decide whether to load again. A tab click
 * changes currentTab, repaints the tab colors and restarts from page 1.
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

/**
 * 服务详情页的全部评价
 */
public class ServiceAllPairsActivity extends BaseActivity {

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
    //评价对象
    private long serviceId;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    //当前选中的标签，作为评价类型传给接口
    private int currentTab = 0;
    @BindView(R.id.pullToLoadView)
    PullToLoadView pullToLoadView;

    private RecyclerView recyclerView;
    /**
     * Set before every request and cleared when the request ends.
     */
    private boolean loading = false; // 是否正在加载
    /**
     * Becomes true when a page after the first comes back empty, and PullToLoadView reads it
     * through isNoMore. It is reset to false whenever a non-empty page arrives.
     */
    private boolean noMore = false; // 加载完了
    /**
     * Holds the next page to request. A non-empty page 1 sets it to 2, and each later non-empty
     * page adds one, so after pages 1 and 2 have loaded it holds 3.
     */
    private int page = 1;//记录页数
    /**
     * Created on the first non-empty page 1. Later refreshes reuse it through replaceItems, so the
     * RecyclerView keeps the same adapter.
     */
    private RemarkAdapter adapter;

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
            public void onClick(View v) {
                finish();
            }
        });
        tvToolbarTitle.setText("全部评价");
        serviceId = getIntent().getLongExtra("service_id", 0L);
        // Paints the starting tab (0, so tv_1 is highlighted) before any data arrives.
        updateTabColors(currentTab);

        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        pullToLoadView.showContent();
        pullToLoadView.setLoadMoreEnabled(true);
        // PullToLoadView drives loading through this callback: loadMore requests whatever the page
        // field holds, and isLoading and isNoMore tell the view whether to trigger again.
        pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void loadMore() {
                loadRemarks(page, currentTab);
            }

            @Override
            public void onRefresh() {
                refreshData(currentTab);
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
                // Switches the view to its error state, then reloads the current tab from page 1.
                pullToLoadView.showError();
                refreshData(currentTab);
            }

            @Override
            public void onLoadFinished() {
                showEmpty();
            }
        });
        // Initial load of page 1 for the default tab.
        refreshData(currentTab);
    }

    /**
     * Gives the selected tab's view the jugde_1 color and the other three text_color_1. A value
     * outside 0 to 3 leaves every color as it was.
     */
    private void updateTabColors(int isIn) {
        switch (isIn) {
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
            default:

                break;
        }
    }

    /**
     * Resetting page to 1 makes the success handler replace the list instead of appending to it.
     */
    private void refreshData(int currentTab) {
        page = 1;
        loadRemarks(page, currentTab);
    }

    // 调接口获取评论列表
    private void loadRemarks(final int page, final int rateType) {
        loading = true;
        Long userId = AppCache.isLoggedIn(getActivity()) ? AppCache.getUser(getActivity()).getId() : null;

        Call<baseModel<MyRate>> call = RetrofitUtil.createApi(ClientService.class, getActivity()).getServiceRate(AppCache.getAppToken(getActivity()), userId, serviceId, rateType, page, 10);
        new APIHttpClient(getActivity(), call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object msg) {
                super.onSYouSuccess(msg);
                // Drops replies for a tab that is no longer selected, so a slow reply from the
                // previous tab cannot overwrite the new tab's list.
                if (rateType != currentTab) {
                    return;
                }
                baseModel<MyRate> info = (baseModel<MyRate>) msg;
                if (info.getStatus() == 1) {
                    MyRate data = info.getData();
                    if (null != data && data.getRemarks() != null && data.getRemarks().size() > 0) {
                        // On a first page the list is replaced and the next page to fetch becomes
                        // 2.
                        if (page == 1) {
                            ServiceAllPairsActivity.this.page = 2;
                            if (adapter == null) {
                                adapter = new RemarkAdapter(getActivity(), data.getRemarks());
                                adapter.setListener(new RemarkAdapter.OnPicClickListener() {
                                    @Override
                                    public void onPicClick(MyRate.RemarksBean data, int position) {

                                    }
                                });
                                recyclerView.setAdapter(adapter);
                            } else {
                                adapter.replaceItems(data.getRemarks());
                            }

                        } else {
                            // On a later page the items are appended and the page counter advances
                            // by one.
                            ServiceAllPairsActivity.this.page++;
                            adapter.appendItemList(data.getRemarks());
                        }
                        noMore = false;
                        loading = false;
                        pullToLoadView.showContent();
                        pullToLoadView.finishLoading();
                    } else {
                        // An empty or missing list is checked against the field, not the
                        // parameter. While nothing has loaded yet (field still 1), the empty
                        // placeholder is shown. Otherwise the list is finished and noMore is set.
                        if (ServiceAllPairsActivity.this.page == 1) {
                            loading = false;
                            showEmpty();
                        } else {
                            noMore = true;
                            loading = false;
                            pullToLoadView.showContent();
                            pullToLoadView.finishLoading();
                        }
                    }
                } else if (info.getStatus() == 0) {
                    ToastHelper.showAutoHide(getActivity(), "" + info.getMsg());

                }
                // Any status other than 1 clears loading and stops the view's loading indicator,
                // so the user can pull again.
                if (info.getStatus() != 1) {
                    loading = false;
                    pullToLoadView.finishLoading();
                }

            }

            @Override
            public void onFailure(ResultError error, int tag) {
                super.onFailure(error, tag);
                loading = false;
                pullToLoadView.finishLoading();
            }
        });
    }

    /**
     * Shows the "no reviews" placeholder with its image and stops the loading indicator.
     * onLoadFinished and an empty first page both end here.
     */
    private void showEmpty() {
        pullToLoadView.showEmptyWithDetail("暂无评价", "一个评价也没有", R.drawable.icon_nocomment);
        pullToLoadView.finishLoading();
    }

    @Override
    public void initData(Context mContext, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4})
    public void onClick(View view) {
        // A click acts only when it picks a type other than the current one. It then repaints the
        // tabs and reloads that type from page 1.
        switch (view.getId()) {
            case R.id.tv_1:
                if (currentTab != 0) {
                    currentTab = 0;
                    updateTabColors(currentTab);
                    refreshData(currentTab);
                }
                break;
            case R.id.tv_2:
                if (currentTab != 3) {
                    currentTab = 3;
                    updateTabColors(currentTab);
                    refreshData(currentTab);
                }
                break;
            case R.id.tv_3:
                if (currentTab != 2) {
                    currentTab = 2;
                    updateTabColors(currentTab);
                    refreshData(currentTab);
                }
                break;
            case R.id.tv_4:
                if (currentTab != 1) {
                    currentTab = 1;
                    updateTabColors(currentTab);
                    refreshData(currentTab);
                }
                break;
        }
    }
}
