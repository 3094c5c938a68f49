package com.umeng.socialize.media;

/**
 * Any media a share can carry (image, music, video, web page, mini program, emoji).
 */
public interface UMediaObject {
    /** The address of the media. */
    String toUrl();
}
