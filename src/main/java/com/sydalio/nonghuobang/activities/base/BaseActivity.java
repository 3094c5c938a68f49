/*
 * Base for the app's screens. onCreate inflates the layout from getLayoutId, binds views with
 * ButterKnife, and creates the loading dialog and the navigator. It then calls initView and
 * initData in that order, so subclasses can use bound views, the navigator and the progress
 * methods in both. Each activity is registered in ActivityStack under its simple class name on
 * create and removed under the same name on destroy. Resume and pause are reported to the push and
 * analytics SDKs. Touches that start outside the focused edit text hide the soft keyboard unless
 * touchEnabled is false.
 */
package com.sydalio.nonghuobang.activities.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.sydalio.nonghuobang.apps.ActivityStack;
import com.sydalio.nonghuobang.interfaces.ViewCallbacks;
import com.sydalio.nonghuobang.utils.EditTextTouchUtils;
import com.sydalio.nonghuobang.utils.StatusBarUtil;
import com.sydalio.nonghuobang.views.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;

public abstract class BaseActivity extends AppCompatActivity implements ViewCallbacks {
  protected WeakReference<Activity> activityRef = null;
  protected View rootView = null;

  protected ActivityNavigator navigator = null;
  protected boolean touchEnabled = true;
  private LoadingDialog progressDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The push SDK is initialized only when it reports no connection, so opening further screens
    // does not re-initialize it each time.
    if (!JPushInterface.getConnectionState(this)) {
      JPushInterface.init(this);
    }
    // The key is the simple class name, so two live instances of one class share a key; onDestroy
    // removes by that same key.
    ActivityStack.putActivity(this, this.getClass().getSimpleName());
    rootView = LayoutInflater.from(this).inflate(getLayoutId(), null);
    setContentView(rootView);//绑定布局
    // Binding must follow setContentView so the views can be found in the window.
    ButterKnife.bind(this);
    this.activityRef = new WeakReference<>(this);
    progressDialog = new LoadingDialog(this);
    progressDialog.setCancelable(false);//返回键不能取消进度条
    navigator = new ActivityNavigator(this);

    // Runs after the dialog and navigator exist, so initView and initData may call showProgress or
    // use navigator.
    initView(rootView);
    initData(this, savedInstanceState);


  }

  /**
   * 状态栏字体颜色，是否显示状态栏字体颜色
   */
  public void setStatusBarLight(boolean darkMode) {
    if (darkMode) {
      StatusBarUtil.setLightStatusBar(this, true);
    }else {
      StatusBarUtil.setLightStatusBar(this, false);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    JPushInterface.onResume(this);
    MobclickAgent.onPageStart(this.getClass().getSimpleName()); // 统计页面
    MobclickAgent.onResume(this);// 统计时长
  }

  @Override
  protected void onPause() {
    super.onPause();
    JPushInterface.onPause(this);
    // 结束页面统计
    MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    MobclickAgent.onPause(this);
  }

  public void showProgress() {
    if (progressDialog != null) {
      progressDialog.show();
    }
  }

  public void hideProgress() {
    // Dismisses only a showing dialog, so calls with nothing on screen, such as the one from
    // onDestroy, do nothing.
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  /**设置状态栏颜色
   */
  public void setStatusBarColor(int color) {
    StatusBarUtil.setColor(this, color);
  }

  /** 状态栏透明
    */
  public void setStatusBarTransparent() {
    StatusBarUtil.setTransparent(this, true);
  }

  public void initStatusBar() {
    StatusBarUtil.applyDefault(this);
  }

  @Override
  protected void onRestart() {
    super.onRestart();
  }

  @Override
  protected void onStart() {
    super.onStart();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    // The dialog is dismissed before the activity's window is torn down.
    hideProgress();
    ActivityStack.removeActivity(this.getClass().getSimpleName());

    super.onDestroy();
  }


  public boolean getTouchEnabled() {
    return touchEnabled;
  }

  public void setTouchEnabled(boolean enabled) {
    touchEnabled = enabled;
  }

  /**
   * Returns null until onCreate has set activityRef.
   */
  protected Activity getActivity() {
    if (activityRef != null) {
      return activityRef.get();
    }
    return null;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    // With touch handling off, events take the normal path. Only ACTION_DOWN checks whether the
    // touch falls outside the focused edit text and hides the keyboard. Later events of the
    // gesture go to the window first and fall back to onTouchEvent.
    if (touchEnabled == false) {
      // 未启用触摸处理，按默认方式分发
      return super.dispatchTouchEvent(event);
    } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
      // 点击输入框以外的区域时隐藏软键盘
      View v = getCurrentFocus();
      if (EditTextTouchUtils.isTouchOutsideEditText(v, event)) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
          imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
      }
      return super.dispatchTouchEvent(event);
    } else {
      //监听所有触摸事件
      return getWindow().superDispatchTouchEvent(event) || onTouchEvent(event);
    }
  }

  public void setupToolbar(Toolbar toolbar) {
    if (toolbar == null) {
      return;
    }

    setSupportActionBar(toolbar);
    // Hides the home icon but shows the up arrow; tapping it arrives in onOptionsItemSelected as
    // android.R.id.home.
    getSupportActionBar().setDisplayShowHomeEnabled(false);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    // The up arrow closes this screen instead of navigating to a parent activity.
    if (id == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
