/*
 * Collects a buyer's name, phone, delivery region and detailed address for a mall product and
 * submits them as an order. The product comes from the "MINE" intent extra read in initView. The
 * region comes back from ChooseCityActivity through onActivityResult under request code 10016 and
 * is kept in deliveryLocation. Tapping the confirm button validates the inputs in a fixed order,
 * then submitOrder sends them with the app token, user id and product price. On status 1 it opens
 * the order list and closes this screen.
 */
package com.sydalio.nonghuobang.activities.mall;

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
import com.sydalio.nonghuobang.beans.MallInfo;
import com.sydalio.nonghuobang.beans.NowLoc;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.views.TileButton;

import retrofit2.Call;

public class BuyInfoActivity extends BaseActivity {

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
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.tb_ensure)
    TileButton tbEnsure;
    /**
     * Product being bought, read from the "MINE" parcelable extra; its id and price are sent with
     * the order.
     */
    private MallInfo.MallProductBean selectedProduct;
    /**
     * Set only from the ChooseCityActivity result; while it is null the confirm button shows a
     * toast instead of submitting.
     */
    private NowLoc deliveryLocation;

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_info;
    }

    @Override
    public void initView(View view) {
        tvToolbarTitle.setText("收货地址");
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        // The product is read here, once, and is not refreshed later; submitOrder reads its id and
        // price from this field.
        selectedProduct = getIntent().getParcelableExtra("MINE");
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_toolbar_left, R.id.tv_location, R.id.tb_ensure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.tv_location:
                // 10016 is the request code that onActivityResult matches to read the chosen
                // "now_loc" back.
                navigator.startActivityForResult(ChooseCityActivity.class, 10016);
                break;
            case R.id.tb_ensure:
                // Checks run in order, and only the first failure is reported: empty name, phone
                // or address first, then phone length, then a missing location. The remark may
                // stay empty.
                if (TextUtils.isEmpty(editName.getText()) ||
                        TextUtils.isEmpty(editPhone.getText()) ||
                        TextUtils.isEmpty(editAddress.getText())) {
                    ToastHelper.showAutoHide(getActivity(), "请填写完整信息");
                } else {
                    // Only the length is checked; a 10-character entry such as "1380013800" is
                    // rejected, while any 11 characters pass.
                    if (editPhone.getText().toString().length() != 11) {
                        ToastHelper.showAutoHide(getActivity(), "请填写正确的手机号码");
                    } else {
                        if (deliveryLocation == null) {
                            ToastHelper.showAutoHide(getActivity(), "请选择收货地址");
                        } else {
                            // Reached only when all three text fields are filled, the phone has 11
                            // characters and a location has been picked.
                            submitOrder();
                        }
                    }
                }
                break;
        }
    }

    private void submitOrder() {
        // Province, city, district and street come from deliveryLocation, while the detailed
        // address is read again from editAddress, so edits the user made after picking the
        // location are the ones sent.
        Call<baseModel> o = RetrofitUtil.createApi(ClientService.class, this).
                saveMallOrder(AppCache.getAppToken(getActivity()), AppCache.getUser(getActivity()).getId(), selectedProduct.getId()
                        , editName.getText().toString(), editPhone.getText().toString(), deliveryLocation.getProvince(),
                        deliveryLocation.getCity(), deliveryLocation.getDistrict(),
                        deliveryLocation.getStreet(), editAddress.getText().toString(),
                        selectedProduct.getPrice(), editRemark.getText().toString());
        new APIHttpClient<baseModel>(this, o).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object o) {
                super.onSYouSuccess(o);
                baseModel str = (baseModel) o;
                // On status 1 the order list opens and this screen closes; on status 0 the server
                // message is shown; any other status leaves the screen as it is with no message.
                if (str.getStatus() == 1) {
                    navigator.startActivity(MyMallOrderActivity.class);
                    finish();
                } else if (str.getStatus() == 0) {
                    // Concatenating with "" makes a String even when getMsg() returns null, which
                    // then shows as the text "null".
                    ToastHelper.showAutoHide(getActivity(), str.getMsg() + "");
                }
            }

            @Override
            public void onFailure(ResultError e, int whereFailure) {
                // Failure handling is left entirely to the base handler; nothing here changes the
                // form, so the user can tap confirm again.
                super.onFailure(e, whereFailure);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves any earlier deliveryLocation and the shown address untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10016:
                    // A result without the extra sets deliveryLocation to null, and submit stays
                    // blocked until another pick succeeds.
                    deliveryLocation = data.getParcelableExtra("now_loc");
                    if (deliveryLocation != null) {
                        tvLocation.setText("" + deliveryLocation.getTotalAddressNoOther());
                        // The detail field is overwritten with the picked location's other part,
                        // replacing whatever the user had typed before.
                        editAddress.setText("" + deliveryLocation.getOther());
                    }
                    break;
            }
        }
    }
}
