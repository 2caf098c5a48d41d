/*
 * Mirrors one SharedPreferences key as LiveData. Subclasses supply the typed read, and the value
 * is reloaded at construction, on activation and on each change to the key while observed.
 */
package com.zenritec.recite.course.extensions

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

/**
 * 监听 SharedPreferences 中指定 key 变化的 LiveData
 */
abstract class SharedPreferenceLiveData<T>(val sharedPrefs: SharedPreferences, val key: String, val defValue: T) : LiveData<T>() {
    /**
     * Held in a field because SharedPreferences keeps listeners weakly; inside the lambda,
     * this.key is the property, since the lambda's key parameter shadows it.
     */
    private val changeListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == this.key) {
            value = readValue(key, defValue)
        }
    }

    init {
        value = readValue(key, defValue)
    }

    abstract fun readValue(key: String, defValue: T): T

    override fun onActive() {
        // Reloading here picks up changes made while no observer was active.
        super.onActive()
        // 注册数值改变
        value = readValue(key, defValue)
        sharedPrefs.registerOnSharedPreferenceChangeListener(changeListener)
    }

    override fun onInactive() {
        sharedPrefs.unregisterOnSharedPreferenceChangeListener(changeListener)
        super.onInactive()
    }

}
