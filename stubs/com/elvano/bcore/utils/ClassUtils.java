/*
 * Stand-in for the bcore SDK's reflection helper: creates classes named in config and calls a
 * module's functions by name.
 */
package com.elvano.bcore.utils;

import com.elvano.bcore.base.BCoreLog;

import java.lang.reflect.Constructor;
import java.util.Map;

public class ClassUtils {
    /** The class's static getInstance() when it has one, else a new instance. */
    public static <T> T getInstance(String className, Class<T> type) {
        try {
            Class<?> cls = Class.forName(className);
            try {
                return type.cast(cls.getMethod("getInstance").invoke(null));
            } catch (NoSuchMethodException e) {
                Constructor<?> c = cls.getDeclaredConstructor();
                c.setAccessible(true);
                return type.cast(c.newInstance());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + className, e);
        }
    }

    /** Calls target's public method of that name taking the map; null when that fails. */
    public static Object invoke(Object target, String moduleName, String method, Map<String, Object> map) {
        try {
            return target.getClass().getMethod(method, Map.class).invoke(target, map);
        } catch (ReflectiveOperationException e) {
            BCoreLog.d(moduleName + " cannot call " + method + ": " + e);
            e.printStackTrace();
            return null;
        }
    }
}
