/*
 * Shows a password grid in a dialog whose keyboard is kept visible. The grid's finish event and
 * the close icon both dismiss the dialog and then call the listener set through
 * setPayConfirmListener.
 */
package com.sydalio.nonghuobang.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.sydalio.gridpasswordview.GridPasswordView;
import com.sydalio.nonghuobang.R;

/**
 * Asks for the six-digit wallet password. Filling the grid confirms with the typed password; the
 * close icon cancels.
 */
public class PayEnsureDialog extends Dialog {

    private PayConfirmListener payConfirmListener;

    public PayEnsureDialog(Context context) {
        super(context, R.style.ShareDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_ensure);
        // Keeps the soft keyboard up while the dialog shows, so the grid can be typed into at
        // once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        GridPasswordView passwordView = (GridPasswordView) findViewById(R.id.gpv_password);
        passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            // Partial input is ignored.
            @Override
            public void onTextChanged(String password) {
            }

            @Override
            public void onInputFinish(String password) {
                // Fires once the grid is full; the password goes to onConfirm after dismiss, and
                // nothing is reported when no listener is set.
                dismiss();
                if (payConfirmListener != null) {
                    payConfirmListener.onConfirm(password);
                }
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Only the close icon reports onCancel; other dismissals do not reach the
                // listener.
                if (payConfirmListener != null) {
                    payConfirmListener.onCancel();
                }
            }
        });
    }

    public void setPayConfirmListener(PayConfirmListener payConfirmListener) {
        // Read at event time, so it may be set before or after the dialog is shown.
        this.payConfirmListener = payConfirmListener;
    }

    public interface PayConfirmListener {
        void onCancel();

        void onConfirm(String password);
    }
}
