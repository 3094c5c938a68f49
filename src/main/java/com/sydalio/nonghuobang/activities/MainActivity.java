/*
 * Hosts the app's bottom-tab shell, in which five tab buttons drive one fragment container. Tabs
 * 0, 1, 3 and 4 show fragments, while tab 2 opens DirectorOrderActivity. Tab clicks, a "type"
 * extra from onNewIntent and login results all lead to selectTab. That call restyles the tab bar
 * in updateTabs and swaps fragments through selectFragmentSlot and showFragment. The fragment list
 * always holds home and mall first, and order and mine are appended only once AppCache reports a
 * login, so the tab-to-slot mapping depends on that order. On start the activity also sets up
 * JPush notifications and registers a Pgyer update check.
 */
package com.sydalio.nonghuobang.activities;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.activities.directorder.DirectorOrderActivity;
import com.sydalio.nonghuobang.apps.ActivityStack;
import com.sydalio.nonghuobang.fragments.HomePageFragment;
import com.sydalio.nonghuobang.fragments.MallFragment;
import com.sydalio.nonghuobang.fragments.MineFragment;
import com.sydalio.nonghuobang.fragments.OrderManagementFragment;
import com.sydalio.nonghuobang.services.UpdateService;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.utils.permission.PermissionCallback;
import com.sydalio.nonghuobang.utils.permission.PermissionUtils;
import com.sydalio.nonghuobang.views.ConfirmDialog;
import com.pgyersdk.update.DownloadFileListener;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.pgyersdk.update.javabean.AppBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.iv_5)
    ImageView iv5;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.ll_5)
    LinearLayout ll5;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.realtabcontent)
    FrameLayout realtabcontent;

    /**
     * Fragment slot last selected, stored after the tab-to-slot shift, so tab 4 records 3.
     */
    private int selectedTabIndex;
    /**
     * Slot in fragments that is currently visible. It starts at 0 because initFragments commits
     * home as the first shown fragment, and showFragment hides this slot before showing another.
     */
    private int currentFragmentIndex = 0;
    /**
     * Time of the last back press that showed the quit toast. It starts at 0, so the first press
     * is always more than 2000 ms after it and only shows the toast.
     */
    private Long lastBackPressTime = 0L;
    private int intentType;
    /**
     * Tab index from 0 to 4 as last chosen, or -1 until one is picked, so the first click on any
     * tab always reaches selectTab. The click handlers skip selectTab when the clicked tab already
     * matches.
     */
    private int currentTab = -1;
    /**
     * Ordered slots: 0 is home and 1 is mall, then 2 is order and 3 is mine once the user is
     * logged in.
     */
    private List<Fragment> fragments;
    HomePageFragment homeFragment;

    @Override
    public int getLayoutId() {
        return R.layout.main;
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        intentType = getIntent().getIntExtra("type", 0);
        initFragments();
        checkAppUpdate();
        initJPush();
    }

    /**
     * Registers the builder under id 1, so pushes that ask for style 1 show the app icon, clear
     * when tapped and play the default sound.
     */
    private void initJPush() {
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        builder.statusBarDrawable = R.mipmap.icon;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;  //设置为点击后自动消失
        builder.notificationDefaults = Notification.DEFAULT_SOUND;  //设置为铃声
        JPushInterface.setPushNotificationBuilder(1, builder);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        intentType = getIntent().getIntExtra("type", -1);
        if (intentType != -1) {
            currentTab = intentType;
            selectTab(currentTab);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && (requestCode == 10021 || requestCode == 10020)) {
            currentTab = requestCode == 10021 ? 3 : 4;
            selectTab(currentTab);
        }
    }

    /**
     * Creates all four fragments but attaches only home to the container; the others are added
     * lazily by showFragment the first time they are shown. Order and mine join the list only when
     * the user is already logged in, and otherwise the list keeps two entries.
     */
    private void initFragments() {
        homeFragment = HomePageFragment.newInstance();
        OrderManagementFragment orderManagementFragment = OrderManagementFragment.newInstance();
        MallFragment mallFragment = MallFragment.newInstance();
        MineFragment personalFragment = MineFragment.newInstance();
        fragments = new ArrayList<>();
        fragments.add(homeFragment);
        fragments.add(mallFragment);
        if (AppCache.isLoggedIn(getActivity())) {
            fragments.add(orderManagementFragment);
            fragments.add(personalFragment);
        }

        getSupportFragmentManager().beginTransaction().add(R.id.realtabcontent, homeFragment).show(homeFragment).commit();
    }

    // Tab 2 opens an activity instead of a fragment, so later tabs map to one slot lower
    private synchronized void selectFragmentSlot(int index) {
        // Example: tab 3 shows slot 2 (order) and tab 4 shows slot 3 (mine). Tab 2 matches neither
        // branch, so the visible fragment and selectedTabIndex stay as they were.
        if (index > 2) {
            showFragment(index - 1);
            selectedTabIndex = index - 1;
        } else if (index < 2) {
            showFragment(index);
            selectedTabIndex = index;
        }
    }

    private synchronized void showFragment(int index) {
        // If the user logged in after initFragments built a two-entry list, order and mine are
        // appended now so that slots 2 and 3 exist before they are indexed.
        if (AppCache.isLoggedIn(getActivity()) && fragments.size() == 2) {
            MineFragment personalFragment = MineFragment.newInstance();
            OrderManagementFragment orderManagementFragment = OrderManagementFragment.newInstance();
            fragments.add(orderManagementFragment);
            fragments.add(personalFragment);
        }
        // Reselecting the visible slot does nothing. Otherwise the old fragment is hidden rather
        // than removed, so its state survives, and the new one is attached only on first use so it
        // is never added twice.
        if (currentFragmentIndex != index) {
            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();
            transaction.hide(fragments.get(currentFragmentIndex));
            if (!fragments.get(index).isAdded()) {
                transaction.add(R.id.realtabcontent, fragments.get(index));
            }
            transaction.show(fragments.get(index)).commit();
            currentFragmentIndex = index;
        }
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {
    }

    /**
     * Switches the fragment first, then highlights the chosen tab's icon and label with
     * main_tone_1 and resets the others to main_tone_4. Label 3 has no icon here and is never
     * highlighted. Index 2 matches no case, so the tab styling stays unchanged.
     */
    private void updateTabs(int index) {
        selectFragmentSlot(index);
        switch (index) {
            case 0:
                iv1.setImageResource(R.drawable.icon_tab_shouye_highlight);
                tv1.setTextColor(getResources().getColor(R.color.main_tone_1));
                iv2.setImageResource(R.drawable.icon_tab_store_normal);
                tv2.setTextColor(getResources().getColor(R.color.main_tone_4));
                tv3.setTextColor(getResources().getColor(R.color.main_tone_4));
                iv4.setImageResource(R.drawable.icon_tab_dingdan_normal);
                tv4.setTextColor(getResources().getColor(R.color.main_tone_4));
                iv5.setImageResource(R.drawable.icon_tab_wode_normal);
                tv5.setTextColor(getResources().getColor(R.color.main_tone_4));
                break;
            case 1:
                iv1.setImageResource(R.drawable.icon_tab_shouye_normal);
                tv1.setTextColor(getResources().getColor(R.color.main_tone_4));
                iv2.setImageResource(R.drawable.icon_tab_store_highlight);
                tv2.setTextColor(getResources().getColor(R.color.main_tone_1));
                tv3.setTextColor(getResources().getColor(R.color.main_tone_4));
                iv4.setImageResource(R.drawable.icon_tab_dingdan_normal);
                tv4.setTextColor(getResources().getColor(R.color.main_tone_4));
                iv5.setImageResource(R.drawable.icon_tab_wode_normal);
                tv5.setTextColor(getResources().getColor(R.color.main_tone_4));
                break;
            case 3:
                iv1.setImageResource(R.drawable.icon_tab_shouye_normal);
                tv1.setTextColor(getResources().getColor(R.color.main_tone_4));
                iv2.setImageResource(R.drawable.icon_tab_store_normal);
                tv2.setTextColor(getResources().getColor(R.color.main_tone_4));
                tv3.setTextColor(getResources().getColor(R.color.main_tone_4));
                iv4.setImageResource(R.drawable.icon_tab_dingdan_highlight);
                tv4.setTextColor(getResources().getColor(R.color.main_tone_1));
                iv5.setImageResource(R.drawable.icon_tab_wode_normal);
                tv5.setTextColor(getResources().getColor(R.color.main_tone_4));
                break;
            case 4:
                iv1.setImageResource(R.drawable.icon_tab_shouye_normal);
                tv1.setTextColor(getResources().getColor(R.color.main_tone_4));
                iv2.setImageResource(R.drawable.icon_tab_store_normal);
                tv2.setTextColor(getResources().getColor(R.color.main_tone_4));
                tv3.setTextColor(getResources().getColor(R.color.main_tone_4));
                iv4.setImageResource(R.drawable.icon_tab_dingdan_normal);
                tv4.setTextColor(getResources().getColor(R.color.main_tone_4));
                iv5.setImageResource(R.drawable.icon_tab_wode_highlight);
                tv5.setTextColor(getResources().getColor(R.color.main_tone_1));
                break;
        }
    }

    @Override
    @RequiresApi(api = 11)
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;

        // Double press to quit. A press more than 2000 ms after the last toast shows the toast
        // again and restarts the window; presses at t=10000 and t=11500 exit, but presses at
        // t=10000 and t=12500 only toast twice. Exiting finishes this and every stacked activity,
        // reports the kill to Umeng and ends the process. Returning true consumes the key so the
        // default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastHelper.showAutoHide(this, getString(R.string.quit_app));
                lastBackPressTime = System.currentTimeMillis();
            } else {
                this.finish();
                ActivityStack.finishAll();
                MobclickAgent.onKillProcess(this);
                System.exit(0);
            }
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }

        return ret;
    }

    @RequiresApi(api = 11)
    @OnClick({R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_1:
                if (currentTab != 0) {
                    currentTab = 0;
                    selectTab(currentTab);
                }
                break;
            case R.id.ll_2:
                if (currentTab != 1) {
                    currentTab = 1;
                    selectTab(currentTab);
                }
                break;
            case R.id.ll_3:
                if (AppCache.isLoggedIn(getActivity())) {
                    if (currentTab != 2) {
                        currentTab = 2;
                        selectTab(currentTab);
                    }
                    Intent intent = new Intent(this.getActivity(), DirectorOrderActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this.getActivity(), LoginActivity.class)
                            .putExtra("type", 1);
                    startActivity(intent);
                }
                break;
            case R.id.ll_4:
                if (AppCache.isLoggedIn(getActivity())) {
                    if (currentTab != 3) {
                        currentTab = 3;
                        selectTab(currentTab);
                    }
                } else {
                    Intent intent = new Intent(this.getActivity(), LoginActivity.class)
                            .putExtra("type", 1);
                    startActivityForResult(intent, 10021);
                }
                break;
            case R.id.ll_5:
                if (AppCache.isLoggedIn(getActivity())) {
                    if (currentTab != 4) {
                        currentTab = 4;
                        selectTab(currentTab);
                    }
                } else {
                    Intent intent = new Intent(this.getActivity(), LoginActivity.class)
                            .putExtra("type", 1);
                    startActivityForResult(intent, 10020);
                }
                break;
        }
    }

    /**
     * Single entry point for tab changes coming from clicks, new intents and login results.
     */
    private void selectTab(int index) {
        updateTabs(index);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Registers a forced Pgyer check with no retry that keeps old APKs. An available update shows
     * a dialog that cannot be cancelled. Confirming it requests storage permission and downloads
     * the APK, and a finished download goes to the installer. No update, a failed check, progress
     * and cancel are ignored, while a failed download shows a toast.
     */
    private void checkAppUpdate() {
        new PgyUpdateManager.Builder()
                .setForced(true)                //设置是否强制提示更新
                .setUserCanRetry(false)         //失败后是否提示重新下载
                .setDeleteHistroyApk(false)     // 检查更新前是否删除本地历史 Apk
                .setUpdateManagerListener(new UpdateManagerListener() {
                    @Override
                    public void onNoUpdateAvailable() {
                    }

                    @Override
                    public void onUpdateAvailable(final AppBean appBean) {
                        ConfirmDialog dialog = new ConfirmDialog(getActivity(), "发现新版本，是否更新？", "取消", "确定", null, null);
                        dialog.setListener(new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onEnsure() {
                                downloadUpdate(appBean.getDownloadURL());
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
                    }
                })
                .setDownloadFileListener(new DownloadFileListener() {

                    @Override
                    public void downloadFailed() {
                        ToastHelper.showAutoHide(getActivity(), "APK下载失败");
                    }

                    @Override
                    public void downloadSuccessful(Uri uri) {
                        PgyUpdateManager.installApk(uri);
                    }

                    @Override
                    public void onProgressUpdate(Integer... integers) {
                    }
                })
                .register();
    }

    /**
     * The download starts only in onGranted, after storage permission is given; if permission is
     * denied, a toast is shown and nothing is fetched.
     */
    private void downloadUpdate(final String downloadURL) {

        PermissionUtils.requestStorage(this, new PermissionCallback() {
            @Override
            public void onGranted() {
                LogUtils.log("onRequestPermissionSuccess:");
                ToastHelper.showAutoHide(getActivity(), "后台下载中，下载完成后自动安装");
                PgyUpdateManager.downLoadApk(downloadURL);
            }

            @Override
            public void onDenied() {
                ToastHelper.showAutoHide(MainActivity.this, "禁止后无法自动更新");
            }
        });
    }

    private void startDownloadService(String url) throws Exception {
        if (Build.VERSION.SDK_INT >= 9) {
            Intent intent = new Intent(getActivity(), UpdateService.class);
            intent.putExtra("url", url);
            getActivity().startService(intent);
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

}
