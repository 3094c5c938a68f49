/*
 * Supplies the "umtt5" identifier by reflectively calling a static getUmtt5(Context) on a class
 * loaded by name, so nothing here links to that class at compile time.
 */
package com.umeng.commonsdk.statistics.identity;

import android.content.Context;

import java.lang.reflect.Method;

public class Umtt5Provider extends IdProvider{
	private static final String key = "umtt5";
	private Context context ;
	
	public Umtt5Provider(Context context) {
		super(key);
		this.context = context ;
	}
	 
	@Override
	public String fetchValue() {
		String value = null;
		try {
			Class moduleCls = Class.forName("com.umeng.commonsdk.internal.utils.for");
			if(moduleCls != null) {
				Method getter = moduleCls.getMethod("getUmtt5", Context.class); 
				value = (String)getter.invoke(moduleCls, this.context);  
			}
		}catch (ClassNotFoundException e) {}
		catch (Throwable e) {}
		// After any caught failure, including the class being absent, value is still null.
		return value;
	}

}
