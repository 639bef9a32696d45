/*
 * Reads one private field by reflection from the object given to the constructor and keeps its
 * value as the target. If the read fails, the error is logged and the target is null.
 */
package com.networkbench.agent.impl.view;

import com.networkbench.agent.impl.logging.LogUtil;

import java.lang.reflect.Field;

import newly.StringDecoder;

public class FieldAccessor {

    private static final String TAG = StringDecoder.decode("", "");
    private Object target;

    public FieldAccessor(Object target) {

        Object fieldValue = readField(target, StringDecoder.decode("", ""));
        this.target = fieldValue;
    }

    private Object readField(Object target, String fieldName) {
        try {
            // getDeclaredField sees only fields declared on the runtime class itself, so a field
            // inherited from a superclass is not found and the result is null.
            Field field = target.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(target);
        } catch (Exception e) {
            LogUtil.log(TAG, StringDecoder.decode("", ""), e);
        }
        return null;
    }
}
