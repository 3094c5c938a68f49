/*
 * Runs one Retrofit call asynchronously and reports its outcome to an APIHttpResponseHandler on
 * the activity's UI thread. A 2xx reply with a body goes to onSYouSuccess, while a 204 or a 2xx
 * with no body goes to onSuccessWithNull. Other HTTP codes reach onFailure with that code, and
 * transport failures show a toast and reach onFailure with -1. The context must be an Activity.
 */
package com.sydalio.nonghuobang.request;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class APIHttpClient<T> {
	private boolean has_error = false;
	private Context context;
	private String url;
	private Activity activity;
	private Call<T> mcall;

	/**
	 * The context is cast to Activity here, so a non-Activity context fails at construction rather
	 * than later in a callback.
	 */
	public APIHttpClient(Context context,Call call) {
		this.context = context;
		activity=(Activity)context;
		this.mcall=call;
	}

	/**
	 * Retrofit rejects a second enqueue of the same Call, so each instance supports one doRequest.
	 */
	public void doRequest(final APIHttpResponseHandler apiHttpResponseHandler) {
		url = mcall.request().url().toString();
		LogUtils.log("url:" + url);
		mcall.enqueue(new Callback<T>() {
			@Override
			public void onResponse(Call<T> call, final Response<T> response) {
				LogUtils.log("onResponse,code= " + response.code());
				// Every handler method is invoked inside runOnUiThread, so handlers may update
				// views directly.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// For example, 200 with a body calls onSYouSuccess, 204 calls
						// onSuccessWithNull even if a body object exists, and 404 calls onFailure
						// with 404.
						if (response.code() >= 200 && response.code() < 300) {
							if(response.code()!=204){
								if(response.body()==null){
									apiHttpResponseHandler.onSuccessWithNull();
									LogUtils.log("{null}");
								}else{
									apiHttpResponseHandler.onSYouSuccess(response.body());
									LogUtils.log(new Gson().toJson(response.body()));
								}
							}else{
								apiHttpResponseHandler.onSuccessWithNull();
								LogUtils.log("{}");
							}
						} else {
								apiHttpResponseHandler.onFailure(new ResultError(), response.code());
						}
					}
				});
			}

			@Override
			public void onFailure(Call<T> call, final Throwable t) {
				// The -1 code is outside the HTTP status range, so handlers can tell a network
				// failure from a server error.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						LogUtils.log("onFailure");
						LogUtils.log("t:"+t);
						ToastHelper.showAutoHide(context,context.getString(R.string.net_error));
						apiHttpResponseHandler.onFailure(new ResultError(), -1);
					}
				});
			}
		});
	}
}
