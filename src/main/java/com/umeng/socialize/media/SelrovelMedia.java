package com.umeng.socialize.media;

import android.graphics.Bitmap;

import com.selrovel.sdk.message.do_;
import com.selrovel.sdk.message.for_;
import com.selrovel.sdk.openapi.try_;
import com.umeng.socialize.ShareContent;

import java.io.File;

/**
 * 来往投放的实体类
 * 
 */
public class SelrovelMedia extends ShareParamsBase {

	private static final String platform = "selrovel";

	private static final int thumbSize = 150;
	/**
	 * Stays null until setSceneId is called. It is passed only to the card messages built for
	 * types 4, 8 and 16.
	 */
	private String sceneId;

	public SelrovelMedia(ShareContent mShareContent) {
		super(mShareContent);
	}

	/**
	 * 创建分享Message
	 * 
	 * @param ss 为true时使用"DYNAMIC2"，否则使用"SMS"
	 */
	public do_ buildMessage(boolean ss) {
		do_ messageApi = null;

		// Dispatch by share type: 4 uses the music object, 8 the video object, 2 or 3 the photo, 1
		// plain text and 16 the file media. Any other type returns null.
		if (getShareType() == 4) {
			messageApi = buildStandardMessage(ss);
		} else if (getShareType() == 8) {
			messageApi = buildImageMessage(ss);
		} else {
			if (getShareType() == 2 || getShareType() == 3) {
				messageApi = (do_) buildPhotoMessage(ss);
			} else if (getShareType() == 1) {
				messageApi = buildTextMessage(ss);
			} else if (getShareType() == 16) {
				messageApi = buildBitmapMessage(ss);
			}
		}
		return messageApi;
	}

	/**
	 * 来往投放时，设置对应的场景ID
	 */
	public void setSceneId(String sceneId){
		this.sceneId=sceneId;
	}

	private do_ buildImageMessage(boolean inCircle) {
		do_ messageApi = null;
		ShareMediaInfo media = getVideoObject();
		// A URL image wins over a local file. With no image, or a local image without a file, an
		// empty string is sent instead.
		String imageString = "";
		if (media.getImage() != null) {
			UMImage unknowedmedia = media.getImage();
			if (unknowedmedia.isUrlMedia()) {
				imageString = unknowedmedia.getUrl();
			} else {
				File sharedM = unknowedmedia.getFile();
				if (sharedM != null) {
					imageString = sharedM.getAbsolutePath();
				} 
			}
		}
		// The same truncated description is used for every text slot of the message.
		String content=truncateDescription(getVideoObject());
		// inCircle true sends "DYNAMIC2", otherwise "SMS", the same rule as every builder here.
		messageApi = try_.do__8(media.getTitle(), content, content, 4, imageString, content, imageString, content, media.getTargetUrl(), media.getTargetUrl(), sceneId, 3.4, platform, inCircle ? "DYNAMIC2" : "SMS");
		return  messageApi;
	}
	private do_ buildStandardMessage(boolean inCircle) {
		do_ messageApi = null;
		MusicMedia media =getMusicObject();
		String imageString = "";
		if (media.getImage() != null) {
			UMImage unknowedmedia = media.getImage();
			if (unknowedmedia.isUrlMedia()) {
				imageString = unknowedmedia.getUrl();
			} else {
				File sharedM = unknowedmedia.getFile();
				if (sharedM != null) {
					imageString = sharedM.getAbsolutePath();
				}
			}
		}
		String content=truncateDescription(getMusicObject());
		messageApi = try_.do__8(media.getTitle(), content, content, 3, imageString, content, imageString, content, media.getTargetUrl(), media.getTargetUrl(), sceneId, 3.4, platform, inCircle ? "DYNAMIC2" : "SMS");
		return  messageApi;
	}

	// 文字信息
	protected do_ buildTextMessage(boolean dc) {
		String messType = dc ? "DYNAMIC2" : "SMS";
		// The share text is sent as is, with no truncation.
		String content = getText();	
		do_ message = try_.do__5(content, messType);
		return message;
	}

	/**
	 * 构造图片
	 */
	protected for_ buildPhotoMessage(boolean dc) {
		// This requires an image backed by a local file, because getFile() is dereferenced without
		// a null check.
		UMImage uMImage = getImage();
		String content = getText();
		for_ message = try_.do__10(for_.if__3, null,
				uMImage.getFile().toString(), null);
		return message;
	}

	/**
	 * 构造 图片+文本
	 */

	protected do_ buildBitmapMessage(boolean dc) {
		do_ messageApi = null;
		UMImage image = getFileMedia().getImage();
		String title = truncateTitle(getFileMedia());
		String description = truncateDescription(getFileMedia());
		String dcm ="SMS";
		if(dc){dcm="DYNAMIC2";}
		// No thumbnail sends empty image strings. URL images send no bitmap. Local images send
		// their bitmap and absolute path. A local image with no file leaves the result null.
		if (image == null) {
			messageApi = try_.do__6(title, description, description, getFileMedia().getTargetUrl(), null, "", "", sceneId,dcm );
		} else if (image.isUrlMedia()) {
			messageApi = try_.do__6(title, description, description, getFileMedia().getTargetUrl(), null, image.getImageUrl(), image.getImageUrl(), sceneId,dcm );
		} else {
			File sharedM = image.getFile();
			if (sharedM != null) {
				String imagePath = sharedM.getAbsolutePath();
				Bitmap bitmap = image.getBitmap();
				messageApi = try_.do__6(title, description, description, getFileMedia().getTargetUrl(), bitmap, imagePath, imagePath, sceneId,dcm);
			} 
		}
		return messageApi;
	}

}
