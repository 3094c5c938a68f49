/*
 * Holds the two HTTP methods RequestExecutor chooses between when sending the form.
 */
package com.umeng.socialize.net.utils;

/**
 * HTTP request kinds of the share server.
 */
public class URequest {
    public enum RequestMethod {
        GET, POST
    }
}
