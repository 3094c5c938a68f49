/*
 * Runs the phone-and-password login screen: it formats the phone number as it is typed, enables
 * the login button only for complete input, and sends the request through LoginRequest. initView
 * wires the focus and text watchers, which share the loginEnabled flag through setLoginEnabled so
 * the button background changes only when the enabled state flips. A login click goes attemptLogin
 * → login → presenter.login2, and the presenter answers through the ILoadView callbacks onSuccess
 * or onFailure. A wrong-credentials failure shows a bottom PopupWindow and recolours the page, and
 * dismissWarning undoes both. The back key needs two presses within two seconds to kill the whole
 * app.
 */
package com.sydalio.nonghuobang.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.KeyEvent;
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

import cn.jpush.android.api.JPushInterface;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.apps.ActivityStack;
import com.sydalio.nonghuobang.beans.Login;
import com.sydalio.nonghuobang.beans.baseInterface.ILoadView;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.sms.LoginRequest;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.StringUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.views.TileButton;
import com.umeng.analytics.MobclickAgent;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity implements ILoadView {


    /**
     * Filled in by LoginActivity_ViewBinding when ButterKnife.bind runs; these fields are null
     * until then and again after unbind.
     */
    @BindView(R.id.tb_login)
    TileButton btnLogin;
    @BindView(R.id.tv_registered)
    TextView btnRegistered;
    @BindView(R.id.ll_login_bg)
    LinearLayout llLoginBg;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.iv_delete_phone)
    ImageView ivDeletePhone;
    @BindView(R.id.iv_delete_password)
    ImageView ivDeletePassword;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_display)
    TextView tvDisplay;
    @BindView(R.id.tv_visitor_login)
    TextView tvVisitorLogin;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;

    /**
     * Mirrors the background last applied to btnLogin, so setLoginEnabled swaps the drawable only
     * on a real change; it starts false to match a button that has never been enabled.
     */
    private boolean loginEnabled = false;
    //上次按返回键的时间
    private Long lastBackPressTime = 0l;
    //提示弹窗
    private PopupWindow warningPopup = null;
    //是否显示提示窗口
    private boolean warningShown;
    //请求类型
    private int loginType;
    //网络请求
    private LoginRequest presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and routes clicks on the eight @OnClick ids to onClick below.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(View mView) {
        setStatusBarTransparent();
        // A value of 1 makes onLoginSuccess return RESULT_OK to the caller instead of opening
        // another screen; a missing extra gives 0.
        loginType = getIntent().getIntExtra("type", 0);
        presenter = new LoginRequest(this, this);
        tvToolbarRight.setText(getString(R.string.forget_password));
        ivToolbarLeft.setImageResource(R.drawable.btn_nav_x);
        // Because loginEnabled is already false, this only disables the button and keeps the
        // layout's own background.
        setLoginEnabled(false);
        editPhone.requestFocus();
        editPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Tapping back into either field clears any wrong-credentials popup and restores
                // the normal colours.
                if (hasFocus)
                    dismissWarning();
            }
        });
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilds the text in the "3 4 4" layout with spaces after the 3rd and 7th
                // digits, so 11 digits become 13 characters.
                if (s != null && s.length() != 0) {
                    ivDeletePhone.setVisibility(View.VISIBLE);
                    LogUtils.log("editPhone：" + s.length());
                    StringBuilder str = new StringBuilder();
                    //验证格式是否正确并进行处理
                    for (int index = 0; index < s.length(); index++) {
                        // Positions 3, 8 and 13 are separator slots, where a space is copied as
                        // is; anywhere else spaces are dropped. Whenever str reaches length 4, 9
                        // or 14 with a non-space last character, a space is inserted before it.
                        // Example: "13812345678" becomes "138 1" at index 3, "138 1234 5" at index
                        // 7, and "138 1234 5678" at the end.
                        if (index != 3 && index != 8 && index != 13) {
                            if (s.charAt(index) != ' ') {
                                str.append(s.charAt(index));
                                if ((str.length() == 4 || str.length() == 9 || str.length() == 14) && str.charAt(str.length() - 1) != ' ')
                                    str.insert(str.length() - 1, ' ');
                            }
                        } else {
                            str.append(s.charAt(index));
                            if ((str.length() == 4 || str.length() == 9 || str.length() == 14) && str.charAt(str.length() - 1) != ' ')
                                str.insert(str.length() - 1, ' ');
                        }
                    }
                    // Only rewrites the text when formatting changed it. The cursor goes just
                    // after the edited character, is pushed past a new space when typing (before
                    // == 0), and is pulled back one when deleting.
                    if (!str.toString().equals(s.toString())) {
                        int index = start + 1;
                        if (start < str.length() && str.charAt(start) == ' ') {
                            if (before == 0) {
                                index++;
                            } else {
                                index--;
                                editPhone.setText(str.subSequence(0, str.length() - 1));
                            }
                        } else {
                            if (before == 1)
                                index--;
                        }
                        // setText fires this watcher again with the formatted text. On that pass
                        // the rebuild gives the same string, so the loop stops. setSelection is
                        // clamped so it never points past the end.
                        editPhone.setText(str.toString());
                        editPhone.setSelection(Math.min(index, str.length()));
                    }
                    // A length of 13 means 11 digits plus two spaces. Focus then moves to the
                    // password, and the button is enabled at once if a password of at least 6
                    // characters is already there.
                    if (s.length() == 13) {
                        editPhone.clearFocus();
                        editPassword.requestFocus();
                        if (!TextUtils.isEmpty(editPassword.getText().toString()) && editPassword.getText().toString().length() >= 6) {
                            setLoginEnabled(true);
                        }
                    } else {
                        setLoginEnabled(false);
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
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus)
                    dismissWarning();
            }
        });
        editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.log("s:" + (s == null ? 0 : s.length()));
                if (s != null && s.length() != 0) {
                    ivDeletePassword.setVisibility(View.VISIBLE);
                    // Enabling needs both a password of 6 or more characters and a full
                    // 13-character phone field, so the two watchers apply the same rule from
                    // either side.
                    if (!TextUtils.isEmpty(s) && s.length() >= 6) {
                        if (!TextUtils.isEmpty(editPhone.getText().toString()) && editPhone.getText().toString().length() == 13) {
                            setLoginEnabled(true);
                        } else
                            setLoginEnabled(false);
                    } else
                        setLoginEnabled(false);
                } else {
                    // Clearing the password only hides the delete icon and leaves the button state
                    // as it was; the delete-icon click path disables it explicitly.
                    ivDeletePassword.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The enabled state is always applied, but the background is swapped only on a transition,
     * checked against loginEnabled.
     */
    private void setLoginEnabled(boolean enabled) {
        btnLogin.setEnabled(enabled);
        if (enabled) {
            if (!loginEnabled) {
                loginEnabled = true;
                btnLogin.setBackgroundResource(R.drawable.btn_green_big);
            }
        } else {
            if (loginEnabled) {
                loginEnabled = false;
                btnLogin.setBackgroundResource(R.drawable.shape_with_shadow_dis);
            }
        }
    }

    @Override
    public void initData(Context mContext, Bundle savedInstanceState) {
    }

    @OnClick({R.id.iv_delete_phone, R.id.tb_login, R.id.tv_toolbar_right, R.id.iv_toolbar_left, R.id.tv_registered, R.id.tv_display, R.id.iv_delete_password, R.id.tv_visitor_login})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_visitor_login:
                // Visitor login and the toolbar close icon both open the main screen without
                // logging in and close this one.
                navigator.startActivityForResult(MainActivity.class, 0);
                finish();
                break;
            case R.id.iv_toolbar_left:
                navigator.startActivityForResult(MainActivity.class, 0);
                finish();
                break;
            case R.id.tv_toolbar_right:
                navigator.startActivity(ResetPasswordActivity.class);
                finish();
                break;
            case R.id.iv_delete_phone:
                dismissWarning();
                editPhone.getText().clear();
                editPhone.requestFocus();
                setLoginEnabled(false);
                break;
            case R.id.tv_display:
                dismissWarning();
                editPassword.requestFocus();
                // The current label decides the direction: "display" switches to plain text, and
                // anything else switches back to masked input.
                if (tvDisplay.getText().toString().equals(getString(R.string.display))) {
                    tvDisplay.setText(getString(R.string.hide));
                    editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    tvDisplay.setText(getString(R.string.display));
                    editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.iv_delete_password:
                dismissWarning();
                editPassword.getText().clear();
                editPassword.requestFocus();
                setLoginEnabled(false);
                break;
            case R.id.tb_login:
                attemptLogin();
                break;
            case R.id.tv_registered:
                navigator.startActivity(RegisterActivity.class);
                finish();
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // lastBackPressTime starts at 0, so the first press always shows the toast. A second
            // press within 2000 ms finishes every activity, lets the analytics SDK save its data,
            // and ends the process.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000L) {
                ToastHelper.showAutoHide(this, getString(R.string.quit_app));
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
                ActivityStack.finishAll();
                MobclickAgent.onKillProcess(LoginActivity.this);
                System.exit(0);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /**
     * 尝试登录
     */
    private void attemptLogin() {
        editPassword.clearFocus();
        editPhone.clearFocus();
        dismissWarning();
        // The phone must be exactly 13 characters, which is the formatted length, and start with
        // "1". The password only has to be non-empty here, since the button itself needs at least
        // 6 characters.
        if (TextUtils.isEmpty(editPhone.getText().toString()) || editPhone.getText().toString().length() != 13 || !editPhone.getText().toString().substring(0, 1).equals("1")) {
            ToastHelper.showAutoHide(getActivity(), getString(R.string.please_input_phone));
            editPhone.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(editPassword.getText().toString())) {
            ToastHelper.showAutoHide(getActivity(), getString(R.string.no_password));
            editPassword.requestFocus();
        } else {
            showProgress();
            login(editPhone.getText().toString(), editPassword.getText().toString());
        }
    }

    /**
     * 登录网络请求
     */
    private void login(String tel, String password) {
        // The push registration ID comes from JPush first, then from the copy in AppCache, and
        // finally from a fixed string, so login2 never gets an empty ID.
        String regId = JPushInterface.getRegistrationID(this);
        LogUtils.log("rgs:" + regId);
        if (TextUtils.isEmpty(regId)) {
            regId = AppCache.getRegister(getActivity());
            if (TextUtils.isEmpty(regId)) {
                regId = "YOUR_JPUSH_REGISTRATION_ID";
            }
        }
        LogUtils.log("rgs:" + regId);
        // The display spaces are stripped so the request carries the bare 11 digits.
        presenter.login2(StringUtils.removeSpacesAndNewlines(tel), password, regId);
    }

    /**
     * 显示提示窗口
     */
    private void showWarning(String text, String btnName, View anchor) {
        //修改样式
        llLoginBg.setBackgroundResource(R.drawable.login_bg_warming);
        ivToolbarLeft.setImageResource(R.drawable.btn_nav_x_white);
        tvToolbarRight.setTextColor(getResources().getColor(R.color.white));
        warningShown = true;
        // Each call inflates a new popup view, so callers check warningShown first to avoid
        // stacking popups.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_bottom_alert, null);
        TextView content = (TextView) view.findViewById(R.id.tv_content);
        TextView clickTV = (TextView) view.findViewById(R.id.tv_click);
        ImageView close = (ImageView) view.findViewById(R.id.iv_right);
        if (!TextUtils.isEmpty(text)) {
            content.setText(text);
        }
        if (!TextUtils.isEmpty(btnName)) {
            clickTV.setText(btnName);
            clickTV.setVisibility(View.VISIBLE);
        } else {
            clickTV.setVisibility(View.GONE);
        }
        clickTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissWarning();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissWarning();
            }
        });
        warningPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-focusable popup lets the edit fields keep focus and the keyboard while the warning
        // is showing.
        warningPopup.setFocusable(false);
        warningPopup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 去掉提示窗口
     */
    private void dismissWarning() {
        // Does nothing when no popup is showing, so focus changes and clicks can call it freely.
        if (warningPopup != null) {
            warningPopup.dismiss();
            warningPopup = null;
            warningShown = false;
            //恢复原来的样式
            llLoginBg.setBackgroundResource(R.drawable.login_bg);
            ivToolbarLeft.setImageResource(R.drawable.btn_nav_x);
            tvToolbarRight.setTextColor(getResources().getColor(R.color.text_color_1));

        }
    }

    @Override
    protected void onDestroy() {
        // Closes the popup before the window it is anchored to goes away.
        dismissWarning();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 跳转到主页面
     */
    private void navigateToMain() {
        navigator.startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void onFailure(String error) {
        hideProgress();
        // A failure with empty text only hides the progress indicator. Only an error containing
        // the server's wrong-username-or-password text opens the popup; any other error is shown
        // as a toast.
        if (!TextUtils.isEmpty(error)) {
            if (error.contains("用户名或密码错误")) {
                if (!warningShown) {
                    showWarning(getString(R.string.phone_or_password_error), "", llLoginBg);
                }
            } else
                ToastHelper.showAutoHide(getActivity(), error);
        }
    }

    /**
     * 登录成功
     */
    public void onLoginSuccess(Login o) {
        hideProgress();
        o.setPush(true);
        if (AppCache.getUser(this) != null) {
            // The cached push setting is kept only when the cached user has the same ID; a
            // different user or no cached user gets push turned on.
            if (AppCache.getUser(this).getId() == o.getId()) {
                o.setPush(AppCache.getUser(this).isPush());
            } else
                o.setPush(true);
        } else o.setPush(true);
        // The stored phone is the typed number without formatting spaces.
        o.setPhone(StringUtils.removeSpacesAndNewlines(editPhone.getText().toString()));
        AppCache.saveAppToken(getActivity(), o.getAppToken());
        // Every login resets the saved payment type to the same fixed value.
        AppCache.savePayType(getActivity(), "支付宝");
        AppCache.saveUser(this, o);
        AppCache.setLoggedIn(this, true);
        // A caller that started this screen with type 1 gets RESULT_OK back. Otherwise new
        // accounts go to LandsActivity and existing ones go to MainActivity.
        if (loginType == 1) {
            setResult(RESULT_OK);
        } else {
            if (o.isNew()) {
                startActivity(new Intent(getActivity(), LandsActivity.class));
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
        }
        finish();
    }

    @Override
    public void onSuccess(Object o) {
        // The presenter is expected to pass a Login here; any other type throws
        // ClassCastException.
        onLoginSuccess((Login) o);
    }
}
