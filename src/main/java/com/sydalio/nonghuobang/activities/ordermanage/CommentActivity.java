/*
 * Collects a star rating, a text comment and up to three photos for one order, then sends them to
 * the server as a remark. initView reads the order id from the launching intent. It wires the
 * rating bar and the text watcher so that each change re-runs canSubmit and toggles the upload
 * button through setUploadEnabled. Tapping a photo slot stores selectedImageIndex, requests
 * storage and camera permission, and shows a source sheet that opens the image grid with request
 * code 10003. onActivityResult uses the stored index to pick which photoPath field and ImageView
 * receive the image. submitComment posts everything and, on status 1, opens OrderSuccessActivity
 * and finishes.
 */
package com.sydalio.nonghuobang.activities.ordermanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.utils.GlideImageLoader;
import com.sydalio.nonghuobang.utils.ImageUtils;
import com.sydalio.nonghuobang.utils.JudgeLevelUtils;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.utils.permission.PermissionCallback;
import com.sydalio.nonghuobang.utils.permission.PermissionUtils;
import com.sydalio.nonghuobang.views.TileButton;
import com.sydalio.nonghuobang.views.ratingbar.XLHRatingBar;
import com.sydalio.nonghuobang.views.ActionSheetDialog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;

public class CommentActivity extends BaseActivity {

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
    @BindView(R.id.ratingBar4)
    XLHRatingBar ratingBar;
    @BindView(R.id.tv_judge)
    TextView tvJudge;

    @BindView(R.id.edit_comment)
    EditText editComment;
    @BindView(R.id.tv_text_length)
    TextView tvTextLength;

    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;

    @BindView(R.id.tb_upload)
    TileButton tbUpload;

    /**
     * Mirrors which background tbUpload currently has, so setUploadEnabled swaps the drawable only
     * on a real change. It starts false, so the setUploadEnabled(false) call in initView changes
     * nothing and leaves the layout's own background in place.
     */
    private boolean uploadEnabled = false;
    /**
     * With a value of 1, any non-empty text passes. The same value drives canSubmit, the length
     * counter text and the check on submit, so changing it here changes all three.
     */
    private int minLength = 1;

