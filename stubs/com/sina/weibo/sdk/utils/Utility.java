// Stand-in for com.sina.weibo.sdk.utils.Utility of the Sina Weibo SDK (the served
// io.github.sinaweibosdk:core 11.11.1 has no such class). Called members only.
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public class Utility {
    /** A new random identifier, 32 hex characters. */
    public static String generateGUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
