/*
 * Gives each key one shared LiveData whose value is stored as JSON in a private SharedPreferences
 * file. create reads and parses the stored text once per key, and save writes it back and notifies
 * the observers.
 */
package com.zenritec.recite.utils.mylivedata

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.config.env.EnvironmentManager
import com.torlalin.enviornment.utils.GsonUtils

/**
 * 本地持久化的LiveData：值以JSON存在本地，按key保存，重启后仍可读到。
 * One instance per key; it starts with the stored value (null when nothing was saved).
 */
class LocalPersistenceLiveData<T> private constructor(
    private val key: String,
    initValue: T?
) : MutableLiveData<T>(initValue) {

    /** Stores the value under the key and hands it to the observers. */
    fun save(value: T) {
        // apply() writes to disk in the background and postValue delivers on the main thread
        // later, so save can be called from any thread.
        prefs().edit().putString(key, GsonUtils.toJsonSafe(value)).apply()
        postValue(value)
    }

    companion object {
        private const val PREFS_NAME = "local_persistence_live_data"

        private val liveDataMap = LocalPersistenceHashMapFactory()

        private fun prefs() =
            EnvironmentManager.getInstance().context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> create(key: String, clazz: Class<T>): LocalPersistenceLiveData<T> = synchronized(liveDataMap) {
            // Runs under the map lock, so concurrent calls for the same key get the same instance.
            // The class passed by the first call decides how the stored JSON is parsed.
            liveDataMap.getOrPut(key) {
                val json = prefs().getString(key, null)
                // Empty text, or JSON that fails to parse, starts the value at null instead of
                // throwing.
                val value = if (json.isNullOrEmpty()) null else runCatching { GsonUtils.fromJson(json, clazz) }.getOrNull()
                LocalPersistenceLiveData(key, value)
            } as LocalPersistenceLiveData<T>
        }

        @JvmStatic
        fun <T> getLiveDate(key: String, clazz: Class<T>): LocalPersistenceLiveData<T> = create(key, clazz)
    }
}
