package com.umeng.facebook.share.model;

import android.net.Uri;

/**
 * A link with title, description and image. Built with ShareLinkContent.do_ (do__6 =
 * setContentUrl, if__3 = setContentTitle, do__9 = setContentDescription, if__4 = setImageUrl,
 * if__5 = build).
 */
public final class ShareLinkContent extends ShareContent {
    private final Uri contentUrl;
    private final String contentTitle;
    private final String contentDescription;
    private final Uri imageUrl;

    private ShareLinkContent(do_ builder) {
        contentUrl = builder.contentUrl;
        contentTitle = builder.contentTitle;
        contentDescription = builder.contentDescription;
        imageUrl = builder.imageUrl;
    }

    public Uri getContentUrl() {
        return contentUrl;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public Uri getImageUrl() {
        return imageUrl;
    }

    public static final class do_ {
        private Uri contentUrl;
        private String contentTitle;
        private String contentDescription;
        private Uri imageUrl;

        public do_ do__6(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public do_ if__3(String contentTitle) {
            this.contentTitle = contentTitle;
            return this;
        }

        public do_ do__9(String contentDescription) {
            this.contentDescription = contentDescription;
            return this;
        }

        public do_ if__4(Uri imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public ShareLinkContent if__5() {
            return new ShareLinkContent(this);
        }
    }
}
