/*
 * Shows the user's mall orders in a paged vertical list under two tabs: all orders, and orders
 * awaiting receipt. initView sets up the tab indicator and the pull-to-load view, then loads page
 * 1. Choosing a tab sets orderStatus and reloads, and the pull callbacks page through
 * requestOrders. requestOrders asks for ten orders at a time for the current orderStatus and
 * builds, refills or extends the adapter, sharing currentPage, isLoading and isNoMoreData with the
 * pull callback.
 */
package com.sydalio.nonghuobang.activities.mall;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.adapters.MallOrderAdapter;
import com.sydalio.nonghuobang.beans.MyMallOrders;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.DensityUtils;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.evnefen.widget.PullCallback;
import com.evnefen.widget.PullToLoadView;

import retrofit2.Call;

/**
 * 商城订单列表
 */
public class MyMallOrderActivity extends BaseActivity {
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
    @BindView(R.id.singleTab_fixedIndicatorView)
    FixedIndicatorView singleTabFixedIndicatorView;
    @BindView(R.id.pullToLoadView)
    PullToLoadView pullToLoadView;

    private RecyclerView recyclerView;
    /**
     * Created on the first page 1 that returns orders, then reused, including across tab switches.
     */
    private MallOrderAdapter orderAdapter;
    /**
     * Tab labels; their order has to match the indexes handled in onItemSelected.
     */
    private String[] tabTitles = {"全部", "待收货"};
    /**
     * Both flags are read by the pull callback; isLoading is set when a request starts and reset
     * by the response handler.
     */
    private boolean isLoading = false;
    private boolean isNoMoreData = false;
    /**
     * 分页加载
     */
    private int currentPage = 1;
    /**
     * Filter sent with each request: 0 for the first tab, 10 for the second.
     */
    private int orderStatus = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_mall_order;
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        tvToolbarTitle.setText("我的订单");
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);

        TabAdapter tabAdapter = new TabAdapter();
        singleTabFixedIndicatorView.setAdapter(tabAdapter);

        // Underline bar in the selected text colour, 2dp thick and 15dp wide.
        ColorBar mScrollBar = new ColorBar(getActivity(), getResources().getColor(R.color.text_color_1), DensityUtils.dpToPx(getActivity(), 2));
        mScrollBar.setWidth(DensityUtils.dpToPx(getActivity(), 15));
        singleTabFixedIndicatorView.setScrollBar(mScrollBar);

        int selectColor = getResources().getColor(R.color.text_color_1);
        int unSelectColor = getResources().getColor(R.color.text_color_6);

        // Selected tab text is 16 × 1.2 = 19.2, the others 16.
        singleTabFixedIndicatorView.setOnTransitionListener(new OnTransitionTextListener()
                .setColor(selectColor, unSelectColor)
                .setSize(16 * 1.2f, 16));

        // The listener is not attached yet, so selecting the first tab here starts no load; the
        // first load comes from reloadData at the end of initView.
        singleTabFixedIndicatorView.setCurrentItem(0, true);
        singleTabFixedIndicatorView.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {
                // A tab switch restarts from page 1 under the new filter, so the response refills
                // the adapter.
                if (select == 0) {
                    orderStatus = 0;
                    reloadData();
                } else if (select == 1) {
                    orderStatus = 10;
                    reloadData();
                }
            }
        });

        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        pullToLoadView.showContent();
        pullToLoadView.setIsCanRefresh(true);
        pullToLoadView.setLoadMoreEnabled(true);
        pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void loadMore() {
                requestOrders(currentPage);
            }

            @Override
            public void onRefresh() {
                reloadData();
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public boolean isNoMore() {
                return isNoMoreData;
            }

            @Override
            public void onRetry() {
                reloadData();
            }

            @Override
            public void onLoadFinished() {
                showEmptyOrders();
            }
        });

        // First load, for the first tab with orderStatus 0.
        reloadData();
    }

    private void showEmptyOrders() {
        pullToLoadView.showEmptyWithDetail("暂无订单", "亲，你还没下过单。", R.drawable.icon_noorder);
        pullToLoadView.finishLoading();
    }

    private void reloadData() {
        currentPage = 1;
        requestOrders(currentPage);
    }

    /**
     * Sends the app token, the user id (null for guests), orderStatus, the page and a page size of
     * ten.
     */
    private void requestOrders(final int page) {
        isLoading = true;
        Long userid = null;
        if (AppCache.isLoggedIn(getActivity())) {
            userid = AppCache.getUser(getActivity()).getId();
        }
        Call<baseModel<MyMallOrders>> call = RetrofitUtil.createApi(ClientService.class, getActivity()).myMallOrders(AppCache.getAppToken(getActivity()), userid, orderStatus, page, 10);
        new APIHttpClient<baseModel<MyMallOrders>>(getActivity(), call).doRequest(new APIHttpResponseHandler() {

            @Override
            public void onSYouSuccess(Object object) {
                super.onSYouSuccess(object);
                LogUtils.debug("onSYouSuccess");
                baseModel<MyMallOrders> model = (baseModel<MyMallOrders>) object;

                // Status 1 updates the list and status 0 toasts the server message. Any status
                // other than 1 ends the load.
                if (model.getStatus() == 1) {
                    MyMallOrders mMyMallOrders = model.getData();
                    if (mMyMallOrders != null && mMyMallOrders.getMallOrders() != null && mMyMallOrders.getMallOrders().size() > 0) {
                        // Page 1 resets the list and sets the next page to 2; a later page appends
                        // and advances, e.g. a successful page 2 makes currentPage 3.
                        if (page == 1) {
                            currentPage = 2;
                            if (orderAdapter == null) {
                                orderAdapter = new MallOrderAdapter(getActivity(), mMyMallOrders.getMallOrders());
                                recyclerView.setAdapter(orderAdapter);
                            } else {
                                orderAdapter.replaceItems(mMyMallOrders.getMallOrders());
                            }
                        } else {
                            currentPage++;
                            orderAdapter.appendItemList(mMyMallOrders.getMallOrders());
                        }
                        LogUtils.debug("showDate");
                        isNoMoreData = false;
                        isLoading = false;
                        pullToLoadView.showContent();
                        pullToLoadView.finishLoading();
                    } else {
                        // An empty first page shows the no-orders view; an empty later page sets
                        // isNoMoreData, which isNoMore() reports.
                        if (page == 1) {
                            showEmptyOrders();
                        } else {
                            LogUtils.debug("showDate");
                            isNoMoreData = true;
                            isLoading = false;
                            pullToLoadView.showContent();
                            pullToLoadView.finishLoading();
                        }
                    }
                } else if (model.getStatus() == 0) {
                    LogUtils.debug("0");
                    ToastHelper.showAutoHide(getActivity(), "" + model.getMsg());
                }
                if (model.getStatus() != 1) {
                    isLoading = false;
                    pullToLoadView.finishLoading();
                }
            }

            // A failed request shows the error view whatever page it was for; retry from that view
            // reloads from page 1.
            @Override
            public void onFailure(ResultError error, int requestCode) {
                super.onFailure(error, requestCode);
                pullToLoadView.showError();
                pullToLoadView.finishLoading();
            }
        });
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }


    /**
     * Supplies one tab per tabTitles entry, inflating tab_top only when no view is passed in for
     * reuse, and fixes each tab at 50dp wide.
     */
    private class TabAdapter extends Indicator.IndicatorAdapter {


        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.tab_top, container, false);
            }
            // The cast holds only while tab_top's root view is a TextView.
            TextView textView = (TextView) convertView;
            textView.setWidth(DensityUtils.dpToPx(getActivity(), 50));
            textView.setText(tabTitles[position]);
            return convertView;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Click on the back arrow is wired up by MyMallOrderActivity_ViewBinding; it closes the
     * screen.
     */
    @OnClick(R.id.iv_toolbar_left)
    public void onViewClicked() {
        finish();
    }
}
