/*
 * Only forwards the content to ShareParamsBase and declares no members of its own.
 */
package com.umeng.socialize.media;

import com.umeng.socialize.ShareContent;

public class TextMedia extends ShareParamsBase {

    public TextMedia(ShareContent content){
        super(content);
    }
}
