/*
 * Shows the user's saved Alipay accounts in a paged pull-to-load list, lets a row be deleted
 * through a bottom popup, and opens AddAlipayActivity to add an account. refreshBanks and the
 * list's loadMore both go through loadBanks, whose reply feeds showBanks. currentPage, isLoading
 * and isNoMore are the state the PullToLoadView reads back through its callback. Started with a
 * non-zero "type" extra, the screen acts as a picker and returns the tapped row as the "bank"
 * extra. A newly added account comes back through onActivityResult and is put at the front of the
 * list without a reload.
 */
package com.sydalio.nonghuobang.activities.mine.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nonghuobang.AppSession;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.adapters.AlipayAdapter;
import com.sydalio.nonghuobang.beans.MyBanks;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.utils.BankCardUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.evnefen.widget.PullToLoadView;
import com.evnefen.widget.PullCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class AlipayActivity extends BaseActivity {
    /**
     * Request code that onActivityResult matches to pick out results coming back from
     * AddAlipayActivity.
     */
    private static final int REQUEST_ADD_ALIPAY = 10001;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.pullToLoadView)
    PullToLoadView pullToLoadView;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_text_1)
    TextView tvText1;
    @BindView(R.id.tv_text_2)
    TextView tvText2;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    private RecyclerView recyclerView;
    private AlipayAdapter adapter;
    private PopupWindow popupWindow;
    /**
     * isPopupShowing tracks the delete popup, and isDeleting blocks a second delete request while
     * one is in flight. isLoading and isNoMore are what the list's callback returns from its
     * methods of the same names.
     */
    private boolean isPopupShowing = false, isDeleting = false, isLoading = false, isNoMore = false;
    /**
     * currentPage is the next page to request: a refresh resets it to 1, a non-empty first page
     * sets it to 2, and each later non-empty page adds 1. selectMode holds the "type" extra; when
     * it is 0, tapping a row does nothing.
     */
    private int currentPage = 1, selectMode = 0;
    /**
     * Used by onActivityResult to prepend a new account. It stays null until a non-empty first
     * page loads or an account is added.
     */
    private List<MyBanks.BanksBean> banks;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank;
    }

    @Override
    public void initView(View rootView) {
        setStatusBarTransparent();
        ivToolbarMenu.setImageResource(R.drawable.icon_add);
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("我的支付宝");
        // Read once here; the item-click listener checks it each time a row is tapped.
        selectMode = getIntent().getIntExtra("type", 0);
        tvText1.setText("暂无支付宝");
        tvText2.setText("亲，你还没有绑定支付宝");
        ivEmpty.setImageResource(R.drawable.icon_noalipay);
        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        pullToLoadView.showLoading();
        pullToLoadView.setLoadMoreEnabled(true);
        pullToLoadView.setIsCanRefresh(true);
        pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void loadMore() {
                loadBanks(currentPage);
            }

            @Override
            public void onRefresh() {
                refreshBanks();
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public boolean isNoMore() {
                return isNoMore;
            }

            @Override
            public void onRetry() {
                refreshBanks();
            }

            @Override
            public void onLoadFinished() {
                showEmpty();
            }
        });
        // Starts the first load as soon as the views are set up.
        refreshBanks();
    }

    /**
     * Restarts from page 1; the first-page branch of showBanks then replaces the adapter's rows
     * instead of appending to them.
     */
    private void refreshBanks() {
        currentPage = 1;
        loadBanks(currentPage);
    }

    private void loadBanks(final int requestPage) {
        // Set before the request. Each branch below that calls finishLoading after a status reply
        // also sets it back to false.
        isLoading = true;
        // Takes the token and user id from the app cache. requestPage selects the page, and the
        // other numeric arguments are fixed.
        Call<baseModel<MyBanks>> call = RetrofitUtil.createApi(ClientService.class, this).myBanks(AppSession.AppCache.getAppToken(getActivity()), AppSession.AppCache.getUser(this).getId(), 3, 2, requestPage, 10);
        APIHttpClient<baseModel<MyBanks>> client = new APIHttpClient<>(this, call);
        client.doRequest(new APIHttpResponseHandler<baseModel<MyBanks>>() {
            @Override
            public void onSYouSuccess(baseModel<MyBanks> result) {
                super.onSYouSuccess(result);
                if (result.getStatus() == 1) {
                    MyBanks myBanks = result.getData();
                    // A null body, a null list and an empty list all count as no rows. On page 1
                    // the empty placeholder is shown. On a later page the list stays and isNoMore
                    // is set, so the callback reports that the end was reached.
                    if (myBanks == null || myBanks.getBanks() == null || myBanks.getBanks().size() <= 0) {
                        if (requestPage == 1)
                            showEmpty();
                        else {
                            isNoMore = true;
                            isLoading = false;
                            pullToLoadView.showContent();
                            pullToLoadView.finishLoading();
                            showList();
                        }
                        return;
                    }
                    // banks is the first page's list, which the adapter keeps and appends later pages to.
                    if (requestPage == 1) banks = myBanks.getBanks();
                    // showBanks repeats the empty check because onActivityResult also calls it
                    // directly.
                    showBanks(myBanks.getBanks(), requestPage);
                } else if (result.getStatus() == 0) {
                    ToastHelper.showAutoHide(getActivity(), "" + result.getMsg());
                    isLoading = false;
                    // Only a failed first page replaces the list with the error state; a failed
                    // later page keeps the rows already shown.
                    if (requestPage == 1) pullToLoadView.showError();
                    pullToLoadView.finishLoading();
                }
            }

            @Override
            public void onFailure(ResultError error, int httpCode) {
                super.onFailure(error, httpCode);
                // A transport or HTTP failure shows the error state, whatever page was requested.
                pullToLoadView.showError();
                pullToLoadView.finishLoading();
            }
        });
    }

    /**
     * Decorates the rows and hands them to the adapter. A first page creates the adapter on first
     * use, or replaces its rows afterwards, and sets currentPage to 2. A later page appends and
     * advances currentPage. It ends by clearing isNoMore and isLoading and showing the list.
     */
    private void showBanks(List<MyBanks.BanksBean> rows, int requestPage) {
        if (rows == null || rows.size() <= 0) {
            if (requestPage == 1) showEmpty();
            else {
                isNoMore = true;
                isLoading = false;
                pullToLoadView.showContent();
                pullToLoadView.finishLoading();
                showList();
            }
            return;
        }
        // Colour and logo are derived from each row's bank name before display, the same lookup
        // AddBankActivity uses for a newly added card.
        for (int i = 0; i < rows.size(); i++) {
            String bank = rows.get(i).getBank();
            rows.get(i).setColor(BankCardUtils.getCardColor(bank));
            rows.get(i).setIvBank(BankCardUtils.getBankLogo(bank));
        }
        if (requestPage == 1) {
            currentPage = 2;
            // The adapter and its listener are built only once; later first pages reuse the
            // adapter through setBeans.
            if (adapter == null) {
                adapter = new AlipayAdapter(getActivity(), rows);
                adapter.setListener(new AlipayAdapter.OnAlipayActionListener() {
                    @Override
                    public void onItemClick(MyBanks.BanksBean bean, int position) {
                        // In picker mode the tapped row goes back to the caller as the "bank"
                        // extra and the screen closes.
                        if (selectMode != 0) {
                            setResult(RESULT_OK, new Intent().putExtra("bank", bean));
                            finish();
                        }
                    }

                    @Override
                    public void onManagementClick(MyBanks.BanksBean bean, int position) {
                        // The management button toggles: while a popup is open, a tap on any row's
                        // button closes it instead of opening another.
                        if (isPopupShowing) {
                            dismissDeleteMenu();
                        } else {
                            showDeleteMenu(bean, position);
                        }
                    }

                    @Override
                    public void onLastBeanRemoved() {

                    }
                });
                recyclerView.setAdapter(adapter);
            } else {
                adapter.setBeans(rows);
            }
        } else {
            // For example, after page 2 arrives currentPage goes from 2 to 3, which the next
            // loadMore then requests.
            currentPage++;
            adapter.addBeans(rows);
        }
        // A non-empty page clears isNoMore, so after a refresh the list can load further pages
        // again even if it had reached the end before.
        isNoMore = false;
        isLoading = false;
        pullToLoadView.showContent();
        pullToLoadView.finishLoading();
        showList();
    }

    private void showList() {
        rlEmpty.setVisibility(View.GONE);
        pullToLoadView.setVisibility(View.VISIBLE);
    }

    private void showEmpty() {
        rlEmpty.setVisibility(View.VISIBLE);
        pullToLoadView.setVisibility(View.GONE);
    }

    /**
     * Builds a fresh bottom popup each time it is opened; the delete listener captures this row's
     * bean and position.
     */
    private void showDeleteMenu(final MyBanks.BanksBean bean, final int position) {
        isPopupShowing = true;
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View popupView = inflater.inflate(R.layout.item_management, null);
        TextView tvDelete = (TextView) popupView.findViewById(R.id.tv_delete);
        TextView tvCancel = (TextView) popupView.findViewById(R.id.tv_cancel);
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps while any delete request is still running.
                if (isDeleting) return;
                deleteBank2(bean, position);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDeleteMenu();
            }
        });
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup is left non-focusable, so the activity underneath keeps getting input outside
        // it while it is open.
        popupWindow.setFocusable(false);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void deleteBank2(final MyBanks.BanksBean bean, final int position) {
        isDeleting = true;
        // Deletes by the row's server id; the position is used only to remove the row from the
        // adapter after success.
        Call<baseModel> call = RetrofitUtil.createApi(ClientService.class, this).deleteBank(AppSession.AppCache.getAppToken(getActivity()), AppSession.AppCache.getUser(this).getId(), bean.getId());
        APIHttpClient<baseModel> client = new APIHttpClient<>(this, call);
        client.doRequest(new APIHttpResponseHandler<baseModel>() {
            @Override
            public void onSYouSuccess(baseModel result) {
                super.onSYouSuccess(result);
                isDeleting = false;
                if (result.getStatus() == 1) {
                    ToastHelper.showAutoHide(getActivity(), "删除成功");
                    // Uses the position captured when the popup was opened.
                    adapter.removeBean(position);
                    dismissDeleteMenu();
                } else if (result.getStatus() == 0) {
                    // On a status-0 reply the popup stays open, so the user can tap delete again
                    // or cancel.
                    ToastHelper.showAutoHide(getActivity(), "" + result.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError error, int httpCode) {
                super.onFailure(error, httpCode);
                // Clears the guard so the delete button works again; the popup stays open.
                isDeleting = false;
            }
        });
    }

    /**
     * Does nothing if no popup is open, so onStop, the cancel button and the toggle can all call
     * it without checking first.
     */
    private void dismissDeleteMenu() {
        if (isPopupShowing && popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
            isPopupShowing = false;
        }
    }

    @Override
    protected void onStop() {
        // Closes the popup before the activity stops so it does not stay open over a screen that
        // is no longer visible.
        dismissDeleteMenu();
        super.onStop();
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_toolbar_left, R.id.iv_toolbar_menu, R.id.tv_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.iv_toolbar_menu:
                // The toolbar add icon and the empty-state add text both open the same screen with
                // the same request code.
                startActivityForResult(new Intent().setClass(getActivity(), AddAlipayActivity.class), REQUEST_ADD_ALIPAY);
                break;
            case R.id.tv_add:
                startActivityForResult(new Intent().setClass(getActivity(), AddAlipayActivity.class), REQUEST_ADD_ALIPAY);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful add is handled; any other result code leaves the list unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_ADD_ALIPAY) {
            // 设置刷新页面
            MyBanks.BanksBean bean = data.getParcelableExtra("bank");
            if (bean != null) {
                // If no first page has loaded yet, the new account becomes a one-row list passed
                // through showBanks, which sets its colour and logo and creates the adapter.
                // Otherwise it is inserted at index 0 of the existing list and the adapter is
                // given the list again.
                if (banks == null) {
                    banks = new ArrayList<>();
                    banks.add(bean);
                    showBanks(banks, 1);
                } else {
                    banks.add(0, bean);
                    adapter.setBeans(banks);
                }
            }
        }
    }
}
