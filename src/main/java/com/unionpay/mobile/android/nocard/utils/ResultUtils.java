/*
 * Stores a server reply in the payment state and turns its "resp" field into a numeric result
 * code, keeping the error text in the state.
 */
package com.unionpay.mobile.android.nocard.utils;

import com.unionpay.mobile.android.model.PaymentState;
import com.unionpay.mobile.android.utils.JsonUtil;

import org.json.JSONObject;

public final class ResultUtils {
    /**
     * Keeps the reference to the reply object, not a copy of it.
     */
    public static void saveResult(PaymentState state, JSONObject result) {
        state.resultJson = result;
    }

    /**
     * 0 when the reply's "resp" is empty or "00"; otherwise the code (1 when it is not a number),
     * with "resp" and "msg" kept as the state's error code and message.
     */
    public static int parseErrorCode(PaymentState state, JSONObject result) {
        String resp = JsonUtil.getString(result, "resp");
        // On success nothing is written, so errorCode and errorMessage keep whatever they held
        // before.
        if (resp.length() == 0 || "00".equals(resp)) {
            return 0;
        }
        state.errorCode = resp;
        state.errorMessage = JsonUtil.getString(result, "msg");
        try {
            int code = Integer.parseInt(resp);
            // A failure must never come back as 0: "05" gives 5, "0" gives 1 because it parses to
            // 0, and "E1" gives 1 through the catch.
            return code != 0 ? code : 1;
        } catch (NumberFormatException e) {
            return 1;
        }
    }
}
