package com.alipay.android.phone.mrpc.core.message;

/**
 * Payload所需实现的接口
 * 
 */
public interface Payload {
	/**
	 * 返回对象
	 */
	Object getContent();
}
