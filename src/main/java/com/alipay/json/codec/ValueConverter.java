/*
 * Encodes Java objects into JSON-ready values and text. encode hands a value to the first encoder
 * in its fixed list that supports its class and returns a non-null result. toJson then renders a
 * primitive result as a quoted string, a Collection as a JSON array and a Map as a JSON object.
 */
package com.alipay.json.codec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.alipay.JSONArray;
import org.json.alipay.JSONObject;

import com.alipay.json.util.ClassUtils;

public final class ValueConverter {
	private static List<Encoder> encoders = null;

	static {
		encoders = new ArrayList<Encoder>();
		encoders.add(new PrimitiveAdapter());
		encoders.add(new EnumAdapter());
		encoders.add(new DateAdapter());
		encoders.add(new MapAdapter());
		encoders.add(new CollectionAdapter());
		encoders.add(new ArrayAdapter());
		encoders.add(new BeanAdapter());
	}

	/**
	 * 将Java对象转换成JSON
	 * @param value Java对象(Map, Bean, Array)
	 * @return 返回JSON字符串
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static String toJson(Object value) {
		if (value == null) {
			return null;
		}
		Object json = encode(value);
		/* 基本类型的对象执行 */
		if (ClassUtils.isPrimitive(json.getClass())) {
			return JSONObject.quote(json.toString());
		} else {
			/* 集合数组类 */
			if (Collection.class.isAssignableFrom(json.getClass())) {
				return new JSONArray((List) json).toString();
			} else if (Map.class.isAssignableFrom(json.getClass())) {
				return new JSONObject((Map) json).toString();
			}
		}
		/* 不处理这种类型 */
		throw new IllegalArgumentException("Unsupported Class : "
				+ json.getClass());
	}

	/**
	 * 编码
	 */
	public static Object encode(Object value) {
		if (value == null) {
			return null;
		}

		Class<?> cls = value.getClass();
		for (Encoder encoder : encoders) {
			boolean isRightType = encoder.supports(cls);
			if (isRightType) {
				Object object = encoder.encode(value);
				if (object != null) {
					return object;
				}
			}
		}
		// Reached only if no encoder supports the class or every supporting one returns null;
		// BeanAdapter accepts every class and returns a map.
		throw new IllegalArgumentException(
				"Unsupported Class : " + value.getClass());
	}
}
