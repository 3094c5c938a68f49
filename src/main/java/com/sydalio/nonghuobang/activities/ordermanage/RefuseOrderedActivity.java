/*
 * Lets the user decline an order by choosing one of four reasons and submitting it through
 * declineorder. The reason rows set reasonType and redraw the radio icons through refreshRadios.
 * The submit button turns reasonType into its reason text and calls submitRejection.
 * submitRejection disables the button during the request and, on status 1, returns RESULT_OK and
 * finishes. The layout and click flow match RefuseApplyOrderActivity; only the service method and
 * its argument order differ.
 */
package com.sydalio.nonghuobang.activities.ordermanage;

import android.app.Activity;
import android.content.Context;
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
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.ToastHelper;

import retrofit2.Call;

/**
 * 拒单界面
 */
public class RefuseOrderedActivity extends BaseActivity {

    @BindView(R.id.btn_cancel)
    Button btnCancel;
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
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.iv_4)
    ImageView iv4;

    /**
     * Read from the order_id extra in initView; it is 0 when the extra is missing.
     */
    private long orderId;
    /**
     * 拒单原因。1:与其他订单时间冲突 2:临时有事 3:不符合订单要求 4:其他
     */
    private int reasonType = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_refuse;
    }

    @Override
    public void initView(View v) {
        setStatusBarTransparent();
        orderId = getIntent().getLongExtra("order_id", 0);
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_one, R.id.rl_two, R.id.rl_three, R.id.rl_four, R.id.btn_cancel_order, R.id.btn_cancel
    })
    public void onClick(View view) {
        // Dispatch for the six bound click views; btn_cancel closes without setting a result.
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.rl_one:
                // Tapping the row that is already chosen does nothing, so no redraw happens.
                if (reasonType != 1) {
                    reasonType = 1;
                    refreshRadios();
                }
                break;
            case R.id.rl_two:
                if (reasonType != 2) {
                    reasonType = 2;
                    refreshRadios();
                }
                break;
            case R.id.rl_three:
                if (reasonType != 3) {
                    reasonType = 3;
                    refreshRadios();
                }
                break;
            case R.id.rl_four:
                if (reasonType != 4) {
                    reasonType = 4;
                    refreshRadios();
                }
                break;
            case R.id.btn_cancel_order:
                String type;
                // Maps the code to the text listed in the reasonType comment; the default branch
                // also yields 其他, so type is always assigned before the request.
                switch (reasonType) {
                    case 1:
                        type = "与其他订单时间冲突";
                        break;
                    case 2:
                        type = "临时有事";
                        break;
                    case 3:
                        type = "不符合订单要求";
                        break;
                    case 4:
                        type = "其他";
                        break;
                    default:
                        type = "其他";
                        break;
                }
                submitRejection(type);
                break;
        }
    }

    private void refreshRadios() {

        // The chosen icon gets icon_radio_s and the other three get icon_radio_n; for example,
        // choosing rl_two gives iv1 n, iv2 s, iv3 n, iv4 n.
        switch (reasonType) {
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

    private void submitRejection(String type) {


        // Disabled first so repeated taps cannot send several declines while one is pending; both
        // callbacks enable it again.
        btnCancelOrder.setEnabled(false);
        ClientService service = RetrofitUtil.createApi(ClientService.class, RefuseOrderedActivity.this);

        // declineorder takes the user id before the order id, the reverse of rejectOrder in
        // RefuseApplyOrderActivity.
        Call call = service.declineorder(AppCache.getAppToken(getActivity()), AppCache.getUser(RefuseOrderedActivity.this).getId(), orderId, type);
        new APIHttpClient<>(RefuseOrderedActivity.this, call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object response) {
                super.onSYouSuccess(response);
                baseModel responseBean = (baseModel) response;

                // Enabled again whatever the status, so the user can retry after a status 0 toast.
                btnCancelOrder.setEnabled(true);
                if (responseBean.getStatus() == 1) {
                    ToastHelper.showAutoHide(getActivity(), "拒绝订单成功");
                    // RESULT_OK is set before finish so the caller sees the decline succeeded.
                    setResult(Activity.RESULT_OK);
                    finish();
                } else if (responseBean.getStatus() == 0) {
                    // Concatenating "" shows the text "null" rather than passing a null message to
                    // the toast.
                    ToastHelper.showAutoHide(getActivity(), responseBean.getMsg() + "");
                }

            }

            @Override
            public void onFailure(ResultError error, int code) {
                super.onFailure(error, code);
                // A failed request only restores the button, so submit can be tapped again.
                btnCancelOrder.setEnabled(true);
            }
        });
    }
}
