/*
 * Adds a kind tag and a local image path to the media fields; kind is a free string, and
 * KIND_PHOTO is the one value defined.
 */
package com.selrovel.sdk.message;

/**
 * A photo message: an image by URL or by local path.
 */
public class LWPhotoMessage extends LWMediaMessage {
    /** The photo message kind. */
    public static final String KIND_PHOTO = "photo";

    public String kind;
    public String imagePath;
}
