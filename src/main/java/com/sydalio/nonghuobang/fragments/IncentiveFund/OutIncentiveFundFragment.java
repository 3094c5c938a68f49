/*
 * Shows a paged list of fund trades in a pull-to-refresh list, fetched from the myNHB endpoint
 * with fund type 2, ten records per request. initView wires the PullToLoadView callbacks and sends
 * the first request. loadPage's response handler fills or extends one FundAdapter. The fields
 * page, loading and noMoreData are shared between that handler and the callbacks: page holds the
 * next page number to ask for, and the two flags are what the callback hands back to the view.
 */
package com.sydalio.nonghuobang.fragments.IncentiveFund;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.adapters.FundAdapter;
import com.sydalio.nonghuobang.beans.Fund;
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

public class OutIncentiveFundFragment extends BaseFragmentV4 {

  /**
   * Set by loadPage when a request goes out. Cleared when a reply shows data, reaches the end, or
   * comes back with status 0.
   */
  private boolean loading = false;
  private boolean noMoreData = false;
  /**
   * Next page to request. It is 1 until a first page with trades arrives, then 2, and it goes up
   * by one after each later non-empty page.
   */
  private int page = 1;
  /**
   * Created on the first non-empty first page and reused after that, so a refresh replaces its
   * rows instead of attaching a new adapter.
   */
  private FundAdapter adapter;
  //加载更多需要，全部使用0，收入使用1，提现使用2
  private int fundType= 2;

  /**
   * Taken from the PullToLoadView in initView, not bound by id.
   */
  private RecyclerView recyclerView;

  /**
   * Assigned by the view binder when ButterKnife.bind runs in onCreateView.
   */
  @BindView(R.id.pullToLoadView)
  PullToLoadView pullToLoadView;
  @Override
  public int getLayoutId() {
    return R.layout.fragment_fund;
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
    recyclerView = pullToLoadView.getRecyclerView();
    // Lays the list out vertically; the adapter is attached only once the first trades arrive.
    recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
    pullToLoadView.showContent();
    pullToLoadView.setLoadMoreEnabled(true);
    // loadMore asks for the next page, while onRefresh and onRetry restart from page 1; isLoading and
    // isNoMore return loading and noMoreData.
    pullToLoadView.setPullCallback(new PullCallback() {
      @Override
      public void loadMore() {
        loadPage(page, fundType);
      }

      @Override
      public void onRefresh() {
        loadFirstPage(fundType);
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
        loadFirstPage(fundType);
      }

      @Override
      public void onLoadFinished() {
        showEmpty();
      }
    });
    // Requests page 1 as soon as the view is set up, without waiting for a pull.
    loadFirstPage(fundType);
  }

  @Override
  public void onViewInitialized(Context context) {

  }

  @Override
  public void onDetach2(Context context) {

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view =  super.onCreateView(inflater, container, savedInstanceState);
    // Binds the annotated pullToLoadView field onto the view returned by the base class.
    ButterKnife.bind(this,view);
    return view;
  }

  /**
   * Resets page before sending, so an empty reply is treated as having no records at all rather
   * than as the end of a longer list.
   */
  private void loadFirstPage(final int fundType) {
    page = 1;
    loadPage(1, fundType);
  }

  /**
   * Sends one request with the cached token, the user id, the fund type, pageNo and PAGE_SIZE,
   * then updates the list from the reply. pageNo decides whether rows are replaced or appended;
   * the page field decides how an empty reply is shown.
   */
  private void loadPage(final int pageNo, final int fundType) {
    loading = true;
    Call call = RetrofitUtil.createApi(ClientService.class, getHostActivity()).myNHB(AppCache.getAppToken(getHostActivity()), AppCache.getUser
            (getHostActivity()).getId(), fundType, pageNo, PAGE_SIZE);
    new APIHttpClient<>(getHostActivity(),call).doRequest(new APIHttpResponseHandler() {
      @Override
      public void onSYouSuccess(Object model) {
        super.onSYouSuccess(model);
        baseModel baseModel = (baseModel) model;
        if(baseModel.getStatus()==1){
          Fund fund= (Fund) baseModel.getData();
          // A reply counts as data only when the Fund, its trade list and at least one trade are
          // all present; anything else takes the empty branch.
          if (fund != null && fund.getTrades() != null && fund.getTrades().size() > 0) {
            // 正常有数据返回
            if (pageNo == 1) {
              // 这种情况是第一页
              page = 2;
              if(adapter==null){
                adapter=new FundAdapter(getHostActivity(),fund.getTrades());
                recyclerView.setAdapter(adapter);
              }else {
                adapter.setTrades(fund.getTrades());
              }
            } else {
              // Example: after page 1 succeeds, page is 2. loadMore then requests 2, it returns
              // trades, page becomes 3 and they are appended.
              page++;
              adapter.addAllTrades(fund.getTrades());
            }
            // Clearing it here lets load-more work again after a refresh that follows reaching the
            // end.
            noMoreData = false;
            loading = false;
            pullToLoadView.showContent();
            pullToLoadView.finishLoading();
          } else {
            // 这里分两种情况：
            // 1.第一页没有数据返回，说明没有任何记录
            // 2.加载剩余页码的时候，没有数据返回了，说明记录都取完了
            if (page == 1) {
              // Reached when page is still 1, i.e. after loadFirstPage and before any non-empty
              // first page. Example: page 3 requested and empty leaves page at 3, so the else
              // branch sets noMoreData instead.
              showEmpty();
            }else{
              noMoreData = true;
              loading = false;
              pullToLoadView.showContent();
              pullToLoadView.finishLoading();
            }
          }
        }else if(baseModel.getStatus()==0){
          // Appending "" makes a String even when there is no message, which gives "null".
          ToastHelper.showAutoHide(getHostActivity(),baseModel.getMsg()+"");
          loading = false;
          pullToLoadView.finishLoading();
        }
      }

      @Override
      public void onFailure(ResultError error, int type) {
        super.onFailure(error, type);
        // Switches the view to its error state and ends its loading indicator.
        pullToLoadView.showError();
        pullToLoadView.finishLoading();
      }

    });
  }

  /**
   * Used for an empty first page and from the callback's onLoadFinished; it also ends the loading
   * indicator.
   */
  private void showEmpty() {
    pullToLoadView.showEmptyWithMessage("暂无使用记录");
    pullToLoadView.finishLoading();
  }
  /**
   * Sent as the page size on every request.
   */
  private final static int PAGE_SIZE = 10;
}
