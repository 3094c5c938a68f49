/*
 * Runs the Alipay withdrawal screen. The user types an amount, picks one of at most two saved
 * Alipay accounts fetched from the server, or adds another through AlipayActivity, then confirms
 * with a password dialog before the withdraw request is sent. initView starts loadBankList, which
 * fills banks, preselects the first entry into selectedBank and hands the list to
 * setupBankAdapter. Adapter clicks and onActivityResult both write selectedBank, and
 * submitWithdraw reads it. The adapter is built once, and later list changes only call setBanks on
 * it.
 */
package com.sydalio.nonghuobang.fragments.withdraw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.mine.wallet.AlipayActivity;
import com.sydalio.nonghuobang.adapters.WithDrawAlipayAdapter;
import com.sydalio.nonghuobang.beans.MyBanks;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.fragments.base.BaseFragmentV4;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.AppLog;
import com.sydalio.nonghuobang.utils.BankCardUtils;
import com.sydalio.nonghuobang.utils.Md5Utils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.views.PayEnsureDialog;
import com.sydalio.nonghuobang.views.TileButton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class WithdrawAlipayFragment extends BaseFragmentV4 {
    /**
     * These view fields stay null until onCreateView runs ButterKnife.bind, and
     * WithdrawAlipayFragment_ViewBinding.unbind sets them back to null.
     */
    @BindView(R.id.edit_price)
    EditText editPrice;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tb_login)
    TileButton tbLogin;
    @BindView(R.id.rv_bank)
    RecyclerView rvBank;
    @BindView(R.id.tv_add_bank)
    TextView tvAddBank;
    //银行卡列表数据
    private List<MyBanks.BanksBean> banks;
    //银行卡列表适配器
    private WithDrawAlipayAdapter adapter;
    //当前选择的银行卡
    private MyBanks.BanksBean selectedBank;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_withdraw_alipay;
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {

    }

    /**
     * selectedBank stays null until the list request succeeds with at least one entry or the user
     * adds an account, so the submit check blocks earlier attempts.
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        editPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // It reads the whole field, not s. A lone "." is wiped, so the amount cannot start
                // with a decimal point: typing "." leaves the field empty, while "0.5" stays. The
                // setText("") call re-enters this watcher with "", which doesn't match, so it
                // doesn't loop.
                String s1 = editPrice.getText().toString();
                if (s1.equals("."))
                    editPrice.setText("");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        loadBankList();
    }

    /**
     * 获取银行卡列表
     */
    private void loadBankList() {
        // The call sends the app token, the user id and the fixed arguments 3 and 2.
        // WithdrawBankFragment sends 1 in place of the 3.
        Call<baseModel<MyBanks>> call = RetrofitUtil.createApi(ClientService.class, getActivity())
                .myBanks(AppCache.getAppToken(getActivity()), AppCache.getUser(getActivity()).getId(),
                        3, 2);
        new APIHttpClient<baseModel>(getActivity(), call)
                .doRequest(new APIHttpResponseHandler() {
                    @Override
                    public void onSYouSuccess(Object response) {
                        super.onSYouSuccess(response);
                        baseModel modelResponse = (baseModel) response;
                        // Status 1 fills the list, and status 0 shows the server's message. Any
                        // other status, or an empty or null list, leaves banks, adapter and
                        // selectedBank as they were.
                        if (modelResponse.getStatus() == 1) {
                            MyBanks myBanks = (MyBanks) modelResponse.getData();
                            if (myBanks != null && myBanks.getBanks() != null && myBanks.getBanks().size() > 0) {
                                banks = myBanks.getBanks();
                                // Only the first two entries are kept. With five accounts, for
                                // example, entries 0 and 1 are shown and the rest are never
                                // displayed.
                                if (banks.size() > 2) {
                                    //展示头两张
                                    banks = banks.subList(0, 2);
                                }
                                for (int i = 0; i < banks.size(); i++) {
                                    String bank = banks.get(i).getBank();
                                    // The colour comes from the account's bank name, but the icon
                                    // is always the Alipay wallet drawable, unlike the per-bank
                                    // logo in WithdrawBankFragment.
                                    banks.get(i).setColor(BankCardUtils.getCardColor(bank));
                                    banks.get(i).setIvBank(R.drawable.icon_wallet_alipay);
                                    // The first entry is marked clicked and stored as
                                    // selectedBank, so the user can submit without tapping the
                                    // list.
                                    if (i == 0) {
                                        banks.get(i).setClick(true);
                                        selectedBank = banks.get(i);
                                        //初始化选中第一个（默认）
                                    }
                                }
                                setupBankAdapter(banks);
                            }
                        } else if (modelResponse.getStatus() == 0) {
                            ToastHelper.showAutoHide(getActivity(), modelResponse.getMsg() + "");
                        }
                    }

                    @Override
                    public void onFailure(ResultError error, int responseCode) {
                        super.onFailure(error, responseCode);
                    }
                });
    }

    /**
     * 展示银行卡列表
     */
    private void setupBankAdapter(List<MyBanks.BanksBean> banks) {
        // The adapter and layout manager are created only on the first call. Later calls swap in
        // the new list, so the click listener is registered exactly once.
        if (adapter == null) {
            adapter = new WithDrawAlipayAdapter(getActivity(), banks);
            adapter.setItemClickListener(new WithDrawAlipayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(MyBanks.BanksBean banksBean, int position) {
                    // This is how a tap on a listed account changes the account used by
                    // submitWithdraw.
                    selectedBank = banksBean;
                }
            });
            rvBank.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvBank.setAdapter(adapter);
        } else {
            adapter.setBanks(banks);
        }
    }

    @Override
    public View getRootView() {
        return null;
    }

    @Override
    public void onViewInitialized(Context context) {

    }

    @Override
    public void onDetach2(Context context) {

    }

    /**
     * The base class builds the view and the fields are bound right after. Code that touches
     * editPrice or rvBank must run after this point.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.iv_delete, R.id.tb_login, R.id.tv_add_bank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Clearing passes "" through the watcher, which leaves it empty.
                editPrice.getText().clear();
                break;
            case R.id.tv_add_bank:
                // The result comes back to onActivityResult under request code 10002, which must
                // match the check there.
                Intent intent = new Intent().putExtra("type", 1).setClass(getActivity(), AlipayActivity.class);
                startActivityForResult(intent, 10002);
                break;
            case R.id.tb_login: {
                String trim = editPrice.getText().toString();
                // The checks run in order: empty, not above 0, above 2000, no account selected.
                // The first one that fails shows a toast and stops. "0" is rejected, "2000"
                // passes, and "2000.01" is rejected.
                if (TextUtils.isEmpty(trim)) {
                    ToastHelper.showAutoHide(getActivity(), "请输入提现金额");
                    return;
                }
                final double price = Double.parseDouble(trim);
                if (price <= 0) {
                    ToastHelper.showAutoHide(getActivity(), "提现金额必须大于0");
                    return;
                }
                if (price > 2000) {
                    ToastHelper.showAutoHide(getActivity(), "提现金额不能大于2000");
                    return;
                }
                if (selectedBank == null) {
                    ToastHelper.showAutoHide(getActivity(), "请选择提现银行");
                    return;
                }
                // The dialog is shown only after every check has passed.
                showPayConfirm(trim, price);
            }
            break;
        }
    }

    private void showPayConfirm(String trim, final double price) {
        final PayEnsureDialog payEnsureDialog = new PayEnsureDialog(getActivity());
        // Turning off cancel means the back key and outside taps don't dismiss the dialog, so it
        // closes only through its own controls.
        payEnsureDialog.setCancelable(false);
        payEnsureDialog.setPayConfirmListener(new PayEnsureDialog.PayConfirmListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm(String password) {
                // The confirmed password goes straight to the request. Cancel does nothing, which
                // leaves the amount and selection intact.
                submitWithdraw(price, password);
            }
        });
        payEnsureDialog.show();
    }

    /**
     * 提现操作
     */
    private void submitWithdraw(double price, String password) {
        // selectedBank was checked non-null before the dialog opened. The password is sent only as
        // the output of Md5Utils.md5, never as typed.
        Call<baseModel> call = RetrofitUtil.createApi(ClientService.class, getActivity())
                .withDraw(AppCache.getAppToken(getActivity()),
                        AppCache.getUser(getActivity()).getId(),
                        selectedBank.getId(),
                        price,
                        Md5Utils.md5(password));
        new APIHttpClient<baseModel>(getActivity(), call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object response) {
                super.onSYouSuccess(response);
                AppLog.log("onSYouSuccess");
                baseModel modelResponse = (baseModel) response;
                // Once the fragment is detached there is no screen left to tell or finish.
                if (getActivity() == null) {
                    return;
                }
                if (modelResponse.getStatus() == 1) {
                    ToastHelper.showAutoHide(getActivity(), "提现操作成功");
                    // Success closes the host activity, which ends this screen.
                    getActivity().finish();
                } else if (modelResponse.getStatus() == 0) {
                    ToastHelper.showAutoHide(getActivity(), modelResponse.getMsg() + "");
                }
            }

            @Override
            public void onFailure(ResultError error, int responseCode) {
                // Failures get only the base handler's behaviour, and the form stays filled for a
                // retry.
                super.onFailure(error, responseCode);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 10002 is handled, and it is read from the "bank" extra.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10002) {
                MyBanks.BanksBean banksBeanBean = data.getParcelableExtra("bank");
                if (banksBeanBean != null) {
                    // The returned account becomes the selection whether or not it is already
                    // listed.
                    banksBeanBean.setClick(true);
                    selectedBank = banksBeanBean;
                    // A card already shown is only selected, not added a second time.
                    boolean shown = false;
                    // Every listed entry gets its clicked flag set only when its id equals the new
                    // account's id, so at most the matching entry stays highlighted, and shown
                    // records whether such a match existed.
                    for (int i = 0; banks != null && i < banks.size(); i++) {
                        shown |= banks.get(i).getId() == banksBeanBean.getId();
                        banks.get(i).setClick(banks.get(i).getId() == banksBeanBean.getId());
                    }
                    // banks is still null when the initial load failed or returned nothing, so a
                    // one-item list is built and setupBankAdapter creates the adapter.
                    if (banks == null) {
                        //重建
                        banks = new ArrayList<>();
                        banks.add(banksBeanBean);
                        setupBankAdapter(banks);
                    } else if (shown) {
                        // The account is already listed, so only the flags changed, and the list
                        // keeps its order and size.
                        setupBankAdapter(banks);
                    } else {
                        //修改
                        if (banks.size() < 2) {
                            //只有一个
                            banks.add(0, banksBeanBean);
                            // Example: with [A], returning C gives [C, A], and A loses its
                            // highlight.
                            banks.get(1).setClick(false);
                            setupBankAdapter(banks);
                        } else if (banks.size() == 2) {
                            //有2个
                            banks.remove(1);
                            // Example: with [A, B], returning C drops B and gives [C, A], so the
                            // list stays at two entries.
                            banks.add(0, banksBeanBean);
                            banks.get(1).setClick(false);
                            setupBankAdapter(banks);
                        } else {
                            // For a longer list, a fresh two-item list is built from the new
                            // account and the entry at index 1, and it replaces banks.
                            List<MyBanks.BanksBean> banksBeans = new ArrayList<>();
                            banksBeans.add(banksBeanBean);
                            banks.get(1).setClick(false);
                            banksBeans.add(banks.get(1));
                            banks = banksBeans;
                            setupBankAdapter(banks);
                        }
                    }
                }
            }
        }
    }
}
