/*
 * Holds the result of the multi-share request and hands the JSON body to SocializeResponse for
 * parsing.
 */
package com.umeng.socialize.net.multishare;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.net.base.SocializeResponse;

import java.util.Map;

import org.json.JSONObject;

public class ShareMultiResponse extends SocializeResponse {
	
	public String weiboId;
	public Map<SHARE_MEDIA, Integer> infoMap;
	public SHARE_MEDIA shareMedia;

	/**
	 * The Integer argument is ignored, and weiboId, infoMap and shareMedia are not filled here.
	 */
	public ShareMultiResponse(Integer integer, JSONObject jSONObject) {
		super(jSONObject);
		
	}

	@Override
	public String toString() {
		return "ShareMultiResponse [mInfoMap=" + infoMap + ", mWeiboId="
				+ weiboId + ", mMsg=" + msg + ", mStCode="
				+ stCode + "]";
	}

}
