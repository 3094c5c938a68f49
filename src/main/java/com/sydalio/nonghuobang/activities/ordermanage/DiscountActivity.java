/*
 * Lets the user choose a discount for an order: no discount, the incentive-fund deduction, or one
 * voucher. The choice goes back to the caller through setResult, and the screen then finishes.
 * initView reads the order id, any preselected coupon and the current discount type from the
 * launching Intent, sets the radio icons, wires the PullToLoadView callbacks and starts
 * loadCoupons. loadCoupons asks the server for the order's coupons, adds section titles to them,
 * and fills a DiscountAdapter that is created once and reused on later refreshes. The loading and
 * noMore flags are the state the pull-to-load widget reads back through its callback.
 */
package com.sydalio.nonghuobang.activities.ordermanage;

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
import com.sydalio.nonghuobang.adapters.DiscountAdapter;
import com.sydalio.nonghuobang.beans.Discount;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.evnefen.widget.PullToLoadView;
import com.evnefen.widget.PullCallback;

import java.util.List;

import retrofit2.Call;

public class DiscountActivity extends BaseActivity {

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
    @BindView(R.id.iv_no_use)
    ImageView ivNoUse;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_incentive_fund)
    TextView tvIncentiveFund;
    @BindView(R.id.iv_incentive_fund)
    ImageView ivIncentiveFund;
    @BindView(R.id.pullToLoadView)
    PullToLoadView pullToLoadView;
    @BindView(R.id.rl_no_use)
    RelativeLayout rlNoUse;
    @BindView(R.id.rl_incentive_fund)
    RelativeLayout rlIncentiveFund;
    /**
     * Taken from pullToLoadView in initView; the adapter is attached to it only after the first
     * non-empty successful load.
     */
    private RecyclerView recyclerView;
    /**
     * Order whose coupons are requested; 0 when the Intent has no "order_id" extra.
     */
    private long orderId;
    /**
     * Set true at the start of each loadCoupons and reported to the widget through isLoading;
     * reset after a non-empty success, a status-0 reply or a request failure.
     */
    private boolean loading = false;
    /**
     * Reported through isNoMore; set false after each non-empty load, and load-more is switched
     * off for this list anyway.
     */
    private boolean noMore = false;
    private DiscountAdapter adapter;
    /**
     * Coupon the caller preselected; its id goes with every coupon request, or null when none was
     * passed.
     */
    private Discount.CouponsBean selectedCoupon;
    /**
     * Last successful payload; onClick reads its nhb amount for the incentive-fund result, so that
     * row does nothing until a load has stored it.
     */
    private Discount discount;
    private int discountType = 1;
    /**
     * Display names that double as the DISCOUNT_TYPE result values: index 0 means no discount, 1
     * the incentive-fund deduction, 2 a voucher. initView compares the incoming type against these
     * same strings, so changing one breaks the round trip with the caller.
     */
    private String[] discountTypeNames = {"不使用优惠", "鼓励金抵扣", "代金券"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_discount;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    public void initView(View rootView) {
        setStatusBarTransparent();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("优惠");
        // "type" decides whether the incentive-fund row is shown: 1 shows it, and any other value,
        // including the default 0 when the extra is missing, hides it.
        selectedCoupon = getIntent().getParcelableExtra("coupons");
        orderId = getIntent().getLongExtra("order_id", 0L);
        String type = getIntent().getStringExtra("DISCOUNT_TYPE");
        int status = getIntent().getIntExtra("type", 0);
        if (status == 1) {
            rlIncentiveFund.setVisibility(View.VISIBLE);
        } else {
            rlIncentiveFund.setVisibility(View.GONE);
        }
        // Radio icons change only when a type name was passed; with none, both keep their layout
        // state. A voucher type name leaves both icons unselected.
        if (type != null) {
            if (type.equals(discountTypeNames[0])) {
                ivNoUse.setImageResource(R.drawable.icon_radio_s);
            } else {
                ivNoUse.setImageResource(R.drawable.icon_radio_n);
            }
            if (type.equals(discountTypeNames[1])) {
                ivIncentiveFund.setImageResource(R.drawable.icon_radio_s);
            } else {
                ivIncentiveFund.setImageResource(R.drawable.icon_radio_n);
            }
        }
        // The list lives inside PullToLoadView, which shows its loading state until the first
        // response arrives.
        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        pullToLoadView.showLoading();
        pullToLoadView.setLoadMoreEnabled(false);//不要加载更多
        // Pull-to-refresh and retry both rerun the same request; loadMore stays empty because
        // paging is disabled above.
        pullToLoadView.setPullCallback(new PullCallback() {
            // load more: not used here
            @Override
            public void loadMore() {

            }

            @Override
            public void onRefresh() {
                loadCoupons();
            }

            // whether a request is running
            @Override
            public boolean isLoading() {
                return loading;
            }

            // whether all items are loaded
            @Override
            public boolean isNoMore() {
                return noMore;
            }

            // retry
            @Override
            public void onRetry() {
                loadCoupons();
            }

            // nothing to show
            @Override
            public void onLoadFinished() {
                showEmptyView();
            }
        });
        loadCoupons();
    }

    /**
     * Requests the order's coupons with the session token and user id, plus the preselected coupon
     * id or null. loading is set first so the widget sees a request in flight.
     */
    private void loadCoupons() {
        loading = true;
        Long couponId = null;
        if (selectedCoupon != null) {
            couponId = selectedCoupon.getId();
        }
        Call<baseModel<Discount>> call = RetrofitUtil.createApi(ClientService.class, getActivity()).couponsByOrder(AppCache
                .getAppToken(getActivity()), AppCache.getUser(getActivity()).getId(), orderId, couponId);
        new APIHttpClient(getActivity(), call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object response) {
                super.onSYouSuccess(response);
                baseModel<Discount> result = (baseModel<Discount>) response;
                // Status 1 is handled as success and status 0 shows the server message with the
                // error view; any other status leaves the screen unchanged.
                if (result.getStatus() == 1) {
                    discount = result.getData();
                    // A null payload, a null list and an empty list all show the empty view
                    // instead of the list.
                    if (discount == null || discount.getCoupons() == null || discount.getCoupons().size() == 0) {
                        showEmptyView();
                    } else {
                        List<Discount.CouponsBean> discountList = discount.getCoupons();
                        // The deductible incentive amount is written only when coupons exist, so
                        // with an empty list this text keeps its previous content.
                        tvIncentiveFund.setText("本次可抵扣："+getString(R.string.RMB)+discount.getNhb());
                        // Adds section titles to the items. Each in-use coupon (useType 1) gets
                        // the in-use title, only the first usable one (2) gets the usable title,
                        // and the first unusable one (3) gets its title and ends the loop. For
                        // example, useTypes [1,2,2,3,3] put titles on indexes 0, 1 and 3 only;
                        // items after the first 3 are never visited.
                        boolean blankTitleShown = false;
                        for (int i = 0; i < discountList.size(); i++) {
                            if (discountList.get(i).getUseType() == 1) {
                                discountList.get(i).setTitleString("使用中的代金券");
                            } else if (discountList.get(i).getUseType() == 2) {
                                if (!blankTitleShown) {
                                    blankTitleShown = true;
                                    discountList.get(i).setTitleString("可用代金券");
                                }

                            } else if (discountList.get(i).getUseType() == 3) {
                                discountList.get(i).setTitleString("不可用代金券");
                                break;
                            }
                        }
                        // The adapter and its click listener are created once; later refreshes
                        // pass the new list to setCoupons.
                        if (adapter == null) {
                            adapter = new DiscountAdapter(getActivity(), discountList);
                            adapter.setOnCouponClickListener(new DiscountAdapter.OnCouponClickListener() {
                                @Override
                                public void onItemClick(Discount.CouponsBean coupon, int position) {
                                    // Picking a voucher returns the coupon together with the
                                    // voucher type name, then closes the screen.
                                    setResult(RESULT_OK, new Intent().putExtra("coupons", coupon).putExtra("DISCOUNT_TYPE", discountTypeNames[2]));
                                    finish();
                                }
                            });
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.setCoupons(discountList);
                        }
                        noMore = false;
                        loading = false;
                        pullToLoadView.showContent();
                        pullToLoadView.finishLoading();
                    }
                } else if (result.getStatus() == 0) {
                    // The message is concatenated with an empty string so a String is always
                    // passed to the toast.
                    ToastHelper.showAutoHide(getActivity(), result.getMsg() + "");
                    loading = false;
                    pullToLoadView.showError();
                    pullToLoadView.finishLoading();
                }
            }

            @Override
            public void onFailure(ResultError error, int tag) {
                super.onFailure(error, tag);
                loading = false;
                pullToLoadView.showError();
            }
        });

    }

    private void showEmptyView() {
        // empty state with title, detail and image
        pullToLoadView.showEmptyWithDetail("暂无优惠券", "亲，你还没有优惠券哦", R.drawable.icon_noticket);
        pullToLoadView.finishLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_toolbar_left, R.id.rl_no_use, R.id.rl_incentive_fund})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            // Choosing no discount returns only the type name, with no coupon and no amount.
            case R.id.rl_no_use:
                setResult(RESULT_OK, new Intent().putExtra("DISCOUNT_TYPE", discountTypeNames[0]));
                finish();
                break;
            case R.id.rl_incentive_fund:
                // Ignored until a load has stored discount, so an early tap leaves the screen
                // open.
                if (discount != null) {
                    setResult(RESULT_OK, new Intent().putExtra("incentive", discount.getNhb()).putExtra("DISCOUNT_TYPE", discountTypeNames[1]));
                    finish();
                }
                break;
        }
    }
}
