/*
 * Supplies the identifier stored under the key "idmd5". It computes the value on every fetch by
 * passing the held Android context to DigestUtil.getIdmd5.
 */
package com.umeng.commonsdk.statistics.identity;

import android.content.Context;

import com.umeng.commonsdk.statistics.support.DigestUtil;

public class Idmd5Provider extends IdProvider{
	private static final String key = "idmd5";
	private Context context ;
	
	public Idmd5Provider(Context context) {
		super(key);
		this.context = context ;
	}
	 
	@Override
	public String fetchValue() {
		String value = DigestUtil.getIdmd5(this.context) ;
		return value ;
	}

}
