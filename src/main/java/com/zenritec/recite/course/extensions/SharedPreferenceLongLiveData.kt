/*
 * Long variant of SharedPreferenceLiveData; getLong supplies the value, or defValue if the key is
 * missing.
 */
package com.zenritec.recite.course.extensions

import android.content.SharedPreferences

class SharedPreferenceLongLiveData(sharedPrefs: SharedPreferences, key: String, defValue: Long) :
    SharedPreferenceLiveData<Long>(sharedPrefs, key, defValue) {
    override fun readValue(key: String, defValue: Long): Long {
        return sharedPrefs.getLong(key, defValue)
    }
}
