package com.torlalin.netlib.bean;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数基类：子类的公开字段即请求参数
 */
public class NewBaseRequest {

    /**
     * The public, non-static, non-null fields of the runtime class (subclass fields included), by
     * field name.
     */
    public Map<String, Object> getReqMap() {
        Map<String, Object> params = new HashMap<>();
        for (Field field : getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                Object value = field.get(this);
                if (value != null) {
                    params.put(field.getName(), value);
                }
            } catch (IllegalAccessException ignored) {
            }
        }
        return params;
    }
}
