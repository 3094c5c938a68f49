/*
 * Runs the sign-up screen, where the user enters a phone number (auto-formatted into 3-4-4 digit
 * groups), a password and an SMS code, and picks a personal or company account. Text watchers and
 * the account toggles keep the register button enabled only while the phone is 13 characters, the
 * code 6 and the password at least 6. The code button sends an SMS request through SmsRequest and
 * the register button submits through RegisterRequest, attaching a location fix from the app's
 * shared location service if one has arrived. Both requesters call back into this activity, where
 * errors become toasts or a bottom warning popup that tints the background until a field is
 * focused or edited, the back key is pressed or the screen is destroyed.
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
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.apps.MyApplication;
import com.sydalio.nonghuobang.beans.Login;
import com.sydalio.nonghuobang.beans.NowLoc;
import com.sydalio.nonghuobang.beans.baseInterface.ILoadNoBeanView;
import com.sydalio.nonghuobang.beans.baseInterface.ILoadView;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.services.LocationHelper;
import com.sydalio.nonghuobang.sms.RegisterRequest;
import com.sydalio.nonghuobang.sms.SmsRequest;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.StringUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.views.CountDownButton;
import com.sydalio.nonghuobang.views.TileButton;

/*
* 类说明：注册界面
*/
public class RegisterActivity extends BaseActivity implements ILoadNoBeanView, ILoadView {
    /**
     * Taken from the application's dataService in initLocation, so it is shared beyond this
     * screen; the listener registered here must be removed again, which onStop and the first
     * accepted fix both do.
     */
    private LocationHelper locationManager;

    // 获取验证码和注册的请求发送者
    private SmsRequest verifyCodeSender;
    private RegisterRequest registerRequester;

    // 注册按钮是否可用
    private boolean registerButtonEnabled = false;

    // 个人或是公司账户 1：个人 2：公司
    private int accountType = 2;

    // 警告弹出框
    private PopupWindow warningPopup = null;
    // 是否显示了警告弹出框
    private boolean warningShown;
    /**
     * Stays null until the location listener accepts a fix; doRegister uses it to choose between
     * the request with address and coordinates and the plain one.
     */
    private NowLoc nowLoc = null;

