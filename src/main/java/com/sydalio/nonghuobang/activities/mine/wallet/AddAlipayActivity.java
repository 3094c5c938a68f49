/*
 * Collects an owner name, an account number and an ID number, asks the user to confirm them, and
 * submits them as a new 支付宝 entry of type 3 through ClientService.addBank. onClick validates the
 * input and shows a ConfirmDialog whose onEnsure calls submitAddAlipay. When the response status
 * is 1, the activity returns a MyBanks.BanksBean to its caller under "bank" with RESULT_OK and
 * finishes. The finish button stays unclickable while a request is pending.
 */
package com.sydalio.nonghuobang.activities.mine.wallet;

import android.app.Activity;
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
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.views.ConfirmDialog;
import com.sydalio.nonghuobang.views.TileButton;

import retrofit2.Call;

public class AddAlipayActivity extends BaseActivity {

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
    @BindView(R.id.edit_bank_name)
    EditText editBankName;
    @BindView(R.id.edit_id_card)
    EditText editIdCard;
    @BindView(R.id.tb_finish)
    TileButton tbFinish;


    @Override
    public int getLayoutId() {
        return R.layout.activity_alipay;
    }

    @Override
    public void initView(View rootView) {
        setStatusBarTransparent();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("新增支付宝");
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_toolbar_left, R.id.tb_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.tb_finish:
                // The field bound to edit_bank_name supplies the owner name.
                final String ownerName = getTrimmedText(editBankName);
                final String cardNo = getTrimmedText(editCardNo);
                final String idCard = getTrimmedText(editIdCard);

                // Trimming first means whitespace-only input such as "  " becomes "" and is
                // rejected here.
                if (TextUtils.isEmpty(ownerName) ||
                        TextUtils.isEmpty(cardNo) ||
                        TextUtils.isEmpty(idCard)) {
                    ToastHelper.showAutoHide(getActivity(), "请填写完整支付宝信息");
                    return;
                }
                ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), "请确认信息是否有误", "取消", "确认", "新增提醒", null);
                // onEnsure is the only path that submits; onCancel leaves the form as it is so the
                // user can edit and tap again.
                confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onEnsure() {
                        submitAddAlipay(ownerName, cardNo, idCard);
                    }

                    @Override
                    public void onCancel() {

                    }
                });

                // Marked not cancelable before it is shown.
                confirmDialog.setCancelable(false);
                confirmDialog.show();
                break;
        }
    }

    /**
     * Returns the field's text with leading and trailing whitespace removed.
     */
    private String getTrimmedText(EditText edit) {
        return edit.getText().toString().trim();
    }

    /**
     * 提交添加的支付宝
     *
     * @param ownerName 所属人
     * @param cardNo    支付宝账号
     * @param idCard    身份证号
     */
    private void submitAddAlipay(final String ownerName, final String cardNo, String idCard) {
        // Disabled for the whole request so repeated taps cannot send duplicates; both callbacks
        // below enable it again.
        tbFinish.setClickable(false);
        ClientService clientService = RetrofitUtil.createApi(ClientService.class, this);
        // The token and user id come from AppCache, while the type label and the numeric type 3
        // are fixed for this screen. The two null arguments are left unset.
        Call mCall = clientService.addBank(AppCache.getAppToken(getActivity()), AppCache.getUser(this).getId(),
                ownerName, "支付宝", 3, cardNo, null, idCard, null);
        new APIHttpClient<>(this, mCall).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object obj) {
                super.onSYouSuccess(obj);
                baseModel result = (baseModel) obj;
                tbFinish.setClickable(true);
                // Status 1 means success and status 0 shows the server's message. Any other status
                // only enables the button again.
                if (1 == result.getStatus()) {
                    ToastHelper.showAutoHide(getActivity(), "添加支付宝成功");
                    // The response data is cast to AddBank to get the id the server gave the new
                    // entry.
                    AddBank bank = (AddBank) result.getData();
                    MyBanks.BanksBean banksBean = new MyBanks.BanksBean();
                    banksBean.setId(bank.getBankId());
                    // The entry is built locally from the entered values plus the server id, so
                    // the caller can show it without reloading. color holds a drawable resource
                    // id, not a color value.
                    banksBean.setColor(R.drawable.shape_alipay);
                    banksBean.setBank("支付宝");
                    banksBean.setOwner(ownerName);
                    banksBean.setCardNo(cardNo);
                    banksBean.setType(3);
                    setResult(Activity.RESULT_OK, new Intent().putExtra("bank", banksBean));
                    finish();
                } else if (0 == result.getStatus()) {
                    // Concatenating "" always passes a String, so a null message appears as
                    // "null".
                    ToastHelper.showAutoHide(getActivity(), result.getMsg() + "");
                }
            }

            @Override
            public void onFailure(ResultError error, int code) {
                super.onFailure(error, code);
                // Beyond enabling the button again, failure handling is left to the base handler.
                tbFinish.setClickable(true);
            }
        });
    }

}
