/*
 * Integer result codes numbered consecutively, from 1000 for success to 1003 for cancellation.
 */
package com.jaldanix.messaging;

public class ResultCodes {
    public static final int CODE_SUCCESS = 1000;
    public static final int CODE_ERROR = 1001;
    public static final int CODE_TIMEOUT = 1002;
    public static final int CODE_CANCELLED = 1003;
}
