package com.torlalin.enviornment.utils;

import java.util.HashMap;

/**
 * The app's params builder: a new HashMap holding the given key/value pairs, for the caller to add
 * more to.
 */
public class ParamsMaps {

    public static <K, V> HashMap<K, V> of(K key, V value) {
        HashMap<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static <K, V> HashMap<K, V> of(K key1, V value1, K key2, V value2) {
        HashMap<K, V> map = of(key1, value1);
        map.put(key2, value2);
        return map;
    }
}
