package com.torlalin.enviornment.utils;

import java.util.HashMap;

/**
 * The app's params builder, under the name its callers use (d_2.a): a new HashMap holding the
 * given key/value pairs, for the caller to add more to. The callers import it from
 * com.alibaba.sdk.android.httpdns.d, which can't hold a class here: the HTTPDNS classes bundled in
 * the Umeng push library already have a class of that name, so the imports point here.
 */
public class d_2 {

    public static <K, V> HashMap<K, V> a(K key, V value) {
        HashMap<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static <K, V> HashMap<K, V> a(K key1, V value1, K key2, V value2) {
        HashMap<K, V> map = a(key1, value1);
        map.put(key2, value2);
        return map;
    }
}
