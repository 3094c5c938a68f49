/*
 * Routes Android Handler messages to the owner's callback: what 1 reports success, what 2 reports
 * failure, and each then calls ApduCallback.release on the owner. Messages arriving with no
 * callback set, or with any other code, are consumed with no further action.
 */
package com.unionpay.mobile.android.pboctransaction.simapdu;

import android.os.Handler;
import android.os.Message;

final class ApduMessageHandler implements Handler.Callback {
  final ApduCallback owner;

  ApduMessageHandler(ApduCallback owner) {
    this.owner = owner;
  }

  @Override
  public final boolean handleMessage(Message msg) {
    switch (msg.what) {
      case 1: {
        if (this.owner.callback != null) {
          this.owner.callback.onSuccess();
          ApduCallback.release(this.owner);
        }

        return true;
      }
      case 2: {
        if (this.owner.callback != null) {
          this.owner.callback.onFailure();
          ApduCallback.release(this.owner);
        }
      }
    }

    return true;
  }
}
