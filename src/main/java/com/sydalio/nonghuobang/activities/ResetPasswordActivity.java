/*
 * Runs the password-reset screen, where the user enters a phone number, a new password and an SMS
 * code. Text watchers format the phone as 3-4-4 digit groups and enable the reset button only when
 * the phone is 13 characters, the code is 6 and the password is at least 6. The count-down button
 * asks SmsRequest for a code and the reset button sends the data through ResetPasswordRequest.
 * Both report back through this activity's ILoadNoBeanView callbacks, which use the response
 * string and accountStatus to tell the two requests apart. Known server errors raise a bottom
 * popup warning that tints the screen; focusing a field, pressing back or destroying the activity
 * clears it. A successful reset, or back in forgot mode, goes to login after resetting cached
 * session data.
 */
package com.sydalio.nonghuobang.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.beans.baseInterface.ILoadNoBeanView;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.sms.ResetPasswordRequest;
import com.sydalio.nonghuobang.sms.SmsRequest;
import com.sydalio.nonghuobang.utils.Md5Utils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.StringUtils;
import com.sydalio.nonghuobang.views.CountDownButton;
import com.sydalio.nonghuobang.views.TileButton;

public class ResetPasswordActivity extends BaseActivity implements ILoadNoBeanView {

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
    @BindView(R.id.tv_display)
    TextView tvDisplay;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.iv_delete_password)
    ImageView ivDeletePassword;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.btn_reset)
    TileButton btnReset;
    @BindView(R.id.ll_login_bg)
    LinearLayout llLoginBg;
    @BindView(R.id.btn_count_down)
    CountDownButton btnCountDown;
    @BindView(R.id.tv_reset_password)
    TextView tvResetPassword;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;

    /**
     * Both presenters are built in initView with this activity as their callback view, so their
     * results arrive at the same onLoadNoBean methods.
     */
    private SmsRequest smsCodePresenter;
    private ResetPasswordRequest resetPresenter;
    private int resetType;//0 忘记密码  其他是修改密码
    private boolean resetButtonEnabled = false;
    /**
     * -1 until the first button press, 1 after a code request and 2 after a reset press; the
     * failure callback reads it to know which request failed.
     */
    private int accountStatus = -1;

    /**
     * At most one warning popup exists at a time; showWarning dismisses the old one before
     * creating another, and dismissWarning nulls it.
     */
    private PopupWindow warningPopup = null;
    /**
     * Checked by onBackPressed so that back first closes a visible warning instead of leaving the
     * screen.
     */
    private boolean warningShown;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        // The intent extra defaults to 0, so a screen started without "type" runs in the mode that
        // goes to login on back.
        resetType = getIntent().getIntExtra("type", 0);
        if (resetType != 0)
            tvResetPassword.setText("修改密码");
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        // resetButtonEnabled starts false, so this first call only disables the button and leaves
        // its inflated background unchanged.
        setResetEnabled(false);
        smsCodePresenter = new SmsRequest(this, this);
        resetPresenter = new ResetPasswordRequest(this, this);

        editPhone.requestFocus();
        // Each input field dismisses the warning popup when it gains focus, so editing again
        // clears the error state.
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
                // Rebuilds the text as 3-4-4 groups, for example "13812345678" becomes "138 1234
                // 5678". Spaces the user typed at other positions are dropped. A space is inserted
                // before the character that makes the builder 4, 9 or 14 long. Positions 3, 8 and
                // 13 are copied as typed, so an existing space there is kept without doubling.
                if (s != null && s.length() != 0) {
                    ivDeletePhone.setVisibility(View.VISIBLE);
                    LogUtils.log("editPhone：" + s.length());
                    StringBuilder str = new StringBuilder();
                    for (int i = 0; i < s.length(); i++) {
                        if (i != 3 && i != 8 && i != 13) {
                            if (s.charAt(i) == ' ') {
                                continue;
                            } else {
                                str.append(s.charAt(i));
                                if (str.length() == 4 || str.length() == 9
                                        || str.length() == 14) {
                                    if (str.charAt(str.length() - 1) != ' ') {
                                        str.insert(str.length() - 1, ' ');
                                    }
                                }
                            }
                        } else {
                            str.append(s.charAt(i));
                            if (str.length() == 4 || str.length() == 9
                                    || str.length() == 14) {
                                if (str.charAt(str.length() - 1) != ' ') {
                                    str.insert(str.length() - 1, ' ');
                                }
                            }
                        }
                    }
                    // setText below calls this watcher again, but the second pass sees text that
                    // is already formatted, the strings match, and the recursion stops.
                    if (!str.toString().equals(s.toString())) {
                        // Places the cursor after the changed character, one further when typing
                        // lands on an inserted space, and one back when a character was deleted.
                        int index = start + 1;
                        if (start < str.length() && str.charAt(start) == ' ') {
                            if (before == 0) {
                                index++;
                            } else {
                                //删除
                                editPhone.setText(str.subSequence(0, str.length() - 1));
                                index--;
                            }
                        } else {
                            if (before == 1) {
                                index--;
                            }
                        }

                        editPhone.setText(str.toString());
                        editPhone.setSelection(Math.min(index, str.length()));
                    }
                    // Thirteen characters means eleven digits plus two spaces. The check moves
                    // focus to the password field and enables reset only if the code and password
                    // already qualify; any other length disables it.
                    if (s.length() == 13) {
                        editPhone.clearFocus();
                        editPassword.requestFocus();
                        if (editCode.getText().toString().length() == 6 && editPassword.getText().toString().length() >= 6) {
                            setResetEnabled(true);
                        }
                    } else {
                        setResetEnabled(false);
                    }
                } else
                    ivDeletePhone.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        editPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    dismissWarning();
                }
            }
        });
        editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.log("s:" + (s == null ? 0 : s.length()));

                if (s != null && s.length() != 0) {
                    ivDeletePassword.setVisibility(View.VISIBLE);
                    // Same gate as the phone and code watchers: phone exactly 13 characters, code
                    // exactly 6 and password at least 6, checked again from whichever field
                    // changed.
                    if (!TextUtils.isEmpty(s) && s.length() >= 6) {
                        if (!TextUtils.isEmpty(editPhone.getText().toString())
                                && editPhone.getText().toString().length() == 13
                                && !TextUtils.isEmpty(editCode.getText().toString())
                                && editCode.getText().toString().length() == 6) {
                            setResetEnabled(true);
                        } else {
                            setResetEnabled(false);
                        }
                    } else {
                        setResetEnabled(false);
                    }

                } else {
                    ivDeletePassword.setVisibility(View.GONE);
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
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.log("s:" + (s == null ? 0 : s.length()));

                // The code watcher also rechecks its own length from the field, so a 7-character
                // code keeps the button disabled even though it passes the outer check.
                if (!TextUtils.isEmpty(s) && s.length() >= 6) {
                    if (!TextUtils.isEmpty(editPhone.getText().toString())
                            && editPhone.getText().toString().length() == 13
                            && editCode.getText().toString().length() == 6
                            && editPassword.getText().toString().length() >= 6) {
                        setResetEnabled(true);
                    } else {
                        setResetEnabled(false);
                    }
                } else {
                    setResetEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
    }

    /**
     * The flag remembers which background is applied, so the drawable changes only on a real
     * switch between enabled and disabled, while setEnabled runs on every call.
     */
    private void setResetEnabled(boolean b) {
        btnReset.setEnabled(b);
        if (b) {
            if (!resetButtonEnabled) {
                resetButtonEnabled = true;
                btnReset.setBackgroundResource(R.drawable.btn_green_big);
            }
        } else {
            if (resetButtonEnabled) {
                resetButtonEnabled = false;
                btnReset.setBackgroundResource(R.drawable.shape_with_shadow_dis);
            }
        }
    }


    @Override
    public void initData(Context context, Bundle intent) {

    }

    /**
     * ButterKnife routes clicks on these ids to this method, which switches on the view id.
     */
    @OnClick({R.id.btn_count_down, R.id.btn_reset, R.id.iv_delete_password, R.id.iv_delete_phone,
            R.id.tv_display, R.id.iv_toolbar_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            case R.id.btn_count_down: {
                //获取验证码
                dismissWarning();
                clearEditFocus();
                // Requires 13 characters starting with "1". The countdown starts and the progress
                // shows before the request, and spaces are stripped so only digits are sent.
                if (!TextUtils.isEmpty(editPhone.getText().toString())
                        && editPhone.getText().toString().length() == 13
                        && editPhone.getText().toString().substring(0, 1).equals("1")) {
                    accountStatus = 1;
                    btnCountDown.startCountDown();
                    showProgress();
                    smsCodePresenter.sendCode(StringUtils.removeSpacesAndNewlines(editPhone.getText().toString()), 2);
                } else {
                    ToastHelper.showAutoHide(getActivity(), getString(R.string.please_input_phone));
                }
                break;
            }
            case R.id.btn_reset: {
                // Set before submitReset runs, so the failure callback does not treat a reset
                // error as a code-request error.
                accountStatus = 2;
                clearEditFocus();
                submitReset();
                break;
            }
            case R.id.iv_delete_phone: {
                dismissWarning();
                editPhone.getText().clear();
                editPhone.requestFocus();
                break;
            }
            case R.id.iv_delete_password: {
                dismissWarning();
                editPassword.getText().clear();
                editPassword.requestFocus();
                break;
            }
            case R.id.tv_display: {
                //显示密码
                dismissWarning();
                editPassword.requestFocus();
                // The label's current text decides the direction of the toggle: while it reads the
                // display string, the password is shown as plain text and the label switches to
                // hide.
                if (tvDisplay.getText().toString().equals(getString(R.string.display))) {
                    tvDisplay.setText(getString(R.string.hide));
                    editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    tvDisplay.setText(getString(R.string.display));
                    editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            }
        }
    }

    /**
     * Checks run in order: phone, then password length, then a non-empty code, with a toast naming
     * the first field that fails. The password is passed through Md5Utils.md5 before sending, and
     * the code is sent as typed.
     */
    private void submitReset() {
        if (!TextUtils.isEmpty(editPhone.getText().toString())
                && editPhone.getText().toString().substring(0, 1).equals("1")
                && editPhone.getText().toString().length() == 13) {
            if (!TextUtils.isEmpty(editPassword.getText().toString())
                    && editPassword.getText().toString().length() >= 6) {
                if (TextUtils.isEmpty(editCode.getText().toString())) {
                    ToastHelper.showAutoHide(getActivity(), getString(R.string.please_input_code));
                } else {
                    if (accountStatus == -1) {
                        ToastHelper.showAutoHide(getActivity(), getString(R.string.please_check_account));
                    } else {
                        showProgress();
                        resetPresenter.resetPassword2(
                                StringUtils.removeSpacesAndNewlines(editPhone.getText().toString()),
                                Md5Utils.md5(editPassword.getText().toString()),
                                editCode.getText().toString());
                    }
                }
            } else {
                ToastHelper.showAutoHide(getActivity(), getString(R.string.no_password));
            }
        } else {
            ToastHelper.showAutoHide(getActivity(), getString(R.string.please_input_phone));
        }
    }

    private void clearEditFocus() {
        editCode.clearFocus();
        editPhone.clearFocus();
        editPassword.clearFocus();
    }

    @Override
    public void onLoadNoBeanFailure(String errString) {
        hideProgress();
        // Only when the last action was a code request does the countdown button get
        // setResetOnFinish(false).
        if (accountStatus == 1) {
            //发送验证码
            btnCountDown.setResetOnFinish(false);
        }
        // The error text is matched by substring against string resources. Each match shows a
        // warning whose action label later decides where the popup's link goes; an empty label
        // hides the link, and unmatched errors fall back to a toast.
        if (!TextUtils.isEmpty(errString)) {
            if (errString.contains(getString(R.string.phone_register))) {
                showWarning(
                        getString(R.string.phone_register_please_try),
                        getString(R.string.login),
                        llLoginBg);
            } else if (errString.contains(getString(R.string.no_register))) {
                showWarning(
                        getString(R.string.no_register_please_try),
                        getString(R.string.register),
                        llLoginBg);
            } else if (errString.contains(getString(R.string.code_error))) {
                showWarning(
                        getString(R.string.code_error_point),
                        "",
                        llLoginBg);
            } else {
                ToastHelper.showAutoHide(getActivity(), errString);
            }
        }
    }

    @Override
    public void onLoadNoBeanSuccess(String request) {
        hideProgress();
        // An empty response is read as a sent code and a non-empty one as a finished reset, which
        // sends the user to login.
        if (TextUtils.isEmpty(request)) {
            ToastHelper.showAutoHide(getActivity(), getString(R.string.code_send_success));
        } else {
            ToastHelper.showAutoHide(getActivity(), getString(R.string.password_reset_success));
            //登录页
            navigateToLogin();
        }
    }

    private void showWarning(String str, String click, View parent) {
        // Switches the background and back icon to their warning variants; dismissWarning restores
        // both.
        llLoginBg.setBackgroundResource(R.drawable.login_bg_warming);
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back_white);
        warningShown = true;
        View warningView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_bottom_alert, null);
        final TextView tvContent = (TextView) warningView.findViewById(R.id.tv_content);
        final TextView tvClick = (TextView) warningView.findViewById(R.id.tv_click);
        ImageView ivRight = (ImageView) warningView.findViewById(R.id.iv_right);
        if (!TextUtils.isEmpty(str))
            tvContent.setText(str);
        if (!TextUtils.isEmpty(click)) {
            tvClick.setText(click);
            tvClick.setVisibility(View.VISIBLE);
        } else
            tvClick.setVisibility(View.GONE);
        tvClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissWarning();
                // The target is chosen by the label text set in showWarning, so the login and
                // register strings must keep appearing in those labels.
                if (tvClick.getText().toString().contains(getString(R.string.login))) {
                    navigateToLogin();
                } else if (tvClick.getText().toString().contains(getString(R.string.register))) {
                    //注册页面
                    navigateToRegister();
                }
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissWarning();
            }
        });
        if (warningPopup != null)
            warningPopup.dismiss();
        warningPopup = new PopupWindow(warningView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-focusable popup lets the input fields keep focus and input while the warning is
        // shown.
        warningPopup.setFocusable(false);
        warningPopup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private void navigateToRegister() {
        navigator.startActivity(RegisterActivity.class);
        finish();
    }

    /**
     * Besides opening login, clears the stored user and login flags, saves a fixed app token and
     * pay type, and finishes this screen, so a completed reset also ends the cached session.
     */
    private void navigateToLogin() {
        navigator.startActivity(LoginActivity.class);
        AppCache.setFirst(getActivity(), false);
        AppCache.setLoggedIn(getActivity(), false);
        AppCache.clearUser(getActivity());
        AppCache.setMarked(getActivity(), false);
        AppCache.saveAppToken(getActivity(), "MTM5MjAwODgzNjQxOTg1MA==");
        AppCache.savePayType(getActivity(), "支付宝");
        finish();
    }

    private void dismissWarning() {
        // Does nothing when no popup is shown, so it is safe to call from focus changes, clicks,
        // back and onDestroy alike.
        if (warningPopup != null) {
            warningPopup.dismiss();
            warningPopup = null;
            warningShown = false;
            llLoginBg.setBackgroundResource(R.drawable.login_bg);
            ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        }
    }

    @Override
    public void onBackPressed() {
        if (warningShown) {
            dismissWarning();
        } else {
            // Type 0 goes to login and resets the cached session; any other type simply closes the
            // screen.
            if (resetType == 0)
                navigateToLogin();
            else
                finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the popup from outliving the activity's window.
        dismissWarning();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fills the @BindView fields and attaches the @OnClick handler; the views used by initView
        // and the listeners depend on it.
        ButterKnife.bind(this);
    }
}
