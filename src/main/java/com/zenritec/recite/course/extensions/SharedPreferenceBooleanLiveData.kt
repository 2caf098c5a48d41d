/*
 * Boolean variant of SharedPreferenceLiveData; it reads the key with getBoolean, which falls back
 * to defValue when the key is absent.
 */
package com.zenritec.recite.course.extensions

import android.content.SharedPreferences

class SharedPreferenceBooleanLiveData(sharedPrefs: SharedPreferences, key: String, defValue: Boolean) :
    SharedPreferenceLiveData<Boolean>(sharedPrefs, key, defValue) {
    override fun readValue(key: String, defValue: Boolean): Boolean {
        return sharedPrefs.getBoolean(key, defValue)
    }
}
