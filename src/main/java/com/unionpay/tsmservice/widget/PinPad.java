/*
 * Popup number pad for PIN entry. The constructor registers a listener with the shared
 * TsmServiceClient, builds a three-column grid of key views that all share one click listener, and
 * hooks a dismiss listener onto the popup. Typed digits go into one static buffer through
 * appendDigit and deleteDigit; show clears that buffer and pinLength before displaying the popup,
 * and confirm closes it.
 */
package com.unionpay.tsmservice.widget;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.widget.GridLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.unionpay.tsmservice.TsmServiceClient;

/**
 * PIN keyboard in a popup: keys 0-9, delete (id 20) and confirm (id 10). Digits are kept here, at
 * most six; the TSM service gives the pad its token (ServiceConnectionHandler).
 */
public final class PinPad {
	public interface PinLengthListener {
		void onPinLengthChanged(int length);
	}

	public interface DismissCallback {
		void onDismiss();
	}

	/**
	 * Static, so every PinPad instance and the static helpers share one buffer; calling show on
	 * any pad clears it for all of them.
	 */
	private static final StringBuilder pin = new StringBuilder();

	final TsmServiceClient tsmClient;
	String token;
	int pinLength;
	PinLengthListener pinLengthListener;
	DismissCallback dismissCallback;
	final Vibrator vibrator;
	boolean vibrateEnabled;
	final PopupWindow popup;

	public PinPad(Context context, PinLengthListener pinLengthListener, DismissCallback dismissCallback) {
		this.pinLengthListener = pinLengthListener;
		this.dismissCallback = dismissCallback;
		this.vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		this.tsmClient = TsmServiceClient.getInstance(context);
		this.tsmClient.addListener(new ServiceConnectionHandler(this));
		GridLayout keys = new GridLayout(context);
		keys.setColumnCount(3);
		View.OnClickListener keyListener = new KeyClickListener(this);
		// Filled row by row into three columns: 1 2 3, 4 5 6, 7 8 9, then delete, 0 and OK; for
		// digit keys the view id also gives the label.
		int[] ids = {1, 2, 3, 4, 5, 6, 7, 8, 9, 20, 0, 10};
		for (int id : ids) {
			TextView key = new TextView(context);
			key.setId(id);
			key.setText(id == 20 ? "<" : id == 10 ? "OK" : String.valueOf(id));
			key.setOnClickListener(keyListener);
			keys.addView(key);
		}
		this.popup = new PopupWindow(keys, -1, -2);
		this.popup.setOnDismissListener(new DismissListener(this));
	}

	static void appendDigit(String digit) {
		pin.append(digit);
	}

	static void deleteDigit() {
		// Deleting from an empty buffer does nothing.
		if (pin.length() > 0) {
			pin.deleteCharAt(pin.length() - 1);
		}
	}

	public void setVibrateEnabled(boolean enabled) {
		this.vibrateEnabled = enabled;
	}

	public void show(View anchor) {
		pin.setLength(0);
		this.pinLength = 0;
		this.popup.showAtLocation(anchor, 80, 0, 0);
	}

	/** The entry is done: the pad closes. */
	void confirm() {
		this.popup.dismiss();
	}
}
