/*
 * String constants for configuration: boolean values as text, credential key names, an environment
 * key with test, pre and online values, and feature toggle names.
 */
package anetwork.channel.util;

public class ConfigKeys {

    /**
     * Textual boolean values, matching what Boolean.toString produces.
     */
    public static final String TRUE_STRING = "true";
    public static final String FALSE_STRING = "false";

    public static final String AUTH_CODE = "AuthCode";
    public static final String APP_KEY = "APPKEY";

    public static final String ENVIRONMENT_KEY = "ENVIRONMENT";
    public static final String ENV_TEST = "test";
    public static final String ENV_PRE = "pre";
    public static final String ENV_ONLINE = "online";

    public static final String ENABLE_COOKIE = "EnableCookie";
    public static final String ENABLE_SCHEME_REPLACE = "EnableSchemeReplace";
    public static final String ENABLE_HTTP_DNS = "EnableHttpDns";

}
