/*
 * Runs the screen where the logged-in user sets a six-character wallet password, confirmed by an
 * SMS code sent to their phone. The phone field is filled from the cached user and shown in 3-4-4
 * groups (13 characters with spaces). Text watchers on all three fields enable the reset button
 * only while phone, password and code have the required lengths. The count-down button asks for a
 * code and sets requestStep, which later gates submission and shapes failure handling. Submission
 * sends the MD5 of the password with the session token and user id; some failure messages open a
 * bottom popup that recolours the page until it is dismissed.
 */
package com.sydalio.nonghuobang.activities.mine.wallet;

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
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.sms.SmsRequest;
import com.sydalio.nonghuobang.utils.Md5Utils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.utils.AppLog;
import com.sydalio.nonghuobang.utils.StringUtils;
import com.sydalio.nonghuobang.views.CountDownButton;
import com.sydalio.nonghuobang.views.TileButton;

import retrofit2.Call;

public class SetWithDrawPasswordActivity extends BaseActivity implements ILoadNoBeanView {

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
    @BindView(R.id.tv_display)
    TextView tvDisplay;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.iv_delete_password)
    ImageView ivDeletePassword;
    @BindView(R.id.btn_count_down)
    CountDownButton btnCountDown;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.btn_reset)
    TileButton btnReset;
    @BindView(R.id.ll_ll_login_bg)
    LinearLayout llLlLoginBg;

    /**
     * Sends the verification code; it is given this activity as both context and view, and its
     * outcome arrives in onLoadNoBeanSuccess and onLoadNoBeanFailure.
     */
    private SmsRequest smsCodeSender;
    /**
     * Tracks which background the reset button currently shows, so updateResetButton swaps the
     * drawable only when the state actually flips.
     */
    private boolean resetEnabled = false;
    /**
     * -1 until a code has been requested, 1 after a code request, 2 once the password change has
     * been submitted; validateAndSubmit refuses to submit while it is still -1.
     */
    private int requestStep = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_withdraw_password;
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("设置钱包密码");
        // resetEnabled starts false, so this call only disables the button and leaves the layout's
        // own background in place.
        updateResetButton(false);

        smsCodeSender = new SmsRequest(this, this);

        String phoneStr = AppCache.getUser(getActivity()).getPhone();

        // An 11-digit number such as 13812345678 becomes "138 1234 5678"; a null phone gives an
        // empty field, and any other length is shown unchanged.
        editPhone.setText(phoneStr == null ? "" : phoneStr.length() == 11 ? phoneStr.substring(0, 3) + " " + phoneStr.substring(3, 7) + " " + phoneStr.substring(7) : phoneStr);

        // A full 13-character formatted number locks the field, and the formatting watcher below
        // is attached only when the user can still edit the phone.
        if (editPhone.length() == 13) {
            editPhone.setEnabled(false);
        } else {
            editPhone.requestFocus();
            editPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        dismissPopup();
                    }
                }
            });
            editPhone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (null == s || s.length() == 0) {
                        ivDeletePhone.setVisibility(View.GONE);
                    } else {
                        ivDeletePhone.setVisibility(View.VISIBLE);
                        int cursorPos = start + 1;
                        AppLog.log("editPhone：" + s.length());
                        StringBuilder mobileNumber = new StringBuilder();

                        // Rebuilds the text in 3-4-4 groups. Characters at indices 3, 8 and 13 are
                        // kept even when they are spaces, and other spaces are dropped. When the
                        // builder reaches length 4, 9 or 14 and its last character is not a space,
                        // a space is inserted before it. For example, "1381" becomes "138 1".
                        for (int i = 0; i < s.length(); i++) {
                            if (i == 3 || i == 8 || i == 13 || s.charAt(i) != ' ') {
                                mobileNumber.append(s.charAt(i));
                                if (mobileNumber.length() == 4 || mobileNumber.length() == 9 || mobileNumber.length() == 14) {
                                    if (mobileNumber.charAt(mobileNumber.length() - 1) != ' ') {
                                        mobileNumber.insert(mobileNumber.length() - 1, ' ');
                                    }
                                }
                            }
                        }

                        // Rewriting only when the text differs stops recursion: setText calls this
                        // watcher again, and the second pass yields the same string, so it stops
                        // there.
                        if (!mobileNumber.toString().equals(s.toString())) {
                            // If the edit point lands on a separator, an insertion moves the
                            // cursor past the space and a deletion moves it back one. Otherwise a
                            // one-character deletion steps the cursor back.
                            if (start < mobileNumber.length() && mobileNumber.charAt(start) == ' ') {
                                if (before == 0) {
                                    cursorPos += 1;
                                } else {
                                    editPhone.setText(mobileNumber.subSequence(0, mobileNumber.length() - 1));
                                    cursorPos -= 1;
                                }
                            } else {
                                if (before == 1) {
                                    cursorPos -= 1;
                                }
                            }
                            editPhone.setText(mobileNumber.toString());
                            // Clamped to the rebuilt length so setSelection is never given a
                            // position past the end of the text.
                            editPhone.setSelection(Math.min(cursorPos, mobileNumber.length()));
                        }

                        // A complete number moves focus on to the password. The button is enabled
                        // only if code and password already hold exactly six characters each.
                        if (s.length() == 13) {
                            editPhone.clearFocus();
                            editPassword.requestFocus();
                            if (editCode.getText().toString().length() == 6 && editPassword.getText().toString().length() == 6) {
                                updateResetButton(true);
                            }
                        } else {
                            updateResetButton(false);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
        editPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    dismissPopup();
                }
            }
        });
        editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AppLog.log("s:" + (s == null ? 0 : s.length()));
                if (null == s || s.length() == 0) {
                    ivDeletePassword.setVisibility(View.GONE);
                } else {
                    ivDeletePassword.setVisibility(View.VISIBLE);
                    // Enables only when the password is exactly 6 characters, the phone is a full
                    // 13-character formatted number and the code is exactly 6 characters; any
                    // other state disables the button.
                    if (!TextUtils.isEmpty(s) && s.length() == 6) {
                        if (!TextUtils.isEmpty(editPhone.getText().toString()) && editPhone.getText().toString().length() == 13
                                && !TextUtils.isEmpty(editCode.getText().toString()) && editCode.getText().toString().length() == 6) {
                            updateResetButton(true);
                        } else {
                            updateResetButton(false);
                        }
                    } else {
                        updateResetButton(false);
                    }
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
                    dismissPopup();
                }
            }
        });
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AppLog.log("s:" + s);
                // The >= 6 guard is narrowed by the check below, which requires the code to be
                // exactly 6 characters.
                if (!TextUtils.isEmpty(s) && s.length() >= 6) {
                    if (!TextUtils.isEmpty(editPhone.getText().toString()) && editPhone.getText().toString().length() == 13
                            && editCode.getText().toString().length() == 6 && editPassword.getText().toString().length() == 6) {
                        updateResetButton(true);
                    } else {
                        updateResetButton(false);
                    }
                } else {
                    updateResetButton(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * setEnabled runs on every call, but the background is changed only when the enabled state
     * differs from resetEnabled.
     */
    private void updateResetButton(boolean enable) {
        btnReset.setEnabled(enable);
        if (enable) {
            if (!resetEnabled) {
                resetEnabled = true;
                btnReset.setBackgroundResource(R.drawable.btn_green_big);
            }
        } else {
            if (resetEnabled) {
                resetEnabled = false;
                btnReset.setBackgroundResource(R.drawable.shape_with_shadow_dis);
            }
        }
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_count_down, R.id.iv_delete_phone, R.id.iv_delete_password, R.id.iv_toolbar_left, R.id.tv_display, R.id.btn_reset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            case R.id.btn_count_down:
                dismissPopup();
                clearAllFocus();
                // The phone must be 13 characters and start with "1". Spaces are stripped before
                // sending, so "138 1234 5678" goes out as 13812345678. requestStep is set before
                // the request so a failure can be recognised as a code-request failure.
                if (!TextUtils.isEmpty(editPhone.getText().toString()) && editPhone.getText().toString().length() == 13 && editPhone.getText().toString().substring(0, 1).equals("1")) {
                    requestStep = 1;
                    btnCountDown.startCountDown();
                    showProgress();
                    smsCodeSender.sendCode(StringUtils.removeSpacesAndNewlines(editPhone.getText().toString()), 4);
                } else {
                    ToastHelper.showAutoHide(getActivity(), getString(R.string.please_input_phone));
                }
                break;
            case R.id.iv_delete_phone:
                dismissPopup();
                // A locked prefilled number is left untouched; only an editable phone field is
                // cleared.
                if (editPhone.isEnabled()) {
                    editPhone.getText().clear();
                    editPhone.requestFocus();
                }
                break;
            case R.id.iv_delete_password:
                dismissPopup();
                editPassword.getText().clear();
                editPassword.requestFocus();
                break;
            case R.id.tv_display:
                dismissPopup();
                editPassword.requestFocus();
                // The current label decides the direction: while it reads the "display" string the
                // password is revealed and the label switches to "hide", and the reverse.
                if (tvDisplay.getText().toString().equals(getString(R.string.display))) {
                    tvDisplay.setText(getString(R.string.hide));
                    editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    tvDisplay.setText(getString(R.string.display));
                    editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.btn_reset:
                clearAllFocus();
                validateAndSubmit();
                break;
            default:
                break;
        }
    }

    private void validateAndSubmit() {
        // isEmpty is checked first so substring(0, 1) never runs on an empty string. The checks
        // run in field order, and only the first failure is reported.
        if (TextUtils.isEmpty(editPhone.getText().toString()) || !editPhone.getText().toString().substring(0, 1).equals("1") || editPhone.getText().toString().length() != 13) {
            ToastHelper.showAutoHide(getActivity(), getString(R.string.please_input_phone));
        } else if (TextUtils.isEmpty(editPassword.getText().toString()) || editPassword.getText().toString().length() < 6) {
            ToastHelper.showAutoHide(getActivity(), getString(R.string.no_password));
        } else if (TextUtils.isEmpty(editCode.getText().toString())) {
            ToastHelper.showAutoHide(getActivity(), getString(R.string.please_input_code));
        } else if (requestStep != -1) {
            requestStep = 2;
            showProgress();
            modifyWithdrawPassword(editPassword.getText().toString(), editCode.getText().toString());
        } else {
            ToastHelper.showAutoHide(getActivity(), getString(R.string.please_check_account));
        }
    }


    private void clearAllFocus() {
        editCode.clearFocus();
        editPhone.clearFocus();
        editPassword.clearFocus();
    }


    /**
     * Always clears the progress indicator. If the failing request was the code request, the
     * count-down is told not to reset when it finishes. Messages containing the registered,
     * not-registered or wrong-code strings open the bottom popup. Other non-empty messages are
     * toasted, and an empty message shows nothing.
     */
    @Override
    public void onLoadNoBeanFailure(String msg) {
        hideProgress();
        if (requestStep == 1) {
            btnCountDown.setResetOnFinish(false);
        }

        if (!TextUtils.isEmpty(msg)) {
            if (msg.contains(getString(R.string.phone_register))) {
                showBottomAlert(getString(R.string.phone_register_please_try), getString(R.string.login), llLlLoginBg);
            } else if (msg.contains(getString(R.string.no_register))) {
                showBottomAlert(getString(R.string.no_register_please_try), getString(R.string.register), llLlLoginBg);
            } else if (msg.contains(getString(R.string.code_error))) {
                // An empty right-button label makes showBottomAlert hide the action text, leaving
                // only the close icon.
                showBottomAlert(getString(R.string.code_error_point), "", llLlLoginBg);
            } else {
                ToastHelper.showAutoHide(getActivity(), msg);
            }
        }
    }

    /**
     * A toast confirming the code was sent appears only when the message is empty; a non-empty
     * message just clears the progress indicator.
     */
    @Override
    public void onLoadNoBeanSuccess(String msg) {
        hideProgress();
        if (TextUtils.isEmpty(msg)) {
            ToastHelper.showAutoHide(getActivity(), getString(R.string.code_send_success));
        }
    }

    /**
     * Non-null exactly while a bottom popup is shown; dismissPopup uses the null check so repeated
     * calls do nothing.
     */
    private PopupWindow popupWindow = null;

    /**
     * Switches the page to the warning background and a white back icon, then shows the popup
     * anchored to the bottom of the given view. Both the action text and the close icon only
     * dismiss it.
     */
    private void showBottomAlert(String content, String rightButton, View view) {
        llLlLoginBg.setBackgroundResource(R.drawable.login_bg_warming);
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back_white);
        popupShowing = true;

        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_bottom_alert, null);
        TextView tvContent = popupView.findViewById(R.id.tv_content);
        TextView tvClick = popupView.findViewById(R.id.tv_click);
        ImageView ivRight = popupView.findViewById(R.id.iv_right);

        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }

        if (!TextUtils.isEmpty(rightButton)) {
            tvClick.setText(rightButton);
            tvClick.setVisibility(View.VISIBLE);
        } else {
            tvClick.setVisibility(View.GONE);
        }

        tvClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });

        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });


        //PopupWindow显示
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-focusable popup leaves the edit fields usable and lets the back key reach
        // onBackPressed, which closes the popup.
        popupWindow.setFocusable(false);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Restores the normal background and back icon that showBottomAlert replaced.
     */
    private void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
            popupShowing = false;
            llLlLoginBg.setBackgroundResource(R.drawable.login_bg);
            ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        }
    }

    /**
     * Kept in step with popupWindow being non-null; onBackPressed reads it.
     */
    private boolean popupShowing;

    /**
     * With a popup open, the first back press only closes it; the next press finishes the
     * activity.
     */
    @Override
    public void onBackPressed() {
        if (popupShowing) {
            dismissPopup();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the popup window does not outlive its activity.
        dismissPopup();
        super.onDestroy();
    }

    private void modifyWithdrawPassword(String password, String code) {
        // Only the MD5 of the password is sent, together with the session token, the cached user's
        // id and the raw code.
        Call<baseModel> call = RetrofitUtil.createApi(ClientService.class, this).modifyWithdrawPwd(
                AppCache.getAppToken(getActivity()), AppCache.getUser(this).getId(), Md5Utils.md5(password), code);

        new APIHttpClient<>(this, call).doRequest(new APIHttpResponseHandler() {

            @Override
            public void onSYouSuccess(Object result) {
                super.onSYouSuccess(result);
                baseModel model = (baseModel) result;
                hideProgress();

                // Status 1 returns RESULT_OK to the caller and closes the screen. Status 0 shows
                // the server message, where + "" turns a null message into text. Any other status
                // only hides the progress indicator.
                if (model.getStatus() == 1) {
                    ToastHelper.showAutoHide(SetWithDrawPasswordActivity.this, "设置钱包密码成功");
                    setResult(RESULT_OK);
                    SetWithDrawPasswordActivity.this.finish();
                } else if (model.getStatus() == 0) {
                    ToastHelper.showAutoHide(SetWithDrawPasswordActivity.this, model.getMsg() + "");
                }
            }

            @Override
            public void onFailure(ResultError error, int code) {
                // Only the progress indicator is cleared here; the screen stays open so the user
                // can try again.
                super.onFailure(error, code);
                hideProgress();
            }
        });

    }
}
