/*
 * Encodes a Date as its epoch-millisecond long and decodes such a long back into a Date.
 */
package com.alipay.json.codec;

import java.lang.reflect.Type;
import java.util.Date;

public final class DateAdapter implements Decoder, Encoder {
	@SuppressWarnings("rawtypes")
	@Override
	public final Object encode(Object value) {
		Date date = (Date) value;
		/* Long是Json标准支持的基本数据类型 */
		return date.getTime();
	}

	@SuppressWarnings("rawtypes")
	@Override
	public final Object decode(Object json, Type type) {
		/* 接口要求实现当且仅当Long类型的时间 */
		long time = ((Long) json).longValue();
		return new Date(time);
	}

	@SuppressWarnings("rawtypes")
	@Override
	public final boolean supports(Class<?> valueClass) {
		// Also matches Date subclasses, though decoding always builds a plain Date.
		return Date.class.isAssignableFrom(valueClass);
	}
}
