package com.unionpay.mobile.android.task.service.remote;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.unionpay.mobile.android.model.Item;

import java.util.HashMap;

/**
 * Stand-in for the UnionPay remote pay service, which can't be had. A payment answers unpaid: the
 * handler gets message 2001 with "fail". An order query finds no order (null).
 */
public class PayService {
	private final Context context;

	public PayService(Context context) {
		this.context = context;
	}

	public void startPayment(Handler handler, String tag, String data) {
		handler.sendMessage(handler.obtainMessage(2001, "fail"));
	}

	public Bundle queryOrder(Item item, String orderId, HashMap params, HashMap extras, String message) {
		return null;
	}
}
