/*
 * Share parameters that also keep a caller-set target URL, which starts null and changes only
 * through setTargetUrl or the public field.
 */
package com.umeng.socialize.media;

import com.umeng.socialize.ShareContent;

/*
* 为分享参数持有一个目标Url，并从分享内容中取出音乐或视频对象
*/
public class MediaUrlHolder extends ShareParamsBase {
    public MediaUrlHolder(ShareContent content){
        super(content);
        // The two instanceof checks are independent, so the runtime type of mMedia decides whether
        // the music or the video object is set. A null mMedia sets neither.
        if (content.mMedia != null && content.mMedia instanceof MusicMedia) {
            setMusicObject((MusicMedia) content.mMedia);
        }
        if (content.mMedia != null && content.mMedia instanceof ShareMediaInfo) {
            setVideoObject((ShareMediaInfo) content.mMedia);
        }
    }
    public String targetUrl;
    /**
     * get media target url.
     */
    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String url) {
        this.targetUrl = url;
    }
}
