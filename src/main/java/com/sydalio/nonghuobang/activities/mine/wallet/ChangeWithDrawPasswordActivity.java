/*
 * Lets a signed-in user set a new wallet withdrawal password by entering a phone number,
 * requesting an SMS code, then submitting a six-digit password with that code. Three text watchers
 * keep the phone field formatted and recompute whether the reset button is enabled through
 * setResetEnabled on every edit. The send-code button sets requestType to 1 and calls SmsRequest,
 * whose results come back through the ILoadNoBeanView callbacks. The reset button sets requestType
 * to 2 and posts the MD5 of the password through Retrofit. Some server error messages open a
 * bottom PopupWindow that recolours the screen; any field gaining focus, a back press or destroy
 * closes it.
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

/**
 * 修改提现密码页面
 */

public class ChangeWithDrawPasswordActivity extends BaseActivity implements ILoadNoBeanView {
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
     * Records the last background applied to btnReset, so setResetEnabled swaps the drawable only
     * when the state actually changes.
     */
    private boolean resetEnabled = false;
    private SmsRequest smsCodeSender;
    /**
     * Holds -1 until a code has been requested, 1 after the send-code tap and 2 after a reset
     * submit. attemptReset refuses to submit while it is still -1, and onLoadNoBeanFailure checks
     * it for 1.
     */
    private int requestType = -1;
    /**
     * Holds the bottom alert currently shown, or null. alertShowing mirrors it and is what
     * onBackPressed reads.
     */
    private PopupWindow alertPopup = null;
    private boolean alertShowing;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_withdraw_password;
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("修改钱包密码");
        setResetEnabled(false);
        // The activity passes itself for both arguments, and it implements ILoadNoBeanView, so
        // send results arrive in onLoadNoBeanSuccess and onLoadNoBeanFailure.
        smsCodeSender = new SmsRequest(this, this);

