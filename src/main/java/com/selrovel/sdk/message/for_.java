package com.selrovel.sdk.message;

/**
 * A photo message: an image by URL or by local path.
 */
public class for_ extends do_ {
    /** The photo message kind. */
    public static final String if__3 = "photo";

    public String kind;
    public String imagePath;
}
