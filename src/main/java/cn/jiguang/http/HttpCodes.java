/*
 * Holds shared constants: numeric error codes whose meanings are not given here, and the lowercase
 * header names cache-control and expires.
 */
package cn.jiguang.http;

public class HttpCodes {
    public static final int ERROR_CODE_2998 = 2998;
    public static final int ERROR_CODE_3001 = 3001;
    public static final int ERROR_CODE_3003 = 3003;
    public static final int ERROR_CODE_3004 = 3004;
    public static final int ERROR_CODE_3005 = 3005;
    public static final int ERROR_CODE_3006 = 3006;
    public static final int ERROR_CODE_3007 = 3007;
    public static final String HEADER_CACHE_CONTROL = "cache-control";
    public static final String HEADER_EXPIRES = "expires";
}
