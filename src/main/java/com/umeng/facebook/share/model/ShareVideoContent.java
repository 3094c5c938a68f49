/*
 * Holds an immutable video share built through its Builder, and build copies the video and both
 * texts. The ShareVideo is shared by reference, not copied, and any field may be null.
 */
package com.umeng.facebook.share.model;

/**
 * A video with title and description.
 */
public final class ShareVideoContent extends ShareContent {
    private final ShareVideo video;
    private final String contentTitle;
    private final String contentDescription;

    /**
     * Private, so Builder.build is the only caller.
     */
    private ShareVideoContent(Builder builder) {
        video = builder.video;
        contentTitle = builder.contentTitle;
        contentDescription = builder.contentDescription;
    }

    public ShareVideo getVideo() {
        return video;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public static final class Builder {
        private ShareVideo video;
        private String contentTitle;
        private String contentDescription;

        public Builder setVideo(ShareVideo video) {
            this.video = video;
            return this;
        }

        public Builder setContentTitle(String contentTitle) {
            this.contentTitle = contentTitle;
            return this;
        }

        public Builder setContentDescription(String contentDescription) {
            this.contentDescription = contentDescription;
            return this;
        }

        public ShareVideoContent build() {
            return new ShareVideoContent(this);
        }
    }
}
