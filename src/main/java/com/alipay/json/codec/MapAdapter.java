/*
 * Converts between Java maps and JSONObject for the codec. encode copies any map into a
 * String-keyed map, keeping sorted order for sorted maps and iteration order for others, and
 * encodes each value through ValueConverter. decode picks a concrete map class for the target type
 * and fills it. When the type declares a value type, each value is converted to it through Mapper.
 */
package com.alipay.json.codec;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.alipay.JSONObject;

import com.alipay.json.util.ClassUtils;

/**
 * Maps to and from JSON objects. Keys are written as strings; values go through the other
 * adapters.
 */
public final class MapAdapter implements Decoder, Encoder {

	@SuppressWarnings("rawtypes")
	@Override
	public final Object encode(Object value) {
		// E.g. a TreeMap input gives a TreeMap output; a HashMap gives a LinkedHashMap that keeps
		// the HashMap's iteration order.
		Map<String, Object> map = value instanceof SortedMap ? new TreeMap<String, Object>()
				: new LinkedHashMap<String, Object>();
		for (Object o : ((Map) value).entrySet()) {
			Map.Entry entry = (Map.Entry) o;
			// Keys go through String.valueOf, so a key 1 and a key "1" collapse into one entry
			// with the later value, and a null key becomes "null".
			map.put(String.valueOf(entry.getKey()), ValueConverter.encode(entry.getValue()));
		}
		return map;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public final Object decode(Object json, Type type) {
		// Only an exact JSONObject is handled, as in the other adapters.
		if (!JSONObject.class.equals(json.getClass())) {
			// A subclass of JSONObject also lands here, giving null instead of an error; a null
			// json has already thrown NullPointerException at getClass.
			return null;
		}
		JSONObject jsonObject = (JSONObject) json;
		Class<?> cls = ClassUtils.getRawClass(type);
		Map map;
		// Map, AbstractMap and HashMap targets get a HashMap, since a HashMap fits each of them; a
		// SortedMap target doesn't and falls to TreeMap.
		if (cls.isAssignableFrom(HashMap.class)) {
			map = new HashMap();
		} else if (cls.isAssignableFrom(TreeMap.class)) {
			map = new TreeMap();
		} else {
			try {
				// Any other class needs a public no-argument constructor and must be a Map;
				// failing either gives IllegalArgumentException.
				map = (Map) cls.newInstance();
			} catch (Exception e) {
				throw new IllegalArgumentException("create instane error, class " + cls.getName());
			}
		}
		// Without type arguments the values stay as parsed (JSONObject, JSONArray, String, numbers).
		Type valueType = type instanceof ParameterizedType
				? ((ParameterizedType) type).getActualTypeArguments()[1] : null;
		for (Iterator<String> keys = jsonObject.keys(); keys.hasNext();) {
			String key = keys.next();
			Object value = jsonObject.opt(key);
			// Keys stay as the JSON strings whatever key type is declared; e.g. Map<String,
			// Integer> converts each value to Integer.
			map.put(key, valueType == null ? value : Mapper.convert(value, valueType));
		}
		return map;
	}

	@Override
	public final boolean supports(Class<?> valueClass) {
		// Any Map implementation or subinterface qualifies, so this adapter also takes SortedMap
		// and custom maps.
		return Map.class.isAssignableFrom(valueClass);
	}
}
