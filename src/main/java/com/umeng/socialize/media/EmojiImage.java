/*
 * Wraps a UMImage as an emoji, taking its URL and handing out its local file.
 */
package com.umeng.socialize.media;

import java.io.File;

/**
 * An emoji (animated image) to share; the thumbnail comes from setThumb.
 */
public class EmojiImage extends BaseMediaObject {
    private final UMImage image;

    public EmojiImage(UMImage image) {
        // toUrl returns the image's stored url, which for a file image is its path.
        super(image.toUrl());
        this.image = image;
    }

    public File getLocalFile() {
        return image.getLocalFile();
    }
}
