/*
 * Routes the payment dialog's handler messages back to the dialog. Message 2000 carries card info,
 * or null to show an error. Message 2001 carries a code string that decides between moving on,
 * marking the tag "fail" and showing an error; every message counts as handled.
 */
package com.unionpay.mobile.android.task;

import android.os.Handler;
import android.os.Message;

import com.unionpay.mobile.android.model.PaymentState;
import com.unionpay.mobile.android.model.TextItem;

final class DialogMessageHandler implements Handler.Callback {
    final PaymentDialog owner;

    DialogMessageHandler(PaymentDialog paymentDialog) {
        owner = paymentDialog;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case 2000:
                if (message.obj != null) {
                    TextItem textItem = (TextItem) message.obj;
                    if (textItem != null) {
                        owner.handleCardInfo(textItem);
                    }
                } else {
                    PaymentDialog.showCardInfoError(owner, owner.state.tag);
                }
                return true;
            case 2001:
                // equalsIgnoreCase on the literal returns false for a null obj. With that code the
                // dialog moves on only while PaymentState.isRetrying is set, and does nothing
                // otherwise.
                if ("1003100020".equalsIgnoreCase((String) message.obj)) {
                    if (PaymentState.isRetrying) {
                        owner.proceedToNext();
                    }
                } else if (PaymentState.isRetrying) {
                    owner.updateTagValue(owner.state.tag, "fail");
                } else {
                    PaymentDialog.showPaymentError(owner, owner.state.tag);
                }
                return true;
            default:
                return true;
        }
    }
}
