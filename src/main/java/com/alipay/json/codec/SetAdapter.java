/*
 * Decodes a JSONArray into a HashSet for any Set target, converting each element to the set's type
 * argument through Mapper; it has no encoder side.
 */
package com.alipay.json.codec;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

import org.json.alipay.JSONArray;

public final class SetAdapter implements Decoder {
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public final Object decode(Object json, Type type) {
		boolean flag = JSONArray.class.equals(json.getClass());
		if (!flag) {
			return null;
		}

		JSONArray list = (JSONArray) json;
		Set targetSet = new HashSet();
		// Without a type argument, elements are converted against Object.
		Type theType = Object.class;
		if (type instanceof ParameterizedType) {
			ParameterizedType pType = (ParameterizedType) type;
			theType = pType.getActualTypeArguments()[0];
		}

		// Duplicate elements collapse, so [1,1,2] yields a two-element set.
		for (int i = 0; i < list.length(); i++) {
			Object o = list.opt(i);
			targetSet.add(Mapper.convert(o, theType));
		}
		return targetSet;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public final boolean supports(Class<?> valueClass) {
		return Set.class.isAssignableFrom(valueClass);
	}
}
