/*
 * String variant of SharedPreferenceLiveData; a null from getString is replaced by defValue, so
 * the value is never null.
 */
package com.zenritec.recite.course.extensions

import android.content.SharedPreferences

class SharedPreferenceStringLiveData(sharedPrefs: SharedPreferences, key: String, defValue: String) :
    SharedPreferenceLiveData<String>(sharedPrefs, key, defValue) {
    override fun readValue(key: String, defValue: String): String {
        return sharedPrefs.getString(key, defValue)?:defValue
    }
}
