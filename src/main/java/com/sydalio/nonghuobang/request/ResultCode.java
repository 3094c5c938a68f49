/*
 * Integer result codes. The local outcome codes are 1 for success, -1 for network error, -2 for
 * non-JSON data and -3 for null data. The six-digit server codes are grouped under the 400 and 500
 * series by their leading digits. CODE_NET_ERROR equals the -1 that APIHttpClient passes to
 * onFailure on transport failure, while CODE_SUCCESS is 1 rather than the 200 that
 * APIResult.isSuccess checks.
 */
package com.sydalio.nonghuobang.request;

public interface ResultCode {


    /*********
     * 成功
     ***************/
    public static final int CODE_SUCCESS = 1;


    /*********
     * 网络错误
     ***************/
    public static final int CODE_NET_ERROR = -1;
    /**
     * 数据不是JSON
     ****************/
    public static final int CODE_NOT_JSON = -2;
    /*********
     * data为null错误
     ***************/
    public static final int CODE_DATA_NULL = -3;


    /** 400 系列 **/

    public static final int CODE_400101 = 400101;
    public static final int CODE_400102 = 400102;
    public static final int CODE_400103 = 400103;


    public static final int CODE_400104 = 400104;
    public static final int CODE_400105 = 400105;
    public static final int CODE_400106 = 400106;

    public static final int CODE_400107 = 400107;
    public static final int CODE_400108 = 400108;
    public static final int CODE_400109 = 400109;

    public static final int CODE_400110 = 400110;
    public static final int CODE_400111 = 400111;
    public static final int CODE_400112 = 400112;
    public static final int CODE_400113 = 400113;
    public static final int CODE_400114 = 400114;


    /** 500 系列 **/

    public static final int CODE_500101 = 500101;
    public static final int CODE_500102 = 500102;
    public static final int CODE_500103 = 500103;


}
