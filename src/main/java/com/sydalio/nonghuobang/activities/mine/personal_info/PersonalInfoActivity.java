/*
 * Shows and edits the signed-in farmer's profile. initView calls loadData, which takes the cached
 * user id and fetches the account from the server. The response handler stores the account in
 * personAccount and fills in the avatar, the name, a masked phone number, the QR-code entry and
 * the authentication row. Row clicks go through onViewClicked, and most of them open an editor
 * screen with its own request code only after the account has loaded. Tapping the avatar asks for
 * permissions, shows a camera-or-gallery sheet, and uploads the picked image. onActivityResult
 * then updates the name directly or reloads the whole profile, depending on which screen returned.
 */
package com.sydalio.nonghuobang.activities.mine.personal_info;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.beans.MyPersonAccount;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.utils.CircleBorderTransform;
import com.sydalio.nonghuobang.utils.DensityUtils;
import com.sydalio.nonghuobang.utils.ImageUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.utils.permission.PermissionCallback;
import com.sydalio.nonghuobang.utils.permission.PermissionUtils;
import com.sydalio.nonghuobang.views.ActionSheetDialog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;

/**
 * 个人信息界面
 */
public class PersonalInfoActivity extends BaseActivity {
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
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_qr_code)
    TextView tvQrCode;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_examine)
    TextView tvExamine;
    @BindView(R.id.rl_examine)
    RelativeLayout rlExamine;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    /**
     * Stays null until the first successful profile response, so onViewClicked checks it before
     * opening the name, QR-code, location or authentication screens.
     */
    private MyPersonAccount personAccount;
    /**
     * Only a farmer flag of 3 sets this to false, and no code here sets it back. While false, it
     * stops the authentication row from opening its screen.
     */
    private boolean canAuthenticate = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    public void initView(View v) {
        // 透明状态栏
        setStatusBarTransparent();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("个人信息");
        // Returning OK from the location or authentication screen also calls loadData, so every
        // refresh uses this same request.
        loadData();
    }

    /**
     * 加载页面数据
     */
    private void loadData() {
        // The id comes from the user cached in AppCache, not from anything passed in the intent.
        long farmerId = AppCache.getUser(getActivity()).getId();
        requestPersonalInfo(farmerId);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void initData(Context mContext, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the click handler to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * 获得个人信息
     */
    private void requestPersonalInfo(long id) {
        // The request carries the app token and the farmer id, and its result is delivered to the
        // handler built below.
        Call call = RetrofitUtil.createApi(ClientService.class, this).myPersonAccount(AppCache.getAppToken(getActivity()), id);
        APIHttpClient httpClient = new APIHttpClient(this, call);
        APIHttpResponseHandler handler = new APIHttpResponseHandler() {

            @Override
            public void onSYouSuccess(Object response) {
                super.onSYouSuccess(response);
                baseModel data = (baseModel) response;
                // Status 1 fills the screen, and status 0 shows the server message. Any other
                // status leaves the screen unchanged.
                if (data.getStatus() == 1) {
                    personAccount = (MyPersonAccount) data.getData();
                    // The stored head image value is appended to the image base URL, giving Glide
                    // a full address to load.
                    loadHeadImage(com.sydalio.nonghuobang.request.ServerUrls.imageUrl() + personAccount.getFarmer().getHeadImg());
                    String name = personAccount.getFarmer().getName();
                    // A null name is replaced with an empty string before it is displayed.
                    name = name == null ? "" : name;
                    tvName.setText(name);
                    // Concatenating with an empty string turns the phone value into text whatever
                    // its declared type.
                    String phone = personAccount.getFarmer().getPhone() + "";
                    if (phone.length() == 11) {
                        // Eleven-character numbers keep the first three and last four digits, so
                        // 13812345678 becomes 138****5678. Any other length is shown unmasked.
                        String encodePhoneStr = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
                        tvPhone.setText(encodePhoneStr);
                    } else {
                        tvPhone.setText(phone);
                    }
                    // Only farmers of type 2 see the QR-code entry, and it is hidden for all other
                    // types.
                    if (personAccount.getFarmer().getType() == 2) {
                        tvQrCode.setVisibility(View.VISIBLE);
                    } else {
                        tvQrCode.setVisibility(View.GONE);
                    }
                    // 根据认证状态设置认证栏
                    if (personAccount.getFarmer().getFlag() == 4) {
                        showExamineArrow();
                    } else {
                        // Flags 1 and 2 add the forward arrow just as flag 4 does. Flag 3 instead
                        // stops the row from opening the authentication screen.
                        switch (personAccount.getFarmer().getFlag()) {
                            case 1:
                                showExamineArrow();
                                break;
                            case 2:
                                showExamineArrow();
                                break;
                            case 3:
                                canAuthenticate = false;
                                break;
                            default:
                                break;
                        }
                        String authentication = "";
                        tvExamine.setText("" + authentication);
                    }
                } else if (data.getStatus() == 0) {
                    // Shows the server's message as a short toast.
                    ToastHelper.showAutoHide(getActivity(), "" + data.getMsg());
                }
            }
        };
        httpClient.doRequest(handler);
    }

    /**
     * 显示认证提示小箭头
     */
    private void showExamineArrow() {
        Drawable nav_forward_icon = getResources().getDrawable(R.drawable.icon_forward);
        // setCompoundDrawables uses the bounds set on the drawable, so they are set to its minimum
        // size before it is placed to the right of the text.
        nav_forward_icon.setBounds(0, 0, nav_forward_icon.getMinimumWidth(), nav_forward_icon.getMinimumHeight());
        tvExamine.setCompoundDrawables(null, null, nav_forward_icon, null);
        // The gap between the text and the arrow is 10dp, converted to pixels for the current
        // screen density.
        tvExamine.setCompoundDrawablePadding(DensityUtils.dpToPx(getActivity(), 10.0F));
    }

    /**
     * 展示头像
     */
    private void loadHeadImage(String url) {
        // 头像
        Glide.with(getApplicationContext()).load(url)
                .error(R.drawable.sculpture_default_big_r)
                .transform(new CircleBorderTransform(getActivity()))
                .into(ivHead);
    }

    /**
     * All six clickable views are routed here and dispatched by view id.
     */
    @OnClick({R.id.iv_toolbar_left, R.id.rl_name, R.id.tv_qr_code, R.id.tv_location, R.id.rl_examine, R.id.rl_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.rl_name:
                if (personAccount != null) {
                    // The current name is passed under the extra "key", and the edited name comes
                    // back under the same key with request code 10014.
                    startActivityForResult(new Intent(getActivity(), ChangeNameActivity.class)
                                    .putExtra("key", personAccount.getFarmer().getName()),
                            10014);
                }
                break;
            case R.id.tv_qr_code:
                if (personAccount != null) {
                    // Opens the QR-code screen with the farmer object and expects no result back.
                    startActivity(new Intent()
                            .setClass(getActivity(), QRCodeActivity.class)
                            .putExtra("farmer", personAccount.getFarmer()));
                }
                break;
            case R.id.tv_location:
                if (personAccount != null) {
                    // When this screen returns OK under request code 10016, the whole profile is
                    // reloaded.
                    startActivityForResult(new Intent(getActivity(), LocationActivity.class)
                                    .putExtra("farmer", personAccount.getFarmer()),
                            10016);
                }
                break;
            case R.id.rl_examine:
                // Opens only after the data has loaded and while the farmer flag has not been 3.
                if (personAccount != null && canAuthenticate) {
                    startActivityForResult(new Intent(getActivity(), IdentityAuthenticationActivity.class)
                            .putExtra("farmer", personAccount.getFarmer()), 10025);
                }
                break;
            case R.id.rl_head:
                // The avatar row does not need loaded data and goes straight to the permission
                // request.
                requestCameraPermission();
                break;
            default:
                break;
        }
    }

    /**
     * 获得相机权限
     */
    private void requestCameraPermission() {
        // The photo dialog appears only after storage and camera access are granted, and a denial
        // just shows a toast.
        PermissionUtils.requestStorageAndCamera(this, new PermissionCallback() {
            @Override
            public void onGranted() {
                showPickPhotoDialog();
            }

            @Override
            public void onDenied() {
                ToastHelper.showAutoHide(PersonalInfoActivity.this, "禁止后该功能无法使用");
            }
        });
    }

    /**
     * 选择拍照或选择图片
     */
    private void showPickPhotoDialog() {
        // ListView的iterm点击事件
        OnOperItemClickL onOperItemClickL = new OnOperItemClickL();
        // The sheet's options come from the take_picture string array, and positions 0 and 1 are
        // handled by OnOperItemClickL.
        showActionSheet(onOperItemClickL, Arrays.asList(this.getResources().getStringArray(R.array.take_picture)));
    }

    /**
     * 返回ActionSheetDialog
     */
    private ActionSheetDialog showActionSheet(ActionSheetDialog.ListItemClickListener oItemClickL, List<String> strings) {
        ActionSheetDialog dialog = new ActionSheetDialog(this, R.style.transparentFrameWindowStyle,
                oItemClickL, strings);
        // The dialog is not shown if the activity is already finishing, so a late permission
        // callback opens no window over a closing screen. The dialog is still returned either way.
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    /**
     * ListView 的 item点击事件
     */
    class OnOperItemClickL implements ActionSheetDialog.ListItemClickListener {
        public OnOperItemClickL() {
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 opens the picker straight into the camera through the TAKE extra, and
            // position 1 opens the image grid. Both share request code 10003.
            switch (position) {
                case 0: { // 拍照
                    // The picker is a shared singleton, so the one-image limit is set again before
                    // each launch.
                    ImagePicker.getInstance().setSelectLimit(1);
                    Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                    intent.putExtra("TAKE", true); // 直接打开相机
                    startActivityForResult(intent, 10003);
                    break;
                }
                case 1: { // 图库相册
                    ImagePicker.getInstance().setSelectLimit(1);
                    Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                    startActivityForResult(intent, 10003);
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked images come back under extra_result_items, and only the first one is uploaded.
        // This check runs whatever the result code is, and an empty list does nothing.
        if (data != null && requestCode == 10003) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null && images.size() > 0) {
                String path = images.get(0).path;
                uploadHead(path);
            }
        }
        // 从其他页面返回
        if (resultCode == RESULT_OK) {
            // Only OK results are handled here. Request code 10003 also reaches this switch but
            // falls to the default case.
            switch (requestCode) {
                case 10014:
                    // The new name is shown directly, without reloading from the server.
                    String changeName = data.getStringExtra("key");
                    if (changeName != null) {
                        tvName.setText(changeName);
                    }
                    break;
                case 10016:
                    // Location and authentication changes reload the whole profile from the
                    // server.
                    loadData();
                    break;
                case 10025:
                    loadData();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 上传头像
     */
    private void uploadHead(final String path) {
        // The progress indicator is hidden again in both the success and the failure callback.
        showProgress();
        // The image file at path is sent as a hex string, together with the token and the user id.
        Call call = RetrofitUtil.createApi(ClientService.class, this)
                .updateFarmerInfo(AppCache.getAppToken(getActivity()), Long.valueOf(AppCache.getUser(this).getId()), ImageUtils.getImageHexString(path));
        APIHttpClient httpClient = new APIHttpClient(this, call);
        APIHttpResponseHandler handler = new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object result) {
                super.onSYouSuccess(result);
                baseModel response = (baseModel) result;
                hideProgress();
                if (response.getStatus() == 1) {
                    ToastHelper.showAutoHide(getActivity(), "头像修改成功");
                    // On success the avatar is redrawn from the local file path, not from the
                    // server URL.
                    loadHeadImage(path);
                } else if (response.getStatus() == 0) {
                    ToastHelper.showAutoHide(getActivity(), "" + response.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError error, int showMsg) {
                super.onFailure(error, showMsg);
                hideProgress();
            }
        };
        httpClient.doRequest(handler);
    }

}
