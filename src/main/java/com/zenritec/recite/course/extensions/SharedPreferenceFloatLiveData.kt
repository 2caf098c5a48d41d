/*
 * Float variant of SharedPreferenceLiveData; getFloat returns defValue when the key is absent.
 */
package com.zenritec.recite.course.extensions

import android.content.SharedPreferences

class SharedPreferenceFloatLiveData(sharedPrefs: SharedPreferences, key: String, defValue: Float) :
    SharedPreferenceLiveData<Float>(sharedPrefs, key, defValue) {
    override fun readValue(key: String, defValue: Float): Float {
        return sharedPrefs.getFloat(key, defValue)
    }
}
