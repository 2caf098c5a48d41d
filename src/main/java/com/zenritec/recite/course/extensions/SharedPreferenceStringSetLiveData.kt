/*
 * String-set variant of SharedPreferenceLiveData; a null from getStringSet is replaced by
 * defValue, so observers always receive a set.
 */
package com.zenritec.recite.course.extensions

import android.content.SharedPreferences

class SharedPreferenceStringSetLiveData(sharedPrefs: SharedPreferences, key: String, defValue: Set<String>)
    : SharedPreferenceLiveData<Set<String>>(sharedPrefs, key, defValue) {
    override fun readValue(key: String, defValue: Set<String>): Set<String> {
        return sharedPrefs.getStringSet(key, defValue)?:defValue
    }
}
