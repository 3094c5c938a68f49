/*
 * Shows an order summary read from the launching Intent, collects a complaint text and up to three
 * photos, and posts them to the server. initView fills the header and watches the text, so the
 * submit button is enabled once the comment reaches minLength characters. Each of the three image
 * slots runs a permission check, then an action sheet, then the picker grid. The picker result
 * lands in onActivityResult, which stores it in selectedImages and previews it; submitComplaint
 * later reads that same list to build the image strings. A server status of 1 sets RESULT_OK and
 * closes the screen.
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
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.permission.PermissionCallback;
import com.sydalio.nonghuobang.utils.permission.PermissionUtils;
import com.sydalio.nonghuobang.views.ActionSheetDialog;
import com.sydalio.nonghuobang.views.TileButton;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;

/*
投诉
 */
public class ComplaintActivity extends BaseActivity {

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
    @BindView(R.id.tv_order_content)
    TextView tvOrderContent;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_date)
    TextView tvDate;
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
     * Order being complained about, sent as the order in saveComplain; 0 when the launching Intent
     * has no order_id extra.
     */
    private long orderId;
    private long farmerId;
    /**
     * Last enable state whose background setUploadEnabled applied, so the background is swapped
     * only when the state actually changes.
     */
    private boolean uploadEnabled = false;
    /**
     * Images returned by the picker; stays null until the first result arrives and is replaced
     * whole on each later result.
     */
    private ArrayList<ImageItem> selectedImages = null;
    private List<String> selectedTags;
    /**
     * Minimum comment length shared by validation, the length hint and the toast text.
     */
    private int minLength = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_complaint;
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        initImagePicker();

        // Missing extras fall back to 0.
        orderId = getIntent().getLongExtra("order_id", 0);
        farmerId = getIntent().getLongExtra("farmer_id", 0);
        getIntent().getStringExtra("job_type");
        setUploadEnabled(false);
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("投诉");

        Intent intent = getIntent();
        // String concatenation turns a missing string extra into the text null; for example, job
        // A, crop B and area 3.5 give A/B/3.5亩.
        tvOrderContent.setText(intent.getStringExtra("job_type") + "/" + intent.getStringExtra("crop_type") +
                "/" + intent.getDoubleExtra("area", 0) + "亩");
        tvOrderPrice.setText(getString(R.string.RMB) + intent.getDoubleExtra("price", 0));
        tvDate.setText("作业日期：" + intent.getStringExtra("date"));
        // Rechecks validity on every edit and updates the counter: with minLength 1, empty text
        // shows 至少输入1个字 and two characters show 已输入2个字.
        editComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                setUploadEnabled(isCommentValid());
                LogUtils.d("onTextChanged:" + charSequence);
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
     * ImagePicker is a shared singleton, so these settings stay in force for every later picker
     * launch until something changes them.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //选要的imageLoader
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(8);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);    //裁剪框的形状
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }

    /**
     * The sheet is shown only while the activity is not finishing, but the dialog is returned
     * either way.
     */
    private ActionSheetDialog showSelectDialog(ActionSheetDialog.ListItemClickListener listItemClickListener,
                                               List<String> items) {
        ActionSheetDialog dialog = new ActionSheetDialog(this,
                R.style.transparentFrameWindowStyle, listItemClickListener, items);

        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void initData(Context context, Bundle bundle) {

    }

    /**
     * True only for text with at least minLength characters, so empty text is always invalid.
     */
    private boolean isCommentValid() {
        return !TextUtils.isEmpty(editComment.getText().toString()) &&
                editComment.getText().toString().length() >= minLength;
    }

    /**
     * The enabled flag is always applied, but the background changes only on a transition. Because
     * the field starts false, the first call with false in initView leaves the layout's own
     * background in place.
     */
    private void setUploadEnabled(boolean uploadEnabled) {
        tbUpload.setEnabled(uploadEnabled);
        if (uploadEnabled) {
            if (!this.uploadEnabled) {
                this.uploadEnabled = true;
                tbUpload.setBackgroundResource(R.drawable.btn_green_normal);
            }
        } else {
            if (this.uploadEnabled) {
                this.uploadEnabled = false;
                tbUpload.setBackgroundResource(R.drawable.shape_with_shadow_dis);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding comes after super.onCreate; it fills the @BindView fields and attaches onClick
        // to the five clickable views.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_toolbar_left, R.id.iv_one, R.id.iv_two, R.id.iv_three, R.id.tb_upload})
    public void onClick(View view) {
        // All three image slots open the same chooser; the returned list, not the slot tapped,
        // decides which slots show images.
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.iv_one:
                checkPermissionAndChoose();
                break;
            case R.id.iv_two:
                checkPermissionAndChoose();
                break;
            case R.id.iv_three:
                checkPermissionAndChoose();
                break;
            case R.id.tb_upload:
                String comment = editComment.getText().toString();
                // Repeats the length rule before sending and shows a toast instead of submitting
                // when the rule fails.
                if (TextUtils.isEmpty(comment) || comment.length() < minLength) {
                    ToastHelper.showAutoHide(this, "评论至少需输入" + minLength + "个字");
                } else {
                    submitComplaint(comment);
                }
                break;
            default:
                break;
        }
    }

    private void submitComplaint(String comment) {

        // Blocks repeat taps while the request runs; both response callbacks make the button
        // clickable again.
        tbUpload.setClickable(false);
        ClientService service = RetrofitUtil.createApi(ClientService.class, this);
        String tag1 = null;
        String imgString1 = null;
        String imgString2 = null;
        String imgString3 = null;

        // Each selected image, up to three, is converted with ImageUtils.getImageHexString in list
        // order. A null or empty list sends three nulls, and a list of more than three matches no
        // case, which also leaves all three null.
        if (selectedImages != null) {
            switch (selectedImages.size()) {
                case 0:
                    imgString1 = null;
                    imgString2 = null;
                    imgString3 = null;
                    break;
                case 1:
                    imgString1 = ImageUtils.getImageHexString(selectedImages.get(0).path);
                    imgString2 = null;
                    imgString3 = null;
                    break;
                case 2:
                    imgString1 = ImageUtils.getImageHexString(selectedImages.get(0).path);
                    imgString2 = ImageUtils.getImageHexString(selectedImages.get(1).path);
                    imgString3 = null;
                    break;
                case 3:
                    imgString1 = ImageUtils.getImageHexString(selectedImages.get(0).path);
                    imgString2 = ImageUtils.getImageHexString(selectedImages.get(1).path);
                    imgString3 = ImageUtils.getImageHexString(selectedImages.get(2).path);
                    break;
                default:
                    break;
            }
        } else {
            imgString1 = null;
            imgString2 = null;
            imgString3 = null;
        }
        // Joins the tags in order with hyphens; for example, [a, b, c] gives a-b-c.
        if (selectedTags != null && selectedTags.size() > 0) {
            for (int i = 0; i < selectedTags.size(); i++) {
                if (i == 0) {
                    tag1 = selectedTags.get(i);
                } else {
                    tag1 = tag1 + "-" + selectedTags.get(i);
                }
            }
        }
        // The request carries the stored app token, the order id, the current user's id, the
        // comment and the three image strings.
        Call<baseModel> call = service.saveComplain(AppCache.getAppToken(this.getActivity()),
                orderId, AppCache.getUser(this).getId(), comment,imgString1,imgString2,imgString3);
        new APIHttpClient<baseModel>(this, call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object object) {
                super.onSYouSuccess(object);
                baseModel baseModel = (baseModel) object;
                tbUpload.setClickable(true);
                // Status 1 reports success, returns RESULT_OK to the caller and closes; status 0
                // shows the server message; any other status only restores the button.
                if (baseModel.getStatus() == 1) {
                    ToastHelper.showAutoHide(getActivity(), "投诉成功");
                    setResult(RESULT_OK);
                    finish();
                } else if (baseModel.getStatus() == 0) {
                    ToastHelper.showAutoHide(getActivity(), baseModel.getMsg() + "");
                }
            }

            @Override
            public void onFailure(ResultError resultError, int flag) {
                super.onFailure(resultError, flag);
                tbUpload.setClickable(true);
            }
        });
    }

    /**
     * The chooser appears only from onGranted; onDenied shows a toast and nothing opens.
     */
    private void checkPermissionAndChoose() {
        PermissionUtils.requestStorageAndCamera(this, new PermissionCallback() {
            @Override
            public void onGranted() {
                LogUtils.d("onRequestPermissionSuccess:");
                showPickOptions();
            }

            @Override
            public void onDenied() {
                ToastHelper.showAutoHide(ComplaintActivity.this, "禁止后该功能无法使用");
            }
        });
    }

    /**
     * Items come from the take_picture array. Position 0 launches the grid with TAKE set and
     * position 1 launches it without. Both use request code 10003 and preload selectedImages, so
     * earlier picks stay selected.
     */
    private void showPickOptions() {
        List<String> items = Arrays.asList(getResources().getStringArray(R.array.take_picture));
        showSelectDialog(new ActionSheetDialog.ListItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                switch (position) {
                    case 0:
                        // setSelectLimit is called with 3 here before every launch of the grid. This
                        // replaces the 8 set in initImagePicker.
                        ImagePicker.getInstance()
                                .setSelectLimit(3);
                        ImagePicker.getInstance().setSelectedImages(selectedImages);
                        intent = new Intent(getActivity(), ImageGridActivity.class);
                        intent.putExtra("TAKE", true);
                        startActivityForResult(intent, 10003);
                        break;
                    case 1:
                        ImagePicker.getInstance()
                                .setSelectLimit(3);
                        ImagePicker.getInstance().setSelectedImages(selectedImages);
                        intent = new Intent(getActivity(), ImageGridActivity.class);
                        startActivityForResult(intent, 10003);
                        break;
                    default:
                        break;
                }
            }
        }, items);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1004 for request 10003 with non-null data is handled; any other result
        // keeps the previous selection and previews.
        if (resultCode == 1004) {
            if (data != null && requestCode == 10003) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

                // The new list replaces the old one whole, and submitComplaint reads it later.
                selectedImages = images;
                if (selectedImages != null) {
                    // Slots fill in list order and unused second and third slots are hidden. The
                    // first slot is never hidden, so for an empty list it keeps whatever it showed
                    // before. Lists of more than three match no case and change no preview.
                    switch (selectedImages.size()) {
                        case 0:
                            ivTwo.setVisibility(View.GONE);
                            ivThree.setVisibility(View.GONE);
                            break;
                        case 1:
                            Glide.with(getApplicationContext())
                                    .load(selectedImages.get(0).path)
                                    .into(ivOne);
                            ivTwo.setVisibility(View.GONE);
                            ivThree.setVisibility(View.GONE);
                            break;
                        case 2:
                            Glide.with(getApplicationContext())
                                    .load(selectedImages.get(0).path)
                                    .into(ivOne);
                            Glide.with(getApplicationContext())
                                    .load(selectedImages.get(1).path)
                                    .into(ivTwo);
                            ivTwo.setVisibility(View.VISIBLE);
                            ivThree.setVisibility(View.GONE);
                            break;
                        case 3:
                            Glide.with(getApplicationContext())
                                    .load(selectedImages.get(0).path)
                                    .into(ivOne);
                            Glide.with(getApplicationContext())
                                    .load(selectedImages.get(1).path)
                                    .into(ivTwo);
                            Glide.with(getApplicationContext())
                                    .load(selectedImages.get(2).path)
                                    .into(ivThree);
                            ivTwo.setVisibility(View.VISIBLE);
                            ivThree.setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }
}
