/*
 * A mutable holder of one share's parts, which ShareParamsBase reads and sorts by media kind. Any
 * field may be null.
 */
package com.umeng.socialize;

import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;

import java.io.File;

/**
 * What one share sends: text, subject, and a media object, an image list or a file.
 */
public class ShareContent {
    public String mText;
    public String subject;
    public UMediaObject mMedia;
    public UMImage[] mMedias;
    public File file;
}
