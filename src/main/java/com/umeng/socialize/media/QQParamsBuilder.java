/*
 * Builds the Bundle of share parameters for QQ or Qzone from the content held by the base class.
 * The constructor copies a music or video media from the content into the base. buildParams then
 * dispatches on the share type code to one put helper, which writes title, summary, image and
 * target URL keys. After that helper it adds req_type, cflag and an optional app name. Problems
 * detected here are recorded under an error key, and because a Bundle keeps one value per key, a
 * later error replaces an earlier one.
 */
package com.umeng.socialize.media;

import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.socialize.ShareContent;
import com.umeng.socialize.utils.LogMessages;

public class QQParamsBuilder extends ShareParamsBase {
    /**
     * 分享类型
     */
    public int reqType = 1;

    /** 分享到QQ客户端的标题 **/
    private String title = "";

    /** 分享到QQ客户端的摘要 **/
    private String description  = "";

    public QQParamsBuilder(ShareContent content){
        super(content);
        if (content.mMedia != null && content.mMedia instanceof MusicMedia) {
            setMusicObject((MusicMedia) content.mMedia);
        }
        if (content.mMedia != null && content.mMedia instanceof ShareMediaInfo) {
            setVideoObject((ShareMediaInfo) content.mMedia);
        }
    }

    /**
     * reqType is a field and is not reset here. It becomes 5 for images, and 2 for music when a
     * music object is present. Web page, video and other calls keep whatever value an earlier call
     * left, starting from 1.
     */
    public Bundle buildParams(boolean qzone, String appname) {

        Bundle params = new Bundle();
        // 2、3: 图片；4: 音乐；16: 网页；8: 视频
        if (getShareType() == 2 || getShareType() == 3) {
            reqType = 5;
            putImageLocalUrl(params);
        } else if (getShareType() == 4) {
            if (getMusicObject() != null){
                reqType = 2;
            }
            putMusicParams(params);
        } else if (getShareType() == 16) {
            putWebPageParams(params);
        } else if (getShareType() == 8) {
            putVideoParams(params);
        } else {
            // Any other type, including text, is not built here and only gets an error entry;
            // req_type and cflag are still added after it.
            params.putString("error", LogMessages.formatError(false, "text"));
        }
        params.putInt("req_type", reqType);
        if (qzone) {
            params.putInt("cflag", 2);
        } else {
            params.putInt("cflag", 1);
        }
        if (!TextUtils.isEmpty(appname)) {
            params.putString("appName",appname);
        }

        return params;
    }


    /**
     * Only a local file is accepted. An image without one gets an error entry, and a null image
     * adds nothing at all.
     */
    private void putImageLocalUrl(Bundle params){
        if (getImage() != null){
            if (getImage().getLocalFile() != null) {
                try {
                    params.putString("imageLocalUrl",getImage().getLocalFile().toString());
                }catch (Exception e){
                    params.putString("error", LogMessages.Image.INVALID_IMAGE);
                }
            }else {
                params.putString("error", LogMessages.Image.INVALID_IMAGE);
            }
        }
    }

    private void putSummary(Bundle params){
        params.putString("summary", getText());
    }

    /**
     * Uses the video URL as targetUrl. A URL-type image is sent as imageUrl, otherwise its local
     * file as imageLocalUrl, and an image with neither yields an error entry; a null image adds no
     * image key.
     */
    private void putVideoParams(Bundle params){
        params.putString("title", truncateTitle(getVideoObject()));
        params.putString("summary", truncateDescription(getVideoObject()));
        UMImage image = getVideoObject().getImage();
        if (image != null) {
            if (image.isUrl()) {
                params.putString("imageUrl",image.getUrl());
            } else if (image!= null && image.getLocalFile() != null){
                params.putString("imageLocalUrl",image.getLocalFile().toString());
            } else {
                params.putString("error", LogMessages.Image.INVALID_IMAGE);
            }
        }
        params.putString("targetUrl", getVideoObject().getVideoUrl());
    }

    private void putWebPageParams(Bundle params){
        params.putString("title", truncateTitle(getFileMedia()));
        params.putString("summary", truncateDescription(getFileMedia()));
        UMImage image = getFileMedia().getImage();
        if (image != null) {
            if (image.isUrl()) {
                params.putString("imageUrl",image.getUrl());
            } else if (image!= null && image.getLocalFile() != null){
                params.putString("imageLocalUrl",image.getLocalFile().toString());
            } else {
                params.putString("error", LogMessages.Image.INVALID_IMAGE);
            }

        }
        // An empty page URL records an error that replaces any image error written above, and
        // targetUrl is still written with the empty value.
        if (TextUtils.isEmpty(getFileMedia().getWebpageUrl())){
            params.putString("error", LogMessages.Media.EMPTY_TARGET_URL);
        }
        params.putString("targetUrl", getFileMedia().getWebpageUrl());
    }

    private void putMusicParams(Bundle params) {
        params.putString("title", truncateTitle(getMusicObject()));
        params.putString("summary", truncateDescription(getMusicObject()));
        UMImage image = getMusicObject().getImage();
        if (image != null) {
            if (image.isUrl()) {
                params.putString("imageUrl",image.getUrl());
            } else if (image!= null && image.getLocalFile() != null){
                params.putString("imageLocalUrl",image.getLocalFile().toString());
            } else {
                params.putString("error", LogMessages.Image.INVALID_IMAGE);
            }
        }
        // targetUrl prefers the music page URL and falls back to the data URL when that is empty,
        // while audio_url always carries the data URL.
        if(!TextUtils.isEmpty(getMusicObject().getMusicUrl())) {
            params.putString("targetUrl",getMusicObject().getMusicUrl());
        }else {
            params.putString("targetUrl",getMusicObject().getMusicDataUrl());
        }
        params.putString("audio_url", getMusicObject().getMusicDataUrl());
    }
}
