/*
 * Gathers feedback text, a contact phone number and up to three optional images, then posts them
 * to the server. Tapping an image slot asks for storage and camera permission. It records the
 * slot, offers camera or gallery in an action sheet, and launches ImageGridActivity with request
 * code 10003. onActivityResult shows the first picked image in the recorded slot. It also stores
 * the string from ImageUtils.getImageHexString for that image in the slot's field. Submitting
 * needs both text fields filled and sends the three image fields as they stand, null where no
 * image was picked. Success shows a thank-you toast and closes the screen.
 */
package com.sydalio.nonghuobang.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sydalio.nonghuobang.AppSession;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.utils.GlideImageLoader;
import com.sydalio.nonghuobang.utils.ImageUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.utils.AppLog;
import com.sydalio.nonghuobang.utils.permission.PermissionCallback;
import com.sydalio.nonghuobang.utils.permission.PermissionUtils;
import com.sydalio.nonghuobang.views.ActionSheetDialog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;

public class FeedBackActivity extends BaseActivity {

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
    @BindView(R.id.edit_feed_back)
    EditText editFeedBack;
    @BindView(R.id.edit_feed_back_phone)
    EditText editFeedBackPhone;
    @BindView(R.id.iv_feed_one)
    ImageView ivFeedOne;
    @BindView(R.id.iv_feed_two)
    ImageView ivFeedTwo;
    @BindView(R.id.iv_feed_three)
    ImageView ivFeedThree;

    /**
     * The pick result does not say which slot started it, so the slot is remembered here between
     * pickImage and onActivityResult.
     */
    private int selectedSlot = 1;

    /**
     * Holds the most recent picker result; only its first item is used.
     */
    private ArrayList<ImageItem> selectedImages = null;

    /**
     * One value per image slot, sent as-is on submit. Each stays null until an image is picked,
     * and picking again for the same slot overwrites it.
     */
    private String feedImagePathOne;
    private String feedImagePathTwo;
    private String feedImagePathThree;

    @Override
    public int getLayoutId() {
        return R.layout.acitivity_feed_back;
    }

    @Override
    public void initView(View contentView) {
        setStatusBarTransparent();

        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("意见反馈");

        // The right toolbar text acts as the submit button; its clicks reach onClick.
        tvToolbarRight.setText("提交");
        tvToolbarRight.setTextColor(getResources().getColor(R.color.text_color_1));

        configImagePicker();
    }

    /**
     * ImagePicker is a shared singleton, so these settings last beyond this screen. The limit of 8
     * set here is lowered to 1 before each launch in showPickDialog.
     */
    private void configImagePicker() {

        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(8);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }


    @Override
    public void initData(Context context, Bundle extroInfo) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_toolbar_left, R.id.tv_toolbar_right,R.id.iv_feed_one, R.id.iv_feed_two, R.id.iv_feed_three})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.tv_toolbar_right:
                String content = editFeedBack.getText().toString();
                String phone = editFeedBackPhone.getText().toString();

                // Both the feedback text and the phone are required; the images are not.
                if (TextUtils.isEmpty(content) || TextUtils.isEmpty(phone)) {
                    ToastHelper.showAutoHide(FeedBackActivity.this, "请填写完整信息再提交");
                } else {
                    submitFeedback(content,phone);
                }

                break;

            case R.id.iv_feed_one:

                pickImage(1);
                break;
            case R.id.iv_feed_two:
                pickImage(2);
                break;
            case R.id.iv_feed_three:
                pickImage(3);
                break;

        }
    }

    /**
     * The slot is recorded only once permission is granted, so a denied request leaves the
     * previous slot in place.
     */
    private void pickImage(final int slot) {
        PermissionUtils.requestStorageAndCamera(FeedBackActivity.this, new PermissionCallback() {
            @Override
            public void onGranted() {
                AppLog.d("onRequestPermissionSuccess:");
                selectedSlot = slot;
                showPickDialog();
            }

            @Override
            public void onDenied() {
                ToastHelper.showAutoHide(FeedBackActivity.this, "禁止后该功能无法使用");
            }
        });
    }

    private void showPickDialog() {
        showActionSheet(new ActionSheetDialog.ListItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the entries of R.array.take_picture. Position 0 launches the
                // picker with the "TAKE" extra set to true, and position 1 launches it without
                // that extra.
                switch (position) {
                    case 0:
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                        intent.putExtra("TAKE", true);
                        // 10003 is the request code onActivityResult checks for.
                        startActivityForResult(intent, 10003);
                        break;
                    case 1:
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent i = new Intent(getActivity(), ImageGridActivity.class);
                        startActivityForResult(i, 10003);

                        break;
                }
            }
        }, Arrays.asList(getResources().getStringArray(R.array.take_picture)));
    }

    private void submitFeedback(String content, String phone) {

        // The request carries the cached token, user id, text, phone and the three image fields.
        Call<baseModel> call = RetrofitUtil.createApi(ClientService.class, FeedBackActivity.this).saveFeedback(AppSession.AppCache.getAppToken(getActivity()),AppSession.AppCache.getUser(FeedBackActivity.this).getId(),content,phone,feedImagePathOne,feedImagePathTwo,feedImagePathThree);

        new APIHttpClient<baseModel>(FeedBackActivity.this, call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object responseData) {
                super.onSYouSuccess(responseData);

                baseModel result = (baseModel) responseData;
                // Status 1 thanks the user and closes the screen. Status 0 shows the server's
                // message and keeps the form for another try.
                if (result.getStatus() == 1) {

                    ToastHelper.showAutoHide(FeedBackActivity.this, "感谢您的宝贵意见，我们会根据您的反馈进行改进");
                    finish();

                } else if (result.getStatus() == 0) {
                    ToastHelper.showAutoHide(FeedBackActivity.this, "" + result.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError resultError, int responseCode) {
                // Failures get only the base handler's behaviour, and the form stays open.
                super.onFailure(resultError, responseCode);
            }
        });
    }

    private ActionSheetDialog showActionSheet(ActionSheetDialog.ListItemClickListener listener, List<String> actions) {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this, R.style.transparentFrameWindowStyle, listener, actions);
        // No dialog is shown while the activity is finishing, but the dialog is still returned.
        if (!isFinishing()) {
            actionSheetDialog.show();
        }
        return actionSheetDialog;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // data is null when the user leaves the picker without choosing, and then no slot changes.
        if (data != null && requestCode == 10003) {
            // "extra_result_items" is the key under which the picker returns the chosen ImageItem
            // list.
            selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

            if (selectedImages != null && selectedImages.size() > 0) {
                // With the select limit at 1, only the first image matters. Glide loads it into
                // the slot's view, and its converted string is kept for upload.
                switch (selectedSlot) {
                    case 1:
                        Glide.with(getApplicationContext()).load(selectedImages.get(0).path).into(ivFeedOne);
                        feedImagePathOne = ImageUtils.getImageHexString(selectedImages.get(0).path);
                        break;

                    case 2:
                        Glide.with(getApplicationContext()).load(selectedImages.get(0).path).into(ivFeedTwo);
                        feedImagePathTwo = ImageUtils.getImageHexString(selectedImages.get(0).path);
                        break;

                    case 3:
                        Glide.with(getApplicationContext()).load(selectedImages.get(0).path).into(ivFeedThree);
                        feedImagePathThree = ImageUtils.getImageHexString(selectedImages.get(0).path);
                        break;
                }


            }
        }
    }
}
