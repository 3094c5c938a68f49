/*
 * Drives the settings screen: it shows the app version and the cache size, keeps the push toggle
 * in step with the cached Login and JPushInterface, and routes taps from five views through one
 * onClick switch. Logout asks for confirmation first. logout2 then calls the server and, on a
 * status of 1, resets the session in AppCache and replaces the activity stack with LoginActivity.
 * Clearing the cache refreshes the size label after a short delay. The version row first asks for
 * storage permission, then runs an update check through PgyUpdateManager that can download and
 * install a new APK. View fields are filled and click handlers wired by ButterKnife.bind in
 * onCreate.
 */
package com.sydalio.nonghuobang.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.LoginActivity;
import com.sydalio.nonghuobang.activities.ResetPasswordActivity;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.apps.ActivityStack;
import com.sydalio.nonghuobang.beans.Login;
import com.sydalio.nonghuobang.beans.Update;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.services.UpdateService;
import com.sydalio.nonghuobang.utils.CacheUtils;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.utils.VersionUtils;
import com.sydalio.nonghuobang.utils.permission.PermissionCallback;
import com.sydalio.nonghuobang.utils.permission.PermissionUtils;
import com.sydalio.nonghuobang.views.ConfirmDialog;
import com.pgyersdk.update.DownloadFileListener;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.pgyersdk.update.javabean.AppBean;

