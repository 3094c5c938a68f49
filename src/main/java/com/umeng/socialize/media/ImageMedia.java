/*
 * Adds nothing beyond passing the content to ShareParamsBase.
 */
package com.umeng.socialize.media;

import com.umeng.socialize.ShareContent;

public class ImageMedia extends ShareParamsBase {

    public ImageMedia(ShareContent content){
        super(content);
    }
}
