// Stand-in for com.umeng.socialize.PlatformConfig of the Umeng share SDK (not served).
package com.umeng.socialize;

/** App ids of the share platforms. */
public class PlatformConfig {
    static String weixinAppId;
    static String weixinAppSecret;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }
}
