/*
 * Shows the signed-in user's vouchers as a paged list inside a pull-to-load view, under a header
 * line that counts the vouchers about to expire. initView sets up the toolbar and the list,
 * registers a pull callback and calls refresh. Both refresh and loadMore go through loadPage,
 * which requests one page of ten items and, on reply, fills or extends the adapter and moves page
 * forward. The fields loading, noMore and page are the state shared between the reply handler and
 * the pull callback. Views are bound in onCreate after super.onCreate; the back arrow closes the
 * screen and the explain text opens the usage notes screen.
 */
package com.sydalio.nonghuobang.activities.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.adapters.VoucherAdapter;
import com.sydalio.nonghuobang.beans.MyCoupons;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.session.AppSession;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.evnefen.widget.PullToLoadView;
import com.evnefen.widget.PullCallback;

import retrofit2.Call;

public class TicketActivity extends BaseActivity {
    @BindView(R.id.tv_vouchers_explain)
    TextView tvVouchersExplain;
    @BindView(R.id.pullToLoadView)
    PullToLoadView pullToLoadView;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_near_time)
    TextView tvNearTime;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.rl_voucher_top)
    RelativeLayout rlVoucherTop;
    /**
     * Created on the first non-empty reply for page 1 and reused after that; later first-page
     * replies replace its list and later pages append to it.
     */
    private VoucherAdapter adapter;
    /**
     * loading and noMore are read back by the callback's isLoading and isNoMore.
     */
    private boolean loading = false;
    private boolean noMore = false;
    /**
     * Index of the next page to request: 1 after refresh, 2 once page 1 has arrived with items,
     * then one higher after each further non-empty page.
     */
    private int page = 1;
    /**
     * Taken from pullToLoadView in initView rather than bound by id, so it is null until initView
     * runs.
     */
    private RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.acitivity_ticket;
    }

    @Override
    public void initView(View rootView) {
        setStatusBarTransparent();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("我的代金券");

        // The list lives inside the pull view; a vertical LinearLayoutManager puts one voucher per
        // row.
        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The loading state stays up until a reply calls showContent, showEmpty or showError.
        pullToLoadView.showLoading();
        pullToLoadView.setLoadMoreEnabled(true);
        // onRefresh and onRetry both restart from page 1, loadMore asks for the next page, and
        // onLoadFinished shows the empty state.
        pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void onRefresh() {
               refresh();
            }

            @Override
            public void loadMore() {
                loadPage(page);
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
                refresh();
            }

            @Override
            public void onLoadFinished() {
                showEmpty();
            }
        });
        // Starts the first load as soon as the view is set up, without waiting for a pull.
        refresh();
    }

    /**
     * Resetting page to 1 makes the reply take the first-page path, so the expiry header is
     * rebuilt and the adapter's list is replaced instead of appended to.
     */
    private void refresh(){
        page = 1;
        loadPage(page);
    }

    /**
     * pageIndex is final so the reply handler can tell which page it answers. page itself only
     * changes when a non-empty page arrives.
     */
    private void loadPage(final int pageIndex){
        loading = true;
        ClientService service = RetrofitUtil.createApi(ClientService.class, getActivity());
        // Asks for page pageIndex with a fixed page size of 10, passing the session token and the
        // current user's id; AppSession.getUser must return a user here.
        Call<baseModel<MyCoupons>> call = service.myCoupons(AppSession.getAppToken(getActivity()), AppSession.getUser(getActivity()).getId(),pageIndex,10);
        APIHttpClient<baseModel<MyCoupons>> client = new APIHttpClient<baseModel<MyCoupons>>(getActivity(), call);
        client.doRequest(new APIHttpResponseHandler<baseModel<MyCoupons>>() {
            @Override
            public void onSYouSuccess(baseModel<MyCoupons> myCouponsbaseModel) {
                super.onSYouSuccess(myCouponsbaseModel);
                // Status 1 is handled as success and status 0 as an error reported by the server.
                if (myCouponsbaseModel.getStatus() == 1){
                    MyCoupons coupons = myCouponsbaseModel.getData();
                    // A reply counts as having items only when data is present and its farmer
                    // coupon list is non-null and non-empty.
                    if (coupons != null && coupons.getFarmerCoupons() != null && coupons.getFarmerCoupons().size() > 0){
                        if (pageIndex == 1){
                            String mostNearCount = String.valueOf(coupons.getExpiringNum());
                            String mostNearStr = "有"+coupons.getExpiringNum()+"张代金券即将到期";
                            SpannableString spannableString = new SpannableString(mostNearStr);
                            // The span covers exactly the digits after the leading character: with
                            // 12 expiring the text is "有12张代金券即将到期", mostNearCount has length 2,
                            // and characters 1 to 3 ("12") take the text_color_9 colour.
                            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color_9)),1,mostNearCount.length()+1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            tvNearTime.setText(spannableString);
                            // The next loadMore will ask for page 2.
                            page = 2;
                            if (adapter == null){
                                adapter = new VoucherAdapter(getActivity(),coupons.getFarmerCoupons());
                                recyclerView.setAdapter(adapter);
                            }else {
                                adapter.setVouchers(coupons.getFarmerCoupons());
                            }
                        }else {
                            // Increments only after a later page arrives with items; for example,
                            // after page 2 loads, page becomes 3.
                            page++;
                            adapter.addVouchers(coupons.getFarmerCoupons());
                        }
                        // Any non-empty page reopens loading more, even right after a refresh that
                        // followed an earlier end of list.
                        noMore = false;
                        loading = false;
                        pullToLoadView.showContent();
                        pullToLoadView.finishLoading();
                    }else {
                        // An empty first page means the user has no vouchers, so the empty state
                        // is shown. An empty later page only marks the end of the list and keeps
                        // the loaded items on screen.
                        if (pageIndex == 1){
                            showEmpty();
                        }else {
                            noMore = true;
                            loading = false;
                            pullToLoadView.showContent();
                            pullToLoadView.finishLoading();
                        }
                    }
                }else if (myCouponsbaseModel.getStatus() == 0){
                    // Appending "" passes a String to the toast even when getMsg returns null.
                    ToastHelper.showAutoHide(getActivity(),myCouponsbaseModel.getMsg()+"");
                    loading = false;
                    // The error view replaces the list only for page 1, so a failed later page
                    // leaves the items already loaded visible.
                    if (pageIndex == 1){
                        pullToLoadView.showError();
                    }
                    pullToLoadView.finishLoading();
                }
            }

            @Override
            public void onFailure(ResultError println, int statusCode) {
                super.onFailure(println, statusCode);
                pullToLoadView.showError();
            }
        });
    }

    /**
     * Used when the first page has no vouchers, or when the pull view calls onLoadFinished.
     */
    private void showEmpty(){
        // Shows the empty state with a title, a detail line and an icon, then finishLoading stops
        // the pull view's loading indicator.
        pullToLoadView.showEmptyWithDetail("暂无优惠券","亲，你还没有优惠券哦", R.drawable.icon_noticket);
        pullToLoadView.finishLoading();
    }

    @Override
    public void initData(Context mContext, Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers to this activity's window through
        // TicketActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Both clickable views share this handler, and the view id picks the action.
     */
    @OnClick({R.id.iv_toolbar_left, R.id.tv_vouchers_explain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.tv_vouchers_explain:
                navigator.startActivity(TicketExpainActivity.class);
            break;
        }
    }
}
