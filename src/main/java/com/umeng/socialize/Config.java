/*
 * Holds static share settings that are read across the SDK and can be changed at run time.
 */
package com.umeng.socialize;

/**
 * Share SDK settings.
 */
public class Config {
    /** Descriptor sent with share requests. */
    public static String Descriptor = "com.umeng.share";
    /** Entity the share requests are filed under; "-1" is the app's default entity. */
    public static String EntityKey = "-1";
    /** Share server; a setting so it can point elsewhere (umeng.share.server). */
    public static String SERVER = System.getProperty("umeng.share.server", "https://log.umsns.com");
    /** WeChat mini program type: 0 release, 1 test, 2 preview. */
    public static int MINITYPE = 0;

    /**
     * A static getter over the public field, which callers may also set directly.
     */
    public static int getMINITYPE() {
        return MINITYPE;
    }
}
