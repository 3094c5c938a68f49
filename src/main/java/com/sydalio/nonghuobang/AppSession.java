/*
 * Both AppSession and AppSession.AppCache extend session.AppCache, adding no members.
 */
package com.sydalio.nonghuobang;

/**
 * The name some screens use for the session store session.AppCache.
 */
public class AppSession extends com.sydalio.nonghuobang.session.AppCache {

    public static class AppCache extends com.sydalio.nonghuobang.session.AppCache {
    }
}
