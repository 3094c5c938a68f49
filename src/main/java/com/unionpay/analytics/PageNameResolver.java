/*
 * Holds the last page name in a volatile field; resolve with null or an empty name gives that
 * name, and any other name comes back unchanged.
 */
package com.unionpay.analytics;

/**
 * Page names: a given name stands; an empty one means the current page, the activity last seen
 * paused or idle.
 */
final class PageNameResolver {
    static volatile String current = "";

    static String resolve(String pageName) {
        return pageName != null && pageName.length() > 0 ? pageName : currentPageName();
    }

    static String currentPageName() {
        return current;
    }
}
