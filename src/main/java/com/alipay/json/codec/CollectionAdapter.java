/*
 * Converts Collections to and from JSON. Encoding walks any Iterable into a List of values encoded
 * by ValueConverter. Decoding picks a concrete collection for the raw target class in
 * createCollection, then converts each JSONArray element to the single type argument through
 * Mapper and adds it.
 */
package com.alipay.json.codec;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeSet;

import org.json.alipay.JSONArray;

import com.alipay.json.util.ClassUtils;

public final class CollectionAdapter implements Decoder, Encoder {
	/**
	 * Chooses the first listed implementation assignable to the requested type, so Collection or
	 * Set yield a HashSet, List yields an ArrayList and SortedSet a TreeSet; any other class must
	 * be instantiable with a no-argument constructor.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static Collection<Object> createCollection(Class<?> sclass, Type type) {
		Collection collection;

		if (sclass == AbstractCollection.class) {
			collection = new ArrayList();
		} else if (sclass.isAssignableFrom(HashSet.class)) {
			collection = new HashSet();
		} else if (sclass.isAssignableFrom(LinkedHashSet.class)) {
			collection = new LinkedHashSet();
		} else if (sclass.isAssignableFrom(TreeSet.class)) {
			collection = new TreeSet();
		} else if (sclass.isAssignableFrom(ArrayList.class)) {
			collection = new ArrayList();
		} else if (sclass.isAssignableFrom(EnumSet.class)) {
			Type itemType;
			if (type instanceof ParameterizedType) {
				itemType = ((ParameterizedType) type).getActualTypeArguments()[0];
			} else {
				itemType = Object.class;
			}
			// EnumSet needs its element enum class, taken from the first type argument.
			collection = EnumSet.noneOf((Class) itemType);
		} else {
			try {
				collection = (Collection) sclass.newInstance();
			} catch (Exception e) {
				throw new IllegalArgumentException(
						"create instane error, class " + sclass.getName());
			}
		}

		return collection;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final Object encode(Object value) {
		Iterable<Object> iterables = (Iterable<Object>) value;
		List list = new ArrayList();
		for (Object iterable : iterables) {
			list.add(ValueConverter.encode(iterable));
		}
		return list;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public final Object decode(Object json, Type type) {
		// Non-arrays yield null so Mapper tries later decoders.
		boolean flag = JSONArray.class.equals(json.getClass());
		if (!flag) {
			return null;
		}

		Class<?> theClz = ClassUtils.getRawClass(type);
		JSONArray list = (JSONArray) json;
		// 目标集合
		Collection collection = createCollection(theClz, type);

		Type theType = null;
		if (type instanceof ParameterizedType) {
			ParameterizedType pType = (ParameterizedType) type;
			theType = pType.getActualTypeArguments()[0];
		} else {
			// A raw collection type, e.g. a plain List, is rejected because its element type is
			// unknown.
			throw new IllegalArgumentException("Does not support the implement for generics.");

		}

		for (int i = 0; i < list.length(); i++) {
			Object o = list.opt(i);
			collection.add(Mapper.convert(o, theType));
		}
		return collection;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public final boolean supports(Class<?> valueClass) {
		return Collection.class.isAssignableFrom(valueClass);
	}
}
