/*
 * Keeps one wrapper per preferences file name, each opening that private SharedPreferences file
 * through AccountHelp's context. Missing keys read as -1 or an empty string. Writes use apply, so
 * they reach disk asynchronously. AccountHelp's context must be set before the first getInstance
 * call for a new name.
 */
package com.zenritec.library.accountsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenritec.library.accountsdk.AccountHelp;

import java.util.HashMap;
import java.util.Map;

/**
 * Named SharedPreferences of the account library, one instance per file name.
 */
public class SPUtils {
    /**
     * Only touched inside the synchronized getInstance; entries are never removed.
     */
    private static final Map<String, SPUtils> INSTANCES = new HashMap<>();
    private final SharedPreferences sp;

    private SPUtils(String name) {
        sp = AccountHelp.getInstance().mContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that concurrent first calls for one name create a single wrapper.
     */
    public static synchronized SPUtils getInstance(String name) {
        SPUtils instance = INSTANCES.get(name);
        if (instance == null) {
            instance = new SPUtils(name);
            INSTANCES.put(name, instance);
        }
        return instance;
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        // A stored -1 reads the same as a missing key; use contains when the difference matters.
        return sp.getInt(key, -1);
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public boolean contains(String key) {
        return sp.contains(key);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
