/*
 * Wraps one Activity to launch other activities through a single reused Intent and to show short
 * toasts through one reused Toast. Each start method clears the Intent's extras, adds only its own
 * extras, sets the target class and then starts it, so extras from an earlier launch do not reach
 * the next screen. The toast methods share the toast field, so a new message replaces the text of
 * the current toast instead of queueing another; showCenterToast builds a separate toast on each
 * call.
 */
package com.sydalio.nonghuobang.activities.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import com.sydalio.nonghuobang.apps.MyApplication;

public class ActivityNavigator {
  private Toast toast;
  /**
   * Shared by every start method, which is why each one resets the extras before filling it.
   */
  private Intent intent = new Intent();
  private Activity activity = null;
  private MyApplication app = null;
  private boolean enabled = true;

  public final String DTO_KEY = "ACTIVITY_DTO_KEY";

  public ActivityNavigator(Activity activity) {
    this.activity = activity;
    this.app = MyApplication.getInstance();
  }

  public void startActivity(Class<? extends Activity> clazz) {
    // Passing null drops all earlier extras; without it, a "type" put by startActivityWithType
    // would still reach a later plain startActivity target.
    intent.replaceExtras((Bundle) null);
    intent.setClass(activity, clazz);
    activity.startActivity(intent);
  }

  public void startActivityWithBundle(Bundle bundle, Class<? extends Activity> clazz) {
    intent.replaceExtras((Bundle) null);
    intent.putExtras(bundle);
    intent.setClass(activity, clazz);
    activity.startActivity(intent);
  }

  public void startActivityWithType(int type, Class<? extends Activity> clazz) {
    intent.replaceExtras((Bundle) null);
    intent.putExtra("type", type);
    intent.setClass(activity, clazz);
    activity.startActivity(intent);
  }

  public void startActivityWithExtra(String key, String value, Class<? extends Activity> clazz) {
    intent.replaceExtras((Bundle) null);
    intent.putExtra(key, value);
    intent.setClass(activity, clazz);
    activity.startActivity(intent);
  }

  public void startActivityWithKey(String key, Class<? extends Activity> clazz) {
    intent.replaceExtras((Bundle) null);
    intent.putExtra("key",key);
    intent.setClass(activity, clazz);
    activity.startActivity(intent);
  }

  /**
   * The result comes back to the wrapped activity's onActivityResult with this requestCode.
   */
  public void startActivityForResult(Class<? extends Activity> clazz, int requestCode) {
    intent.replaceExtras((Bundle) null);
    intent.setClass(activity, clazz);
    activity.startActivityForResult(intent, requestCode);
  }


  public void showToast(CharSequence text) {
    // The first call creates the toast. Later calls change the text and duration of that same
    // toast, so rapid calls update what is shown rather than stacking toasts.
    if (toast == null) {
      toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT);
    } else {
      toast.setText(text);
      toast.setDuration(Toast.LENGTH_SHORT);
    }
    toast.show();
  }

  public void showWarningToast() {
    if (toast == null) {
      toast = Toast.makeText(activity, "不允许为空！", Toast.LENGTH_SHORT);
    } else {
      toast.setText("不允许为空！");
      toast.setDuration(Toast.LENGTH_SHORT);
    }
    toast.show();
  }

  /**
   * Cancels only the shared toast; a toast from showCenterToast is held in a local variable and is
   * not reachable here.
   */
  public void cancelToast() {
    if (toast != null) {
      toast.cancel();
    }
  }

  public void showCenterToast(String msg) {
    // The local variable shadows the field, so this centered toast is never reused or cancelled by
    // the other methods.
    Toast toast = Toast.makeText(activity,msg, Toast.LENGTH_SHORT);
    toast.setGravity(Gravity.CENTER, 0, 0);
    toast.show();
  }

}
