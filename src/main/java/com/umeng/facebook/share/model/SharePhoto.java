/*
 * Holds an immutable photo reference made through its Builder, which keeps the image URI until
 * build copies it. An unset URI stays null.
 */
package com.umeng.facebook.share.model;

import android.net.Uri;

/**
 * A photo, by URI.
 */
public final class SharePhoto {
    private final Uri imageUrl;

    private SharePhoto(Builder builder) {
        imageUrl = builder.imageUrl;
    }

    public Uri getImageUrl() {
        return imageUrl;
    }

    public static final class Builder {
        private Uri imageUrl;

        public Builder setImageUrl(Uri imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public SharePhoto build() {
            return new SharePhoto(this);
        }
    }
}