    /**
     * Written just before checkPermissionAndPick and read only in onActivityResult. It has to keep
     * its value across the round trip to the picker, because it is the only record of which slot
     * was tapped.
     */
    private int selectedImageIndex = 1; // 1, 2, 3 分别代表3张图片

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment;
    }

    /**
     * Both stay 0 when the launching intent carries no such extra. orderId is sent with the remark
     * and passed on to OrderSuccessActivity.
     */
    private long orderId;
    private long farmerId;

    /**
     * Each path stays null until a picture is chosen for its slot, and null is what saveRemark
     * receives for an empty slot. Picking again for the same slot overwrites the earlier value.
     */
    String photoPath1 = null;
    String photoPath2 = null;
    String photoPath3 = null;

    @Override
    public void initView(View view) {

        setStatusBarTransparent();
        initImagePicker();

        orderId = getIntent().getLongExtra("order_id", 0);
        farmerId = getIntent().getLongExtra("farmer_id", 0);

        // Nothing is rated or typed yet, so the button starts disabled.
        setUploadEnabled(false);

        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("评价订单");

        ratingBar = (XLHRatingBar) findViewById(R.id.ratingBar4);
        ratingBar.setCountNum(5);
        // currentTouchIndex is used directly as the score for the label and colour from
        // JudgeLevelUtils. canSubmit reads ratingBar.getCountSelected instead, so the button state
        // follows the bar's own selected count.
        ratingBar.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(int currentTouchIndex) {
                setUploadEnabled(canSubmit());
                tvJudge.setText(JudgeLevelUtils.getLabelForScore(currentTouchIndex));
                tvJudge.setTextColor(getResources().getColor(JudgeLevelUtils.getColorForScore(currentTouchIndex)));
            }
        });

        editComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs after every edit, so the button state and counter always match the current
                // text. For example, empty text with minLength 1 shows the "at least 1" prompt,
                // and typing "ab" shows a count of 2.
                setUploadEnabled(canSubmit());

                if (editComment.getText().toString().length() < minLength) {
                    tvTextLength.setText("至少输入" + minLength + "个字");
                } else {
                    tvTextLength.setText("已输入" + editComment.getText().toString().length() + "个字");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Configures the shared ImagePicker once per initView: no cropping, an 800x800 focus box and
     * 1000x1000 output. GlideImageLoader is the loader the grid uses for thumbnails.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        // Set once here; showImageSourceDialog later changes the same singleton's setSelectLimit from 8 to
        // 1 before each pick.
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

    /**
     * The dialog is built in every case but shown only while the activity is not finishing. It is
     * returned either way.
     */
    private ActionSheetDialog showPhotoDialog(ActionSheetDialog.ListItemClickListener listener, List<String> sheets) {
        ActionSheetDialog dialog = new ActionSheetDialog(this, R.style.transparentFrameWindowStyle,
                listener, sheets);
        if (!isFinishing()) {
            dialog.show();
        }

        return dialog;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handlers through
        // CommentActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_toolbar_left, R.id.iv_one, R.id.iv_two, R.id.iv_three, R.id.tb_upload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            // Checks the text first, then the rating. Each failure shows a toast and breaks
            // without sending anything, so only input passing both checks reaches submitComment.
            case R.id.tb_upload:
                String cmt = editComment.getText().toString();

                if (TextUtils.isEmpty(cmt) || cmt.length() < minLength) {
                    ToastHelper.showAutoHide(CommentActivity.this,
                            "评论至少需输入" + minLength + "个字");
                    break;
                }

                if (ratingBar.getCountSelected() == 0) {
                    ToastHelper.showAutoHide(CommentActivity.this, "请为农户评分");
                    break;
                }

                submitComment(cmt, ratingBar.getCountSelected());

                break;

            // Each slot records its number before the permission request, because the picked image
            // arrives later in onActivityResult with no other sign of which slot asked for it.
            case R.id.iv_one:
                selectedImageIndex = 1;
                checkPermissionAndPick();
                break;

            case R.id.iv_two:
                selectedImageIndex = 2;
                checkPermissionAndPick();
                break;

            case R.id.iv_three:
                selectedImageIndex = 3;
                checkPermissionAndPick();
                break;
        }
    }

    /**
     * True only when the text has at least minLength characters and at least one star is selected.
     * For example, "a" with 0 stars gives false, and "a" with 3 stars gives true.
     */
    private boolean canSubmit() {
        return (!TextUtils.isEmpty(editComment.getText().toString()) &&
                editComment.getText().toString().length() >= minLength &&
                ratingBar.getCountSelected() != 0);
    }


    /**
     * setEnabled is applied on every call. The background changes only when the state flips, as
     * tracked by uploadEnabled.
     */
    private void setUploadEnabled(boolean enabled) {
        tbUpload.setEnabled(enabled);
        if (enabled) {
            if (!uploadEnabled) {
                uploadEnabled = true;
                tbUpload.setBackgroundResource(R.drawable.btn_green_normal);
            }
        } else {
            if (uploadEnabled) {
                uploadEnabled = false;
                tbUpload.setBackgroundResource(R.drawable.shape_with_shadow_dis);
            }
        }
    }

    private void submitComment(String content, int level) {
        // Blocks further taps while the request is in flight. Both the success and failure
        // callbacks restore clickability, so every finished request re-arms the button.
        tbUpload.setClickable(false);

        // Sends the stored token, orderId, the cached user's id, the star count as level, the text
        // and the three photo strings, with null as the last argument.
        Call<baseModel> call =
                RetrofitUtil.createApi(ClientService.class,this).saveRemark(
                        AppCache.getAppToken(getActivity()),
                        orderId,
                        AppCache.getUser(CommentActivity.this).getId(),
                        level,
                        content,
                        photoPath1,
                        photoPath2,
                        photoPath3,
                        null
                );

        new APIHttpClient<baseModel>(CommentActivity.this, call).doRequest(
                new APIHttpResponseHandler<baseModel>() {
                    @Override
                    public void onSYouSuccess(baseModel baseModel) {
                        super.onSYouSuccess(baseModel);

                        tbUpload.setClickable(true);
                        // Status 1 opens OrderSuccessActivity with type 4 and the order id, sets
                        // result -1 (Activity.RESULT_OK), and closes this screen. Status 0 shows
                        // the server's message. Any other status only re-enables the button.
                        if (baseModel.getStatus() == 1) {
                            startActivity(new Intent()
                                    .putExtra("type", 4)
                                    .putExtra("order_id", orderId)
                                    .setClass(getActivity(), OrderSuccessActivity.class));
                            setResult(-1);

                            finish();
                        } else if (baseModel.getStatus() == 0) {
                            ToastHelper.showAutoHide(getActivity(), "" + baseModel.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(ResultError error, int code) {
                        super.onFailure(error, code);
                        tbUpload.setClickable(true);
                    }
                }
        );

    }

    /**
     * The image source sheet appears only after both storage and camera permission are granted. A
     * denial shows a toast and nothing else happens.
     */
    private void checkPermissionAndPick() {
        PermissionUtils.requestStorageAndCamera(this, new PermissionCallback() {
            @Override
            public void onGranted() {
                LogUtils.info("onRequestPermissionSuccess:");
                showImageSourceDialog();
            }

            @Override
            public void onDenied() {
                ToastHelper.showAutoHide(CommentActivity.this, "禁止后该功能无法使用");
            }
        });
    }

    private void showImageSourceDialog() {
        // 展示选择拍照还是相册的页面
        showPhotoDialog(new ActionSheetDialog.ListItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                switch (position) {
                    case 0:
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                        intent.putExtra("TAKE", true);
                        startActivityForResult(intent, 10003);
                        break;
                    case 1:
                        ImagePicker.getInstance().setSelectLimit(1);
                        intent = new Intent(getActivity(), ImageGridActivity.class);
                        startActivityForResult(intent, 10003);
                        break;
                }
            }
        }, Arrays.asList(getResources().getStringArray(R.array.take_picture)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only result code 1004 for request 10003 with non-null data. Any other result,
        // such as a cancelled pick, leaves the slots unchanged.
        if (resultCode == 1004 && data != null && requestCode == 10003) {

            ArrayList<ImageItem> images = (ArrayList<ImageItem>)data.getSerializableExtra("extra_result_items");

            if (images != null) {
                ImageItem imageItem;
                // Only the first item is used, since the limit was set to 1. Slot 1 fills ivOne
                // and reveals ivTwo, slot 2 fills ivTwo and reveals ivThree, and slot 3 is the
                // last, so slots open in order.
                switch (selectedImageIndex) {
                    case 1:
                        imageItem = images.get(0);
                        photoPath1 = ImageUtils.getImageHexString(imageItem.path);
                        Glide.with(getApplicationContext()).load(images.get(0).path).into(ivOne);
                        ivTwo.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        imageItem = images.get(0);
                        photoPath2 = ImageUtils.getImageHexString(imageItem.path);
                        Glide.with(getApplicationContext()).load(images.get(0).path).into(ivTwo);
                        ivThree.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        imageItem = images.get(0);
                        photoPath3 = ImageUtils.getImageHexString(imageItem.path);
                        Glide.with(getApplicationContext()).load(images.get(0).path).into(ivThree);
                        break;
                }
            }

        }

    }
}
