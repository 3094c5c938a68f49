/*
 * Hosts a payment session. onCreate fills a PaymentState from the intent's paydata and title
 * extras and stores it, a ServiceBridge and a PayService in one map; showPage swaps the content
 * view, back presses go to the current page, and finish reports the outcome to the caller.
 */
package com.unionpay.uppay;

import android.content.Intent;
import android.os.Bundle;

import com.unionpay.mobile.android.display.DisplayDimens;
import com.unionpay.mobile.android.model.PaymentState;
import com.unionpay.mobile.android.nocard.ui.BaseView;
import com.unionpay.mobile.android.nocard.ui.NoCardPayView;
import com.unionpay.mobile.android.nocard.ui.NoCardPayView2;
import com.unionpay.mobile.android.nocard.ui.ResultView;
import com.unionpay.mobile.android.plugin.BaseActivity;
import com.unionpay.mobile.android.plugin.ServiceBridge;
import com.unionpay.mobile.android.strings.UiStrings;
import com.unionpay.mobile.android.task.service.remote.PayService;

import java.util.HashMap;

/**
 * Entry of the UnionPay pay plugin. It holds the session's objects by class name (the
 * PaymentState, the ServiceBridge and the PayService), shows the page the session asks for, and
 * on finishing hands back "pay_result": success, fail or cancel.
 */
public class PayActivity extends BaseActivity {
	/**
	 * Keys are Class.toString() values, such as "class
	 * com.unionpay.mobile.android.model.PaymentState", so findObject callers must build keys the
	 * same way; getName() alone would miss.
	 */
	private final HashMap<String, Object> objects = new HashMap<String, Object>();
	private BaseView page;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Builds the shared strings only when none exist yet, so a later launch reuses them.
		if (UiStrings.instance == null) {
			UiStrings.initInstance();
		}
		DisplayDimens.initDimens(this);
		PaymentState state = new PaymentState();
		Intent intent = getIntent();
		state.orderId = intent.getStringExtra("paydata");
		state.title = intent.getStringExtra("title");
		objects.put(PaymentState.class.toString(), state);
		objects.put(ServiceBridge.class.toString(), new ServiceBridge(this));
		objects.put(PayService.class.toString(), new PayService(this));
		// Runs after the three objects are in the map, so the first page can already find them
		// through findObject.
		showPage(14);
	}

	public Object findObject(String key) {
		return objects.get(key);
	}

	/** Shows page 11 (result), 12 (no-card pay) or 14 (card web page); other numbers keep the page. */
	public void showPage(int pageType) {
		BaseView next;
		switch (pageType) {
		case 11:
			next = new ResultView(this);
			break;
		case 12:
			next = new NoCardPayView(this);
			break;
		case 14:
			next = new NoCardPayView2(this);
			break;
		default:
			return;
		}
		page = next;
		setContentView(next);
	}

	@Override
	public void onBackPressed() {
		if (page != null) {
			page.onBackPressed();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void finish() {
		PaymentState state = (PaymentState) objects.get(PaymentState.class.toString());
		// With no state or no result JSON, the caller receives "cancel".
		String result = state != null && state.pluginHost.resultJson != null ? state.pluginHost.resultJson : "cancel";
		setResult(RESULT_OK, new Intent().putExtra("pay_result", result));
		super.finish();
	}
}
