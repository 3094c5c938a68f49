/*
 * Converts Java arrays to and from JSON: encoding turns each element into a List entry through
 * ValueConverter, and decoding builds a typed array whose elements are each converted through
 * Mapper.
 */
package com.alipay.json.codec;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.alipay.JSONArray;

public final class ArrayAdapter implements Decoder, Encoder {

	@SuppressWarnings("unchecked")
	@Override
	public final Object encode(Object value) {
		// Accepts any array, of references or of primitives.
		int length = Array.getLength(value);
		List list = new ArrayList();
		for (int i = 0; i < length; i++) {
			list.add(ValueConverter.encode(Array.get(value, i)));
		}
		return list;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public final Object decode(Object json, Type type) {
		// Returns null for anything but a JSONArray, so Mapper.convert tries the next matching
		// decoder.
		boolean flag = JSONArray.class.equals(json.getClass());
		if (!flag) {
			return null;
		}

		if (type instanceof GenericArrayType) {
			throw new IllegalArgumentException("Does not support generic array!");
		} else {
			JSONArray jsonArray = (JSONArray) json;
			// Only a Class is expected here; its component type, e.g. int for int[], sizes and
			// types the new array.
			Class<?> cls = (Class) type;
			Class creationClass = cls.getComponentType();

			int arrSize = jsonArray.length();
			Object obj = Array.newInstance(creationClass, arrSize);
			for (int i = 0; i < arrSize; i++) {
				Object o = jsonArray.opt(i);
				Array.set(obj, i, Mapper.convert(o, creationClass));
			}
			return obj;
		}
	}

	@Override
	public final boolean supports(Class<?> valueClass) {
		return valueClass.isArray();
	}
}
