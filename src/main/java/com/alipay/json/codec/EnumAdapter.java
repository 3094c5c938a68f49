/*
 * Encodes an enum constant as its name and decodes a JSON value's string form back to that
 * constant.
 */
package com.alipay.json.codec;

import java.lang.reflect.Type;

public final class EnumAdapter implements Decoder, Encoder {
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public final Object encode(Object value) {
		Enum enumObj = (Enum) value;
		/* Enum对象转换名 */
		return enumObj.name();
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public final Object decode(Object json, Type type) {
		/* 获取枚举对象里的常量 */
		Object object = Enum.valueOf((Class) type, json.toString());
		// Enum.valueOf throws IllegalArgumentException for a name not in the enum; matching is
		// case-sensitive.
		return object;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public final boolean supports(Class<?> valueClass) {
		return Enum.class.isAssignableFrom(valueClass);
	}
}
