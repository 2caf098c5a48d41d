package com.torlalin.enviornment.utils;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

/**
 * Request parameter collection: a request bean's public fields become its network parameters.
 */
public final class NetworkStateUtils {

    private NetworkStateUtils() {
    }

    /**
     * Puts the public, non-static, non-null fields of type (inherited public fields included) read from target
     * into params, by field name or the name its @SerializedName gives (BaseHeader's X-Eng-Auth).
     */
    public static void collectFields(Object target, Class<?> type, Map<String, Object> params) {
        for (Field field : type.getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                Object value = field.get(target);
                if (value != null) {
                    SerializedName name = field.getAnnotation(SerializedName.class);
                    params.put(name != null ? name.value() : field.getName(), value);
                }
            } catch (IllegalAccessException ignored) {
            }
        }
    }
}
