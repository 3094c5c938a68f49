package com.umeng.facebook.share.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Photos to share. Built with SharePhotoContent.do_ (do__9 = addPhoto, if__4 = build).
 */
public final class SharePhotoContent extends ShareContent {
    private final List<SharePhoto> photos;

    private SharePhotoContent(do_ builder) {
        photos = Collections.unmodifiableList(new ArrayList<SharePhoto>(builder.photos));
    }

    public List<SharePhoto> getPhotos() {
        return photos;
    }

    public static final class do_ {
        private final List<SharePhoto> photos = new ArrayList<SharePhoto>();

        /** A null photo is not added. */
        public do_ do__9(SharePhoto photo) {
            if (photo != null) {
                photos.add(photo);
            }
            return this;
        }

        public SharePhotoContent if__4() {
            return new SharePhotoContent(this);
        }
    }
}
