/*
 * A Dialog that shows one message view and writes payment outcomes into the session's
 * PaymentState. The state comes from the hosting PayActivity when it holds one, so results set
 * here are seen by the plugin's pages; elsewhere a private PaymentState is used. dismiss unbinds
 * the subclass's services before the dialog closes.
 */
package com.unionpay.mobile.android.nocard.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

import com.unionpay.mobile.android.model.Marker2;
import com.unionpay.mobile.android.model.PaymentState;
import com.unionpay.mobile.android.model.TextItem;
import com.unionpay.uppay.PayActivity;

/**
 * Dialog of the no-card payment. It shares the session's PaymentState, shows messages and the card
 * info it gets, and keeps a result per tag. Subclasses connect it to the pay service.
 */
public abstract class BaseNoCardDialog extends Dialog {
    protected final Context context;
    protected final Marker2 marker;
    public final PaymentState state;
    private final TextView messageView;

    public BaseNoCardDialog(Context context, Marker2 marker) {
        super(context);
        this.context = context;
        this.marker = marker;
        // The lookup key is the PaymentState class's toString, the same key BaseView uses, so both
        // share one object.
        Object shared = context instanceof PayActivity ? ((PayActivity) context).findObject(PaymentState.class.toString()) : null;
        this.state = shared != null ? (PaymentState) shared : new PaymentState();
        this.messageView = new TextView(context);
        setContentView(this.messageView);
    }

    protected abstract void setHandler(Handler handler);

    protected abstract void submitPayment(String str, String str2);

    protected abstract boolean isPaymentEnabled();

    protected abstract void unbindServices();

    /** Shows message; cancelable tells whether back may close the dialog. */
    public void showMessage(String message, boolean cancelable) {
        this.messageView.setText(message);
        setCancelable(cancelable);
        // Only shows when hidden, so a later message replaces the text in the open dialog.
        if (!isShowing()) {
            show();
        }
    }

    /** Keeps the card's number and shows its text. */
    public void handleCardInfo(TextItem item) {
        this.state.cardNumber = item.getText();
        showMessage(item.getDisplayText(), true);
    }

    /** The payment went through: the session moves on and the dialog closes. */
    public void proceedToNext() {
        // isVerified is static, so it is set for every PaymentState, not just this session's.
        PaymentState.isVerified = true;
        // BaseView.onBackPressed only writes "cancel" when resultJson is null, so this "success"
        // stays.
        this.state.pluginHost.resultJson = "success";
        dismiss();
    }

    /** Keeps the result of the tag. */
    public void updateTagValue(String tag, String value) {
        // One tag at a time: a later call replaces the earlier tag and value.
        this.state.tag = tag;
        this.state.statusText = value;
    }

    @Override
    public void dismiss() {
        // Unbinding comes before closing on every dismiss, including the one from proceedToNext.
        unbindServices();
        super.dismiss();
    }
}
