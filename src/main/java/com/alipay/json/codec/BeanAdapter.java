/*
 * Maps plain objects to and from JSON by reflecting over the declared fields of the class and each
 * superclass up to Object. Encoding collects non-static, non-null field values, each encoded
 * through ValueConverter, into a name-sorted map; decoding creates an instance with the
 * no-argument constructor and fills each field whose name appears in the JSONObject via
 * Mapper.convert. Its supports accepts every class, so it sits last in both adapter lists.
 */
package com.alipay.json.codec;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

import org.json.alipay.JSONObject;

public final class BeanAdapter implements Decoder, Encoder {

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public final Object encode(Object value) {
		// key按照字母升序排列
		Map map = new TreeMap();
		Class<?> objCls = value.getClass();
		Field[] fields = objCls.getDeclaredFields();
		while (!objCls.equals(Object.class)) {
			if (fields != null && fields.length > 0) {
				for (Field field : fields) {
					Object val = null;
					if (field != null && value != null) {
						// Skips the synthetic outer-instance reference of an inner class and static
						// fields (constants such as serialVersionUID), so neither is encoded.
						if ("this$0".equals(field.getName()) || Modifier.isStatic(field.getModifiers())) {
							continue;
						} else {
							boolean access = field.isAccessible();
							field.setAccessible(true);
							Object objVal;
							try {
								objVal = field.get(value);
							} catch (IllegalAccessException ex) {
								throw sneakyThrow(ex);
							}
							if (objVal == null) {
								continue;
							}
							field.setAccessible(access);
							val = ValueConverter.encode(objVal);
						}
					}

					if (val != null) {
						map.put(field.getName(), val);
					}
				}
			}
			// Climbs one level; the loop stops once Object is reached, so Object's own fields are
			// never read.
			objCls = objCls.getSuperclass();
			fields = objCls.getDeclaredFields();
		}
		return map;
	}

	@Override
	public final Object decode(Object json, Type type) {
		boolean flag = JSONObject.class.equals(json.getClass());
		if (!flag) {
			return null;
		}
		JSONObject jsonObject = (JSONObject) json;
		Class<?> cls = (Class<?>) type;
		Object obj;
		try {
			// Requires an accessible no-argument constructor; any failure is rethrown unwrapped.
			obj = cls.newInstance();
		} catch (Exception e) {
			throw sneakyThrow(e);
		}

		/* 通过字段反射调用的方式 */
		while (!cls.equals(Object.class)) {
			Field[] fields = cls.getDeclaredFields();

			if (fields != null && fields.length > 0) {
				for (Field field : fields) {
					String fieldName = field.getName();
					Type genericType = field.getGenericType();
					// Fields absent from the JSON keep whatever value the constructor gave them.
					if (jsonObject.has(fieldName)) {
						field.setAccessible(true);
						Object jsonValue = jsonObject.opt(fieldName);
						try {
							field.set(obj, Mapper.convert(jsonValue, genericType));
						} catch (IllegalAccessException e) {
							throw sneakyThrow(e);
						}
					}
				}
			}

			cls = cls.getSuperclass();
		}

		return obj;
	}

	@Override
	public final boolean supports(Class<?> valueClass) {
		return true;
	}

	// 不包装地抛出受检异常
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast erases to Throwable, so the checked exception escapes as is; the
		// RuntimeException return type only lets callers write throw.
		throw (T) thrown;
	}
}