    @BindView(R.id.ll_register_bg)
    LinearLayout llRegisterBg;        //注册界面背景

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;        // 左上角返回图标

    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;

    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.iv_delete_phone)
    ImageView ivDeletePhone;        // 删除手机号码输入的图标

    @BindView(R.id.edit_phone)
    EditText editPhone;                // 输入手机号码

    @BindView(R.id.iv_delete_password)
    ImageView ivDeletePassword;        // 删除密码输入的图标

    @BindView(R.id.edit_password)
    EditText editPassword;            // 输入密码

    @BindView(R.id.tv_display) TextView tvDisplay;        // 是否显示文本

    @BindView(R.id.edit_code)
    EditText editCode;                // 输入验证码

    @BindView(R.id.btn_count_down)
    CountDownButton btnCountDown; // 验证码倒计时按钮

    @BindView(R.id.iv_personal_account)
    ImageView ivPersonalAccount;        // 注册个人账户

    @BindView(R.id.iv_company_account)
    ImageView ivCompanyAccount;      // 注册公司账户

    @BindView(R.id.tv_personal_account) TextView tvPersonalAccount;
    @BindView(R.id.tv_company_account) TextView tvCompanyAccount;

    @BindView(R.id.btn_register) TileButton btnRegister;

    @BindView(R.id.tv_user_protocol) TextView tvUserProtocol;        // 用户注册协议

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();

        // Started before any input so a fix has time to arrive before the user submits.
        initLocation();

        // 初始化验证码和注册发送请求
        verifyCodeSender = new SmsRequest(this, this);
        // Each requester gets this activity twice, as its context and as the receiver of its
        // result callbacks.
        registerRequester = new RegisterRequest(this, this);

        // 修改左上角图标
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);

        //默认注册按钮不可用
        setRegisterButtonEnabled(false);

        // 初始焦点在手机号码输入框
        editPhone.requestFocus();

        // 手机号码输入框焦点改变事件
        editPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Focusing the phone field closes any warning popup, which also restores the
                    // normal background and back icon.
                    dismissWarningPopup();
                }
            }
        });

        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit closes the warning, so a server error stays visible only until the user
                // starts correcting input.
                dismissWarningPopup();

                if (s != null && s.length() != 0) {
                    ivDeletePhone.setVisibility(View.VISIBLE);

                    LogUtils.d("editPhone：" + s.length());

                    // Rebuilds the text with spaces only after the 3rd and 7th digit; e.g. typing
                    // "1381" gives "1", "13", "138", then "1381" at length 4, where a space is
                    // inserted before the last char to give "138 1".
                    StringBuilder builder = new StringBuilder();
                    int i = 0;
                    while (i < s.length()) {
                        // 按 3-4-4 格式在号码中插入空格，其余位置的空格去掉
                        if (i == 3 || i == 8 || i == 13 || s.charAt(i) != ' ') {
                            builder.append(s.charAt(i));
                            // Builder lengths 4, 9 and 14 are the points where a group has just
                            // overflowed, so a missing separator is pushed in before the newly
                            // added character.
                            if ((builder.length() == 4 || builder.length() == 9 || builder.length() == 14)) {
                                if (builder.charAt(builder.length() - 1) != ' ') {
                                    builder.insert(builder.length() - 1, ' ');
                                }
                            }
                        }
                        i++;
                    }

                    // setText re-enters this watcher; the second pass finds the already formatted
                    // string unchanged and stops, so the recursion ends after one extra call.
                    if (!builder.toString().equals(s.toString())) {
                        // Places the cursor after the edited character, skipping a newly inserted
                        // space; for "1381" typed at start 3 with before 0, builder[3] is a space,
                        // so the index goes 4 then 5, right after the "1".
                        int index = start + 1;
                        if (start < builder.length() && builder.charAt(start) == ' ') {
                            if (before == 0) {
                                index++;
                            } else {
                                index--;
                                CharSequence charSequence = builder.subSequence(0,
                                        builder.length() - 1);
                                editPhone.setText(charSequence);
                            }
                        } else if (before == 1) {
                            index--;
                        }
                        editPhone.setText(builder.toString());
                        editPhone.setSelection(Math.min(index, builder.length()));
                    }
                    // 格式化填充后手机号码长度
                    if (s.length() == 13) {
                        editPhone.clearFocus();
                        editPassword.requestFocus();

                        // 密码和验证码长度要求
                        if (editCode.getText().toString().length() == 6 && editPassword.getText().toString().length() >= 6
                                && accountType != -1) {
                            setRegisterButtonEnabled(true);
                        }
                    } else {
                        setRegisterButtonEnabled(false);
                    }
                } else {
                    ivDeletePhone.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dismissWarningPopup();

                if (s != null && s.length() != 0) {
                    ivDeletePassword.setVisibility(View.VISIBLE);
                    // The password counts as complete at 6 or more characters; the button also
                    // needs a full 13-character phone and a 6-character code.
                    if (!TextUtils.isEmpty(s) && s.length() >= 6) {
                        if (!TextUtils.isEmpty(editPhone.getText().toString())
                                && editPhone.getText().toString().length() == 13
                                && editCode.getText().toString().length() == 6
                                && accountType != -1) {
                            setRegisterButtonEnabled(true);
                        } else {
                            setRegisterButtonEnabled(false);
                        }
                    } else {
                        setRegisterButtonEnabled(false);
                    }
                    // 密码达到16位后切换到验证码输入框
                    if (s.length() == 16) {
                        editPassword.clearFocus();
                        editCode.requestFocus();
                    }
                } else {
                    ivDeletePassword.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 密码输入框焦点改变事件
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

                // The code watcher checks all fields again, so finishing the fields in any order
                // can enable the button.
                if (!TextUtils.isEmpty(s) && s.length() >= 6) {
                    if (!TextUtils.isEmpty(editPhone.getText().toString())
                            && editPhone.getText().toString().length() == 13
                            && editCode.getText().toString().length() == 6
                            && editPassword.getText().toString().length() >= 6
                            && accountType != -1) {
                        setRegisterButtonEnabled(true);
                    } else {
                        setRegisterButtonEnabled(false);
                    }
                } else {
                    setRegisterButtonEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 验证码输入框焦点改变事件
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
     * The flag caches the last state so the background is swapped only on a real change; since it
     * starts false, the first call with false leaves the layout's own background in place.
     */
    private void setRegisterButtonEnabled(boolean enabled) {
        btnRegister.setEnabled(enabled);
        if (enabled) {
            if (!registerButtonEnabled) {
                registerButtonEnabled = true;
                btnRegister.setBackgroundResource(R.drawable.btn_green_big);
            }
        } else {
            if (registerButtonEnabled) {
                registerButtonEnabled = false;
                btnRegister.setBackgroundResource(R.drawable.shape_with_shadow_dis);
            }
        }
    }

    @Override
    public void initData(Context context, Bundle bundle) {
    }

    /**
     * One handler for all bound views; every branch except register closes the warning popup first
     * so it never outlives a new action.
     */
    @OnClick({R.id.iv_delete_phone, R.id.iv_delete_password, R.id.tv_display, R.id.tv_personal_account,
            R.id.tv_company_account, R.id.iv_personal_account, R.id.iv_company_account, R.id.btn_register,
            R.id.btn_count_down, R.id.iv_toolbar_left, R.id.tv_user_protocol})
    public void onClick(View v) {
        switch (v.getId()) {

            // 删除已输入的手机号码
            case R.id.iv_delete_phone:
                dismissWarningPopup();

                editPhone.getText().clear();
                editPhone.requestFocus();
                setRegisterButtonEnabled(false);
                break;

            // 删除已输入的密码
            case R.id.iv_delete_password:
                dismissWarningPopup();

                editPassword.getText().clear();
                editPassword.requestFocus();
                setRegisterButtonEnabled(false);
                break;

            // 显示密码明文,隐藏密码明文
            case R.id.tv_display:
                dismissWarningPopup();

                editPassword.requestFocus();
                String display = tvDisplay.getText().toString();
                if (display.equals(getString(R.string.display))) {
                    tvDisplay.setText(getString(R.string.hide));
                    editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    tvDisplay.setText(getString(R.string.display));
                    editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;

            // 个人账户文字
            case R.id.tv_personal_account:
                dismissWarningPopup();

                // Only a change of account type updates the radio icons and re-evaluates the
                // button; tapping the selected option again does nothing.
                if (accountType != 1) {
                    accountType = 1;
                    ivPersonalAccount.setImageResource(R.drawable.icon_radio_s);
                    ivCompanyAccount.setImageResource(R.drawable.icon_radio_n);

                    updateRegisterButtonState();
                }
                break;
            // 个人账户图标
            case R.id.iv_personal_account:
                dismissWarningPopup();

                if (accountType != 1) {
                    accountType = 1;
                    ivPersonalAccount.setImageResource(R.drawable.icon_radio_s);
                    ivCompanyAccount.setImageResource(R.drawable.icon_radio_n);

                    updateRegisterButtonState();
                }
                break;
            // 公司账户文字
            case R.id.tv_company_account:
                dismissWarningPopup();

                if (accountType != 2) {
                    accountType = 2;
                    ivPersonalAccount.setImageResource(R.drawable.icon_radio_n);
                    ivCompanyAccount.setImageResource(R.drawable.icon_radio_s);

                    updateRegisterButtonState();
                }
                break;
            // 公司账户图标
            case R.id.iv_company_account:
                dismissWarningPopup();

                if (accountType != 2) {
                    accountType = 2;
                    ivPersonalAccount.setImageResource(R.drawable.icon_radio_n);
                    ivCompanyAccount.setImageResource(R.drawable.icon_radio_s);

                    updateRegisterButtonState();
                }
                break;

            // 点击注册
            case R.id.btn_register:
                clearEditFocus();

                attemptRegister();
                break;

            // 倒计时获取验证码
            case R.id.btn_count_down:
                dismissWarningPopup();
                clearEditFocus();

                // The phone must be 13 characters and start with "1"; otherwise a toast asks for
                // the number and no countdown or request starts.
                if (TextUtils.isEmpty(editPhone.getText().toString())
                        || editPhone.getText().toString().length() != 13
                        || !editPhone.getText().toString().substring(0, 1).equals("1")) {
                    ToastHelper.showAutoHide(getActivity(), getString(R.string.please_input_phone));
                    return;
                }

                // The countdown starts at once, before the server replies; a failure reply changes
                // its reset-on-finish setting in onLoadNoBeanFailure.
                btnCountDown.startCountDown();
                showProgress();// 显示请求的进度条

                // Spaces are stripped so the request carries only the digits, e.g. "13812345678".
                verifyCodeSender.sendCode(StringUtils.removeSpacesAndNewlines(editPhone.getText().toString()), 1);
                break;

            // 跳转到登录界面
            case R.id.iv_toolbar_left:
                dismissWarningPopup();

                navigateToLogin();
                break;

            // 跳转到用户协议界面
            case R.id.tv_user_protocol:
                dismissWarningPopup();

                navigator.startActivity(UserProtocolActivity.class);
                break;

            default:
                break;
        }
    }

    // 检查注册信息
    private void attemptRegister() {
        // Checks run in order phone, password, code, account type, and only the first failing one
        // shows its toast; the code here only has to be non-empty, while the button itself needs
        // exactly 6 characters.
        if (TextUtils.isEmpty(editPhone.getText().toString()) // 检查手机号码是否格式正确
                || !editPhone.getText().toString().substring(0, 1).equals("1")
                || editPhone.getText().toString().length() != 13) {
            ToastHelper.showAutoHide(getActivity(), getString(R.string.please_input_phone));
        } else if (TextUtils.isEmpty(editPassword.getText().toString()) // 检查密码是否符合要求
                || editPassword.getText().toString().length() < 6) {
            ToastHelper.showAutoHide(getActivity(), getString(R.string.no_password));
        } else if (TextUtils.isEmpty(editCode.getText().toString()))// 检查验证码是否填写
            ToastHelper.showAutoHide(getActivity(), getString(R.string.please_input_code));
        else if (accountType == -1) {
            ToastHelper.showAutoHide(getActivity(), getString(R.string.please_check_account));
        }
        // 检查输入符合要求后，注册动作
        else {
            // Only account type 1 counts as personal; type 2 is sent as not personal.
            doRegister(accountType == 1);
        }
    }

    private void doRegister(boolean isPersonal) {
        // The progress bar is hidden again by onFailure or onLoginSuccess.
        showProgress();// 显示进度条

        // 推送注册ID为空时依次使用缓存值和默认值
        String pushId = JPushInterface.getRegistrationID(this);
        // When the push SDK returns no ID yet, the cached value is used, and if that is empty too
        // a fixed string is sent so the field is never empty.
        if (TextUtils.isEmpty(pushId)) {
            pushId = AppCache.getRegister(getActivity());
            if (TextUtils.isEmpty(pushId)) pushId = "JPUSH_REGISTRATION_ID_PLACEHOLDER";
        }

        // With a fix, the parts of the NowLoc address and its coordinates go along with the
        // account data.
        if (nowLoc != null) {
            registerRequester.registerWithLocation(StringUtils.removeSpacesAndNewlines(editPhone.getText().toString()),
                    isPersonal,
                    editPassword.getText().toString(),
                    editCode.getText().toString(),
                    pushId,
                    nowLoc.getProvince(), nowLoc.getCity(), nowLoc.getDistrict(),
                    nowLoc.getStreet(), nowLoc.getOther(), nowLoc.getLongitude(), nowLoc.getLatitude()
            );
        } else {
            registerRequester.register2(StringUtils.removeSpacesAndNewlines(editPhone.getText().toString()),
                    isPersonal,
                    editPassword.getText().toString(),
                    editCode.getText().toString(),
                    pushId
            );
        }
    }

    @Override
    public void onSuccess(Object data) {
        // 注册后直接登录成功
        onLoginSuccess((Login) data);
    }

    /**
     * Same rule the text watchers apply, used after the account type changes, since no text event
     * fires then.
     */
    private void updateRegisterButtonState() {
        if (!TextUtils.isEmpty(editPhone.getText().toString())
                && editPhone.getText().toString().length() == 13
                && !TextUtils.isEmpty(editCode.getText().toString())
                && editCode.getText().toString().length() == 6
                && !TextUtils.isEmpty(editPassword.getText().toString())
                && editPassword.getText().toString().length() >= 6
                && accountType != -1) {
            setRegisterButtonEnabled(true);
        } else {
            setRegisterButtonEnabled(false);
        }
    }

    /**
     * Dropping focus from all three fields before a request keeps the focus listeners from
     * reacting while the popup or progress bar may appear.
     */
    private void clearEditFocus() {
        editCode.clearFocus();
        editPhone.clearFocus();
        editPassword.clearFocus();
    }

    @Override
    public void onLoadNoBeanFailure(String message) {
        hideProgress();
        // On a failed reply the countdown is set not to reset when it finishes.
        btnCountDown.setResetOnFinish(false);

        // A message containing the phone_register text becomes a popup offering the login link;
        // any other message shows as a toast.
        if (message.contains(getString(R.string.phone_register))) {
            showWarningPopup(getString(R.string.phone_register_please_try), getString(R.string.login), llRegisterBg);
        }
        // other cases
        else {
            ToastHelper.showAutoHide(getActivity(), message);
        }
    }

    @Override
    public void onLoadNoBeanSuccess(String data) {
        hideProgress();
        ToastHelper.showAutoHide(getActivity(), getString(R.string.code_send_success));
    }

    /**
     * 显示警告浮框
     */
    private void showWarningPopup(String hint, String touchPoint, View viewParent) {
        // Switches the background and back icon to the warning look; dismissWarningPopup is the
        // only place that switches them back.
        llRegisterBg.setBackgroundResource(R.drawable.login_bg_warming);
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back_white);

        warningShown = true;
        // Inflated with no parent because the view becomes the popup's own content.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_bottom_alert, null);

        TextView tv_content = (TextView) view.findViewById(R.id.tv_content); // 内容
        final TextView tv_click = (TextView) view.findViewById(R.id.tv_click); // 需要点击的文本，由内容决定
        ImageView iv_right = (ImageView) view.findViewById(R.id.iv_right); // 关闭

        if (!TextUtils.isEmpty(hint)) {
            tv_content.setText(hint);
        }

        // An empty touchPoint hides the clickable text, giving a plain message with only the close
        // icon.
        if (!TextUtils.isEmpty(touchPoint)) {
            tv_click.setText(touchPoint);
            tv_click.setVisibility(View.VISIBLE);
        } else {
            tv_click.setVisibility(View.GONE);
        }

        tv_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissWarningPopup();

                // Only a clickable text containing the login string leads anywhere: it opens the
                // login screen and closes this one.
                if (tv_click.getText().toString().contains(getString(R.string.login))) {
                    navigateToLogin();
                } else if (tv_click.getText().toString().contains("")) {
                }
            }
        });

        iv_right.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismissWarningPopup();
            }
        });

        // An earlier popup is closed directly instead of through dismissWarningPopup, so the
        // warning background and flag stay set while it is replaced.
        if (warningPopup != null) {
            warningPopup.dismiss();
        }
        warningPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not focusable, so the edit fields keep focus and keyboard input while the popup is
        // showing.
        warningPopup.setFocusable(false);
        warningPopup.showAtLocation(viewParent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Opens login and finishes this activity, so going back from login does not return here.
     */
    private void navigateToLogin() {
        navigator.startActivity(LoginActivity.class);
        finish();
    }

    private void dismissWarningPopup() {
        // Does nothing without a popup, so it can be called on every keystroke and focus change at
        // no cost.
        if (warningPopup != null) {
            warningPopup.dismiss();
            warningPopup = null;

            warningShown = false;
            llRegisterBg.setBackgroundResource(R.drawable.login_bg);
            ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        }
    }

    /**
     * 初始化定位SDK
     */
    private void initLocation() {
        // The helper lives in the application; filling in the default option must come before
        // start.
        locationManager = ((MyApplication) getApplication()).dataService;
        locationManager.registerListener(locationListener); // 注册监听
        locationManager.setOption(locationManager.getDefaultOption());
        locationManager.start();
    }

    /**
     * Stops location updates whenever the screen leaves view, so the shared helper is not left
     * running for this screen.
     */
    @Override
    public void onStop() {
        // 关闭定位请求
        locationManager.unregisterListener(locationListener);
        locationManager.stop();
        super.onStop();
    }

    /**
     * 定位回调监听
     */
    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // 定位是否成功
            if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                // Any non-null location without a server error type is accepted and converted to
                // NowLoc, then updates stop, so only the first accepted fix is kept.
                nowLoc = NowLoc.getNowLoc(location);

                // 当定位成功时，停止定位请求
                locationManager.unregisterListener(locationListener);
                locationManager.stop();
                LogUtils.d("BDAbstractLocationListener~~~~~~~~~~~~~~~~~~");
            }
        }
    };

    /**
     * 监听物理返回键
     */
    @Override
    public void onBackPressed() {
        // With a warning visible the back key only closes it; otherwise it leaves for the login
        // screen instead of plain closing.
        if (warningShown) {
            dismissWarningPopup();
        } else {
            navigateToLogin();
        }
    }

    /**
     * Closing the popup before the activity goes away keeps its window from outliving the
     * activity.
     */
    @Override
    protected void onDestroy() {
        // 关闭警告弹出框
        dismissWarningPopup();
        super.onDestroy();
    }

    @Override
    public void onFailure(String data) {
        hideProgress();

        // An empty message only hides the progress bar; known texts become popups, where the code
        // and account-state errors get no clickable link.
        if (!TextUtils.isEmpty(data)) {
            if (data.contains(getString(R.string.phone_register))) {
                showWarningPopup(getString(R.string.phone_register_please_try), getString(R.string.login), llRegisterBg);
            }
            // 验证码错误，直接给错误提示语
            else if (data.contains(getString(R.string.code_error))) {
                showWarningPopup(getString(R.string.code_error_point), "", llRegisterBg);
            }
            // 账号状态错误
            else if (data.contains(getString(R.string.phone_state_error))) {
                showWarningPopup(getString(R.string.phone_state_error), "", llRegisterBg);
            }
            // other cases
            else {
                ToastHelper.showAutoHide(getActivity(), "" + data);
            }
        }
    }

    /**
     * Opens the lands screen with the account type from the login result and finishes registration
     * so back does not return to it.
     */
    public void onLoginSuccess(Login userLoginResult) {
        hideProgress();

        navigator.startActivityWithType(userLoginResult.getType(), LandsActivity.class);
        finish();
    }
}
