/*
 * Lists the user's bank cards page by page in a pull-to-refresh view. The user can add a card
 * through AddBankActivity and delete one from a bottom popup. When the screen is launched with a
 * nonzero "type" extra, tapping a card returns it to the caller. Paging state (currentPage,
 * loading, noMoreData) is shared by loadBanks, showBanks and the pull callback, which reads it to
 * decide whether to ask for more. A refresh restarts at page 1 and replaces the adapter's list,
 * later pages are appended, and an added card goes to the front.
 */
package com.sydalio.nonghuobang.activities.mine.wallet;

import android.app.Activity;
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

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.adapters.BankAdapter;
import com.sydalio.nonghuobang.beans.MyBanks;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.BankCardUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.evnefen.widget.PullToLoadView;
import com.evnefen.widget.PullCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class BankActivity extends BaseActivity {
    /**
     * Request code matched in onActivityResult to pick up the card created by AddBankActivity.
     */
    private static final int REQUEST_ADD_BANK = 10001;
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
    @BindView(R.id.tv_text_1)
    TextView tvText1;
    @BindView(R.id.tv_text_2)
    TextView tvText2;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    /**
     * List from the last non-empty first page or from onActivityResult. It stays null until one of
     * them runs, and onActivityResult uses that null to tell whether the adapter exists yet.
     */
    private List<MyBanks.BanksBean> banks;
    private BankAdapter adapter;
    private RecyclerView recyclerView;
    private PopupWindow popupWindow;
    /**
     * True while the delete popup is open; onManagementClick toggles on it.
     */
    private boolean popupShowing = false;
    /**
     * Set while a delete request is pending, so another tap on delete does not send a second
     * request.
     */
    private boolean deleting = false;
    private boolean loading = false;
    private boolean noMoreData = false;
    /**
     * Next page for load more; it starts at 1 and becomes 2 once page 1 is shown.
     */
    private int currentPage = 1;
    /**
     * Set from the "type" extra; any nonzero value makes a tapped card return to the caller.
     */
    private int selectMode = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank;
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        ivToolbarMenu.setImageResource(R.drawable.icon_add);
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("我的银行卡");

        selectMode = getIntent().getIntExtra("type",0);

        // The list lives inside PullToLoadView, so it is taken from there rather than bound by id.
        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        pullToLoadView.showLoading();
        pullToLoadView.setLoadMoreEnabled(true);
        pullToLoadView.setIsCanRefresh(true);
        // PullToLoadView drives paging through this callback. loadMore asks for currentPage,
        // refresh and retry restart at page 1, and isLoading and isNoMore tell it when to hold
        // off.
        pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void loadMore() {
                loadBanks(currentPage);
            }

            @Override
            public void onRefresh() {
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
                loadFirstPage();
            }

            @Override
            public void onLoadFinished() {
                showEmpty();
            }
        });
        loadFirstPage();
    }

    @Override
    public void initData(Context context, Bundle savedInstanstate) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 第一页数据
     */
    private void loadFirstPage() {
        // Resetting currentPage stops a later load more from continuing an old page count after a
        // refresh.
        currentPage = 1;
        loadBanks(1);
    }

    private void loadBanks(final int page) {
        // Cleared where a page is shown, the end of the list is reached or the server refuses
        // the request.
        loading = true;
        // Of the arguments, only page varies between calls.
        Call<baseModel<MyBanks>> queryCall = RetrofitUtil.createApi(ClientService.class, this).
                myBanks(
                        AppCache.getAppToken(getActivity()),
                        AppCache.getUser(this).getId(),
                        1,
                        2,
                        page,
                        10
                );
        new APIHttpClient(this, queryCall).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object obj) {
                super.onSYouSuccess(obj);
                baseModel baseModel = (baseModel) obj;
                if (baseModel.getStatus() == 1) {
                    MyBanks data = (MyBanks) baseModel.getData();
                    if (data != null && data.getBanks() != null && data.getBanks().size() > 0) {
                        // banks is the first page's list, which the adapter keeps and appends later pages to.
                        if (page == 1) banks = data.getBanks();
                        showBanks(data.getBanks(), page);
                    } else {
                        // An empty first page means the user has no cards. An empty later page
                        // marks the end, so the callback stops asking for more.
                        if (page == 1) {
                            showEmpty();
                        } else {
                            noMoreData = true;
                            loading = false;
                            pullToLoadView.showContent();
                            pullToLoadView.finishLoading();
                            showList();
                        }
                    }
                } else {
                    // Any status other than 1 shows the error state, and only status 0 also shows
                    // the server's message.
                    loading = false;
                    pullToLoadView.showError();
                    pullToLoadView.finishLoading();
                    if (baseModel.getStatus() == 0) {
                        ToastHelper.showAutoHide(BankActivity.this, baseModel.getMsg() + "");
                    }
                }
            }

            @Override
            public void onFailure(ResultError ex, int errorType) {
                super.onFailure(ex, errorType);
                // A transport failure shows the error state, from which PullToLoadView's retry
                // calls loadFirstPage.
                pullToLoadView.showError();
                pullToLoadView.finishLoading();
            }
        });
    }

    private void showBanks(List<MyBanks.BanksBean> banks, int page) {
        if (banks != null && banks.size() > 0) {
            // Each card gets a colour and a logo looked up from its bank code before it is
            // displayed.
            for (int i = 0; i < banks.size(); i++) {
                String code = banks.get(i).getBank();
                banks.get(i).setColor(BankCardUtils.getCardColor(code));
                banks.get(i).setIvBank(BankCardUtils.getBankLogo(code));
            }
            // Page 1 creates the adapter on the first load and replaces its list on a refresh,
            // then sets currentPage to 2. Later pages increment currentPage and append. Example:
            // page 1 shown gives currentPage 2, and load more then fetches page 2, leaving
            // currentPage at 3.
            if (page == 1) {
                currentPage = 2;
                if (adapter == null) {
                    adapter = new BankAdapter(this, banks);
                    adapter.setListener(new BankAdapter.OnBankActionListener() {
                        @Override
                        public void onItemClick(MyBanks.BanksBean bean, int position) {
                            if (selectMode != 0){ //规定来这里选择银行卡的
                                setResult(Activity.RESULT_OK , new Intent().putExtra("bank",bean));
                                finish();
                            }
                        }

                        @Override
                        public void onManagementClick(MyBanks.BanksBean bean, int position) {
                            // The management button toggles the popup, so a second tap on any card
                            // closes the open popup instead of opening another.
                            if (popupShowing) {
                                dismissPopup();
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
                    adapter.setBeans(banks);
                }
            } else {
                currentPage++;
                adapter.addBeans(banks);
            }
            // A non-empty page clears noMoreData, which a refresh needs after the end was reached
            // earlier.
            noMoreData = false;
            loading = false;
            pullToLoadView.showContent();
            pullToLoadView.finishLoading();
            showList();
        } else {
            if (page == 1) {
                showEmpty();
            } else {
                noMoreData = true;
                loading = false;
                pullToLoadView.showContent();
                pullToLoadView.finishLoading();
                showList();
            }
        }
    }

    private void showList() {
        rlEmpty.setVisibility(View.GONE);
        pullToLoadView.setVisibility(View.VISIBLE);
    }

    private void showEmpty() {
        rlEmpty.setVisibility(View.VISIBLE);
        pullToLoadView.setVisibility(View.GONE);
    }

    private void showDeleteMenu(final MyBanks.BanksBean bean, final int position) {
        popupShowing = true;
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated without a parent, so the popup's size comes from the PopupWindow constructor
        // below.
        View view = inflater.inflate(R.layout.item_management, null);
        TextView tvDelete = (TextView) view.findViewById(R.id.tv_delete);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored while a delete is pending, so repeated taps send one request.
                if (!deleting) {
                    deleteBank3(bean, position);
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not focusable, so the rest of the screen still takes taps. The popup is closed by
        // cancel, a management tap, a successful delete or onStop.
        popupWindow.setFocusable(false);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Deletes the card on the server. Only on status 1 does it remove the row at the position
     * captured when the popup opened and close the popup; otherwise the popup stays open.
     */
    private void deleteBank3(MyBanks.BanksBean item, final int position) {
        deleting = true;
        Call<baseModel> deleteCall = RetrofitUtil.createApi(ClientService.class, this).
                deleteBank(
                        AppCache.getAppToken(getActivity()),
                        AppCache.getUser(this).getId(),
                        item.getId()
                );
        new APIHttpClient(this, deleteCall).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object obj) {
                super.onSYouSuccess(obj);
                baseModel baseModel = (baseModel) obj;
                // deleting is cleared before the status check, so the delete button works again
                // whatever the server answers.
                deleting = false;
                if (baseModel.getStatus() == 1) {
                    ToastHelper.showAutoHide(BankActivity.this, "删除成功");
                    adapter.removeBean(position);
                    dismissPopup();
                } else if (baseModel.getStatus() == 0) {
                    ToastHelper.showAutoHide(BankActivity.this, baseModel.getMsg() + "");
                }
            }

            @Override
            public void onFailure(ResultError ex, int errorType) {
                super.onFailure(ex, errorType);
                deleting = false;
            }
        });
    }


    private void dismissPopup() {
        // Does nothing when no popup is open, so onStop and cancel can call it unconditionally.
        if (popupShowing && popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
            popupShowing = false;
        }
    }

    @Override
    protected void onStop() {
        // Closing the popup before stopping keeps it from staying attached to a window that is
        // going away.
        dismissPopup();
        super.onStop();
    }

    @OnClick({R.id.iv_toolbar_left, R.id.iv_toolbar_menu, R.id.tv_add})
    public void onClick(View view) {
        // The menu icon and the add text both lead to the same screen with the same request code.
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.iv_toolbar_menu:
                startActivityForResult(new Intent()
                        .setClass(this, AddBankActivity.class), REQUEST_ADD_BANK);
                break;
            case R.id.tv_add:
                startActivityForResult(new Intent()
                        .setClass(this, AddBankActivity.class), REQUEST_ADD_BANK);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other results and cancellations are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_ADD_BANK) {
            MyBanks.BanksBean banksBean = data.getParcelableExtra("bank");
            // With no list yet, a new one-card list goes through showBanks as page 1, which
            // creates the adapter and sets currentPage to 2. Otherwise the card is put first and
            // the adapter is given the whole list again.
            if (banks == null) {
                banks = new ArrayList<>();
                banks.add(banksBean);
                showBanks(banks, 1);
            } else {
                banks.add(0, banksBean);
                adapter.setBeans(banks);
            }
        }
    }
}
