/*
 * Takes a ShareContent apart once, in the constructor, into typed media fields. It then answers
 * getShareType and offers helpers that cut texts and compress images to the byte limits. mMedia
 * fills at most one of the music, video, web page, emoji and mini program slots. The image comes
 * from mMedia when that is a UMImage, otherwise from the first entry of mMedias. getShareType
 * checks the slots in a fixed order, so the first slot that is set decides the type.
 */
package com.umeng.socialize.media;

import android.text.TextUtils;

import com.umeng.socialize.ShareContent;
import com.umeng.socialize.image.compress.ImageUtils;

import java.io.File;

/**
 * The share content sorted by media kind, with the limits the platform builders apply. Share
 * types: 1 text, 2 image, 3 image with text, 4 music, 8 video, 16 web page, 32 file, 64 emoji,
 * 128 mini program.
 */
public class ShareParamsBase {
    /** Byte limits: thumbnail, mini program preview, full image. */
    public static final int THUMB_LIMIT = 32 * 1024;
    public static final int PREVIEW_LIMIT = 128 * 1024;
    public static final int IMAGE_LIMIT = 2 * 1024 * 1024;
    /** Character limits: title, description, text. */
    public static final int TITLE_LIMIT = 512;
    public static final int DESCRIPTION_LIMIT = 1024;
    public static final int TEXT_LIMIT = 10240;

    /**
     * Copied from ShareContent in the constructor, so later assignments to its fields are not
     * seen, though the mMedias array is shared by reference.
     */
    private final String text;
    private final String subject;
    private final File file;
    private final UMImage[] mediaArray;
    /**
     * Set for any BaseMediaObject, including UMImage and every subclass, alongside the specific
     * slot it also fills.
     */
    private BaseMediaObject mediaObject;
    private UMImage image;
    private MusicMedia musicObject;
    private ShareMediaInfo videoObject;
    private WebPageMedia fileMedia;
    private EmojiImage imageMedia;
    private WebpageMediaObject webpageObject;

    public ShareParamsBase(ShareContent content) {
        text = content.mText;
        subject = content.subject;
        file = content.file;
        mediaArray = content.mMedias;
        if (content.mMedia instanceof BaseMediaObject) {
            mediaObject = (BaseMediaObject) content.mMedia;
        }
        // An image in mMedia wins over the list, and an empty or null list leaves image null.
        // Example: with a MusicMedia in mMedia and two images in mMedias, image is mMedias[0] and
        // the music slot is also set.
        if (content.mMedia instanceof UMImage) {
            image = (UMImage) content.mMedia;
        } else if (mediaArray != null && mediaArray.length > 0) {
            image = mediaArray[0];
        }
        // A UMImage in mMedia fills none of these slots, only image.
        if (content.mMedia instanceof MusicMedia) {
            musicObject = (MusicMedia) content.mMedia;
        } else if (content.mMedia instanceof ShareMediaInfo) {
            videoObject = (ShareMediaInfo) content.mMedia;
        } else if (content.mMedia instanceof WebPageMedia) {
            fileMedia = (WebPageMedia) content.mMedia;
        } else if (content.mMedia instanceof EmojiImage) {
            imageMedia = (EmojiImage) content.mMedia;
        } else if (content.mMedia instanceof WebpageMediaObject) {
            webpageObject = (WebpageMediaObject) content.mMedia;
        }
    }

    /**
     * Order matters: music with an image still returns 4, and text only decides between 2 and 3.
     * Example: an image with text "hi" gives 3, the same image with empty text gives 2, and
     * nothing set gives 1.
     */
    public int getShareType() {
        if (musicObject != null) {
            return 4;
        } else if (videoObject != null) {
            return 8;
        } else if (fileMedia != null) {
            return 16;
        } else if (imageMedia != null) {
            return 64;
        } else if (webpageObject != null) {
            return 128;
        } else if (image != null) {
            return TextUtils.isEmpty(text) ? 2 : 3;
        } else if (getFile() != null) {
            return 32;
        }
        return 1;
    }

