/*
 * Shows a progress dialog that cannot be cancelled, with an optional message; onCreate hides the
 * message view when the text is null or empty.
 */
package com.sydalio.nonghuobang.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sydalio.nonghuobang.R;

public class CustomProgressDialog extends Dialog {

	private TextView messageView;
	private String message;

	public CustomProgressDialog(Context context) {
		super(context, R.style.theme_dialog);
	}

	public CustomProgressDialog(Context context, String message) {
		super(context, R.style.theme_dialog);
		this.message = message;
	}

	/**
	 * Stores the text and, once onCreate has bound the view, updates it directly; before that,
	 * onCreate applies the stored text.
	 */
	public void setMessage(String message) {
		this.message = message;
		if (messageView != null) {
			messageView.setText(message);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_progress_custom);
		// Back presses and touches outside the dialog do not close it.
		setCanceledOnTouchOutside(false);
		setCancelable(false);
		messageView = (TextView) findViewById(R.id.tvMsg);
		if (message != null&&!message.equals("")) {
			messageView.setText(message);
		}else{
			messageView.setVisibility(View.GONE);
		}
	}

}
