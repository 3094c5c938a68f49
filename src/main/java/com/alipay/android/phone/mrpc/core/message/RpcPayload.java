/*
 * Abstract Payload base holding the raw response bytes and the Type they should decode into.
 */
package com.alipay.android.phone.mrpc.core.message;

import java.lang.reflect.Type;

/**
 * Payload的基类
 * 
 */
public abstract class RpcPayload implements Payload {
	protected Type responseType;
	protected byte data[];

	public RpcPayload(Type type, byte bytes[]) {
		responseType = type;
		data = bytes;
	}
}
