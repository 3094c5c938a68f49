package com.umeng.facebook.share.model;

import android.net.Uri;

/**
 * A photo, by URI. Built with SharePhoto.do_ (do__11 = setImageUrl, int__3 = build).
 */
public final class SharePhoto {
    private final Uri imageUrl;

    private SharePhoto(do_ builder) {
        imageUrl = builder.imageUrl;
    }

    public Uri getImageUrl() {
        return imageUrl;
    }

    public static final class do_ {
        private Uri imageUrl;

        public do_ do__11(Uri imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public SharePhoto int__3() {
            return new SharePhoto(this);
        }
    }
}
