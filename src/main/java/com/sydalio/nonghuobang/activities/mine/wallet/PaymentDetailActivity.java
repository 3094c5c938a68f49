/*
 * Shows the signed-in user's payment records as a paged list inside a PullToLoadView, with
 * pull-to-refresh, load-more, retry and an empty state. initView installs a PullCallback that
 * drives every load through loadTrades. loadTrades requests one page of 10 records and, on reply,
 * fills or extends a TradeRecordAdapter. The fields loading, noMoreData and page are shared
 * between the callback and the response handler, and the pull view reads the first two to decide
 * whether another load may start.
 */
package com.sydalio.nonghuobang.activities.mine.wallet;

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
import com.sydalio.nonghuobang.adapters.TradeRecordAdapter;
import com.sydalio.nonghuobang.beans.TradeRecord;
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
 *
 * 支付明细
 */
public class PaymentDetailActivity extends BaseActivity {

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
     * Taken from pullToLoadView in initView rather than bound by id.
     */
    private RecyclerView recyclerView;
    /**
     * Created on the first non-empty first-page reply and reused afterwards, so later first-page
     * loads only swap its records.
     */
    private TradeRecordAdapter adapter;
    private boolean loading = false;
    private boolean noMoreData = false;
    /**
     * Page number that the next load-more will request. It is set to 2 once page 1 arrives, so 1
     * means no page has been loaded yet.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the toolbar back click through
        // PaymentDetailActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_detail;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("账单");
        // The list lives inside the pull view, so the layout manager must be set on its own
        // RecyclerView.
        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        pullToLoadView.showContent();
        pullToLoadView.setLoadMoreEnabled(true);
        pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void loadMore() {
                // Asks for the current value of page. For example, after page 1 loads, page is 2,
                // so this requests page 2, and the reply raises page to 3.
                loadTrades(page);
            }

            @Override
            public void onRefresh() {
                // Resetting page makes a later empty reply show the empty view rather than be
                // treated as the end of the list.
                page = 1;
                loadFirstPage();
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
                // Same reset as refresh, but the loading spinner is shown first because the error
                // view is on screen.
                page = 1;
                pullToLoadView.showLoading();
                loadFirstPage();

            }

            @Override
            public void onLoadFinished() {
                showEmptyView();
            }
        });
        loadFirstPage();
    }

    private void loadFirstPage() {
        loadTrades(1);
    }

    //获取列表
    private void loadTrades(final int pageNo) {
        // While true, isLoading() reports busy to PullToLoadView. It is cleared, with
        // finishLoading(), whenever a reply or a failure arrives.
        loading = true;
        // Sends the app token, the user id, the page number and a page size of 10.
        Call call = RetrofitUtil.createApi(ClientService.class, this)
                .tradeRecord(AppCache.getAppToken(getActivity()),
                        AppCache.getUser(PaymentDetailActivity.this).getId(),
                        pageNo,
                        10);
        new APIHttpClient(PaymentDetailActivity.this, call)
                .doRequest(new APIHttpResponseHandler() {
                    @Override
                    public void onSYouSuccess(Object response) {
                        super.onSYouSuccess(response);
                        baseModel model = (baseModel) response;
                        // Status 1 is success. Every other status takes the error branch below.
                        if (model.getStatus()==1){
                            TradeRecord data = (TradeRecord) model.getData();
                            if (data == null || data.getTrades()==null||data.getTrades().size()<=0){
                                // Tests the field page, not pageNo. When no page has loaded yet,
                                // the empty view is shown; otherwise an empty reply marks the end
                                // of the list.
                                if (page == 1) {
                                    showEmptyView();
                                }else{
                                    noMoreData = true;
                                    loading = false;
                                    pullToLoadView.showContent();
                                    pullToLoadView.finishLoading();
                                }
                            }else {
                                // A first-page reply replaces the list, and any later page is
                                // appended.
                                if (pageNo == 1) {
                                    page = 2;
                                    if (adapter == null) {
                                        adapter = new TradeRecordAdapter(PaymentDetailActivity.this, data.getTrades());
                                        adapter.setOnRecordClickListener(new TradeRecordAdapter.OnRecordClickListener() {
                                            @Override
                                            public void onItemClick(TradeRecord.TradesBean record, int position) {
                                                startActivity(new Intent()
                                                        .putExtra("trade",record.getId())
                                                        .setClass(getActivity(),TradeDetailActivity.class));
                                            }
                                        });
                                        recyclerView.setAdapter(adapter);
                                    } else {
                                        // After a refresh or retry, the existing adapter's
                                        // contents are replaced instead of building a new adapter.
                                        adapter.setRecords(data.getTrades());
                                    }
                                    } else {
                                    page++;
                                    // This branch relies on the adapter already existing, which
                                    // holds because page only exceeds 1 after a first-page reply
                                    // created it.
                                    adapter.addRecords(data.getTrades());
                                }
                                // A non-empty reply re-enables load-more, even after an earlier
                                // end-of-list.
                                noMoreData = false;
                                loading = false;
                                pullToLoadView.showContent();
                                pullToLoadView.finishLoading();
                            }

                        }else {
                            if (model.getStatus()==0){
                                // Only status 0 shows the server message. Other failing statuses
                                // end the load silently.
                                ToastHelper.showAutoHide(PaymentDetailActivity.this,model.getMsg()+"");
                            }
                            loading = false;
                            // A failed later page keeps the rows already shown, and only a failed
                            // first page replaces them with the error view.
                            if (pageNo == 1) {
                                pullToLoadView.showError();
                            }
                            pullToLoadView.finishLoading();
                        }

                    }

                    @Override
                    public void onFailure(ResultError error, int actionId) {
                        super.onFailure(error, actionId);
                        loading = false;
                        // A transport failure shows the error view whatever page was requested.
                        pullToLoadView.showError();
                        pullToLoadView.finishLoading();
                    }
                });
    }


    private void showEmptyView() {
        // Also ends any pull-to-refresh or load-more indicator.
        pullToLoadView.showEmptyWithDetail("暂无账单", "没有人和你发生资金往来", R.drawable.icon_nobill);
        pullToLoadView.finishLoading();
    }

    @OnClick({R.id.iv_toolbar_left})
    public void onClick() {
        finish();
    }
}
