/*
 * Adds media fields to the base message: texts, links, a content type number, a version and a
 * thumbnail held both as a URL and as an in-memory Bitmap. All fields are public and set directly.
 */
package com.selrovel.sdk.message;

import android.graphics.Bitmap;

/**
 * A text, card or music/video message, as built by LWMessageFactory.
 */
public class LWMediaMessage extends LWMessage {
    public String title;
    public String message;
    public String description;
    public int contentType;
    public String picUrl;
    public String thumbUrl;
    public String linkUrl;
    public String sourceUrl;
    public String sceneId;
    public String source;
    public double version;
    public Bitmap thumbnail;
}
