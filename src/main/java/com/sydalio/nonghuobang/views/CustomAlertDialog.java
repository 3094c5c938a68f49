/*
 * Builds an alert dialog with an optional title, a subtitle and one or two buttons, all taken from
 * an AlertDialogBuilder that is filled in before the dialog is created. onCreate inflates
 * dialog_custom_alert, and bindViews copies the builder's values into the views, choosing between
 * the titled and untitled layouts. Button clicks call the builder's OnButtonClickListener with
 * this dialog as the DialogInterface, so the listener decides whether to dismiss.
 */
package com.sydalio.nonghuobang.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydalio.nonghuobang.R;

public class CustomAlertDialog extends Dialog {

	private DialogInterface dialogInterface;
	private AlertDialogBuilder builder;
	Context context;
	private LinearLayout hasTitleLayout;
	private TextView titleView;
	private LinearLayout noTitleLayout;
	private TextView subTitleView;
	private Button leftButton;
	private Button rightButton;
	private TextView subTitle1View;

	public CustomAlertDialog(Context context, AlertDialogBuilder builder) {
		super(context, R.style.theme_dialog);
		this.context = context;
		// Kept as a field so the anonymous click handlers can pass the dialog itself to the
		// listeners.
		this.dialogInterface = this;
		this.builder = builder;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_custom_alert);
		bindViews();
	}

	/**
	 * Runs once from onCreate; a null builder leaves every view at its layout defaults and wires
	 * no clicks.
	 */
	private void bindViews() {
		titleView = (TextView) findViewById(R.id.title);
		subTitleView = (TextView) findViewById(R.id.subTitle);
		leftButton = (Button) findViewById(R.id.leftBtn);
		rightButton = (Button) findViewById(R.id.rightBtn);
		noTitleLayout = (LinearLayout) findViewById(R.id.linear_no_title);
		hasTitleLayout = (LinearLayout) findViewById(R.id.linear_has_title);
		subTitle1View = (TextView) findViewById(R.id.subTitle1);
		if(builder !=null) {
			// A null or empty title hides linear_has_title and shows linear_no_title; any
			// non-empty title is set on titleView and the titled layout is shown.
			if(builder.getTitle()==null||builder.getTitle().length()<1) {
				hasTitleLayout.setVisibility(View.GONE);
				noTitleLayout.setVisibility(View.VISIBLE);
			}else{
				titleView.setText(builder.getTitle());
				hasTitleLayout.setVisibility(View.VISIBLE);
				noTitleLayout.setVisibility(View.GONE);
			}
			// The same subtitle text is written to both subtitle views, whichever layout is
			// visible.
			subTitleView.setText(builder.getSubTitle());
			subTitle1View.setText(builder.getSubTitle());
			leftButton.setText(builder.getLeftText());
			rightButton.setText(builder.getRightText());
			leftButton.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					// Reads builder.leftListener at click time, so setLeftButton must have
					// supplied a listener before the button is pressed.
					builder.leftListener.onClick2(dialogInterface);
				}
			});
			// With singleButton set, the right button is hidden and gets no listener; otherwise
			// its click goes to rightListener.
			if(!builder.isSingleButton())
			{
				rightButton.setText(builder.getRightText());
				rightButton.setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View v) {
						builder.rightListener.onClick2(dialogInterface);
					}
				});
			}else{
				rightButton.setVisibility(View.GONE);
			}
		}

	}

	/**
	 * Changes only the builder's subtitle; the views pick it up when bindViews runs in onCreate,
	 * so calling this before the dialog is first shown is what makes it visible.
	 */
	public void setSubTitle(String text){
		builder.setSubTitle(text);
	}
	/**
	 * Holds the dialog's texts, the two listeners and the single-button flag; each setter returns
	 * the builder so calls can be chained, and the context serves only to resolve string resource
	 * ids.
	 */
	public static class AlertDialogBuilder {

		private boolean singleButton = false;

		private String title;

		private String subTitle;

		private String leftText;

		private String rightText;

		private OnButtonClickListener leftListener, rightListener;
		private Context context;

		public AlertDialogBuilder(Context context) {
			this.context = context;
		}

		public String getTitle() {
			return title;
		}

		public AlertDialogBuilder setTitle(String title) {
			this.title = title;
			return this;
		}

		public AlertDialogBuilder setTitle(int resID) {
			this.title = context.getResources().getString(resID);
			return this;
		}

		public String getSubTitle() {
			return subTitle;
		}

		public AlertDialogBuilder setSubTitle(String subTitle) {
			this.subTitle = subTitle;
			return this;
		}

		public AlertDialogBuilder setSubTitle(int resID) {
			this.subTitle = context.getResources().getString(resID);
			return this;
		}

		/**
		 * The resource-id overloads resolve the text at once through the builder's context; the
		 * String overloads store the text as given.
		 */
		public AlertDialogBuilder setLeftButton(int resID,OnButtonClickListener leftListener)
		{
			this.leftText = context.getResources().getString(resID);
			this.leftListener = leftListener;
			return this;
		}

		public AlertDialogBuilder setLeftButton(String text,OnButtonClickListener leftListener)
		{
			this.leftText = text;
			this.leftListener = leftListener;
			return this;
		}

		public AlertDialogBuilder setRightButton(int resID,OnButtonClickListener rightListener)
		{
			this.rightText = context.getResources().getString(resID);
			this.rightListener = rightListener;
			return this;
		}

		public AlertDialogBuilder setRightButton(String text,OnButtonClickListener rightListener)
		{
			this.rightText = text;
			this.rightListener = rightListener;
			return this;
		}

		public String getLeftText() {
			return leftText;
		}

		public String getRightText() {
			return rightText;
		}

		public OnButtonClickListener getLeftListener() {
			return leftListener;
		}

		public OnButtonClickListener getRightListener() {
			return rightListener;
		}


		public boolean isSingleButton() {
			return singleButton;
		}

		public AlertDialogBuilder setSingleButton(boolean singleButton) {
			this.singleButton = singleButton;
			return this;
		}
	}

	/**
	 * Receives the dialog as a DialogInterface when the matching button is pressed.
	 */
	public interface OnButtonClickListener
	{
		void onClick2(DialogInterface dialog);
	}

}
