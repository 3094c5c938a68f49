/*
 * Converts a generic share request into share-model content: the share type code picks photo,
 * video or link, and toFacebookContent builds the matching object from the base class's image,
 * video or file media. The constructor must run first, so that video-info media is stored before
 * conversion reads it. getContentType also caches its result in a field, which toFacebookContent
 * relies on when it switches.
 */
package com.umeng.facebook.share;

import android.net.Uri;

import com.umeng.facebook.share.model.ShareLinkContent;
import com.umeng.facebook.share.model.SharePhoto;
import com.umeng.facebook.share.model.SharePhotoContent;
import com.umeng.facebook.share.model.ShareVideo;
import com.umeng.facebook.share.model.ShareVideoContent;
import com.umeng.commonsdk.framework.ContextHolder;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.media.ShareMediaInfo;
import com.umeng.socialize.media.ShareParamsBase;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.FileUtils;
import com.umeng.socialize.utils.UmengLog;
import com.umeng.socialize.utils.LogMessages;

import java.io.File;

/**
 * This class only converts UMImage -image -video -link
 */
public class FacebookShareConverter extends ShareParamsBase {
    /**
     * Content type codes returned by getContentType; 0 means the share type matched none of them.
     */
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_LINK = 3;

    /**
     * Holds the last mapped content type, and keeps that value when a later share type matches
     * nothing.
     */
    private int contentType = 0;


    public FacebookShareConverter(ShareContent shareContent) {
        super(shareContent);
        // Only video-info media is stored here; the video branch of toFacebookContent reads it
        // back through getVideoObject.
        if (shareContent.mMedia != null && shareContent.mMedia instanceof ShareMediaInfo) {
            setVideoObject((ShareMediaInfo) shareContent.mMedia);
        }

    }

    /**
     * Any other share type leaves contentType unchanged, so a fresh converter returns 0 and
     * toFacebookContent then returns null.
     */
    public int getContentType() {

        // share type 16 is a link, 8 a video, 2 and 3 an image
        if (getShareType() == 16) {
            contentType = TYPE_LINK;
        } else if (getShareType() == 8) {
            contentType = TYPE_VIDEO;
        } else if (getShareType() == 2 || getShareType() == 3) {
            contentType = TYPE_IMAGE;
        }

        return contentType;
    }


    public com.umeng.facebook.share.model.ShareContent toFacebookContent() {
        switch (getContentType()) {
            case TYPE_IMAGE: {
                UMImage umImage = getImage();
                Uri imageUri = null;
                // Only file-backed images get a content Uri; otherwise the photo is built with a
                // null image Uri.
                if (umImage.asFileImage() != null) {
                    imageUri = FileUtils.getImageContentUri(ContextHolder.getAppContext(),umImage.asFileImage().getPath());
                }

                SharePhoto sharePhoto = new SharePhoto.Builder().setImageUrl(imageUri).build();
                SharePhotoContent sharePhotoContent = new SharePhotoContent.Builder().addPhoto(sharePhoto).build();
                return sharePhotoContent;

            }

            case TYPE_VIDEO: {
                // The video's toUrl value is treated as a local file path and wrapped as a file
                // Uri.
                ShareVideo video = new ShareVideo.Builder().setLocalUrl(Uri.fromFile(new File(getVideoObject().toUrl()))).build();
                ShareVideoContent videoContent = new ShareVideoContent.Builder().setVideo(video).setContentTitle(getVideoObject().getTitle()).setContentDescription(getVideoObject().getDescription()).build();
                return videoContent;
            }

            case TYPE_LINK: {
                UMImage umImage = getFileMedia().getThumbImage();
                Uri link = Uri.parse(getFileMedia().toUrl());
                String title = truncateTitle(getFileMedia());
                String desp = truncateDescription(getFileMedia());
                Uri imageUri;
                // A thumbnail is used only when it is a URL image; file thumbnails and a missing
                // thumbnail fall through to the fixed default image.
                if (umImage != null && umImage.isUrlMedia()) {
                    imageUri = Uri.parse(umImage.asUrlImage());
                } else {

                    // for link without image, will set a default image;
                    UmengLog.warn(LogMessages.Share.NO_LINK_IMAGE);
                    imageUri = Uri.parse("http://mobile.umeng.com/images/pic/home/social/img-1.png");
                }
                ShareLinkContent linkContent = new ShareLinkContent.Builder().setContentUrl(link).setContentTitle(title).setContentDescription(desp).setImageUrl(imageUri).build();
                return linkContent;

            }
        }

        // Reached when the content type is 0, meaning no recognised share type was set.
        return null;

    }

}
