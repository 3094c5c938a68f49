/*
 * Parses Alipay's result string by splitting it on "};" and reading each piece by its key prefix
 * into three fields; a field stays null when its key is absent or the input is empty.
 */
package com.sydalio.nonghuobang.utils;

import android.text.TextUtils;

/**
 * Alipay's pay result string: resultStatus={9000};memo={...};result={...}. resultStatus 9000 is
 * paid, 8000 pending, others failed or cancelled.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        // "resultStatus={9000};memo={};result={x}" splits into "resultStatus={9000", "memo={" and
        // "result={x}"; only the last piece still ends in a brace.
        for (String param : rawResult.split("\\};")) {
            // resultStatus must be tested before result, because "resultStatus" also starts with
            // "result".
            if (param.startsWith("resultStatus")) {
                resultStatus = getValue(param, "resultStatus");
            } else if (param.startsWith("result")) {
                result = getValue(param, "result");
            } else if (param.startsWith("memo")) {
                memo = getValue(param, "memo");
            }
        }
    }

    private static String getValue(String param, String key) {
        // Skips the key plus "={", so "memo={ok" gives "ok"; a trailing "}" is then cut off.
        String value = param.substring(key.length() + 2);
        return value.endsWith("}") ? value.substring(0, value.length() - 1) : value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
