/*
 * Turns the shared content held by the base class into a WeChat WXMediaMessage. buildMessage
 * dispatches on the share type code to one private builder per kind. Each builder creates the
 * WeChat media object, fills title and description through the base truncation helpers and
 * attaches thumbnail bytes from a base compression helper. Most builders read their media through
 * base getters without checks of their own, so each expects the media matching its share type to
 * be present.
 */
package com.umeng.socialize.media;

import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.WXEmojiObject;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.utils.FileUtils;

public class WeChatMessageBuilder extends ShareParamsBase {

    public WeChatMessageBuilder(ShareContent content){
        super(content);
    }


    /**
     * 按分享类型构建消息：2、3图片，4音乐，16网页，8视频，64表情，32文件，128小程序，其余为文本
     */
    public WXMediaMessage buildMessage(){
        if (getShareType() == 2 || getShareType() == 3) {
            return buildImageMessage();
        } else if (getShareType() == 4) {
            return buildMusicMessage();
        } else if (getShareType() == 16) {
            return buildWebPageMessage();
        } else if (getShareType() == 8) {
            return buildVideoMessage();
        }else if (getShareType() == 64) {
            return getDefaultThumb();
        }else if (getShareType() == 32) {
            return buildFileMessage();
        }else if (getShareType() == 128) {
            return buildMiniProgramMessage();
        }
        return buildTextMessage();
    }

    /**
     * Builds the message for type 64. emojiPath is the image's local file path, or left empty when
     * the image or its file is missing. thumbData is the compressed thumbnail of the same image.
     */
    private WXMediaMessage getDefaultThumb() {
        EmojiImage image = getImageMedia();
        String path = "";
        if (image != null && image.getLocalFile() != null) {
            path = image.getLocalFile().toString();
        }
        WXEmojiObject obj = new WXEmojiObject();
        obj.emojiPath = path;
        WXMediaMessage mMediaMessage = new WXMediaMessage();
        mMediaMessage.mediaObject = obj;
        mMediaMessage.thumbData = compressThumbnail(image);
        return mMediaMessage;
    }

    private WXMediaMessage buildMusicMessage() {

        MusicMedia musicObj = getMusicObject();
        WXMusicObject wxMusicObject = new WXMusicObject();
        wxMusicObject.musicUrl = chooseUrl(musicObj);
        wxMusicObject.musicDataUrl = musicObj.getMusicDataUrl();
        // The low-band URLs are copied only when non-empty; otherwise the WeChat object's own
        // defaults stay in place.
        if(!TextUtils.isEmpty(musicObj.getLowBandDataUrl())) {
            wxMusicObject.musicLowBandDataUrl = musicObj.getLowBandDataUrl();
        }
        if(!TextUtils.isEmpty(musicObj.getLowBandUrl())) {
            wxMusicObject.musicLowBandUrl = musicObj.getLowBandUrl();
        }
        WXMediaMessage mMediaMessage = new WXMediaMessage();
        mMediaMessage.mediaObject = wxMusicObject;

        mMediaMessage.title = truncateTitle(musicObj);
        mMediaMessage.description = truncateDescription(musicObj);

        //设置缩略图
        mMediaMessage.mediaObject = wxMusicObject;
        mMediaMessage.thumbData = compressThumbnail(musicObj);

        return mMediaMessage;
    }

    private WXMediaMessage buildFileMessage() {
        WXFileObject fileObject = new WXFileObject();
        // The whole file is read into memory as the payload. The description comes from the shared
        // text and the title from getSubject.
        fileObject.fileData = FileUtils.readBytes(getFile());
        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = fileObject;
        mediaMessage.description = getText();
        mediaMessage.title = getSubject();
        return mediaMessage;
    }

    private WXMediaMessage buildMiniProgramMessage() {
        WebpageMediaObject videoObj = getWebpageObject();
        WXMiniProgramObject miniObject = new WXMiniProgramObject();
        miniObject.webpageUrl = videoObj.getWebpageUrl();
        miniObject.userName = videoObj.getLinkUrl();
        miniObject.path = videoObj.getLinkTitle();
        // The mini program type is read from the global Config, so it is the same for every
        // message built until Config changes. The thumbnail here comes from compressImage, whereas
        // the music, video and web page builders use compressThumbnail.
        miniObject.miniprogramType = Config.getMINITYPE();
        WXMediaMessage mMediaMessage = new WXMediaMessage();
        mMediaMessage.title = truncateTitle(videoObj);
        mMediaMessage.description = truncateDescription(videoObj);
        mMediaMessage.thumbData = compressImage(videoObj);
        mMediaMessage.mediaObject = miniObject;
        return mMediaMessage;
    }

    /**
     * 初始化微信文字信息
     */
    private WXMediaMessage buildTextMessage() {
        WXTextObject textObject = new WXTextObject();
        // The body goes through truncateText, while the description gets its own copy of the text
        // capped by truncateTo with a limit of 1024.
        textObject.text = truncateText(getText());
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObject;
        msg.description = truncateTo(getText(), 1024);
        return msg;
    }

    /**
     * 初始化微信图片信息
     */
    private WXMediaMessage buildImageMessage() {
        UMImage umImage = getImage();
        WXImageObject image = new WXImageObject();
        WXMediaMessage msg = new WXMediaMessage();
        // The bytes from toBytes are always replaced below. A local path clears imageData so only
        // the path is sent; otherwise size-limited compressed bytes are used. The thumbnail comes
        // from compressPreview.
        image.imageData = umImage.toBytes();
        if (hasLocalPath(umImage)) {
            image.imagePath = umImage.getLocalFile().toString();
            image.imageData = null;
        } else {
            image.imageData = compressToLimit(umImage);
        }
        msg.thumbData = compressPreview(umImage);
        msg.mediaObject = image;
        return msg;
    }

    /**
     * 初始化微信视频信息
     */
    private WXMediaMessage buildVideoMessage() {
        ShareMediaInfo videoObj = getVideoObject();
        WXVideoObject video = new WXVideoObject();
        video.videoUrl = videoObj.getVideoUrl();
        // A low-band video URL is set only when it is non-empty.
        if(!TextUtils.isEmpty(videoObj.getVideoLowBandUrl())) {
            video.videoLowBandUrl = videoObj.getVideoLowBandUrl();
        }
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = video;
        msg.title = truncateTitle(videoObj);
        msg.description = truncateDescription(videoObj);
        msg.thumbData = compressThumbnail(videoObj);
        return msg;
    }

    /**
     * 初始化微信WebPage信息
     */
    private WXMediaMessage buildWebPageMessage() {
        // The page URL is copied as is, with no fallback for an empty value.
        WebPageMedia fileObj = getFileMedia();
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = fileObj.getWebpageUrl();
        WXMediaMessage msg = new WXMediaMessage();
        msg.title = truncateTitle(fileObj);
        msg.description = truncateDescription(fileObj);
        msg.mediaObject = webpage;
        msg.thumbData = compressThumbnail(fileObj);
        return msg;
    }
}