import retrofit2.Call;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.btn_quit)
    Button btnQuit;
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
    @BindView(R.id.ll_remove_password)
    LinearLayout llRemovePassword;
    /**
     * Mirrors the cached user's push flag; initView sets its state before attaching the listener.
     */
    @BindView(R.id.tb_msg)
    ToggleButton tbMsg;
    /**
     * Shows the size string returned by CacheUtils.getTotalCacheSize, set on start and again after
     * each clear.
     */
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.ll_cache)
    LinearLayout llCache;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.rl_version)
    RelativeLayout rlVersion;

    /**
     * Layout inflated for this screen; it must contain every id bound above, because the binding
     * class throws on a missing required view.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("设置");
        // Shows the version name with a V prefix, so a version name of 1.2.0 displays as V1.2.0.
        tvVersion.setText("V" + VersionUtils.getVersionName(this));
        // A failure reading the cache size is only logged, and a null result leaves the label's
        // layout text in place.
        try {
            String size = CacheUtils.getTotalCacheSize(this);
            if (size != null) tvCache.setText(size);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With no cached user the toggle keeps its layout default; with one, it mirrors
        // Login.isPush().
        if (AppCache.getUser(this) != null) {
            if (AppCache.getUser(this).isPush()) {
                tbMsg.setChecked(true);
            } else {
                tbMsg.setChecked(false);
            }
        }


        // The listener is attached after the initial setChecked, so restoring the state above does
        // not save the user or call resumePush or stopPush.
        tbMsg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    LogUtils.logInfo("resumePush");

                    // The push flag is persisted by reading the cached Login, changing it and
                    // saving it back; with no cached user nothing is saved, but the JPushInterface
                    // call below still runs.
                    if (AppCache.getUser(SettingActivity.this) != null) {
                        Login login = AppCache.getUser(SettingActivity.this);
                        login.setPush(true);
                        AppCache.saveUser(SettingActivity.this, login);
                    }

                    JPushInterface.resumePush(getApplicationContext());
                } else {
                    LogUtils.logInfo("stopPush");

                    if (AppCache.getUser(SettingActivity.this) != null) {
                        Login login = AppCache.getUser(SettingActivity.this);
                        login.setPush(false);
                        AppCache.saveUser(SettingActivity.this, login);
                    }

                    JPushInterface.stopPush(getApplicationContext());
                }
            }
        });

    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick method through
        // SettingActivity_ViewBinding; those fields stay null until this returns.
        ButterKnife.bind(this);
    }


    /**
     * Single handler for the five ids that SettingActivity_ViewBinding attaches listeners to; a
     * new clickable id needs an entry both in this annotation and in the switch.
     */
    @OnClick({R.id.btn_quit, R.id.iv_toolbar_left, R.id.ll_remove_password, R.id.ll_cache, R.id.rl_version})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_quit://退出
                ConfirmDialog dialog = new ConfirmDialog(getActivity(), "退出登录？", "取消", "确定",
                        null,
                        null);
                // Logout runs only on confirm and only while AppCache still reports a logged-in
                // session; otherwise confirming does nothing here.
                dialog.setListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onEnsure() {
                        //退出
                        if (AppCache.isLoggedIn(getActivity())) {
                            logout2();
                        }

                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.setCancelable(false);
                dialog.show();
                break;
            case R.id.iv_toolbar_left://返回
                finish();
                break;
            case R.id.ll_remove_password:
                startActivity(new Intent().putExtra("type", 1).setClass(this, ResetPasswordActivity.class));
                break;
            case R.id.ll_cache://缓存
                // The cache is cleared synchronously, then the size is read again 500 ms later.
                // The Handler belongs to this thread, which is the main thread because click
                // callbacks run there, so the runnable may update tvCache directly.
                showProgress();

                CacheUtils.clearCache(this);

                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            String size = CacheUtils.getTotalCacheSize(SettingActivity.this);
                            if (size != null) tvCache.setText(size);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // This call is outside the try, so the progress indicator is hidden even
                        // when reading the new size fails.
                        hideProgress();
                    }

                }, 500);
                break;
            case R.id.rl_version://检查版本更新
                requestUpdatePermission();
                break;
            default:
                break;
        }
    }

    /**
     * The update check runs only after storage permission is granted; a denial shows a toast and
     * no check is made.
     */
    private void requestUpdatePermission() {
        PermissionUtils.requestStorage(this, new PermissionCallback() {
            @Override
            public void onGranted() {
                LogUtils.logInfo("onRequestPermissionSuccess:");

                checkForUpdate();
            }

            @Override
            public void onDenied() {
                ToastHelper.showAutoHide(SettingActivity.this, "禁止后该功能无法使用");
            }
        });
    }

    /**
     * Builds and registers one PgyUpdateManager, and register() starts the check. If there is no
     * update, a toast is shown. If an update is available, a confirm dialog appears, confirming
     * calls downLoadApk with the AppBean's URL, and a successful download passes its Uri to
     * installApk. setForced(true) marks the update forced, setUserCanRetry(false) turns off retry,
     * and setDeleteHistroyApk(false) keeps earlier APKs.
     */
    private void checkForUpdate() {

        new PgyUpdateManager.Builder()
                .setForced(true)
                .setUserCanRetry(false)
                .setDeleteHistroyApk(false)
                .setUpdateManagerListener(new UpdateManagerListener() {
                    @Override
                    public void onNoUpdateAvailable() {
                        //没有更新时回调此方法
                        ToastHelper.showAutoHide(getActivity(), "当前已是最新版本");
                    }

                    @Override
                    public void onUpdateAvailable(AppBean appBean) {
                        //找到新版本时回调此方法
                        ConfirmDialog dialog = new ConfirmDialog(getActivity(), "发现新版本，是否更新？",
                                "取消", "确定",
                                null,
                                null);
                        dialog.setListener(new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onEnsure() {
                                // The toast comes before downLoadApk because the download goes on
                                // in the background, and its result arrives only through the
                                // DownloadFileListener below.
                                ToastHelper.showAutoHide(getActivity(), "后台下载中，下载完成后自动安装");
                                PgyUpdateManager.downLoadApk(appBean.getDownloadURL());
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        dialog.setCancelable(false);
                        dialog.show();
                    }

                    @Override
                    public void checkUpdateFailed(Exception e) {
                        //检查更新失败
                    }
                })
                .setDownloadFileListener(new DownloadFileListener() {
                    @Override
                    public void downloadFailed() {
                        //下载失败
                        ToastHelper.showAutoHide(getActivity(), "APK下载失败");
                    }

                    @Override
                    public void downloadSuccessful(Uri uri) {
                        //下载成功以后回调
                        PgyUpdateManager.installApk(uri);
                    }

                    @Override
                    public void onProgressUpdate(Integer... integers) {
                        //下载进度
                    }
                })
                .register();
    }

    /**
     * Sends the logout request with the current token, the cached user's id and the JPush
     * registration ID. A user must be cached, since getUser(this).getId() is read without a null
     * check.
     */
    private void logout2() {
        String channelId = JPushInterface.getRegistrationID(SettingActivity.this);

        // Disabling the quit button and showing progress block a second request while this one is
        // pending; onFailure turns the button back on.
        btnQuit.setEnabled(false);
        showProgress();

        Call<baseModel> call =
                RetrofitUtil.createApi(ClientService.class, this).logout(
                        AppCache.getAppToken(getActivity()),
                        AppCache.getUser(this).getId(),
                        channelId
                );
        APIHttpClient<baseModel> httpClient = new APIHttpClient<>(this, call);
        httpClient.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object response) {
                super.onSYouSuccess(response);

                hideProgress();

                baseModel baseModel = (baseModel) response;
                // Status 1 resets the session; status 0 shows the server's message, where a null
                // message becomes the text "null" through string concatenation; any other status
                // only hides the progress and leaves the quit button disabled.
                if (baseModel.getStatus() == 1) {
                    // Clears the first-run, logged-in and marked flags and the cached user, then
                    // stores a fixed token literal and a default pay type in place of the user's
                    // values.
                    AppCache.setFirst(SettingActivity.this, false);
                    AppCache.setLoggedIn(SettingActivity.this, false);
                    AppCache.clearUser(SettingActivity.this);
                    AppCache.setMarked(SettingActivity.this, false);
                    AppCache.saveAppToken(getActivity(), "MTM5MjAwODgzNjQxOTg1MA==");

                    AppCache.savePayType(getActivity(), "支付宝");

                    // finishAll closes the activities tracked by ActivityStack. LoginActivity is
                    // started after it, so the new screen is not among those closed. Starting it
                    // from this finishing activity still works, since startActivity is allowed
                    // after finish().
                    finish();

                    ActivityStack.finishAll();

                    Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else if (baseModel.getStatus() == 0) {
                    ToastHelper.showAutoHide(SettingActivity.this, "" + baseModel.getMsg());
                }

            }

            @Override
            public void onFailure(ResultError errorMsg, int code) {
                super.onFailure(errorMsg, code);

                btnQuit.setEnabled(true);
                hideProgress();
            }
        });
    }

    private void checkAppVersion(String os) {
        Call<baseModel<Update>> call =
                RetrofitUtil.createApi(ClientService.class, this).appVersion(
                        AppCache.getAppToken(getActivity()),
                        VersionUtils.getVersionName(this),
                        1
                );
        APIHttpClient<baseModel> httpClient = new APIHttpClient<>(this, call);
        httpClient.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object response) {
                super.onSYouSuccess(response);

                baseModel baseModel = (baseModel) response;
                if (baseModel.getStatus() == 1) {
                    final Update update = (Update) baseModel.getData();

                    if (VersionUtils.isNewerVersion(update.getVersion(), VersionUtils.getVersionName(SettingActivity.this))) {
                        ConfirmDialog dialog = new ConfirmDialog(getActivity(), "发现新版本，是否更新？",
                                "取消", "确定",
                                null,
                                null);
                        dialog.setListener(new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onEnsure() {
                                try {
                                    startUpdate(update.getUrl());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        dialog.setCancelable(false);
                        dialog.show();
                    }
                } else if (baseModel.getStatus() == 0) {
                    ToastHelper.showAutoHide(SettingActivity.this, "" + baseModel.getMsg());
                }

            }

            @Override
            public void onFailure(ResultError errorMsg, int code) {
                super.onFailure(errorMsg, code);
            }
        });
    }

    private void startUpdate(String url) throws Exception {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            Intent intent = new Intent(this, UpdateService.class);
            intent.putExtra("url", url);
            startService(intent);
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

}
