// Stand-in for the Alipay SDK's PayTask. No Alipay app or cashier page is here, so pay answers
// unpaid as the real one does when the user leaves the cashier: resultStatus 6001 (user
// cancelled). Only a test's own call to setNextResult can make the next answer another one.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static String nextResultStatus;
    private static String nextResult;

    public PayTask(Activity activity) {
    }

    /** The answer of the next pay call only, e.g. ("9000", "...&success=\"true\""). */
    public static synchronized void setNextResult(String resultStatus, String result) {
        nextResultStatus = resultStatus;
        nextResult = result;
    }

    /** Answers in the SDK's form: resultStatus={..};memo={..};result={..}. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        synchronized (PayTask.class) {
            // orderInfo and isShowPayLoading are never read in this stub; the real pay shows
            // Alipay's cashier and blocks until the user leaves it.
            String status = nextResultStatus != null ? nextResultStatus : "6001";
            String result = nextResultStatus != null ? nextResult : "";
            nextResultStatus = null;
            nextResult = null;
            return "resultStatus={" + status + "};memo={" + ("6001".equals(status) ? "用户中途取消" : "") + "};result={"
                    + result + "}";
        }
    }
}
