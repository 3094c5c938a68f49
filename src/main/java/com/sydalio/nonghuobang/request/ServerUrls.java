/*
 * Resolves the API base URL on every call from a JVM system property, falling back to a built-in
 * address, and builds the image prefix from that base.
 */
package com.sydalio.nonghuobang.request;

/**
 * The one setting for the server: the base URL of the API, from the system property
 * "nonghuobang.server" (e.g. http://127.0.0.1:8080/), else the app's own. Uploaded images are
 * served under its "api/" path.
 */
public final class ServerUrls {

    public static final String PROPERTY = "nonghuobang.server";

    public static final String DEFAULT_BASE_URL = "https://www.service.example/";

    private ServerUrls() {
    }

    public static String baseUrl() {
        return System.getProperty(PROPERTY, DEFAULT_BASE_URL);
    }

    /**
     * Prefix of an image path the server returns (headImg, img, remarkPic1...).
     */
    public static String imageUrl() {
        // Assumes the base URL ends with "/", since "api/" is appended directly.
        return baseUrl() + "api/";
    }
}
