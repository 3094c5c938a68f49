/*
 * Shows a farmer's two ID-card photos, lets the user replace either one, and submits them. The
 * "farmer" parcelable supplies the picture names, which are loaded after the server image URL.
 * Tapping an image records its slot in pickTarget and asks for storage and camera permission. It
 * then offers camera or gallery in an action sheet, and both choices start ImageGridActivity with
 * request code 10003. onActivityResult shows the picked file in that slot and stores its
 * ImageUtils hex string, and the reset button sends both strings through updateFarmerInfo.
 */
package com.sydalio.nonghuobang.activities.mine.personal_info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.beans.Farmer;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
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

public class IdentityAuthenticationActivity extends BaseActivity {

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
    @BindView(R.id.tv_text_info)
    TextView tvTextInfo;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.btn_reset)
    Button btnReset;
    /**
     * Slot for the next picker result: 1 for iv1 (front), 2 for iv2 (back). It is set in
     * onViewClicked and read in onActivityResult, so the result goes to the image tapped last; any
     * other value matches no case and the picked image is dropped.
     */
    private int pickTarget;
    /**
     * Holds ImageUtils.getImageHexString of the picked front image, not a file path; it stays null
     * until a front image is picked and is passed unchanged to updateFarmerInfo.
     */
    private String idCardFrontPath;
    /**
     * Same as idCardFrontPath, for the back image in iv2.
     */
    private String idCardBackPath;
    /**
     * Chooses the slot-1 placeholder in onActivityResult; initView sets it to false, which selects
     * the ID-card front placeholder.
     */
    private boolean isBusinessLicense;

    @Override
    public int getLayoutId() {
        return R.layout.activity_identity_authentication;
    }

    @Override
    public void initView(View layoutView) {
        setStatusBarTransparent();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("身份信息");
        // The "farmer" extra is required: getParcelableExtra returns null when it is absent, and
        // the Glide calls below would then throw a NullPointerException.
        Farmer farmerInfo = getIntent().getParcelableExtra("farmer");
        farmerInfo.getType();
        isBusinessLicense = false;
        tvTextInfo.setText("请拍摄/上传您的身份证信息");
        // The image address is the server image base URL plus the stored picture name; the bundled
        // ID-card drawable shows while it loads.
        Glide.with(getApplicationContext())
                .load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl() + farmerInfo.getIdCardPic1())
                .placeholder(R.drawable.pic_id_card_z)
                .into(iv1);
        Glide.with(getApplicationContext())
                .load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl() + farmerInfo.getIdCardPic2())
                .placeholder(R.drawable.pic_id_card_f)
                .into(iv2);
    }

    @Override
    public void initData(Context mContext, Bundle savedState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_toolbar_left, R.id.iv_1, R.id.iv_2, R.id.btn_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.iv_1:
                // The slot is recorded before the permission request because the picked image
                // arrives later in onActivityResult, which reads pickTarget to know where it goes.
                pickTarget = 1;
                requestPickPermission();
                break;
            case R.id.iv_2:
                pickTarget = 2;
                requestPickPermission();
                break;
            case R.id.btn_reset:
                // Submits whatever hex strings are held, so a slot the user never picked is sent
                // as null.
                submitAuthentication();
                break;

        }
    }

    private void submitAuthentication() {
        showProgress();
        Call<baseModel> farmerInfo = null;
        farmerInfo = RetrofitUtil
                .createApi(ClientService.class, this)
                .updateFarmerInfo(
                        AppCache.getAppToken(getActivity()),
                        AppCache.getUser(this).getId(),
                        idCardFrontPath,
                        idCardBackPath);
        APIHttpClient<baseModel> httpClient = new APIHttpClient<>(this, farmerInfo);
        httpClient.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object rspObj) {
                super.onSYouSuccess(rspObj);
                baseModel baseModel = (baseModel) rspObj;
                hideProgress();
                // Status 1 returns RESULT_OK with no data and closes; status 0 shows the server
                // message, and any other status only hides the progress.
                if (baseModel.getStatus() == 1){
                    ToastHelper.showAutoHide(getActivity(),"提交成功");
                    setResult(RESULT_OK);
                    finish();
                }else if (baseModel.getStatus() == 0){
                    ToastHelper.showAutoHide(getActivity(), "" + baseModel.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError error, int status) {
                super.onFailure(error, status);
                hideProgress();

            }
        });
    }


    private void requestPickPermission() {
        // Camera and storage are both requested because the sheet offers both the camera and the
        // gallery; the sheet opens only after both are granted.
        PermissionUtils.requestStorageAndCamera(this, new PermissionCallback() {
            @Override
            public void onGranted() {
                showPickOptions();

            }

            @Override
            public void onDenied() {
                ToastHelper.showAutoHide(IdentityAuthenticationActivity.this, "禁止后该功能无法使用");
            }
        });

    }


    private void showPickOptions() {
        showOptionsDialog(new ActionSheetDialog.ListItemClickListener() {
                              @Override
                              public void onItemClick(AdapterView<?> parent, View view, int
                                      position, long id) {
                                  // Positions follow the order of R.array.take_picture: 0 starts
                                  // the picker in camera mode with "TAKE" true, 1 opens the
                                  // gallery. Both use request code 10003, so onActivityResult
                                  // handles them the same way.
                                  switch (position) {
                                      case 0:
                                          //choose camera
                                          ImagePicker.getInstance().setSelectLimit(1);
                                          Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                                          intent.putExtra("TAKE", true);
                                          startActivityForResult(intent, 10003);
                                          break;
                                      case 1:
                                          //choose photo
                                          ImagePicker.getInstance().setSelectLimit(1);
                                          Intent intent1 = new Intent(getActivity(), ImageGridActivity.class);
                                          startActivityForResult(intent1, 10003);
                                          break;
                                      default:
                                          break;
                                  }

                              }
                          }
                , Arrays.asList(getResources().getStringArray(R.array.take_picture))
        );
    }

    private ActionSheetDialog showOptionsDialog(ActionSheetDialog.ListItemClickListener listener, List<String> buttonStrings) {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this, R.style.transparentFrameWindowStyle, listener, buttonStrings);
        // Showing a dialog on a finishing activity can throw a BadTokenException, so it is shown
        // only while the activity is alive; the dialog is still built and returned.
        if (!isFinishing()) {
            actionSheetDialog.show();

        }
        return actionSheetDialog;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns null data; the slot keeps its previous image and hex string.
        if (data == null) return;
        if (requestCode == 10003) {
            // "extra_result_items" is the picker's list of ImageItem; an empty or missing list
            // means nothing was picked and nothing changes.
            ArrayList<ImageItem> bitmapList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");//只能选一张
            if (bitmapList != null && bitmapList.size() > 0) {
                switch (pickTarget) {
                    case 1:
                        if (isBusinessLicense)
                            Glide.with(getApplicationContext()).load(bitmapList.get(0).path)
                                    .placeholder(R.drawable.pic_yyzh)
                                    .into(iv1);
                        else
                            Glide.with(getApplicationContext()).load(bitmapList.get(0).path)
                                    .placeholder(R.drawable.pic_id_card_z)
                                    .into(iv1);
                        // The path is used only for display; what updateFarmerInfo sends is this
                        // hex string of the same file.
                        idCardFrontPath = ImageUtils.getImageHexString(bitmapList.get(0).path);
                        break;
                    case 2:
                        Glide.with(getApplicationContext()).load(bitmapList.get(0).path)
                                .placeholder(R.drawable.pic_id_card_f)
                                .into(iv2);
                        idCardBackPath = ImageUtils.getImageHexString(bitmapList.get(0).path);
                        break;

                }
            }
        }
    }

}
