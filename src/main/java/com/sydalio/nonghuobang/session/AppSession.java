package com.sydalio.nonghuobang.session;

/**
 * The name some screens use for the session store AppCache.
 */
public class AppSession extends AppCache {
}
