/*
 * Shows a two-button confirmation dialog in the ShareDialog style. A constructor stores the texts,
 * and onCreate applies them to the dialog_ensure layout. A null content selects the single-line
 * view for messageTitle; otherwise the title-and-body pair is shown. Clicks on either button or on
 * the background layout go through onClick to the ConfirmListener given to setListener, which must
 * be set before the click for the dialog to react.
 */
package com.sydalio.nonghuobang.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydalio.nonghuobang.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener
{
	Context context;
	TextView titleView;
	Button cancelButton;
	Button ensureButton;
	String cancelText;
	String ensureText;
	String messageTitle;
	String title;
	String content;
	ConfirmListener listener;
	LinearLayout rootLayout;
	TextView singleTextView;
	TextView multiTitleView;
	TextView multiContentView;
	public ConfirmDialog(Context context, String messageTitle, String cancelText, String ensureText, String title, String content){
		super(context, R.style.ShareDialog);
		this.context=context;
		this.messageTitle = messageTitle;
		this.cancelText = cancelText;
		this.ensureText = ensureText;
		this.title = title;
		this.content = content;

	}
	/**
	 * Resolves both button labels from string resource ids straight away, so onCreate later sees
	 * plain strings just as it does with the other constructor.
	 */
	public ConfirmDialog(Context context, String messageTitle, int cancelText, int ensureText, String title, String content){
		super(context, R.style.ShareDialog);
		this.context=context;
		this.messageTitle = messageTitle;
		this.cancelText = context.getResources().getString(cancelText);
		this.ensureText = context.getResources().getString(ensureText);
		this.title = title;
		this.content = content;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_ensure);
		titleView = (TextView) findViewById(R.id.tv_title);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		ensureButton = (Button) findViewById(R.id.btn_ensure);
		rootLayout = (LinearLayout) findViewById(R.id.ll_bg);
		singleTextView = (TextView) findViewById(R.id.tv_single);
		multiTitleView = (TextView) findViewById(R.id.tv_multi_title);
		multiContentView = (TextView) findViewById(R.id.tv_multi_content);
		// content picks the layout variant: null shows only tv_single, otherwise tv_multi_title
		// and tv_multi_content; a null messageTitle leaves the layout's own text in place.
		if(content ==null) {
			singleTextView.setVisibility(View.VISIBLE);
			if(messageTitle !=null)
				singleTextView.setText(messageTitle);
		}else {
			multiTitleView.setVisibility(View.VISIBLE);
			multiContentView.setVisibility(View.VISIBLE);
			if(messageTitle !=null)
				multiTitleView.setText(messageTitle);

			multiContentView.setText(content);
		}
		if(cancelText !=null)
			cancelButton.setText(cancelText);
		if(ensureText !=null){
			ensureButton.setText(ensureText);
			// Only the exact label 删除 gets text_color_7; every other non-null ensure label gets
			// text_color_3, and a null label keeps the layout's color.
			if(ensureText.equals("删除"))
				ensureButton.setTextColor(context.getResources().getColor(R.color.text_color_7));
			else
				ensureButton.setTextColor(context.getResources().getColor(R.color.text_color_3));
		}
		if(title !=null)
			titleView.setText(title);
		cancelButton.setOnClickListener(this);
		ensureButton.setOnClickListener(this);
		// The root layout also listens, and onClick treats a tap on it the same as cancel.
		rootLayout.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_cancel:
				// Each branch calls the listener before dismissing; with no listener set, the
				// click does nothing and the dialog stays open.
				if(listener !=null) {
					listener.onCancel();
					this.dismiss();
				}
				break;

			case R.id.btn_ensure:
				if(listener !=null) {
					listener.onEnsure();
					this.dismiss();
				}
				break;
			case R.id.ll_bg:
				if(listener !=null) {
					listener.onCancel();
					this.dismiss();
				}
				break;

			default:
				break;
		}

	}

	public void setListener(ConfirmListener listener) {
		this.listener = listener;
	}

	public interface ConfirmListener{

		 void onEnsure();
		 void onCancel();
	}
}
