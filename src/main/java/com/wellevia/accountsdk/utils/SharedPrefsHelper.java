/*
 * Lazily created singleton that reads and writes string and boolean values in one private
 * SharedPreferences file, opened by the same name in each method, so values written by putString
 * are read back by getString3 and getString4.
 */
package com.wellevia.accountsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsHelper {

    private volatile static SharedPrefsHelper instance = null;

    /**
     * The volatile field and the second null check inside the lock make concurrent first calls
     * share one instance.
     */
    public static SharedPrefsHelper getInstance() {
        if (instance == null) {
            synchronized (SharedPrefsHelper.class) {
                if (instance == null) {
                    instance = new SharedPrefsHelper();
                }
            }
        }
        return instance;
    }

    public String getString3(Context context, String name, String defaultStr) {
        SharedPreferences sp = context.getSharedPreferences("", Context.MODE_PRIVATE);
        return sp.getString(name, defaultStr);
    }

    public void putString(Context context, String name, String str) {
        SharedPreferences sp = context.getSharedPreferences("", Context.MODE_PRIVATE);
        SharedPreferences.Editor spEditor = sp.edit();
        spEditor.putString(name, str);
        // apply updates the in-memory values at once and writes to disk in the background without
        // reporting failure.
        spEditor.apply();
    }

    public String getString4(Context context, String name) {
        return getString3(context, name, "");
    }


    /**
     * The account id is used directly as the key for the boolean.
     */
    public void putBoolean(Context context, String accountId, boolean isFore) {
        SharedPreferences sp = context.getSharedPreferences("", Context.MODE_PRIVATE);
        SharedPreferences.Editor spEditor = sp.edit();
        spEditor.putBoolean(accountId, isFore);
        spEditor.apply();
    }

    private SharedPrefsHelper() {
    }
}
