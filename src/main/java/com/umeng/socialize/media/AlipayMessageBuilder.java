/*
 * Turns the shared content held by the base class into an Alipay APMediaMessage. buildMessage
 * picks one branch from the share type code and the presence of the matching media. That branch
 * fills the media object through a build helper, sets title and description through the base
 * truncation helpers and adds a thumbnail. The web page, music and video branches share
 * attachThumb for the thumbnail. When no branch matches, the problem is only logged and a message
 * without a media object is returned.
 */
package com.umeng.socialize.media;

import android.text.TextUtils;

import com.alipay.share.sdk.openapi.APImageObject;
import com.alipay.share.sdk.openapi.APMediaMessage;
import com.alipay.share.sdk.openapi.APTextObject;
import com.alipay.share.sdk.openapi.APWebPageObject;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.utils.LogMessages;
import com.umeng.socialize.utils.UmengLog;

public class AlipayMessageBuilder extends ShareParamsBase {


    public AlipayMessageBuilder(ShareContent content){
        super(content);
    }

    public APMediaMessage buildMessage(){

        // The message is created before the branch is chosen, so the unsupported path also returns
        // a non-null, empty message.
        APMediaMessage mediaMessage = new APMediaMessage();
        // 16: 网页
        if (getShareType() == 16 && getFileMedia() != null) {
            WebPageMedia pageObj = getFileMedia();
            // For web pages the media object is the web-page object from getDefaultThumb, whose
            // URL falls back to a fixed address when the page URL is empty.
            mediaMessage.mediaObject = getDefaultThumb();
            mediaMessage.title = truncateTitle(pageObj);
            mediaMessage.description = truncateDescription(pageObj);
            mediaMessage = attachThumb(mediaMessage, pageObj);

        // 2、3: 图片
        } else if (getShareType() == 2 && getImage() != null) {
            // Types 2 and 3 are handled identically, and thumbData is set only when the nested
            // getImage() is non-null; otherwise the message carries the image object alone.
            mediaMessage.mediaObject = buildImageObject();
            if (getImage().getImage() != null) {
                mediaMessage.thumbData = compressThumbnail(getImage());
            }

        } else if (getShareType() == 3 && getImage() != null) {
            mediaMessage.mediaObject = buildImageObject();
            if (getImage().getImage() != null) {
                mediaMessage.thumbData = compressThumbnail(getImage());
            }

        // 4: 音乐
        } else if (getShareType() == 4 && getMusicObject() != null) {
            mediaMessage.mediaObject = buildMusicWebPageObject();
            mediaMessage.title = truncateTitle(getMusicObject());
            mediaMessage.description = truncateDescription(getMusicObject());
            mediaMessage = attachThumb(mediaMessage, getMusicObject());

        // 8: 视频
        } else if (getShareType() == 8 && getVideoObject() != null) {
            mediaMessage.mediaObject = buildVideoWebPageObject();
            mediaMessage.title = truncateTitle(getVideoObject());
            mediaMessage.description = truncateDescription(getVideoObject());
            mediaMessage = attachThumb(mediaMessage, getVideoObject());
        // 1: 文本
        } else if (getShareType() == 1 && !TextUtils.isEmpty(getText())){
            // Reached only for non-empty text; empty text falls through to the logging branch.
            mediaMessage.mediaObject = buildTextObject();
        } else {
            UmengLog.logError(LogMessages.Media.UNSUPPORTED_MEDIA);
        }
        return mediaMessage;
    }


    public APTextObject buildTextObject() {
        APTextObject textObject = new APTextObject();
        textObject.text = getText();
        return textObject;
    }


    /**
     * Expects getImage() to be non-null, which buildMessage checks first. Exactly one source is
     * set, in this order of preference: the remote URL for URL-type images, else the local file
     * path, else bytes compressed to the size limit.
     */
    public APImageObject buildImageObject() {
        APImageObject imageObject = new APImageObject();
        if (getImage().getType() == UMImage.URL_TYPE) {
            imageObject.imageUrl = getImage().getImageUrl();
        } else if (hasLocalPath(getImage())){
            imageObject.imagePath = getImage().getLocalFile().toString();
        } else {
            imageObject.imageData = compressToLimit(getImage());
        }
        return imageObject;
    }

    public APWebPageObject getDefaultThumb() {
        APWebPageObject fileObject = new APWebPageObject();
        if (TextUtils.isEmpty(getFileMedia().getWebpageUrl())){
            fileObject.webpageUrl = "https://open.alipay.com";
        } else {
            fileObject.webpageUrl = getFileMedia().getWebpageUrl();
        }
        return fileObject;
    }


    /**
     * The music data URL becomes the page URL, and an empty one is replaced by the same fixed
     * fallback used for web pages and video.
     */
    public APWebPageObject buildMusicWebPageObject() {
        APWebPageObject obj = new APWebPageObject();
        if (TextUtils.isEmpty(getMusicObject().getMusicDataUrl())) {
        	obj.webpageUrl = "https://open.alipay.com";
        } else {
            obj.webpageUrl = getMusicObject().getMusicDataUrl();
        }
        return obj;
    }


    public APWebPageObject buildVideoWebPageObject() {
        APWebPageObject pageObj = new APWebPageObject();
        if (TextUtils.isEmpty(getVideoObject().getVideoUrl())) {
        	pageObj.webpageUrl = "https://open.alipay.com";
        } else {
            pageObj.webpageUrl = getVideoObject().getVideoUrl();
        }
        return pageObj;
    }


    /**
     * Returns the same message it receives. A URL-type image is passed as thumbUrl without being
     * loaded, and any other image is compressed into thumbData. A null media object or image
     * leaves the thumbnail unset.
     */
    private APMediaMessage attachThumb(APMediaMessage mediaMessage, BaseMediaObject mediaObj) {
        if (mediaObj != null && mediaObj.getImage() != null) {
            if (mediaObj.getImage().isUrl()) {
                mediaMessage.thumbUrl = mediaObj.getImage().getImageUrl();
            } else {
                mediaMessage.thumbData = compressThumbnail(mediaObj);
            }
        }
        return mediaMessage;
    }
}
