/*
 * Lets a signed-in user confirm the phone number passed in as the "phone" extra before changing
 * it. The number is shown grouped as "xxx xxxx xxxx" in a disabled field, and the user types a
 * password and an SMS code, then either asks for a code or submits the check. Three text watchers
 * enable the submit button only while the phone, password and code pass their length checks.
 * Edits, focus changes and clicks almost all start by calling dismissWarningPopup. The check
 * request is sent here with Retrofit and, on status 1, passes the plain password and code on to
 * ChangePhonesActivity.
 */
package com.sydalio.nonghuobang.activities.mine;

import android.content.Context;
import android.content.Intent;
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
import com.sydalio.nonghuobang.activities.LoginActivity;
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
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.StringUtils;
import com.sydalio.nonghuobang.views.CountDownButton;
import com.sydalio.nonghuobang.views.TileButton;

import retrofit2.Call;

public class CheckPhoneActivity extends BaseActivity implements ILoadNoBeanView {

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

    @BindView(R.id.btn_register)
    TileButton btnRegister;
    @BindView(R.id.ll_register_bg)
    LinearLayout llRegisterBg;

    /**
     * Records which background btnRegister shows, so setRegisterButtonState swaps the drawable
     * only when the state flips. It starts false to match the disabled button set up in initView.
     */
    private boolean registerButtonActive = false;
    /**
     * Sends the SMS code request from the count-down button. The ILoadNoBeanView callbacks below
     * hide the progress shown before that request.
     */
    private SmsRequest registerPresenter;