        editPhone.requestFocus();
        // Focusing this input closes the alert popup. The password and code fields repeat the same
        // listener.
        editPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    dismissAlert();
                }
            }
        });
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,int before, int count) {
                // Reformats the number into groups of 3, 4 and 4 digits separated by spaces. A
                // complete number is therefore exactly 13 characters, which is the length every
                // other check in this class expects.
                if (s != null && s.length() != 0) {
                    ivDeletePhone.setVisibility(View.VISIBLE);
                    AppLog.debug("editPhone："+s.length());
                    StringBuilder builder = new StringBuilder();
                    // Spaces are dropped except at indexes 3, 8 and 13, where a separator belongs.
                    // When the builder reaches length 4, 9 or 14 with a digit last, a space is
                    // inserted before that digit. Example: typing 13812 builds 1, 3, 8; the next 1
                    // makes length 4 so it becomes "138 1"; then 2 gives "138 12".
                    for (int i = 0; i < s.length(); i++) {
                        if (i == 3 || i == 8 || i == 13 || s.charAt(i) != ' ') {
                            builder.append(s.charAt(i));
                            if ((builder.length() == 4 || builder.length() == 9 || builder.length() == 14)
                                    && builder.charAt(builder.length() - 1) != ' ') {
                                builder.insert(builder.length() - 1, ' ');
                            }
                        }
                    }
                    // Rewrites the field only when formatting changed something. setText re-enters
                    // this watcher, and the second pass finds the text already formatted, which
                    // stops the recursion.
                    if (!builder.toString().equals(s.toString())) {
                        // The cursor goes after the character just typed. If that position now
                        // holds a separator, an insertion (before == 0) moves one further past the
                        // space and a deletion steps back one. A one-character deletion elsewhere
                        // also steps back one.
                        int index = start + 1;
                        if (start < builder.length() && builder.charAt(start) == ' ') {
                            if (before == 0) {
                                index++;
                            }else {
                                editPhone.setText(builder.subSequence(0, builder.length() - 1));
                                index--;
                            }
                        } else {
                            if (before == 1) {
                                index--;
                            }
                        }
                        editPhone.setText(builder.toString());
                        // Clamped so the cursor never goes past the end of the rewritten text.
                        editPhone.setSelection(Math.min(index, builder.length()));
                    }
                    // A full 13-character number moves focus to the password field. It enables
                    // reset only if the code and password are both already six characters; any
                    // other length disables it.
                    if (s.length() == 13) {
                        editPhone.clearFocus();
                        editPassword.requestFocus();
                        if (editCode.getText().toString().length() == 6 && editPassword.getText().toString().length() == 6) {
                            setResetEnabled(true);
                        }
                    }else {
                        setResetEnabled(false);
                    }
                }else {
                    // An empty field only hides the clear icon; the reset state is left as it was.
                    ivDeletePhone.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        editPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    dismissAlert();
                }
            }
        });
        editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s != null && s.length() != 0) {
                    ivDeletePassword.setVisibility(View.VISIBLE);
                    // Reset needs exactly six password characters, a full 13-character phone and a
                    // six-character code. An empty password only hides the clear icon.
                    if (TextUtils.isEmpty(s) || s.length() != 6) {
                        setResetEnabled(false);
                    }else {
                        if (TextUtils.isEmpty(editPhone.getText().toString()) || editPhone.getText().toString().length() != 13
                                || TextUtils.isEmpty(editCode.getText().toString()) || editCode.getText().toString().length() != 6) {
                            setResetEnabled(false);
                        }else {
                            setResetEnabled(true);
                        }
                    }
                }else {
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
                if(hasFocus) {
                    dismissAlert();
                }
            }
        });
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unlike the other watchers, this one also acts on empty text, disabling reset.
                // With six or more characters it still requires a 13-character phone and both code
                // and password at exactly six.
                if(TextUtils.isEmpty(s) || s.length() < 6) {
                    setResetEnabled(false);
                }else {
                    if (TextUtils.isEmpty(editPhone.getText().toString()) || editPhone.getText().toString().length() != 13) {
                        setResetEnabled(false);
                    }else {
                        if (editCode.getText().toString().length() == 6 && editPassword.getText().toString().length() == 6) {
                            setResetEnabled(true);
                        }else {
                            setResetEnabled(false);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * btnReset.setEnabled runs on every call, but the background drawable is set only when the
     * cached resetEnabled differs, so repeated calls with the same value leave it untouched.
     */
    private void setResetEnabled(boolean enabled) {
        btnReset.setEnabled(enabled);
        if(enabled) {
            if(!resetEnabled) {
                resetEnabled = true;
                btnReset.setBackgroundResource(R.drawable.btn_green_big);
            }
        } else if(resetEnabled) {
            resetEnabled = false;
            btnReset.setBackgroundResource(R.drawable.shape_with_shadow_dis);
        }
    }
    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // ChangeWithDrawPasswordActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves all six clickable views, dispatched by view id.
     */
    @OnClick({R.id.btn_count_down, R.id.btn_reset, R.id.tv_display, R.id.iv_toolbar_left,
            R.id.iv_delete_phone, R.id.iv_delete_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            case R.id.btn_count_down:
                dismissAlert();
                clearFocusAll();
                // The phone must be a full 13-character formatted number starting with 1. Spaces
                // are stripped before it goes to SmsRequest, so "138 1234 5678" is sent as
                // 13812345678.
                if (!TextUtils.isEmpty(editPhone.getText().toString()) && editPhone.getText().toString().length() == 13
                        && editPhone.getText().toString().substring(0, 1).equals("1")) {
                    // Marks that a code was requested, which attemptReset requires before
                    // submitting.
                    requestType = 1;
                    btnCountDown.startCountDown();
                    showProgress();
                    smsCodeSender.sendCode(StringUtils.removeSpacesAndNewlines(editPhone.getText().toString()), 4);
                } else {
                    ToastHelper.showAutoHide(getActivity(),getString(R.string.please_input_phone));
                }
                break;
            case R.id.tv_display://密码
                dismissAlert();
                editPassword.requestFocus();
                // The label text itself holds the toggle state. Showing the display string means
                // the password is hidden, so a tap reveals it and relabels to hide.
                if(tvDisplay.getText().toString().equals(getString(R.string.display))) {
                    tvDisplay.setText(getString(R.string.hide));
                    editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    tvDisplay.setText(getString(R.string.display));
                    editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.iv_delete_phone:
                dismissAlert();
                editPhone.getText().clear();
                editPhone.requestFocus();
                break;
            case R.id.iv_delete_password:
                dismissAlert();
                editPassword.getText().clear();
                editPassword.requestFocus();
                break;

            case R.id.btn_reset:
                clearFocusAll();
                attemptReset();
                break;
        }
    }

    /**
     * Rechecks, in order, the phone format, a password of at least six characters, a non-empty
     * code, and that a code was requested. It toasts the first failing condition; only when all
     * pass does it show progress and call requestModifyPassword.
     */
    private void attemptReset() {
        if (!TextUtils.isEmpty(editPhone.getText().toString())
                && editPhone.getText().toString().substring(0, 1).equals("1")
                && editPhone.getText().toString().length() == 13) {
            if (!TextUtils.isEmpty(editPassword.getText().toString()) && editPassword.getText().toString().length() >= 6) {
                if (TextUtils.isEmpty(editCode.getText().toString())) {
                    ToastHelper.showAutoHide(getActivity(), getString(R.string.please_input_code));
                } else {
                    if(requestType == -1) {
                        ToastHelper.showAutoHide(getActivity(), getString(R.string.please_check_account));
                    }else {
                        requestType = 2;
                        showProgress();
                        requestModifyPassword(editPassword.getText().toString(),editCode.getText().toString());
                    }

                }
            } else {
                ToastHelper.showAutoHide(getActivity(), getString(R.string.no_password));
            }
        } else {
            ToastHelper.showAutoHide(getActivity(),getString(R.string.please_input_phone));
        }
    }

    private void clearFocusAll() {
        editCode.clearFocus();
        editPhone.clearFocus();
        editPassword.clearFocus();
    }

    /**
     * Handles send-code failures. The server message is matched by substring against string
     * resources to choose an alert. An unmatched message becomes a toast, and an empty one shows
     * nothing beyond hiding progress.
     */
    @Override
    public void onLoadNoBeanFailure(String msg) {
        hideProgress();
        if(requestType == 1) {
            // Only when the failure belongs to the send-code request does it change the countdown
            // button.
            btnCountDown.setResetOnFinish(false);
        }
        if (!TextUtils.isEmpty(msg)) {
            if (msg.contains(getString(R.string.phone_register))) {
                showAlert(getString(R.string.phone_register_please_try),getString(R.string.login),llLlLoginBg);
            }else if (msg.contains(getString(R.string.no_register))) {
                showAlert(getString(R.string.no_register_please_try),getString(R.string.register),llLlLoginBg);
            }else if (msg.contains(getString(R.string.code_error))) {
                showAlert(getString(R.string.code_error_point),"",llLlLoginBg);
            }else {
                ToastHelper.showAutoHide(getActivity(), msg);
            }
        }
    }

    @Override
    public void onLoadNoBeanSuccess(String msg) {
        hideProgress();
        // Toasts the sent confirmation only when the message is empty. A non-empty success message
        // is ignored apart from hiding progress.
        if (TextUtils.isEmpty(msg)) {
            ToastHelper.showAutoHide(getActivity(), getString(R.string.code_send_success));
        }
    }

    /**
     * Switches the page to its warning background and white back icon, then shows a bottom popup.
     * An empty action hides the action label, and both the label and the close icon only dismiss
     * the popup.
     */
    private void showAlert(String message, String action, View anchor) {
        llLlLoginBg.setBackgroundResource(R.drawable.login_bg_warming);
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back_white);
        alertShowing = true;
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_bottom_alert, null);
        final TextView tvContent = (TextView) popupView.findViewById(R.id.tv_content);
        TextView tvClick = (TextView) popupView.findViewById(R.id.tv_click);
        ImageView ivRight = (ImageView) popupView.findViewById(R.id.iv_right);
        if (!TextUtils.isEmpty(message)) {
            tvContent.setText(message);
        }
        if (!TextUtils.isEmpty(action)) {
            tvClick.setText(action);
            tvClick.setVisibility(View.VISIBLE);
        }else {
            tvClick.setVisibility(View.GONE);
        }
        tvClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAlert();
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAlert();
            }
        });

        alertPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not focusable, so the edit fields keep receiving input and focus while the alert is up.
        // Focusing a field in turn dismisses the alert through its focus listener.
        alertPopup.setFocusable(false);
        alertPopup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Does nothing when no alert is shown. Otherwise it restores the normal background and back
     * icon and clears alertShowing.
     */
    private void dismissAlert() {
        if(alertPopup != null) {
            alertPopup.dismiss();
            alertPopup = null;
            alertShowing = false;
            llLlLoginBg.setBackgroundResource(R.drawable.login_bg);
            ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open alert, and finishes the activity only when none is shown.
        if(alertShowing) {
            dismissAlert();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed before super.onDestroy so it does not outlive the activity's
        // window.
        dismissAlert();
        super.onDestroy();
    }

    private void requestModifyPassword(String psw, String code) {
        // Sends the app token, the cached user's id, the MD5 hash of the password and the code.
        // The plain password itself is not sent.
        Call<baseModel> model = RetrofitUtil.createApi(ClientService.class, this)
                .modifyWithdrawPwd(AppCache.getAppToken(getActivity()),AppCache.getUser(this).getId(),Md5Utils.md5(psw),code);
        APIHttpClient<baseModel> clientManager = new APIHttpClient<>(this, model);
        clientManager.doRequest(new APIHttpResponseHandler(){
            @Override
            public void onSYouSuccess(Object response) {
                super.onSYouSuccess(response);
                baseModel success = (baseModel) response;
                hideProgress();
                // Status 1 finishes the page, status 0 toasts the server message, and any other
                // status only hides progress.
                if (success.getStatus() == 1) {
                    ToastHelper.showAutoHide(getActivity(),"修改钱包密码成功");
                    finish();
                } else if (success.getStatus() == 0) {
                    ToastHelper.showAutoHide(getActivity(),""+success.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError error, int statusCode) {
                super.onFailure(error, statusCode);
                // A network or HTTP failure only hides progress; any message is left to the base
                // handler.
                hideProgress();
            }
        });
    }

}
