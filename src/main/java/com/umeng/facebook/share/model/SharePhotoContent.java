/*
 * Holds a read-only list of photos built through its Builder, which collects photos in the order
 * they are added and drops nulls.
 */
package com.umeng.facebook.share.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Photos to share.
 */
public final class SharePhotoContent extends ShareContent {
    private final List<SharePhoto> photos;

    private SharePhotoContent(Builder builder) {
        // The builder's list is copied and then wrapped read-only, so later addPhoto calls on the
        // builder cannot change this content.
        photos = Collections.unmodifiableList(new ArrayList<SharePhoto>(builder.photos));
    }

    /**
     * The returned list throws UnsupportedOperationException if a caller tries to modify it.
     */
    public List<SharePhoto> getPhotos() {
        return photos;
    }

    public static final class Builder {
        private final List<SharePhoto> photos = new ArrayList<SharePhoto>();

        /** A null photo is not added. */
        public Builder addPhoto(SharePhoto photo) {
            if (photo != null) {
                photos.add(photo);
            }
            return this;
        }

        public SharePhotoContent build() {
            return new SharePhotoContent(this);
        }
    }
}
