/*
 * Reflection helpers for the JSON codec: they reduce generic Type objects to the Class to create
 * or check, and tell which classes JSON holds as plain values.
 */
package com.alipay.json.util;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

public final class ClassUtils {

    /**
     * Private, so the static helpers are never instantiated.
     */
    private ClassUtils() {
    }

    /**
     * The class behind a type: List&lt;String&gt; gives List, T[] gives the array class of T's
     * bound, ? extends X gives X, a type variable its first bound.
     */
    public static Class<?> getRawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        } else if (type instanceof ParameterizedType) {
            // The raw type of a ParameterizedType is a Class, so this recursion ends after one
            // step.
            return getRawClass(((ParameterizedType) type).getRawType());
        } else if (type instanceof GenericArrayType) {
            Class<?> component = getRawClass(((GenericArrayType) type).getGenericComponentType());
            // An empty array of the component is made only to get its class; e.g. List<String>[]
            // gives List[].class.
            return Array.newInstance(component, 0).getClass();
        } else if (type instanceof WildcardType) {
            // Only the first upper bound counts; an unbounded ? has Object there, so it gives
            // Object.
            return getRawClass(((WildcardType) type).getUpperBounds()[0]);
        } else if (type instanceof TypeVariable) {
            // E.g. <T extends Number & Comparable<T>> gives Number, and a T without a bound gives
            // Object.
            return getRawClass(((TypeVariable<?>) type).getBounds()[0]);
        }
        // Any other Type implementation ends here.
        throw new IllegalArgumentException("Unsupported type: " + type);
    }

    /**
     * Values JSON holds as they are: Java primitives, their wrappers, other numbers and String.
     */
    public static boolean isPrimitive(Class<?> cls) {
        // E.g. int, Integer, BigDecimal, AtomicLong and String count; char[] and Date don't.
        return cls.isPrimitive() || Number.class.isAssignableFrom(cls) || cls == String.class
                || cls == Boolean.class || cls == Character.class;
    }
}
