/*
 * Turns the inherited share content into an LWMessageFactory message, and buildMessage picks the
 * builder from getShareType(). Types 4 and 8 give media messages built from the music and video
 * objects, 2 and 3 a photo message, 1 a text message, and 16 a card message built from the file
 * media; any other type returns null. Each builder maps inCircle to the message type "DYNAMIC2" or
 * "SMS". The media and card builders pass sceneId, so setSceneId must run before buildMessage for
 * the value to reach the message.
 */
package com.umeng.socialize.media;

import android.graphics.Bitmap;

import com.selrovel.sdk.message.LWMediaMessage;
import com.selrovel.sdk.message.LWPhotoMessage;
import com.selrovel.sdk.openapi.LWMessageFactory;
import com.umeng.socialize.ShareContent;

import java.io.File;

/**
 * 来往投放的实体类
 * 
 */
public class SelrovelMedia extends ShareParamsBase {

	/**
	 * Sent as the platform argument of createMediaMessage by both the music and the video
	 * builders.
	 */
	private static final String platform = "selrovel";

	private static final int thumbSize = 150;
	/**
	 * Stays null until setSceneId is called, and is passed on unchanged to the media and card
	 * factories.
	 */
	private String sceneId;

	public SelrovelMedia(ShareContent mShareContent) {
		super(mShareContent);
	}

	/**
	 * 创建分享Message
	 * 
	 * @param inCircle 为true时使用"DYNAMIC2"，否则使用"SMS"
	 */
	public LWMediaMessage buildMessage(boolean inCircle) {
		LWMediaMessage messageApi = null;

		// The type is checked branch by branch, so a type such as 5 matches none and the method
		// returns null.
		if (getShareType() == 4) {
			messageApi = buildMusicMessage(inCircle);
		} else if (getShareType() == 8) {
			messageApi = buildVideoMessage(inCircle);
		} else {
			if (getShareType() == 2 || getShareType() == 3) {
				messageApi = buildPhotoMessage(inCircle);
			} else if (getShareType() == 1) {
				messageApi = buildTextMessage(inCircle);
			} else if (getShareType() == 16) {
				messageApi = buildBitmapMessage(inCircle);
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

	private LWMediaMessage buildVideoMessage(boolean inCircle) {
		LWMediaMessage messageApi = null;
		ShareMediaInfo media = getVideoObject();
		// Starts empty, so a missing image or a local image without a file still sends a non-null
		// string; a URL image sends its URL and a local image its absolute path.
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
		// The truncated description fills several text slots of the message, while the title goes
		// in as getTitle() returns it.
		String content=truncateDescription(getVideoObject());
		// Uses the same argument layout as buildMusicMessage, except that it passes the kind value
		// 4 where music passes 3.
		messageApi = LWMessageFactory.createMediaMessage(media.getTitle(), content, content, 4, imageString, content, imageString, content, media.getTargetUrl(), media.getTargetUrl(), sceneId, 3.4, platform, inCircle ? "DYNAMIC2" : "SMS");
		return  messageApi;
	}
	/**
	 * Follows buildVideoMessage step by step, but reads getMusicObject() for the image, title,
	 * description and target URL.
	 */
	private LWMediaMessage buildMusicMessage(boolean inCircle) {
		LWMediaMessage messageApi = null;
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
		messageApi = LWMessageFactory.createMediaMessage(media.getTitle(), content, content, 3, imageString, content, imageString, content, media.getTargetUrl(), media.getTargetUrl(), sceneId, 3.4, platform, inCircle ? "DYNAMIC2" : "SMS");
		return  messageApi;
	}

	// 文字信息
	protected LWMediaMessage buildTextMessage(boolean inCircle) {
		String messType = inCircle ? "DYNAMIC2" : "SMS";
		String content = getText();	
		LWMediaMessage message = LWMessageFactory.createTextMessage(content, messType);
		return message;
	}

	/**
	 * 构造图片
	 */
	protected LWPhotoMessage buildPhotoMessage(boolean inCircle) {
		UMImage uMImage = getImage();
		String content = getText();
		// Only the image's local file, turned into a string, goes into the photo message.
		LWPhotoMessage message = LWMessageFactory.createPhotoMessage(LWPhotoMessage.KIND_PHOTO, null,
				uMImage.getFile().toString(), null);
		return message;
	}

	/**
	 * 构造 图片+文本
	 */

	protected LWMediaMessage buildBitmapMessage(boolean inCircle) {
		LWMediaMessage messageApi = null;
		UMImage image = getFileMedia().getImage();
		// Title and description come from the ShareParamsBase truncation helpers, and the
		// description fills two slots of the card.
		String title = truncateTitle(getFileMedia());
		String description = truncateDescription(getFileMedia());
		String messageType ="SMS";
		if(inCircle){messageType="DYNAMIC2";}
		// No thumbnail sends empty image strings. URL images send no bitmap. Local images send
		// their bitmap and absolute path. A local image with no file leaves the result null.
		if (image == null) {
			messageApi = LWMessageFactory.createCardMessage(title, description, description, getFileMedia().getTargetUrl(), null, "", "", sceneId,messageType );
		} else if (image.isUrlMedia()) {
			messageApi = LWMessageFactory.createCardMessage(title, description, description, getFileMedia().getTargetUrl(), null, image.getImageUrl(), image.getImageUrl(), sceneId,messageType );
		} else {
			File sharedM = image.getFile();
			if (sharedM != null) {
				String imagePath = sharedM.getAbsolutePath();
				Bitmap bitmap = image.getBitmap();
				messageApi = LWMessageFactory.createCardMessage(title, description, description, getFileMedia().getTargetUrl(), bitmap, imagePath, imagePath, sceneId,messageType);
			} 
		}
		return messageApi;
	}

}
