/*
 * Keeps an access key, secret, uid and expiry in memory and mirrors them to a private
 * SharedPreferences file named by the caller. The constructor loads saved values and updateFromMap
 * replaces them. Only save writes them back, so changes are lost unless save follows.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 授权信息持有类
 *
 */
public class OAuthToken{

    private static final String ACCESS_KEY_NAME 	= "access_key";
    private static final String UID_NAME 			= "uid";
    private static final String ACCESS_SECRET_NAME 	= "access_secret";
    private static final String EXPIRES_IN_NAME 	= "expires_in";

    private String accessKey 	= null;
    private String accessSecret = null;
    private String uid 			= null;
    /**
     * Absolute expiry in epoch milliseconds; 0 when nothing was stored, which isValid treats as
     * expired.
     */
    private long expiresAt 		= 0;

    private SharedPreferences preferences = null;

    public OAuthToken(Context context, String spuName) {
    	preferences = context.getSharedPreferences(spuName, Context.MODE_PRIVATE);
    	accessKey = preferences.getString(ACCESS_KEY_NAME, null);
    	accessSecret = preferences.getString(ACCESS_SECRET_NAME, null);
        uid = preferences.getString(UID_NAME, null);
        expiresAt = preferences.getLong(EXPIRES_IN_NAME, 0);
    }

    /**
     * Missing keys set the fields to null. expires_in is read as seconds from now, so 3600 becomes
     * 3,600,000 ms plus the current time. An empty or absent value keeps the previous expiry, and
     * a non-numeric one makes Long.valueOf throw NumberFormatException.
     */
    public OAuthToken updateFromMap(Map<String, String> info) {
    	accessKey = info.get(ACCESS_KEY_NAME);
    	accessSecret = info.get(ACCESS_SECRET_NAME);
    	uid = info.get(UID_NAME);

        if (!TextUtils.isEmpty(info.get(EXPIRES_IN_NAME))) {
            long expiresin = Long.valueOf(info.get(EXPIRES_IN_NAME));
            expiresin = expiresin * 1000 + System.currentTimeMillis();
            expiresAt = expiresin;
        }

    	return this;
    }

    /**
     * The expires_in entry here holds the absolute millisecond timestamp, not a count of seconds.
     */
    public Map<String, String> toMap() {
    	Map<String, String> mapinfo = new HashMap<String, String>();
    	mapinfo.put(ACCESS_KEY_NAME, accessKey);
    	mapinfo.put(ACCESS_SECRET_NAME, accessSecret);
    	mapinfo.put(UID_NAME, uid);
    	mapinfo.put(EXPIRES_IN_NAME, String.valueOf(expiresAt));
    	return mapinfo;
    }

    public String getUid() {
    	return uid;
    }

    public boolean hasUid() {
        return !TextUtils.isEmpty(uid);
    }

    public boolean isValid() {
		boolean isValidUid = hasUid();
        // For example, with a uid and expiresAt one minute ahead, the remainder is positive and
        // the token is valid. At or past expiry the remainder is zero or negative and the token is
        // not valid.
        long leftDurationTime = expiresAt - System.currentTimeMillis();
        boolean isValidExpire = leftDurationTime <= 0;
    	return isValidUid && !isValidExpire;
    }

    /**
     * 向配置文件写入信息
     */
    public void save() {
	    preferences.edit().putString(ACCESS_KEY_NAME, accessKey)
			.putString(ACCESS_SECRET_NAME, accessSecret)
			.putString(UID_NAME, uid)
			.putLong(EXPIRES_IN_NAME, this.expiresAt)
			.commit();
    }
    /**
     * 清空配置文件
     */
    public void clear2() {
        // Only the file is emptied; the in-memory fields keep their values until a new instance
        // reads the empty file.
        preferences.edit().clear().commit();
    }

}
