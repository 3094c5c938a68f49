/*
 * Defines shared string keys for result code, command, success flag and device identifiers, plus a
 * per-instance payload field.
 */
package com.taobao.agoo.constants;

abstract public class CommonKeys {

    public static final String KEY_RESULT_CODE = "resultCode";

    public static final String KEY_CMD = "cmd";

    public static final String KEY_SUCCESS = "success";

    public static final String KEY_DEVICE_ID = "deviceId";

    public static final String KEY_UTDID = "utdid";

    /**
     * The only per-instance state; subclasses each carry their own payload.
     */
    public String payload;

}
