package com.umeng.facebook.share.model;

import android.net.Uri;

/**
 * A video file, by local URI. Built with ShareVideo.do_ (do__10 = setLocalUrl, if__3 = build).
 */
public final class ShareVideo {
    private final Uri localUrl;

    private ShareVideo(do_ builder) {
        localUrl = builder.localUrl;
    }

    public Uri getLocalUrl() {
        return localUrl;
    }

    public static final class do_ {
        private Uri localUrl;

        public do_ do__10(Uri localUrl) {
            this.localUrl = localUrl;
            return this;
        }

        public ShareVideo if__3() {
            return new ShareVideo(this);
        }
    }
}
