/*
 * Extends ShareParamsBase with private fields and no accessors; its constructor only hands the
 * share content to the base class.
 */
package com.umeng.socialize.media;

import com.umeng.socialize.ShareContent;

public class MediaData extends ShareParamsBase {

	private MusicMedia localFlag;
	private ShareMediaInfo content;
	private UMImage image2;
	private String title;
	private String summary;

	public MediaData(ShareContent mShareContent) {
		super(mShareContent);
	}
	

}
