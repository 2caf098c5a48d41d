/*
 * Concatenates two class names in the given builder and returns whatever the map holds under that
 * combined string.
 */
package com.zenritec.recite.bookdetail;

import java.util.concurrent.ConcurrentHashMap;

public final class ClassPairLookup {
    public static Object lookupByClassPair(Class<?> clazz1, StringBuilder sb, Class<?> clazz2, ConcurrentHashMap<?, ?> map) {
        sb.append(clazz1.getName());
        sb.append(clazz2.getName());
        return map.get(sb.toString());
    }
}
