/*
 * Decodes parsed JSON into Java objects by trying each registered decoder in order. convert asks
 * every decoder whose supports accepts the raw target class and returns the first non-null result,
 * or null if none succeed; parse first turns text into a JSONArray, a JSONObject or leaves it as a
 * string, judged by its outer brackets.
 */
package com.alipay.json.codec;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.alipay.JSONArray;
import org.json.alipay.JSONObject;

import com.alipay.json.util.ClassUtils;

public final class Mapper {

	/* 此处为改变解码器优先级的地方 */
	static List<Decoder> decoders = null;
	static {
		decoders = new ArrayList<Decoder>();
		decoders.add(new PrimitiveAdapter());
		decoders.add(new EnumAdapter());
		decoders.add(new DateAdapter());
		decoders.add(new MapAdapter());
		decoders.add(new SetAdapter());
		decoders.add(new CollectionAdapter());
		decoders.add(new ArrayAdapter());
		decoders.add(new BeanAdapter());
	}

	@SuppressWarnings("unchecked")
	public static final <T> T convert(Object json, Type type) {
		Class<?> cls = ClassUtils.getRawClass(type);
		for (Decoder decoder : decoders) {
			boolean isRightType = decoder.supports(cls);

			if (isRightType) {
				// Adapters return null for JSON of the wrong shape, letting later decoders try.
				Object object = decoder.decode(json, type);
				if (object != null) {
					return (T) object;
				}
			}
		}
		return null;
	}

	public static final Object parse(String text, Type type) {
		if (text == null || text.length() == 0) {
			return null;
		}
		text = text.trim();

		if (text.startsWith("[") && text.endsWith("]")) {
			Object json = new JSONArray(text);
			return convert(json, type);
		} else if (text.startsWith("{") && text.endsWith("}")) {
			Object json = new JSONObject(text);
			return convert(json, type);
		} else {
			return convert(text, type);
		}
	}
}
