/*
 * Hands out one store per root folder and store name, caching each in a process-wide concurrent
 * map so repeated calls return the same instance. The Context overloads use the app's files
 * directory as the root, and every overload ends in the four-argument get.
 */
package com.mi.drariro.kv;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Map;

/**
 * 本库对外统一提供Store的生成工厂方法
 */
public final class DrariRoKVStores {

    /**
     * Keyed by the length of rootFolder, rootFolder and storeName; one instance per key for the life of the
     * process.
     */
    private static final Map<String, DrariRoKVStoreImpl> STORE_MAP = new ConcurrentHashMap<>();

    public static DrariRoKVStore get(@NonNull Context context, String storeName) {
        return get(context.getFilesDir().getAbsolutePath(), storeName, null);
    }

    public static DrariRoKVStore get(@NonNull Context context, String storeName, @Nullable DrariRoKVStore.Encoder encoder) {
        return get(context.getFilesDir().getAbsolutePath(), storeName, encoder);
    }

    public static DrariRoKVStore get(String rootFolder, String storeName) {
        return get(rootFolder, storeName, null);
    }

    public static DrariRoKVStore get(String rootFolder, String storeName, @Nullable DrariRoKVStore.Encoder encoder) {
        if (TextUtils.isEmpty(rootFolder) || TextUtils.isEmpty(storeName)) {
            throw new IllegalArgumentException("rootFolder and store Name must be not null.");
        }

        // The length prefix keeps apart pairs that concatenate alike: "/a"+"bc" gives "2:/abc"
        // while "/ab"+"c" gives "3:/abc".
        String key = rootFolder.length() + ":" + rootFolder + storeName;
        DrariRoKVStoreImpl drariRoKVStore = STORE_MAP.get(key);

        // The lock-free lookup serves cached stores; the second check under the class lock stops
        // two threads from both creating a store for one key.
        if (drariRoKVStore == null) {
            synchronized (DrariRoKVStores.class) {
                drariRoKVStore = STORE_MAP.get(key);
                if (drariRoKVStore == null) {
                    // Only the first call for a key sets the encoder; later calls get the cached
                    // store whatever encoder they pass.
                    drariRoKVStore = new DrariRoKVStoreImpl(rootFolder, storeName, encoder);
                    STORE_MAP.put(key, drariRoKVStore);
                }
            }

        }

        return drariRoKVStore;
    }
}
