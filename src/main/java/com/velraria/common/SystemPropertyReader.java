/*
 * Reads Android system properties by calling the SystemProperties get and getInt methods through
 * reflection. Each public getter first makes sure the reflected handles are loaded, then invokes
 * them statically. A missing class or method only leads to a printed stack trace, so getProperty
 * returns null and getPropertyInt returns the default.
 */
package com.velraria.common;

import java.lang.reflect.Method;

public class SystemPropertyReader {

    private static final String DEBUG_KEY = "alidebug";

    /**
     * Static fields are initialized in textual order. This lookup therefore runs before the three
     * fields below, and their explicit null initializers then clear the handles it loaded, so the
     * next getter call repeats the reflection. The flag is read only once, at class load.
     */
    public static boolean debugEnabled = (getPropertyInt(DEBUG_KEY, 0) == 1);//1 enable 0 disable

    private static Class<?> systemPropertiesClass = null;

    private static Method getMethod = null;

    private static Method getIntMethod = null;

    public static String getProperty(String key) {
        initReflection();

        String value = null;

        try {
            value = (String) getMethod.invoke(systemPropertiesClass, key);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    public static int getPropertyInt(String key, int def) {
        initReflection();

        int value = def;
        try {
            // The target method is static, so the receiver argument is ignored. If reflection
            // failed, getIntMethod is null, and the NullPointerException is caught, so def is
            // kept.
            value = (Integer) getIntMethod.invoke(systemPropertiesClass, key, def);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    // looks up the hidden android.os.SystemProperties accessors via reflection
    private static void initReflection() {
        try {
            // systemPropertiesClass acts as the loaded flag. If the class loads but a method
            // lookup throws, later calls skip the lookup and the getters fall back to their null
            // or default results.
            if (systemPropertiesClass == null) {
                systemPropertiesClass = Class.forName("android.os.SystemProperties");

                getMethod = systemPropertiesClass.getDeclaredMethod("get",
                        new Class[] { String.class });

                getIntMethod = systemPropertiesClass.getDeclaredMethod("getInt",
                        new Class[] { String.class, Integer.TYPE });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
