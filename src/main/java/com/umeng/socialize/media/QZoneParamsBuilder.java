/*
 * Builds the Bundle of share parameters for Qzone from the content held by the base class.
 * buildParams writes single-string image and link keys through one helper per share type, then
 * rewrites the image keys as string lists. It sets req_type from a local code rather than from the
 * reqType field. summaryOnly records whether the last call took the image or plain-text path and
 * is read through getDefaultThumb.
 */
package com.umeng.socialize.media;

import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.socialize.ShareContent;

import java.io.File;
import java.util.ArrayList;

public class QZoneParamsBuilder extends ShareParamsBase {
    /**
     * 分享类型
     */
    public int reqType = 1;


    private UMediaObject media;


    public QZoneParamsBuilder(ShareContent content){
        super(content);
        media = content.mMedia;
    }
    public UMediaObject getMedia() {
        return media;
    }

    /**
     * Returns summaryOnly as set by the most recent buildParams call; it is false before any call.
     */
    public boolean getDefaultThumb(){
        return summaryOnly;
    }

    public Bundle buildParams() {
        // 写入 req_type 的值：图片与纯文本为3，其余为1
        int keyType = 1;
        Bundle params = new Bundle();
        // Reset on each build so that a previous image or text share does not carry over into this
        // one.
        summaryOnly = false;
        if (getShareType() == 2 || getShareType() == 3) {
            reqType = 5;
            putImageUrl(params);
            summaryOnly = true;
            keyType = 3;
        } else if (getShareType() == 4) {
            reqType = 2;
            putAudioParams(params);
        } else if (getShareType() == 16) {
            putWebPageParams(params);
        } else if (getShareType() == 8) {
            putAudioParams(params);
        } else {
            summaryOnly = true;
            params.putString("summary", getText());
            keyType = 3;
        }

        ArrayList<String> list = new ArrayList<>();
        // With a media array, only images that have a local file are listed under imageUrl, and
        // any single imageLocalUrl written by the helpers is dropped.
        if (getMediaArray() != null && getMediaArray().length > 0){
            UMImage[] images = getMediaArray();
            for (UMImage image : images){
                File f = image.getLocalFile();
                if (f != null){
                    list.add(f.toString());
                }
            }
            params.remove("imageLocalUrl");
            params.putStringArrayList("imageUrl",list);
        } else {
            // Without a media array, the single imageUrl and imageLocalUrl strings are each
            // replaced by a list under the same key; an empty or missing string adds no entry.
            String key1 = params.getString("imageUrl");
            params.remove("imageUrl");
            if (!TextUtils.isEmpty(key1)){
                list.add(key1);
            }
            params.putStringArrayList("imageUrl", list);

            String key = params.getString("imageLocalUrl");
            params.remove("imageLocalUrl");
            if (!TextUtils.isEmpty(key)){
                list.add(key);
            }
            params.putStringArrayList("imageLocalUrl", list);
        }

        params.putInt("req_type", keyType);
        return params;
    }
    private boolean summaryOnly = false;

    /**
     * Also used for video (type 8). targetUrl starts as the media object's URL and is overwritten
     * by the music URL whenever a music object is set.
     */
    private void putAudioParams(Bundle params) {
        UMImage image = getMediaObject().getImage();
        if (image != null) {
            if (image.isUrl()) {
                params.putString("imageUrl",image.getUrl());
            } else {
                params.putString("imageLocalUrl",image.getLocalFile().toString());
            }
        }
        params.putString("targetUrl", getMediaObject().getUrl());
        if (getMusicObject() != null) {
            params.putString("targetUrl", getMusicObject().getMusicUrl());
        }
        params.putString("title", truncateTitle(getMediaObject()));
        params.putString("summary", truncateDescription(getMediaObject()));
        params.putString("audio_url", getMediaObject().getUrl());
    }

    /**
     * The image's local file path is written under imageUrl, not imageLocalUrl, and an image
     * without a local file adds nothing.
     */
    private void putImageUrl(Bundle params){
        if (getImage() != null && getImage().getLocalFile() != null){
            params.putString("imageUrl", getImage().getLocalFile().toString());
        }
    }

    private void putWebPageParams(Bundle params) {
        UMImage image = getFileMedia().getImage();
        if (image != null){
            if (image.isUrl()) {
                params.putString("imageUrl",image.getUrl());
            } else {
                params.putString("imageLocalUrl",image.getLocalFile().toString());
            }
        }
        params.putString("targetUrl", getFileMedia().getWebpageUrl());
        params.putString("title", truncateTitle(getFileMedia()));
        params.putString("summary", truncateDescription(getFileMedia()));
    }
}