    /**
     * True while the warning popup is up. onBackPressed reads it to close the popup instead of the
     * screen.
     */
    private boolean warningShown;
    /**
     * Non-null only while a warning popup is showing. dismissWarningPopup treats null as "nothing
     * to close".
     */
    private PopupWindow warningPopup = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone;
    }


    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        registerPresenter = new SmsRequest(this,this);

        String phone = getIntent().getStringExtra("phone");

        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);

        // registerButtonActive is already false, so this only disables the button and leaves the
        // layout's own background in place.
        setRegisterButtonState(false);
        editPhone.requestFocus();
        // Focusing any of the three fields closes a pending warning; the password and code fields
        // get the same listener below.
        editPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    dismissWarningPopup();
                }
            }
        });
        // Added before the number is set further down, so the passed-in number also goes through
        // this grouping.
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dismissWarningPopup();
                if (s == null || s.length() == 0) {
                    ivDeletePhone.setVisibility(View.GONE);
                } else {
                    ivDeletePhone.setVisibility(View.VISIBLE);
                    LogUtils.log("editPhone：" + s.length());
                    // Group the digits as "xxx xxxx xxxx", dropping stray spaces
                    StringBuilder strBuilder = new StringBuilder();
                    for (int i = 0; i < s.length(); i++) {
                        // Spaces survive only at raw indexes 3, 8 and 13, where the grouping puts
                        // them; a space anywhere else is dropped.
                        if (i != 3 && i != 8 && i != 13 && s.charAt(i) == ' ') {
                            continue;
                        }
                        strBuilder.append(s.charAt(i));

                        // A builder length of 4, 9 or 14 means a character has just landed where a
                        // group must start, so a space is slipped in before it. Example:
                        // "13812345678" becomes "138 1" at length 4 and ends as "138 1234 5678",
                        // 13 characters.
                        if (strBuilder.length() == 4 || strBuilder.length() == 9
                                || strBuilder.length() == 14) {
                            if (strBuilder.charAt(strBuilder.length() - 1) == ' ') {
                                continue;
                            } else {
                                strBuilder.insert(strBuilder.length() - 1, ' ');
                            }
                        }
                    }
                    // setText below fires this watcher again. On that pass the text is already
                    // grouped, so this comparison fails and the nesting stops.
                    if (!strBuilder.toString().equals(s.toString())) {
                        // The cursor goes just past the edited character, shifted when that spot
                        // holds a group space: forward for a typed character (before is 0), back
                        // for a deletion. Example: typing the fourth digit at start 3 gives "138
                        // 1", whose index 3 is a space, so the cursor moves from 4 to 5, after the
                        // new digit.
                        int index = start + 1;
                        if (strBuilder.charAt(start) == ' ') {
                            if (before == 0) {
                                index++;
                            } else {
                                editPhone.setText(strBuilder.subSequence(0, strBuilder.length() - 1));
                                index--;
                            }
                        } else {
                            // A one-character deletion that did not hit a space puts the cursor
                            // where the deleted character was, at start.
                            if (before == 1) {
                                index--;
                            }
                        }
                        editPhone.setText(strBuilder.toString());
                        editPhone.setSelection(index);
                    }

                    // 13 is a full grouped number, 11 digits plus two spaces. Only then can the
                    // button turn on, and it also needs a code of exactly 6 and a password of at
                    // least 6.
                    if (s.length() == 13) {
                        editPhone.clearFocus();
                        editPassword.requestFocus();
                        if (editCode.getText().toString().length() == 6
                                && editPassword.getText().toString().length() >= 6) {
                            setRegisterButtonState(true);
                        }
                    } else {
                        setRegisterButtonState(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Setting the number runs the watcher above. A full 11-digit number is grouped, and focus
        // moves on to the password field.
        editPhone.setText(phone);
        // The number is fixed here. The delete icon leaves it as it is while the field is
        // disabled.
        editPhone.setEnabled(false);

        editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dismissWarningPopup();
                if (s == null || s.length() == 0) {
                    ivDeletePassword.setVisibility(View.GONE);
                } else {
                    ivDeletePassword.setVisibility(View.VISIBLE);
                    // Enabling here needs a password of 6 or more characters and a 13-character
                    // phone. The code is judged by its own watcher and again at submit.
                    if (!TextUtils.isEmpty(s) && s.length() >= 6) {
                        if (!TextUtils.isEmpty(editPhone.getText().toString())
                                && editPhone.getText().toString().length() == 13
                                ) {
                            setRegisterButtonState(true);
                        } else {
                            setRegisterButtonState(false);
                        }
                    } else {
                        setRegisterButtonState(false);
                    }

                    // At 16 characters focus moves on to the code field.
                    if (s.length() == 16) {
                        editPassword.clearFocus();
                        editCode.requestFocus();
                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    dismissWarningPopup();
                }
            }
        });

        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dismissWarningPopup();
                // A code of 6 or more passes this outer check, but the inner check wants exactly
                // 6. For example, a 7-character code leaves the button disabled.
                if (!TextUtils.isEmpty(s) && s.length() >= 6) {
                    if (!TextUtils.isEmpty(editPhone.getText().toString())
                            && editPhone.getText().toString().length() == 13
                            && editCode.getText().toString().length() == 6
                            && editPassword.getText().toString().length() >= 6
                            ) {
                        setRegisterButtonState(true);
                    } else {
                        setRegisterButtonState(false);
                    }
                } else {
                    setRegisterButtonState(false);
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
                    dismissWarningPopup();
                }

            }
        });
    }

    /**
     * Sets the enabled flag on every call, but swaps the background drawable only when the state
     * changes from the one kept in registerButtonActive.
     */
    private void setRegisterButtonState(boolean enable) {
        btnRegister.setEnabled(enable);
        if (enable) {
            if (!registerButtonActive) {
                registerButtonActive = true;
                btnRegister.setBackgroundResource(R.drawable.btn_green_big);
            }
        } else {
            if (registerButtonActive) {
                registerButtonActive = false;
                btnRegister.setBackgroundResource(R.drawable.shape_with_shadow_dis);
            }
        }
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    /**
     * A single handler serves six views, wired through CheckPhoneActivity_ViewBinding, and
     * branches on the clicked view's id.
     */
    @OnClick({R.id.btn_count_down,
            R.id.btn_register, R.id.iv_delete_password, R.id.iv_delete_phone,
            R.id.iv_toolbar_left, R.id.tv_display})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                dismissWarningPopup();
                goToLogin();
                break;
            case R.id.btn_count_down:
                dismissWarningPopup();
                clearAllFocus();

                // The phone must be 13 characters and start with "1". The isEmpty and length
                // checks come first, so substring is never reached on an empty string.
                if (TextUtils.isEmpty(editPhone.getText().toString()) || editPhone.getText().toString().length() != 13
                        || !editPhone.getText().toString().substring(0, 1).equals("1")) {
                    ToastHelper.showAutoHide(getActivity(), getString(R.string.please_input_phone));
                } else if (TextUtils.isEmpty(editPassword.getText().toString())
                        || editPassword.getText().toString().length() < 6) {
                    ToastHelper.showAutoHide(getActivity(), getString(R.string.no_password));
                } else {
                    // The countdown starts only after both checks pass. Spaces are removed from
                    // the number, and the plain password is sent along with the signed-in user's
                    // id.
                    btnCountDown.startCountDown();
                    showProgress();
                    registerPresenter.sendSms(StringUtils.removeSpacesAndNewlines(editPhone.getText().toString()), 1,
                            AppCache.getUser(getActivity()).getId(), editPassword.getText().toString());
                }
                break;
            case R.id.btn_register:
                clearAllFocus();
                submitRegister();
                break;
            case R.id.iv_delete_phone:
                dismissWarningPopup();
                if (editPhone.isEnabled()) {
                    editPhone.getText().clear();
                    editPhone.requestFocus();
                }
                break;
            case R.id.iv_delete_password:
                dismissWarningPopup();
                editPassword.getText().clear();
                editPassword.requestFocus();
                break;
            case R.id.tv_display:
                dismissWarningPopup();
                editPassword.requestFocus();
                // The label text holds the state: while it reads the display string the password
                // is masked. A click unmasks it and relabels to hide, and the next click reverses
                // that.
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

    /**
     * Same phone and password checks as the SMS button. The code only has to be non-empty here.
     * The phone is passed on without its spaces.
     */
    private void submitRegister() {
        // isEmpty is tested first, so substring(0, 1) never runs on an empty field. The toasts
        // follow the order of the checks: phone, then password, then code.
        if (TextUtils.isEmpty(editPhone.getText().toString())
                || !editPhone.getText().toString().substring(0, 1).equals("1")
                || editPhone.getText().toString().length() != 13) {
            ToastHelper.showAutoHide(getActivity(), getString(R.string.please_input_phone));
        } else if (TextUtils.isEmpty(editPassword.getText().toString())
                || editPassword.getText().toString().length() < 6) {
            ToastHelper.showAutoHide(getActivity(), getString(R.string.no_password));
        } else if (TextUtils.isEmpty(editCode.getText().toString())) {
            ToastHelper.showAutoHide(getActivity(), getString(R.string.please_input_code));
        } else {
            showProgress();
            requestCheckPhone(StringUtils.removeSpacesAndNewlines(editPhone.getText().toString()),editPassword.getText().toString(),editCode.getText().toString());
        }
    }

    /**
     * Sends the app token, the space-free phone, the code, the user's id and the MD5 of the
     * password. Both handlers hide the progress that submitRegister showed. A status other than 1
     * or 0 only hides the progress.
     */
    private void requestCheckPhone(final String phone,final String password,final String code) {
        Call<baseModel> call = RetrofitUtil.createApi(ClientService.class, getActivity()).
                checkPhone(AppCache.getAppToken(getActivity()), phone, code,AppCache.getUser(getActivity()).getId(), Md5Utils.md5(password));

        new APIHttpClient<baseModel>(getActivity(), call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object data) {
                super.onSYouSuccess(data);
                baseModel bean = (baseModel) data;
                hideProgress();

                // On status 1, the plain password and code go to the next screen as extras and
                // this screen closes. Status 0 shows the server's message.
                if (bean.getStatus() == 1) {
                    startActivity(new Intent(getActivity(), ChangePhonesActivity.class)
                            .putExtra("password",password)
                            .putExtra("code",code));
                    finish();
                } else if (bean.getStatus() == 0) {
                    ToastHelper.showAutoHide(getActivity(), "" + bean.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError error, int statusCode) {
                super.onFailure(error, statusCode);
                hideProgress();
            }
        });

    }

    /**
     * Drops focus from all three fields. Called before the SMS and submit actions.
     */
    private void clearAllFocus() {
        editCode.clearFocus();
        editPhone.clearFocus();
        editPassword.clearFocus();
    }

    /**
     * Hides progress and tells the countdown not to reset when it finishes. A message containing
     * the phone_register string opens the warning popup with a login action. Any other non-empty
     * message is toasted, and an empty one shows nothing.
     */
    @Override
    public void onLoadNoBeanFailure(String msg) {
        hideProgress();
        btnCountDown.setResetOnFinish(false);
        if (!TextUtils.isEmpty(msg)) {
            if (msg.contains(getString(R.string.phone_register))) {
                showWarningPopup(getString(R.string.phone_register_please_try), getString(R.string.login), llRegisterBg);
            } else {
                ToastHelper.showAutoHide(getActivity(), msg);
            }
        }
    }

    /**
     * Hides progress and confirms with a toast that the code was sent.
     */
    @Override
    public void onLoadNoBeanSuccess(String msg) {
        hideProgress();
        ToastHelper.showAutoHide(getActivity(), getString(R.string.code_send_success));
    }

    /**
     * Switches the screen to its warning look, with a new background and a white back icon, then
     * inflates the bottom alert. An empty click label hides the action text. The popup is not
     * focusable, so the back key still reaches the activity, where onBackPressed closes the popup.
     */
    private void showWarningPopup(String content, String click, View parent) {
        llRegisterBg.setBackgroundResource(R.drawable.login_bg_warming);
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back_white);

        warningShown = true;
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_bottom_alert, null);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        final TextView tvClick = (TextView) view.findViewById(R.id.tv_click);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_right);
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        if (!TextUtils.isEmpty(click)) {
            tvClick.setText(click);
            tvClick.setVisibility(View.VISIBLE);
        } else {
            tvClick.setVisibility(View.GONE);
        }

        tvClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissWarningPopup();
                // The action is chosen by its label: a label containing the login string leaves
                // this screen for LoginActivity.
                if (tvClick.getText().toString().contains(getString(R.string.login))) {
                    goToLogin();
                } else if (tvClick.getText().toString().contains("")) {

                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissWarningPopup();
            }
        });

        // Full width, height of its content, anchored at the bottom of parent.
        warningPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        warningPopup.setFocusable(false);
        warningPopup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Finishing after opening LoginActivity keeps this screen off the back stack.
     */
    private void goToLogin() {
        navigator.startActivity(LoginActivity.class);
        finish();
    }

    /**
     * Does nothing when no popup is open. Otherwise closes it and restores the normal background
     * and back icon that showWarningPopup replaced.
     */
    private void dismissWarningPopup() {
        if (warningPopup != null) {
            warningPopup.dismiss();
            warningPopup = null;
            warningShown = false;
            llRegisterBg.setBackgroundResource(R.drawable.login_bg);
            ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        }
    }

    /**
     * While the warning is up, the first back press only closes it. Otherwise the screen finishes
     * directly without the superclass's handling.
     */
    @Override
    public void onBackPressed() {
        if (warningShown) {
            dismissWarningPopup();
        } else {
            finish();
        }
    }

    /**
     * Closes any open popup before the activity goes away, so its window does not outlive the
     * activity.
     */
    @Override
    protected void onDestroy() {
        dismissWarningPopup();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
