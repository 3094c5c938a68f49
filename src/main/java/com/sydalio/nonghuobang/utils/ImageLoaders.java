/*
 * A static factory that maps a loader name to an ImageLoader. getDefaultLoader simply passes
 * GLIDE_NAME to getLoader.
 */
package com.sydalio.nonghuobang.utils;

public class ImageLoaders {
    public final static String PICASSO = "Picasso";
    public final static String GLIDE = "Glide";
    public final static String GLIDE_NAME = "Glide";

    private ImageLoaders() {
    }

    public static ImageLoader getDefaultLoader() {
        return getLoader(GLIDE_NAME);
    }

    public static ImageLoader getLoader(String name) {
        ImageLoader loader;
        // Every branch, including default, returns GlideImageLoader.getInstance(). A null name
        // throws NullPointerException from the string switch.
        switch (name) {
            case PICASSO:
                loader = GlideImageLoader.getInstance();
                break;
            case GLIDE:
                loader = GlideImageLoader.getInstance();
                break;
            default:
                loader = GlideImageLoader.getInstance();
                break;
        }
        return loader;
    }

}
