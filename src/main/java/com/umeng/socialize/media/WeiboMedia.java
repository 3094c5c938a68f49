/*
 * Builds a WeiboMultiMessage from the inherited share content, and resolveTypeName picks its parts
 * from getShareType(). Types 2 and 3 give an image object, or a multi-image object when
 * setMultiImage(true) was called and getMediaArray() is not empty. Type 16 gives a web page whose
 * link is first sent through SecurityService, types 4 and 8 give web pages built from the music
 * and video objects, and any other type gives plain text. The web page types then pass through
 * attachTextObject, which falls back to the media description when the share text is empty.
 * multiImage must be set before resolveTypeName for it to have any effect.
 */
package com.umeng.socialize.media;

import android.net.Uri;
import android.text.TextUtils;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.MultiImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.utils.Utility;
import com.umeng.commonsdk.framework.ContextHolder;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.net.RequestExecutor;
import com.umeng.socialize.net.SecurityResponse;
import com.umeng.socialize.net.SecurityService;
import com.umeng.socialize.utils.LogMessages;
import com.umeng.socialize.utils.UmengLog;

import java.io.File;
import java.util.ArrayList;

public class WeiboMedia extends ShareParamsBase {	
    /**
     * Defaults to false, so image shares carry a single ImageObject unless setMultiImage(true) is
     * called.
     */
    private boolean multiImage = false;

    public WeiboMedia(ShareContent mShareContent) {
        super(mShareContent);
    }

    public void setMultiImage(boolean multiImage){
        this.multiImage = multiImage;
    }

    /**
     * 创建分享Message
     */
    public WeiboMultiMessage resolveTypeName() {
        WeiboMultiMessage message = new WeiboMultiMessage();
        if (getShareType() == 2 || getShareType() == 3) {
            // All three conditions must hold; with empty text this path still adds the placeholder
            // text from createDefaultTextObject.
            if(getMediaArray() != null && getMediaArray().length > 0 && multiImage) {
                message.multiImageObject = createMultiImageObject();
                if(!TextUtils.isEmpty(getText())) {
                    // getDefaultThumb wraps the share text in a TextObject.
                    message.textObject = getDefaultThumb();
                } else {
                    message.textObject = createDefaultTextObject();
                }
            } else {
                // With empty text the single-image path leaves textObject unset, which differs
                // from the multi-image path.
                message.imageObject = createImageObject();
                if(!TextUtils.isEmpty(getText())) {
                    message.textObject = getDefaultThumb();
                }
            }
        } else if (getShareType() == 16) {
            message.mediaObject = createResolvedWebpageObject();
            attachTextObject(message);
        } else if(getShareType() == 4) {
            message.mediaObject = createWebpageObject();
            attachTextObject(message);
        } else if(getShareType() == 8){
            message.mediaObject = createWebpageObjectWithDesc();
            attachTextObject(message);
        } else {
            // Type 1 and any type not matched above send the share text on its own.
            message.textObject = getDefaultThumb();
        }
        return message;
    }

    /**
     * 设置文本对象，分享文本为空时使用媒体的描述
     */
    private WeiboMultiMessage attachTextObject(WeiboMultiMessage message) {

        // 设置文本内容
        if (!TextUtils.isEmpty(getText())) {
            message.textObject = getDefaultThumb();
        } else {
            // With empty share text an empty TextObject is still attached, and its text is set
            // only when getMediaObject() has a non-empty description.
            TextObject textObject = new TextObject();

            if (getMediaObject() != null
                    && !TextUtils.isEmpty(getMediaObject().getDescription())) {
                textObject.text = getMediaObject().getDescription();
            }
            message.textObject = textObject;
        }
        return message;

    }

    /**
     * Prefers the image's local file path and falls back to encoded bytes; with no media object or
     * no image, the message comes back unchanged.
     */
    private WeiboMultiMessage attachImageObject(WeiboMultiMessage message) {
        if (getMediaObject() != null && getMediaObject().getImage() != null) {

            ImageObject imageObject = new ImageObject();

            if (hasLocalPath(getMediaObject().getImage())) {
                imageObject.imagePath = getMediaObject().getImage().getFile().toString();
            } else {
                imageObject.imageData = getImageBytes(getMediaObject().getImage());
            }

            message.imageObject = imageObject;

        }
        return message;
    }

    /**
     * 设置默认文本
     */
    private TextObject getDefaultThumb() {

        // Copies getText() as it is, so an empty or null text passes through unchanged.
        TextObject textObject = new TextObject();
        textObject.text = getText();
        return textObject;

    }


