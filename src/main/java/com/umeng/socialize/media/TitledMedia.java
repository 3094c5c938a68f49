/*
 * Share parameters with a public title that stays null until setTitle or a direct field write
 * assigns it.
 */
package com.umeng.socialize.media;

import com.umeng.socialize.ShareContent;

/**
 * 标题对象，设置了标题字段。
 *
 */
public class TitledMedia extends ShareParamsBase {
    public String title = null;
    public TitledMedia(ShareContent content){
        super(content);
    }
	public void setTitle(String title) {
		this.title = title;
	}


    public String getTitle() {
        return title;
    }
}
