/*
 * Lets a signed-in user replace the phone number on their account. The phone field is reformatted
 * into 3-4-4 groups as it is typed. The count-down button asks SmsRequest to send a code, and the
 * register button sends the number, the typed code, the intent's code and an MD5 of the intent's
 * password to the changePhone API. SmsRequest reports back through the ILoadNoBeanView callbacks
 * here, which toast the result or, when the error names an already-registered phone, open a bottom
 * warning popup offering login. The register button is enabled only while the phone field holds 13
 * characters and the code field exactly 6. warningPopup and warningShown track the popup and its
 * matching background, so any input event can undo them through dismissWarning.
 */
package com.sydalio.nonghuobang.activities.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.LoginActivity;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.beans.baseInterface.ILoadNoBeanView;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.beans.Login;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.sms.SmsRequest;
import com.sydalio.nonghuobang.utils.Md5Utils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.StringUtils;
import com.sydalio.nonghuobang.views.CountDownButton;
import com.sydalio.nonghuobang.views.TileButton;

import retrofit2.Call;

/**
 * 手机号码变更
 */

public class ChangePhonesActivity extends BaseActivity  implements ILoadNoBeanView {
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.iv_delete_phone)
    ImageView ivDeletePhone;
    @BindView(R.id.btn_count_down)
    CountDownButton btnCountDown;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.btn_register)
    TileButton btnRegister;
    @BindView(R.id.ll_register_bg)
    LinearLayout llRegisterBg;

    /**
     * Raw password handed over by the previous screen under the extra "password"; only its MD5
     * leaves this screen, inside the change request.
     */
    private String password;
    /**
     * Code handed over under the extra "code"; it is sent alongside the code the user types into
     * editCode, not in place of it.
     */
    private String verifyCode;
    private SmsRequest smsCodeSender;
    /**
     * Mirrors which background the register button currently shows, so the drawable is swapped
     * only on a real change. Because it starts false, the first disabling call leaves the layout's
     * own background in place.
     */
    private boolean registerEnabled = false;

    //警告提示条
    private PopupWindow warningPopup = null;
    /**
     * True exactly while warningPopup is showing; onBackPressed reads it to decide whether back
     * closes the popup or the whole screen.
     */
    private boolean warningShown = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phones;
    }


    @Override
    public void initView(View parentView) {
        setStatusBarTransparent();
        // This activity is both the context and the ILoadNoBeanView that receives the send result
        // in onLoadNoBeanSuccess or onLoadNoBeanFailure.
        smsCodeSender = new SmsRequest(this, this);
        password = getIntent().getStringExtra("password");
        verifyCode = getIntent().getStringExtra("code");

        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        // Starts disabled; see registerEnabled for why the background is not changed by this call.
        updateRegisterButton(false);

        editPhone.requestFocus();
        // Focusing either input clears any open warning and restores the normal background.
        editPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    dismissWarning();
                }
            }
        });

        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dismissWarning();
                if (s == null || s.length() == 0) {
                    ivDeletePhone.setVisibility(View.GONE);
                } else {
                    ivDeletePhone.setVisibility(View.VISIBLE);
                    LogUtils.log("editPhone：" + s.length());

                    //按 3-4-4 格式插入空格
                    StringBuilder builder = new StringBuilder();
                    // Rebuilds the text with spaces only at indexes 3, 8 and 13. Spaces elsewhere
                    // are dropped, and when the builder reaches length 4, 9 or 14 with a digit
                    // last, a space is inserted before that digit, so typing "1381" yields "138
                    // 1".
                    for (int i = 0; i < s.length(); i++) {
                        if (i != 3 && i != 8 && i != 13 && s.charAt(i) == ' ') {
                            continue;
                        } else {
                            builder.append(s.charAt(i));
                            if ((builder.length() == 4 || builder.length() == 9 || builder
                                    .length() == 14) && builder.charAt(builder.length() - 1) != ' ') {
                                builder.insert(builder.length() - 1, ' ');
                            }
                        }
                    }
                    // The setText calls below fire this same watcher again; the nested pass finds
                    // the text already formatted, and this equality check is what ends that
                    // recursion.
                    if (!builder.toString().equals(s.toString())) {
                        // Cursor placement: typing the fourth digit of "1381" gives start 3 and
                        // before 0, builder[3] is the inserted space, so index becomes 3+1+1=5,
                        // after the new digit. When a deletion (before 1) meets a formatting
                        // space, the cursor is pulled back one position instead.
                        int index = start + 1;
                        if (start < builder.length() && builder.charAt(start) == ' ') {
                            if (before == 0) {
                                index++;
                            } else {
                                editPhone.setText(builder.subSequence(0, builder.length() - 1));
                                index--;
                            }
                        } else {
                            if (before == 1) {
                                index--;
                            }
                        }
                        editPhone.setText(builder.toString());
                        // Clamped because index can run past the end once stray characters have
                        // been dropped.
                        editPhone.setSelection(Math.min(index, builder.length()));
                    }

                    //输入完成就失去焦点收起键盘
                    if (s.length() == 13) {
                        editPhone.clearFocus();
                        //根据验证码判断 更新注册
                        if (editCode.getText().toString().length() == 6) {
                            updateRegisterButton(true);
                        }
                    } else {
                        updateRegisterButton(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dismissWarning();
                // Enables only when the code is exactly 6 characters and the phone field is 13; a
                // code longer than 6 fails the third test and keeps the button disabled.
                if (TextUtils.isEmpty(s) || s.length() < 6) {
                    updateRegisterButton(false);
                } else if (TextUtils.isEmpty(editPhone.getText().toString())
                        || editPhone.getText().toString().length() != 13
                        || editCode.getText().toString().length() != 6) {
                    updateRegisterButton(false);
                } else {
                    updateRegisterButton(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    dismissWarning();
                }
            }
        });

    }

    /**
     * Always sets the enabled flag, but swaps the background only on a transition between states,
     * using registerEnabled to detect it.
     */
    private void updateRegisterButton(boolean enabled) {
        this.btnRegister.setEnabled(enabled);
        if (enabled) {
            if (!registerEnabled) {
                registerEnabled = true;
                btnRegister.setBackgroundResource(R.drawable.btn_green_big);
            }
        } else {
            if (registerEnabled) {
                registerEnabled = false;
                btnRegister.setBackgroundResource(R.drawable.shape_with_shadow_dis);
            }
        }
    }


    @Override
    public void initData(Context mContext, Bundle savedInstanceState) {
    }

    /**
     * Single handler for every click id bound in ChangePhonesActivity_ViewBinding; each branch
     * first dismisses the warning or clears focus.
     */
    @OnClick({R.id.btn_count_down, R.id.btn_register, R.id.iv_delete_phone, R.id.iv_toolbar_left, R.id.tv_display})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_display: {
                dismissWarning();
                break;
            }
            case R.id.iv_toolbar_left:
                dismissWarning();
                // The back arrow goes to the login screen, not to whichever screen opened this
                // one.
                goToLogin();
                break;
            case R.id.btn_register:
                clearInputFocus();
                submitRegister();
                break;
            case R.id.iv_delete_phone:
                dismissWarning();
                // Clearing the text fires the phone watcher, which hides this delete icon again.
                editPhone.getText().clear();
                editPhone.requestFocus();
                break;
            case R.id.btn_count_down:
                dismissWarning();
                clearInputFocus();
                // Same phone test as submitRegister: 13 characters starting with "1". The empty
                // test comes first, so substring(0, 1) cannot throw here.
                if (TextUtils.isEmpty(editPhone.getText().toString()) ||
                        editPhone.getText().toString().length() != 13 ||
                        !editPhone.getText().toString().substring(0, 1).equals
                                ("1")) {
                    ToastHelper.showAutoHide(getActivity(), getString(R.string
                            .please_input_phone));
                } else {
                    // The count-down starts before any reply. The outcome arrives in
                    // onLoadNoBeanSuccess or onLoadNoBeanFailure, which also hide the progress
                    // shown here.
                    btnCountDown.startCountDown();
                    showProgress();
                    smsCodeSender.sendCode(StringUtils.removeSpacesAndNewlines(editPhone.getText()
                            .toString
                                    ()), 3);
                }
                break;
            default:
                break;
        }
    }

    //提交手机号码变更
    private void submitRegister() {
        // The empty test runs before substring(0, 1), which would throw on empty text. Here the
        // code only has to be non-empty, although the button itself stays disabled until the code
        // has 6 characters.
        if (TextUtils.isEmpty(editPhone.getText().toString()) || !editPhone.getText().toString().substring(0, 1).equals("1") || editPhone.getText().toString().length() != 13) {
            ToastHelper.showAutoHide(getActivity(), getString(R.string.please_input_phone));
        } else if (TextUtils.isEmpty(editCode.getText().toString())) {
            ToastHelper.showAutoHide(getActivity(), getString(R.string.please_input_code));
        } else {
            showProgress();
            // Spaces added by the 3-4-4 formatting are stripped so the bare digits are sent; the
            // last argument is the code the user typed.
            requestChangePhone(StringUtils.removeSpacesAndNewlines(editPhone.getText().toString()), password, editCode.getText().toString());
        }
    }


    private void requestChangePhone(final String phone, String pwd, String code) {
        // Sends the app token, the new phone number, the code from the intent, the cached user's
        // id, the MD5 of the intent password and the typed code to changePhone.
        Call<baseModel> baseModelCall = RetrofitUtil
                .createApi(ClientService.class, getActivity())
                .changePhone(AppCache.getAppToken(getActivity()), phone, verifyCode, AppCache.getUser(getActivity()).getId(), Md5Utils.md5(pwd), code);
        new APIHttpClient(getActivity(), baseModelCall).doRequest(
                new APIHttpResponseHandler() {

                    @Override
                    public void onSYouSuccess(Object message) {
                        super.onSYouSuccess(message);
                        baseModel response = (baseModel) message;
                        hideProgress();
                        // Status 1 saves the new, space-free number into the cached Login so later
                        // screens see it, then closes this screen. Status 0 toasts the server
                        // message, and any other status only hides the progress.
                        if (response.getStatus() == 1) {
                            ToastHelper.showAutoHide(getActivity(), "手机号码变更成功！");
                            Login user = AppCache.getUser(getActivity());
                            user.setPhone(phone);
                            AppCache.saveUser(getActivity(), user);
                            finish();
                        } else if (response.getStatus() == 0) {
                            ToastHelper.showAutoHide(getActivity(), "" + response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(ResultError error, int code) {
                        super.onFailure(error, code);
                        // Apart from super.onFailure, a failure only hides the progress.
                        hideProgress();
                    }
                });
    }

    private void clearInputFocus() {
        this.editCode.clearFocus();
        this.editPhone.clearFocus();
    }


    /**
     * Called when sending the SMS code fails. An error containing the phone_register text opens
     * the warning popup with a login action, other non-empty messages are toasted, and an empty
     * one shows nothing.
     */
    @Override
    public void onLoadNoBeanFailure(String errorMsg) {
        hideProgress();
        this.btnCountDown.setResetOnFinish(false);
        if (!TextUtils.isEmpty(errorMsg)) {
            if (errorMsg.contains(getString(R.string.phone_register))) {
                showWarningPopup(getString(R.string.phone_register_please_try), getString(R
                        .string.login), llRegisterBg);
            } else {
                ToastHelper.showAutoHide(getActivity(), errorMsg);
            }
        }
    }

    @Override
    public void onLoadNoBeanSuccess(String data) {
        hideProgress();
        ToastHelper.showAutoHide(getActivity(), getString(R.string
                .code_send_success));
    }

    /**
     * Puts the screen into its warning state: warning background, white back icon, warningShown
     * set and a bottom popup inflated from dialog_bottom_alert. An empty clickString hides the
     * action text. The popup is not focusable, so the fields can still take focus and input, which
     * dismisses it again.
     */
    private void showWarningPopup(String warning, String clickString, View container) {
        //更换背景、退后符号颜色
        llRegisterBg.setBackgroundResource(R.drawable.login_bg_warming);
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back_white);
        //标记显示提示
        warningShown = true;

        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout
                .dialog_bottom_alert, null);
        TextView tvContent = (TextView) popupView.findViewById(R.id
                .tv_content);
        final TextView tvClick = (TextView) popupView.findViewById(R.id
                .tv_click);
        ImageView ivRight = (ImageView) popupView.findViewById(R.id
                .iv_right);
        if (!TextUtils.isEmpty(warning)) {
            tvContent.setText(warning);
        }
        if (!TextUtils.isEmpty(clickString)) {
            tvClick.setText(clickString);
            tvClick.setVisibility(View.VISIBLE);
        } else {
            tvClick.setVisibility(View.GONE);
        }

        tvClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissWarning();
                // Only navigates when the label contains the login string, as it does in the
                // already-registered case.
                if (tvClick.getText().toString().contains(getString(R.string.login))) {
                    goToLogin();
                }
            }
        });

        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissWarning();
            }
        });
        warningPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT);
        warningPopup.setFocusable(false);
        // container only supplies the window the popup is attached to; it is placed at the bottom
        // with no offset.
        warningPopup.showAtLocation(container, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Finishes after starting login so this screen is not left beneath it.
     */
    private void goToLogin() {
        navigator.startActivity(LoginActivity.class);
        finish();
    }

    /**
     * Does nothing when no popup is open, so every input event can call it freely. Otherwise it
     * undoes everything showWarningPopup changed.
     */
    private void dismissWarning() {
        if (warningPopup != null) {
            warningPopup.dismiss();
            warningPopup = null;
            warningShown = false;
            llRegisterBg.setBackgroundResource(R.drawable.login_bg);
            ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        }
    }

    /**
     * The first back press closes an open warning; only a second press closes the screen, through
     * finish rather than super.onBackPressed.
     */
    @Override
    public void onBackPressed() {
        if (warningShown) {
            dismissWarning();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the popup window from outliving the activity.
        dismissWarning();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the single-argument constructor of ChangePhonesActivity_ViewBinding, filling the
        // @BindView fields and routing the @OnClick ids to onClick.
        ButterKnife.bind(this);
    }

}
