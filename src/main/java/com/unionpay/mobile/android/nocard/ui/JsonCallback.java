/*
 * Single-method callback contract that receives a JSONObject result.
 */
package com.unionpay.mobile.android.nocard.ui;

import org.json.JSONObject;

interface JsonCallback {
    abstract void onResult(JSONObject result);
}
