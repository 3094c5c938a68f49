/*
 * Runs the launch screen. It checks a local table to see whether the three-page guide has been
 * completed, refreshes cached init and city data, and asks for location permission. Only when
 * permission is granted does delayedStart wait 1.5 s and then either show the guide on a first run
 * or call navigateToNext. Tapping the start button on the last guide page saves the device id so
 * later launches skip the guide. navigateToNext picks the next screen from the login cache and
 * finishes the splash. Pending delayed work runs on a static handler that onDestroy clears.
 */
package com.sydalio.nonghuobang.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.apps.ActivityStack;
import com.sydalio.nonghuobang.beans.InitData;
import com.sydalio.nonghuobang.beans.Login;
import com.sydalio.nonghuobang.beans.SplashBen;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.dao.BaseDao;
import com.sydalio.nonghuobang.dao.DaoCache;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.services.CityService;
import com.sydalio.nonghuobang.utils.DeviceIdUtils;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.utils.VersionUtils;
import com.sydalio.nonghuobang.utils.permission.PermissionCallback;
import com.sydalio.nonghuobang.utils.permission.PermissionSettings;
import com.sydalio.nonghuobang.utils.permission.PermissionUtils;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.umeng.analytics.MobclickAgent;

import java.sql.SQLException;
import java.util.List;

import retrofit2.Call;

public class SplashActivity extends AppCompatActivity {

    private ViewPager viewPager;
    private FixedIndicatorView indicatorView;
    private Button startButton;
    private IndicatorViewPager guideAdapter;
    private LayoutInflater inflater;

    private boolean isFirstRun;
    /**
     * onCreate only checks whether this table is empty; any row means the guide was completed.
     */
    private BaseDao<SplashBen, Integer> splashDao;

    /**
     * The handler is static, so every instance shares it, and onDestroy removes all of its
     * callbacks, not only this activity's.
     */
    private static Handler handler = new Handler();

    /**
     * 请求次数
     */
    private int requestCount = 0;

    /**
     * Sets the guide's pages and their order; the start button appears only on the last index,
     * which is 2 for these three images.
     */
    private int[] guideImages = new int[]{
            R.drawable.splash_1,
            R.drawable.splash_2,
            R.drawable.splash_3
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 恢复默认主题
        setTheme(R.style.AppTheme);

        setContentView(R.layout.activity_splash);

        // 5.0 以上设置状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets the content draw under the status and navigation bars, hides the navigation
            // bar, and makes both bars transparent.
            Window window = getWindow();
            // 5.0 以上实现全屏效果
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            window.setNavigationBarColor(Color.TRANSPARENT);
            window.setStatusBarColor(0);

        }

        splashDao = new DaoCache<>(this, "sttt", SplashBen.class);

