/*
 * Int variant of SharedPreferenceLiveData; the key is read with getInt, and defValue is used when
 * the key is missing.
 */
package com.zenritec.recite.course.extensions

import android.content.SharedPreferences

class SharedPreferenceIntLiveData(sharedPrefs: SharedPreferences, key: String, defValue: Int) : SharedPreferenceLiveData<Int>(sharedPrefs, key, defValue) {

    override fun readValue(key: String, defValue: Int): Int {
        return sharedPrefs.getInt(key, defValue)
    }

}
