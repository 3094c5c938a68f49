/*
 * Wraps share content in ShareParamsBase and adds no fields or behaviour.
 */
package com.umeng.socialize.media;

import com.umeng.socialize.ShareContent;

public class PlainMedia extends ShareParamsBase{

    public PlainMedia(ShareContent mShareContent) {
        super(mShareContent);
    }

}
