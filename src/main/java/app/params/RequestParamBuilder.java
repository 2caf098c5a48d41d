package app.params;

import com.zenritec.recite.net.helper.Exclude;
import com.zenritec.recite.net.helper.FieldType;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds a request's parameter map from its fields (its own and its superclasses'), keyed by field
 * name. A field marked @Exclude is left out, or kept only when its value is not null
 * (TYPE_NOT_NULL) or neither null nor an empty string (TYPE_NOT_EMPTY).
 */
public class RequestParamBuilder {

    public static Map<String, Object> toMap(Object request) {
        Map<String, Object> map = new HashMap<>();
        for (Class<?> cls = request.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic() || map.containsKey(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                Object value;
                try {
                    value = field.get(request);
                } catch (IllegalAccessException e) {
                    continue;
                }
                Exclude exclude = field.getAnnotation(Exclude.class);
                if (exclude != null) {
                    int type = exclude.includeIfNotEmpty();
                    if (type == FieldType.TYPE_EXCLUDE || value == null) {
                        continue;
                    }
                    if (type == FieldType.TYPE_NOT_EMPTY && "".equals(value)) {
                        continue;
                    }
                }
                map.put(field.getName(), value);
            }
        }
        return map;
    }
}
