/*
 * Lets the user pick one of four reasons and cancel an order through the server. initView reads
 * the order id from the launching intent. Taps on the four reason rows update selectedReasonIndex
 * and redraw the radio icons through updateRadioIcons. The confirm button maps that index to a
 * reason text and passes it to cancelOrder2. cancelOrder2 disables the confirm button during the
 * request and, on a success status, opens OrderSuccessActivity, returns RESULT_OK and closes.
 */
package com.sydalio.nonghuobang.activities.ordermanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.utils.ToastHelper;

import retrofit2.Call;

public class CancelActivity extends BaseActivity {


    @BindView(R.id.rl_one)
    RelativeLayout rlOne;
    @BindView(R.id.rl_two)
    RelativeLayout rlTwo;
    @BindView(R.id.rl_three)
    RelativeLayout rlThree;
    @BindView(R.id.rl_four)
    RelativeLayout rlFour;
    @BindView(R.id.btn_cancel_order)
    Button btnCancelOrder;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.iv_4)
    ImageView iv4;

    // 拒绝理由index，1，2，3，4
    private int selectedReasonIndex = 1;
    private long orderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancel;
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        // A missing "order_id" extra yields 0, and that value is sent unchanged in the cancel
        // request.
        orderId = getIntent().getLongExtra("order_id", 0);
    }

    @Override
    public void initData(Context activity, Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the @BindView fields that onClick, updateRadioIcons
        // and cancelOrder2 rely on.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_one, R.id.rl_two, R.id.rl_three, R.id.rl_four, R.id.btn_cancel_order, R.id.btn_cancel})
    public void onClick(View view) {
        // Reason rows only change the selection. The guard skips the redraw when the tapped row is
        // already chosen; for example, tapping row 2 while the index is 2 does nothing.
        switch (view.getId()) {
            case R.id.rl_one:
                if (selectedReasonIndex != 1) {
                    selectedReasonIndex = 1;
                    updateRadioIcons();
                }
                break;
            case R.id.rl_two:
                if (selectedReasonIndex != 2) {
                    selectedReasonIndex = 2;
                    updateRadioIcons();
                }
                break;
            case R.id.rl_three:
                if (selectedReasonIndex != 3) {
                    selectedReasonIndex = 3;
                    updateRadioIcons();
                }
                break;
            case R.id.rl_four:
                if (selectedReasonIndex != 4) {
                    selectedReasonIndex = 4;
                    updateRadioIcons();
                }
                break;
            case R.id.btn_cancel_order:

                // The default text equals case 4's, so an index outside 1 to 4 would still send
                // the fourth reason.
                String reason = "其他";
                // Maps the index to the reason text sent to the server; for example, index 3 sends
                // the third label.
                switch (selectedReasonIndex) {
                    case 1:
                        reason = "与其他订单时间冲突";
                        break;
                    case 2:
                        reason = "临时有事";
                        break;
                    case 3:
                        reason = "不符合订单要求";
                        break;
                    case 4:
                        reason = "其他";
                        break;
                }
                cancelOrder2(reason);
                break;
            case R.id.btn_cancel:
                // Closes without a request, leaving the activity result at the platform default.
                finish();
                break;
        }
    }


    /**
     * Sets exactly one of the four icons to the selected drawable and the rest to the unselected
     * one. Until the first change, the icons show whatever the layout declares.
     */
    private void updateRadioIcons() {
        switch (selectedReasonIndex) {
            case 1:
                iv1.setImageResource(R.drawable.icon_radio_s);
                iv2.setImageResource(R.drawable.icon_radio_n);
                iv3.setImageResource(R.drawable.icon_radio_n);
                iv4.setImageResource(R.drawable.icon_radio_n);
                break;
            case 2:
                iv1.setImageResource(R.drawable.icon_radio_n);
                iv2.setImageResource(R.drawable.icon_radio_s);
                iv3.setImageResource(R.drawable.icon_radio_n);
                iv4.setImageResource(R.drawable.icon_radio_n);
                break;
            case 3:
                iv1.setImageResource(R.drawable.icon_radio_n);
                iv2.setImageResource(R.drawable.icon_radio_n);
                iv3.setImageResource(R.drawable.icon_radio_s);
                iv4.setImageResource(R.drawable.icon_radio_n);
                break;
            case 4:
                iv1.setImageResource(R.drawable.icon_radio_n);
                iv2.setImageResource(R.drawable.icon_radio_n);
                iv3.setImageResource(R.drawable.icon_radio_n);
                iv4.setImageResource(R.drawable.icon_radio_s);
                break;
        }
    }

    private void cancelOrder2(String reason) {

        // Disabled until a response or failure arrives, so repeated taps cannot send overlapping
        // cancel requests.
        btnCancelOrder.setEnabled(false);
        ClientService employeeClient = RetrofitUtil.createApi(ClientService.class, this);
        // Sends the cached token, the order id, the cached user's id and the chosen reason text.
        Call<baseModel> call = employeeClient.cancelOrder(AppCache.getAppToken(getActivity()), orderId, AppCache.getUser(this).getId(), reason);


        APIHttpClient<baseModel> client = new APIHttpClient<>(this, call);

        client.doRequest(new APIHttpResponseHandler<baseModel>() {
            @Override
            public void onSYouSuccess(baseModel o) {
                super.onSYouSuccess(o);
                btnCancelOrder.setEnabled(true);
                // Status 1 opens OrderSuccessActivity with type 6 and the order id, then reports
                // RESULT_OK and finishes. Status 0 shows the server message, where + "" turns a
                // null message into the text null. Any other status only re-enables the button.
                if (o.getStatus() == 1) {
                    startActivity(new Intent().putExtra("type", 6).putExtra("order_id", orderId).setClass(getActivity(), OrderSuccessActivity.class));
                    setResult(RESULT_OK);
                    finish();
                } else if (o.getStatus() == 0) {
                    ToastHelper.showAutoHide(getActivity(), o.getMsg() + "");
                }
            }

            @Override
            public void onFailure(ResultError error, int resourceId) {
                super.onFailure(error, resourceId);
                // Re-enabling on failure lets the user retry; reporting the failure is left to the
                // superclass handler.
                btnCancelOrder.setEnabled(true);
            }
        });
    }
}
