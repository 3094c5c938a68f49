/*
 * Abstract Transferable base holding a string key and an arbitrary object value for subclasses.
 */
package com.alipay.android.phone.mrpc.core.message;

/**
 * 
 * 键值对的基类
 * 
 */
public abstract class KeyValue implements Transferable {
	/**
	 * 关键词
	 */
	protected String key;
	/**
	 * 关键词对应的Value
	 */
	protected Object value;

	public KeyValue(String s, Object obj) {
		this.key = s;
		this.value = obj;
	}
}
