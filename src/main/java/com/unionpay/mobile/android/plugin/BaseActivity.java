package com.unionpay.mobile.android.plugin;

import android.app.Activity;

/**
 * Base of the plugin's activities.
 */
public class BaseActivity extends Activity {
}
