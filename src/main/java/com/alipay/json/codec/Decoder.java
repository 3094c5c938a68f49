package com.alipay.json.codec;

import java.lang.reflect.Type;

public interface Decoder {
	/**
	 * 解码
	 * 
	* @param json 要解码的JSON对象
	* @param type 目标对象类型
	 */
	public Object decode(Object json, Type type);

	/**
	 * Mapper asks this with the raw class first. A null from decode makes it fall through to the
	 * next decoder.
	 */
	public boolean supports(Class<?> targetClass);
}
