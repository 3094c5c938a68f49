/*
 * Collects a new bank card's details, checks them, asks the user to confirm, posts them to the
 * server, and hands the new card back to the calling screen. The card type is not typed in. It is
 * picked from a dialog filled with BankCardUtils.getBankNames. Tapping the finish button runs the
 * checks and then a ConfirmDialog, and only that dialog's confirm callback calls submitBank. On a
 * status-1 reply the activity builds a MyBanks.BanksBean from the entered values plus the id the
 * server returns, and returns it as the "bank" extra with RESULT_OK.
 */
package com.sydalio.nonghuobang.activities.mine.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nonghuobang.AppSession;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.beans.AddBank;
import com.sydalio.nonghuobang.beans.MyBanks;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.utils.BankCardUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.views.ConfirmDialog;
import com.sydalio.nonghuobang.views.DateSelectDialog;
import com.sydalio.nonghuobang.views.TileButton;

import java.util.ArrayList;

import retrofit2.Call;

public class AddBankActivity extends BaseActivity {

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
    @BindView(R.id.edit_card_no)
    EditText editCardNo;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.rl_card_type)
    RelativeLayout rlCardType;
    @BindView(R.id.edit_bank_create)
    EditText editBankCreate;
    @BindView(R.id.edit_bank_name)
    EditText editBankName;
    @BindView(R.id.edit_id_card)
    EditText editIdCard;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.tb_finish)
    TileButton tbFinish;
    /**
     * Names offered by the card-type picker; assigned in initView, so it is null before that runs.
     */
    ArrayList<String> cardTypes;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank;
    }

    @Override
    public void initView(View rootView) {
        setStatusBarTransparent();
        cardTypes = BankCardUtils.getBankNames();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("新增银行卡");
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_toolbar_left, R.id.rl_card_type, R.id.tb_finish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.rl_card_type:
                // The row is disabled while the picker is open so a second tap cannot stack
                // another dialog. Both listener callbacks enable it again, and
                // setCancelable(false) below stops the back key from closing the dialog without
                // either callback running.
                rlCardType.setEnabled(false);
                DateSelectDialog dateSelectDialog = new DateSelectDialog(getActivity(), cardTypes);
                dateSelectDialog.setListener(new DateSelectDialog.OnDateSelectListener() {
                    @Override
                    public void onSelected(String content) {
                        rlCardType.setEnabled(true);
                        // The finish branch reads the bank name back from this TextView, so the
                        // chosen entry becomes the bank name that is sent and returned.
                        tvCardType.setText(content);
                        tvCardType.setTextColor(getResources().getColor(R.color.text_color_1));
                    }

                    @Override
                    public void onCancel() {
                        rlCardType.setEnabled(true);
                    }
                });
                dateSelectDialog.setCancelable(false);
                dateSelectDialog.show();
                break;
            case R.id.tb_finish:
                // All six values are read as raw text with no trimming, so a field holding only
                // spaces passes the empty check below.
                String name = getTextOf(editBankName);
                String bankName = tvCardType.getText().toString();
                String branch = getTextOf(editBankCreate);
                String cardNo = getTextOf(editCardNo);
                String cardPhone = getTextOf(editPhone);
                String idCard = getTextOf(editIdCard);
                // Every field must be non-empty; bankName is whatever tvCardType shows at this
                // moment, and in this code only the picker changes it.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(branch) || TextUtils.isEmpty(cardNo) || TextUtils.isEmpty(cardPhone) || TextUtils.isEmpty(idCard) || TextUtils.isEmpty(bankName)) {
                    ToastHelper.showAutoHide(this, "请填写完整银行卡信息");
                } else if (cardPhone.length() != 11) {
                    ToastHelper.showAutoHide(this, "请输入正确的手机号码");
                } else {
                    // Nothing is sent until the user confirms; the empty onCancel leaves the form
                    // exactly as it was.
                    ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), "请确认信息是否有误", "取消", "确认", "新卡提醒", null);
                    confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onEnsure() {
                            submitBank(name, bankName, branch, cardNo, cardPhone, idCard);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    confirmDialog.setCancelable(false);
                    confirmDialog.show();
                }
                break;
        }
    }

    private String getTextOf(EditText editText) {
        return editText.getText().toString();
    }

    /**
     * Sends the card to the server and, on success, returns it to the caller. The finish button is
     * made unclickable for the life of the request so repeated taps cannot post the same card
     * twice; both the success and failure callbacks make it clickable again. The parameters are
     * final because the anonymous handler still reads bankName and cardNo when the reply arrives.
     */
    private void submitBank(final String name, final String bankName, final String branch, final String cardNo, final String cardPhone, final String idCard) {
        tbFinish.setClickable(false);
        // The argument order differs from the form order: branch is passed last, after cardNo,
        // cardPhone and idCard, and a fixed 1 follows bankName.
        Call<baseModel<AddBank>> call = RetrofitUtil.createApi(ClientService.class, this).addBank(AppSession.AppCache.getAppToken(getActivity()), AppSession.AppCache.getUser(this).getId(), name, bankName, 1, cardNo, cardPhone, idCard, branch);
        APIHttpClient<baseModel<AddBank>> client = new APIHttpClient<>(this, call);
        client.doRequest(new APIHttpResponseHandler<baseModel<AddBank>>() {
            @Override
            public void onSYouSuccess(baseModel<AddBank> result) {
                super.onSYouSuccess(result);
                // Made clickable again before the status is checked, so a status-0 reply leaves
                // the form usable for another attempt.
                tbFinish.setClickable(true);
                if (result.getStatus() == 1) {
                    ToastHelper.showAutoHide(AddBankActivity.this, "添加银行卡成功");
                    AddBank data = result.getData();

                    // The returned bean is built here rather than fetched. Only its id comes from
                    // the reply; the colour and logo are looked up from the bank name the same way
                    // AlipayActivity.showBanks decorates list rows.
                    MyBanks.BanksBean bank = new MyBanks.BanksBean();
                    bank.setId(data.getBankId());
                    bank.setColor(BankCardUtils.getCardColor(bankName));
                    bank.setIvBank(BankCardUtils.getBankLogo(bankName));
                    bank.setBank(bankName);
                    bank.setCardNo(cardNo);
                    bank.setType(1);

                    // The caller reads the new card from the "bank" extra; finish() follows
                    // straight away so the result is delivered.
                    setResult(RESULT_OK, new Intent().putExtra("bank", bank));
                    finish();
                } else if (result.getStatus() == 0) {
                    ToastHelper.showAutoHide(AddBankActivity.this, "" + result.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError error, int httpCode) {
                super.onFailure(error, httpCode);
                // Restores the button after a transport or HTTP failure; this handler itself shows
                // no message.
                tbFinish.setClickable(true);
            }
        });
    }

}
