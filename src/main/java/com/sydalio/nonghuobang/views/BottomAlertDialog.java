/*
 * Shows a dialog with a message, an optional action button and a close icon, styled by ShareDialog
 * unless the caller passes a theme. The constructor text is only applied in onCreate, so it must
 * be supplied before the dialog is first shown. Clicks on the close icon and the action button
 * both go to onClick, which reports them to the optional listener as onCancel or onConfirm and
 * closes the dialog.
 */
package com.sydalio.nonghuobang.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydalio.nonghuobang.R;

public class BottomAlertDialog extends Dialog implements View.OnClickListener {

    private TextView clickView;
    private TextView contentView;
    private ImageView leftIcon;
    private ImageView rightIcon;
    private RelativeLayout llBg;
    private OnAlertActionListener listener;

    private String content;
    private String clickText;

    public BottomAlertDialog(Context context, String content, String clickText) {
        super(context, R.style.ShareDialog);
        this.content = content;
        this.clickText = clickText;
    }

    public BottomAlertDialog(Context context, int themeResId, String content, String clickText) {
        super(context, themeResId);
        this.content = content;
        this.clickText = clickText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_bottom_alert);
        llBg = findViewById(R.id.ll_bg);
        contentView = findViewById(R.id.tv_content);
        clickView = this.findViewById(R.id.tv_click);
        leftIcon = this.findViewById(R.id.iv_left);
        rightIcon = this.findViewById(R.id.iv_right);

        // A null or empty message leaves whatever text the layout defines in the content view.
        if (content != null && !TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
        // With no button text the button is hidden, so the close icon is the only control inside
        // the dialog that ends it.
        if (clickText != null && !TextUtils.isEmpty(clickText)) {
            clickView.setVisibility(View.VISIBLE);
            clickView.setText(clickText);
        } else {
            clickView.setVisibility(View.GONE);
        }

        clickView.setOnClickListener(this);
        rightIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View p) {
        switch (p.getId()) {
            case R.id.iv_right:
                // Cancel is reported only if a listener exists, but the dialog closes either way.
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
            case R.id.tv_click:
                // Confirm closes the dialog only when a listener is set; without one the tap does
                // nothing.
                if (listener != null) {
                    listener.onConfirm();
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    public void setListener(OnAlertActionListener listener) {
        this.listener = listener;
    }

    public interface OnAlertActionListener {
        void onConfirm();

        void onCancel();
    }
}
