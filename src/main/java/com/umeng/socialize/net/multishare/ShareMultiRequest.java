/*
 * Builds the POST request that shares content to one target, keyed by jsonKey, at a path built
 * from the app key and Config.EntityKey. Callers fill the user, share type and media through the
 * setters. onPrepareRequest then turns those fields into form parameters plus a media part.
 * setMedia fills title, url, contentType and the image, so it must run before onPrepareRequest
 * reads them. The reply is parsed as ShareMultiResponse.
 */
package com.umeng.socialize.net.multishare;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.socialize.Config;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.media.MusicMedia;
import com.umeng.socialize.media.WebpageMediaObject;
import com.umeng.socialize.media.ShareMediaInfo;
import com.umeng.socialize.media.WebPageMedia;
import com.umeng.socialize.net.base.SocializeRequest;
import com.umeng.socialize.net.utils.URequest;
import com.umeng.socialize.utils.AppKeyUtils;

public class ShareMultiRequest extends SocializeRequest {

	private String jsonKey;
	private String shareType;
	private String userId;
	private UMediaObject media;
	private String title;// 分享的标题
	private String content;
	private String url;// 分享的链接
	private String contentType;

	/**
	 * Request code passed to the base class along with the response type and POST method.
	 */
	private static final int MULTI_ADD_CODE = 9;
	private static final String MULTI_ADD_PATH = "/share/multi_add/";

	public ShareMultiRequest(Context context , String jsonKey , String contentType) {
		super(context, "", ShareMultiResponse.class, MULTI_ADD_CODE,
				URequest.RequestMethod.POST);
		this.context = context;
		this.jsonKey = jsonKey;
		this.contentType = contentType;
	}

	public void setJsonKey(String jsonKey) {
		this.jsonKey = jsonKey;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setShareType(String shareType) {
		this.shareType = shareType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Images are kept as given. For music and web page types, the title, url and text are copied
	 * out and only their image is kept as the media. A null or any other type changes nothing.
	 */
	public void setMedia(UMediaObject media) {
		if (media instanceof UMImage) {
			this.media = media;
		} else if (media instanceof MusicMedia) {
			this.title = ((MusicMedia) media).getTitle();
			this.url = ((MusicMedia) media).getUrl();
			this.contentType = ((MusicMedia) media).getText();
			this.media = ((MusicMedia) media).getImage();
		} else if (media instanceof ShareMediaInfo) {
			this.title = ((ShareMediaInfo) media).getTitle();
			this.url = ((ShareMediaInfo) media).getUrl();
			this.contentType = ((ShareMediaInfo) media).getText();
			this.media = ((ShareMediaInfo) media).getImage();
		} else if (media instanceof WebPageMedia) {
			this.title = ((WebPageMedia) media).getTitle();
			this.url = ((WebPageMedia) media).getUrl();
			this.contentType = ((WebPageMedia) media).getText();
			this.media = ((WebPageMedia) media).getImage();
		} else if (media instanceof WebpageMediaObject) {
			this.title = ((WebpageMediaObject) media).getTitle();
			this.url = ((WebpageMediaObject) media).getUrl();
			this.contentType = ((WebpageMediaObject) media).getText();
			this.media = ((WebpageMediaObject) media).getImage();
		}
	}

	@Override
	protected String getPath() {
		// For app key K and entity key E this yields "/share/multi_add/K/E/".
		StringBuilder bulider = new StringBuilder();
		bulider.append(MULTI_ADD_PATH);
		bulider.append(AppKeyUtils.getAppKey(context));
		bulider.append("/").append(Config.EntityKey).append("/");
		return bulider.toString();
	}

	@Override
	public void onPrepareRequest() {
		super.onPrepareRequest();
		// With jsonKey "sina" and userId "123" this gives {"sina":"123"}, and a null userId gives
		// {"sina":""}. The same string is sent as both "to" and "sns".
		String jsonUserId = String.format("{\"%s\":\"%s\"}", jsonKey, userId == null ? "" : userId);
		String appId = AppKeyUtils.getAppKey(context);
		addStringParams("dc",Config.Descriptor);
		addStringParams("to",jsonUserId);
		addStringParams("sns", jsonUserId);
		addStringParams("ak", appId);
		addStringParams("type", shareType);
		addStringParams("usid", userId);
		addStringParams("ct", contentType);
		// url and title are only set by setMedia from a composite media, and they are sent only
		// when non-empty.
		if (!TextUtils.isEmpty(url)){
			addStringParams("url",url);
		}
		if (!TextUtils.isEmpty(title)){
			addStringParams("title",title);
		}
		addMediaParams(media);
	}
}
