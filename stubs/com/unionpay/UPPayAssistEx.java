// Stand-in for the UnionPay SDK's UPPayAssistEx. No UnionPay payment control is installed here, so
// startPay answers PLUGIN_NOT_FOUND (-1) and nothing is paid; only a test's own call to
// setNextAnswer can make the next startPay answer otherwise. installUPPayPlugin opens the
// UnionPay app's store page with a plain Intent.
package com.unionpay;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class UPPayAssistEx {
    public static final int PLUGIN_VALID = 0;
    public static final int PLUGIN_NOT_FOUND = -1;
    public static final int PLUGIN_NEED_UPGRADE = 2;
    private static Integer nextAnswer;

    /** What the next startPay call answers (PLUGIN_VALID, PLUGIN_NOT_FOUND or PLUGIN_NEED_UPGRADE). */
    public static synchronized void setNextAnswer(int answer) {
        nextAnswer = answer;
    }

    public static synchronized int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        int answer = nextAnswer != null ? nextAnswer : PLUGIN_NOT_FOUND;
        nextAnswer = null;
        return answer;
    }

    public static void installUPPayPlugin(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.unionpay"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException noStore) {
            // no app store on this device: nothing to install from
        }
    }
}
