/*
 * Reads and writes fields whatever their declared access, turning off access checks before each
 * get or set.
 */
package com.networkbench.agent.impl.util;

import java.lang.reflect.Field;

public class ReflectUtil {

    public static void setField(Field field, Object target, Object value) throws IllegalAccessException {
        field.setAccessible(true);
        field.set(target, value);
    }

    public static Object getFieldValue(Object target, String name) {
        // Searches the subclass first, so its field hides a same-named one higher up; null means
        // no match, failed access, or a null value.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (Exception e) {
                // look in the superclass
            }
        }
        return null;
    }
}