    public String getText() {
        return text;
    }

    public String getSubject() {
        return subject;
    }

    public File getFile() {
        return file;
    }

    public UMImage getImage() {
        return image;
    }

    public UMImage[] getMediaArray() {
        return mediaArray;
    }

    public BaseMediaObject getMediaObject() {
        return mediaObject;
    }

    public MusicMedia getMusicObject() {
        return musicObject;
    }

    /**
     * Setting a slot after construction changes getShareType, and a music object makes it 4
     * whatever else is set.
     */
    public void setMusicObject(MusicMedia musicObject) {
        this.musicObject = musicObject;
    }

    public ShareMediaInfo getVideoObject() {
        return videoObject;
    }

    public void setVideoObject(ShareMediaInfo videoObject) {
        this.videoObject = videoObject;
    }

    public WebPageMedia getFileMedia() {
        return fileMedia;
    }

    public EmojiImage getImageMedia() {
        return imageMedia;
    }

    public WebpageMediaObject getWebpageObject() {
        return webpageObject;
    }

    /**
     * null, and strings no longer than max, are returned unchanged. Example: max 3 with "abcdef"
     * gives "abc".
     */
    protected String truncateTo(String s, int max) {
        return s == null || s.length() <= max ? s : s.substring(0, max);
    }

    protected String truncateText(String s) {
        return truncateTo(s, TEXT_LIMIT);
    }

    /**
     * media must not be null; a null title stays null.
     */
    protected String truncateTitle(BaseMediaObject media) {
        return truncateTo(media.getTitle(), TITLE_LIMIT);
    }

    protected String truncateDescription(BaseMediaObject media) {
        return truncateTo(media.getDescription(), DESCRIPTION_LIMIT);
    }

    /** The music's target page, else its own page. */
    protected String chooseUrl(MusicMedia music) {
        // An empty target url counts as unset.
        return TextUtils.isEmpty(music.getTargetUrl()) ? music.getMusicUrl() : music.getTargetUrl();
    }

    /** Thumbnail bytes of a media from its thumbnail, an image without one from itself; null without either. */
    protected byte[] compressThumbnail(BaseMediaObject media) {
        if (media == null) {
            return null;
        }
        UMImage thumb = media.getImage();
        // A UMImage without a thumbnail is its own source, so an image share still yields
        // thumbnail bytes.
        if (thumb == null && media instanceof UMImage) {
            thumb = (UMImage) media;
        }
        // THUMB_LIMIT, 32768 bytes, is passed to ImageUtils.compressImage as the limit.
        return thumb == null ? null : ImageUtils.compressImage(thumb, THUMB_LIMIT);
    }

    protected byte[] compressPreview(UMImage image) {
        // Takes the same path as compressThumbnail, using the image's thumbnail if one is set and
        // the image otherwise, within THUMB_LIMIT rather than PREVIEW_LIMIT.
        return compressThumbnail(image);
    }

    /** The mini program's preview image, within PREVIEW_LIMIT. */
    protected byte[] compressImage(WebpageMediaObject media) {
        // getImage here is the thumbnail set through setThumb; if none was set, the result is
        // null.
        return media.getImage() == null ? null : ImageUtils.compressImage(media.getImage(), PREVIEW_LIMIT);
    }

    /** The full image, within IMAGE_LIMIT. */
    protected byte[] compressToLimit(UMImage image) {
        // Passes IMAGE_LIMIT, 2097152 bytes, to ImageUtils.compressImage.
        return ImageUtils.compressImage(image, IMAGE_LIMIT);
    }

    protected byte[] getImageBytes(UMImage image) {
        return compressToLimit(image);
    }

    /**
     * True only for images built from a File; URL, byte and bitmap images have no local file.
     */
    protected boolean hasLocalPath(UMImage image) {
        return image != null && image.getLocalFile() != null;
    }
}
