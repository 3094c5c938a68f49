/*
 * Declares nothing of its own and only forwards the content to ShareParamsBase.
 */
package com.umeng.socialize.media;

import com.umeng.socialize.ShareContent;

public class EmptyMedia extends ShareParamsBase {

    public EmptyMedia(ShareContent content){
        super(content);
    }
}