        // If the query throws, isFirstRun keeps its default of false and the guide is skipped.
        try {
            List<SplashBen> list = splashDao.queryAll(null, false);
            if (null == list || list.size() == 0) {
                isFirstRun = true;
            } else {
                isFirstRun = false;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        viewPager = (ViewPager) findViewById(R.id.splash_viewpager);
        // 获取指示器
        indicatorView = (FixedIndicatorView) findViewById(R.id.guide_indicator);
        // 获取立即体验按钮
        startButton = (Button) findViewById(R.id.splash_btn);
        // 给体验按钮加了个点击事件，点击后保存记录并跳转
        startButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The saved row is what makes the next launch find a non-empty table and skip the
                // guide.
                String imei = DeviceIdUtils.getDeviceId2(SplashActivity.this);

                SplashBen splashBen = new SplashBen();
                splashBen.setImei(imei);
                try {
                    splashDao.createOrUpdate(splashBen);
                } catch (SQLException e) {
                    e.printStackTrace();
                }

                // The button navigates at once and does not wait for the delayed start.
                navigateToNext();
            }
        });


        guideAdapter = new IndicatorViewPager(indicatorView, viewPager);
        // inflater must be set before setAdapter, because the adapter's tab callback uses it to
        // inflate and may be called during setAdapter.
        inflater = LayoutInflater.from(getApplicationContext());
        // 设置适配器
        guideAdapter.setAdapter(guideTabAdapter);
        // 给ViewPager加了个滚动监听效果回调
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // 通过数组长度对比，来动态显示/隐藏按钮
                LogUtils.log("position:" + position);

                // With three images only position 2 shows the button, and swiping back hides it
                // again.
                if (position == guideImages.length - 1) {
                    startButton.setVisibility(View.VISIBLE);

                } else {
                    startButton.setVisibility(View.GONE);
                }
            }
        });


        // Registered under the same key that onDestroy removes.
        ActivityStack.putActivity(this, "SplashActivity");

        initDataIfNeeded();

        checkVersion();

       // Navigation depends only on the permission result; it does not wait for the init or city
       // requests started above.
       requestPermissions();
    }

    private void requestPermissions() {
        // If permission is denied, the app shows a toast, opens the app settings page and closes
        // the splash, so it never reaches delayedStart.
        PermissionUtils.requestLocation(this, new PermissionCallback() {
            @Override
            public void onGranted() {
                LogUtils.log("onRequestPermissionSuccess:");
                delayedStart();
            }

            @Override
            public void onDenied() {
                ToastHelper.showAutoHide(SplashActivity.this, "农活帮必须有定位权限才能使用，请设置");
                PermissionSettings.openAppSettings(SplashActivity.this);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 友盟统计页面访问
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        // 友盟统计时长
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 友盟统计页面访问
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        // 友盟统计时长
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending delayedStart so that a destroyed splash never navigates or touches its
        // views.
        handler.removeCallbacksAndMessages(null);
        ActivityStack.removeActivity("SplashActivity");
        super.onDestroy();
    }

    private IndicatorViewPager.IndicatorPagerAdapter guideTabAdapter = new IndicatorViewPager.IndicatorViewPagerAdapter() {
        // 指示器的标签视图
        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // All tabs share one layout, and the position is not used.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.tab_guide, container, false);
            }
            return convertView;
        }

        // 依据position来加载ViewPager每个界面的图片
        @Override
        public View getViewForPage(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                // Each page is a plain view whose background is the guide image; a recycled view
                // only has its background replaced.
                convertView = new View(getApplicationContext());
                convertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            convertView.setBackgroundResource(guideImages[position]);
            return convertView;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild its pages whenever the data set is reported as
            // changed, instead of keeping the old ones.
            return FragmentPagerAdapter.POSITION_NONE;
        }

        @Override
        public int getCount() {
            return guideImages.length;
        }
    };

    /**
     * auto start
     */
    private void delayedStart() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // isFirstRun was set in onCreate; on a first run the guide is shown and navigation
                // waits for the start button.
                if (isFirstRun) {
                    viewPager.setVisibility(View.VISIBLE);
                    indicatorView.setVisibility(View.VISIBLE);
                } else {
                    navigateToNext();
                }
            }
        }, 1500);
    }

    private void navigateToNext() {
        Intent intent;
        // For a logged-in user with a cached record, isNew true opens LandsActivity and false
        // opens MainActivity; without a login or a cached user, the app opens LoginActivity.
        if (AppCache.isLoggedIn(this)) {
            if (AppCache.getUser(this) != null) {
                Login login = AppCache.getUser(SplashActivity.this);
                if (login.getType() != null){
                    if (!login.isNew()) {
                        intent = new Intent(this, MainActivity.class);
                    } else {
                        intent = new Intent(this, LandsActivity.class);
                    }
                } else {
                    if (!login.isNew()) {
                        intent = new Intent(this, MainActivity.class);
                    } else {
                        intent = new Intent(this, LandsActivity.class);
                    }
                }
            } else {
                intent = new Intent(this, LoginActivity.class);
            }
        } else {
            intent = new Intent(this, LoginActivity.class);
        }
        startActivity(intent);
        // Finishing removes the splash, so Back on the next screen does not return to it.
        finish();
    }

    private void initDataIfNeeded() {
        // With no cached init data, type 1 is requested and its response is saved; with a cache, a
        // null-type request only compares update times.
        if (AppCache.getInitData(this) == null) {
            fetchInitData(1);
        } else {
            fetchInitData(null);
        }
    }

    private void checkVersion() {
        // City data is refreshed when no quick city is cached, when the cached city has no
        // version, or when VersionUtils reports that its version needs updating against the app
        // version.
        if (AppCache.getQuickCity(this) == null) {
            // 更新城市数据
            startCityService();
        } else if (AppCache.getQuickCity(this).getVerson() == null) {
            // 更新城市数据
            startCityService();
        } else {
            if (VersionUtils.isUpdateRequired(AppCache.getQuickCity(this).getVerson(),
                    VersionUtils.getAppVersion(this))) {
                startCityService();
            }
        }
    }

    private void startCityService() {
        Intent intent = new Intent(this, CityService.class);
        startService(intent);
    }

    private void fetchInitData(final Integer initType) {
        // Counts every call made in this activity; the refetch below is skipped once ten calls
        // have been made.
        requestCount++;

        Call call = RetrofitUtil.createApi(ClientService.class,
                this).initData("MTM5MjAwODgzNjQxOTg1MA==", initType);

        new APIHttpClient<>(this, call).doRequest(new APIHttpResponseHandler() {

            @Override
            public void onSYouSuccess(Object data) {
                super.onSYouSuccess(data);
               baseModel model = (baseModel) data;

                if (model.getStatus() == 1) {
                    InitData initData = (InitData) model.getData();
                    // A null type only checks for changes: a missing, empty or different cached
                    // update time triggers a type 1 fetch. For example, cached T1 against server
                    // T2 refetches, while T1 against T1 does nothing.
                    if (initType == null) {
                        if (AppCache.getInitData(SplashActivity.this).getUpdateTime() == null ||
                                TextUtils.isEmpty(AppCache.getInitData(SplashActivity.this).getUpdateTime()) ||
                                !AppCache.getInitData(SplashActivity.this).getUpdateTime().equals(initData.getUpdateTime())) {
                            if (requestCount < 10) {
                                fetchInitData(1);
                            }
                        }
                    } else {
                        // Only type 1 responses are written to the cache.
                        AppCache.saveInitData(SplashActivity.this, initData);
                    }

                } else if (model.getStatus() == 0) {
                    // Status 0 shows the server's message; any other status is ignored.
                    ToastHelper.showAutoHide(SplashActivity.this, model.getMsg() + "");
                }
            }
        });
    }
}