    private TextObject createDefaultTextObject() {
        TextObject textObject = new TextObject();
        String defaultValue = "default text";
        textObject.text = defaultValue;
        // Logs EMPTY_TEXT on every call, so each multi-image share without text leaves one log
        // entry.
        UmengLog.logMessage(LogMessages.Share.EMPTY_TEXT);        
        return textObject;
    }

    private ImageObject createImageObject() {
        ImageObject imageObject = new ImageObject();        

        // A local file is sent by path and any other image as bytes from getImageBytes; thumbData
        // is set in both cases.
        if (hasLocalPath(getImage())) {
            imageObject.imagePath = getImage().getFile().toString();
        } else {
            imageObject.imageData = getImageBytes(getImage());
        }

        imageObject.thumbData = compressThumbnail(getImage());
        
        imageObject.description = getText();

        return imageObject;
    }

    
    private MultiImageObject createMultiImageObject(){
        MultiImageObject imageObject = new MultiImageObject();
        UMImage[] imageArray = getMediaArray();
        ArrayList<Uri> imageList = new ArrayList<Uri>();       
        // Null entries and images without a local file are skipped, so an array of three with one
        // fileless entry gives two URIs; the logged index is the array position, not the list
        // position.
        for(int i = 0; i < imageArray.length; i ++){
            if(imageArray[i] != null){
                File imgFile = imageArray[i].getFile();
                if(imgFile != null){
                    UmengLog.logMessage(i + ":" + Uri.fromFile(imgFile));
                    imageList.add(Uri.fromFile(imgFile));
                }
            }
        }
        imageObject.imageList = imageList;
        return imageObject;        
    }
    
    /**
     * 以Webpage形式分享
     */
    private WebpageObject createResolvedWebpageObject() {

        // 请求转换后的链接
        SecurityService securityService = new SecurityService(ContextHolder.getAppContext());
        securityService.setShareMedia(getFileMedia());
        // The rewritten link is requested before the object is filled in; a null response or an
        // empty url makes actionUrl fall back to the file media's target URL.
        SecurityResponse safeLink = RequestExecutor.execute(securityService);
        WebpageObject webpageObject = new WebpageObject();
        // 增加唯一标识
        webpageObject.identify = Utility.generateGUID();
        webpageObject.title = truncateTitle(getFileMedia());
        webpageObject.description = truncateDescription(getFileMedia());

        // thumbData is set only when an image exists; otherwise NULL_THUMB is logged and thumbData
        // is left unset.
        if (getFileMedia().getImage() !=null) {
            webpageObject.thumbData = compressThumbnail(getFileMedia());
        } else {
            UmengLog.logMessage(LogMessages.Share.NULL_THUMB);
        }

        // 没有返回链接时使用原链接
        if (safeLink != null && !TextUtils.isEmpty(safeLink.url)) {
            webpageObject.actionUrl = safeLink.url;
        } else {
            webpageObject.actionUrl = getFileMedia().getTargetUrl();
        }

        // 添加默认文本
        webpageObject.defaultText = getText();

         return webpageObject ;
    }

    private WebpageObject createWebpageObject() {
        WebpageObject webpageObject = new WebpageObject();
        // 增加唯一标识
        webpageObject.identify = Utility.generateGUID();
        webpageObject.title = truncateTitle(getMusicObject());
        webpageObject.description = truncateDescription(getMusicObject());

        if (getMusicObject().getImage() != null) {
            webpageObject.thumbData = compressThumbnail(getMusicObject());
        } else {
            UmengLog.logMessage(LogMessages.Share.NULL_THUMB);
        }

        // The music URL becomes the action link here, not getTargetUrl().
        webpageObject.actionUrl = getMusicObject().getMusicUrl();

        if (!TextUtils.isEmpty(getText())) {
            webpageObject.defaultText = getText();
        }
        return webpageObject;
    }
    
    private WebpageObject createWebpageObjectWithDesc() {
        WebpageObject webpageObject = new WebpageObject();
        // 增加唯一标识
        webpageObject.identify = Utility.generateGUID();
        webpageObject.title = truncateTitle(getVideoObject());
        webpageObject.description = truncateDescription(getVideoObject());

        if (getVideoObject().getImage() != null) {
            webpageObject.thumbData = compressThumbnail(getVideoObject());
        } else {
            UmengLog.logMessage(LogMessages.Share.NULL_THUMB);
        }

        webpageObject.actionUrl = getVideoObject().getTargetUrl();
        // A non-empty raw description replaces the truncated one set above, so the truncated value
        // remains only when the description is empty.
        if(!TextUtils.isEmpty(getVideoObject().getDescription())) {
            webpageObject.description =getVideoObject().getDescription();
        }
        webpageObject.defaultText = getText();
        return webpageObject;
    }
}
