/*
 * Wraps reflective public-method calls and constructor calls. Both first check that the class is
 * non-null and that the argument values and parameter types have equal counts.
 */
package cn.jiguang.reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public final class ReflectUtil {

    public static Object invokeMethod(Class<?> owner, String methodName, Object[] argsData, Class[] args) throws Exception {

        checkNotNull(owner);
        checkArgCount(args, argsData);

        Method method = owner.getMethod(methodName, args);
        // The Class object itself is passed as the receiver; for a static method, invoke ignores
        // the receiver.
        return method.invoke(owner, argsData);
    }

    public static <T> T newInstance2(Class<T> clz, Object[] argsData, Class<?>[] args) throws Exception{

        checkNotNull(clz);
        checkArgCount(args, argsData);

        // getConstructor finds only public constructors whose parameter types match args exactly,
        // and throws NoSuchMethodException otherwise.
        Constructor<T> constructor = clz.getConstructor(args);
        return constructor.newInstance(argsData);
    }

    private static void checkNotNull(Object object) throws Exception {
        if (object == null) {
            throw new Exception("owner can not be null");
        }
    }

    /**
     * A null array counts as length zero, so null values with an empty type array pass; two values
     * against one type throws.
     */
    private static void checkArgCount(Class<?>[] args, Object[] argsData) throws Exception{

        int argDataLen = 0;
        int argLen = 0;

        if (argsData != null) {
            argDataLen = argsData.length;
        }

        if (args != null) {
            argLen = args.length;
        }

        if (argDataLen != argLen) {
            throw new Exception("argClasses' size is not equal to args' size");
        }
    }
}
