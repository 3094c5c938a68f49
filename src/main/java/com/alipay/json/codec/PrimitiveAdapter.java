/*
 * Passes values whose class ClassUtils.isPrimitive accepts through unchanged when encoding and
 * decoding.
 */
package com.alipay.json.codec;

import java.lang.reflect.Type;

import com.alipay.json.util.ClassUtils;

public final class PrimitiveAdapter implements Decoder, Encoder {

	@Override
	public final Object encode(Object value) {
		return value;
	}

	@Override
	public final Object decode(Object json, Type type) {
		// No conversion is made, so an Integer input stays Integer even when the target type is
		// long.
		return json;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public final boolean supports(Class<?> valueClass) {
		return ClassUtils.isPrimitive(valueClass);
	}
}
