package com.alipay.android.phone.mrpc.core.message;

/**
 * 可将数组转换成对象的接口
 * 
 */
public interface Transferable {
	/**
	 * 设置通信的对象
	 */
	void setBody(Object obj);

	/**
	 * 获得通信的byte数组
	 */
	byte[] getBody();
}
