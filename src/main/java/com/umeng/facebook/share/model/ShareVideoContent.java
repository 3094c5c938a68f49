package com.umeng.facebook.share.model;

/**
 * A video with title and description. Built with ShareVideoContent.do_ (do__11 = setVideo,
 * if__3 = setContentTitle, do__9 = setContentDescription, if__4 = build).
 */
public final class ShareVideoContent extends ShareContent {
    private final ShareVideo video;
    private final String contentTitle;
    private final String contentDescription;

    private ShareVideoContent(do_ builder) {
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

    public static final class do_ {
        private ShareVideo video;
        private String contentTitle;
        private String contentDescription;

        public do_ do__11(ShareVideo video) {
            this.video = video;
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

        public ShareVideoContent if__4() {
            return new ShareVideoContent(this);
        }
    }
}
