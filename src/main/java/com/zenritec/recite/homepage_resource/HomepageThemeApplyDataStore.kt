/*
 * Stores one ThemeApplyInfo as a JSON string under a single key in a preferences DataStore bound
 * to the application context. A single shared instance is built lazily through getInstance2. Its
 * init reads LearnApp.getInstance(), so the app object must exist before the first call.
 */
package com.zenritec.recite.homepage_resource

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.zenritec.recite.LearnApp
import com.zenritec.recite.homepage_resource.bean.ThemeApplyInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class HomepageThemeApplyDataStore {
    private val Context.homepageThemeApplyDataStore: DataStore<Preferences> by preferencesDataStore(
        name = STORE_NAME
    )
    private val dataStore: DataStore<Preferences>

    companion object {
        private const val STORE_NAME = "homepage_theme_apply_data_store"
        private const val THEME_APPLY_INFO_KEY = "theme_apply_info_key"
        // This is created on the first getInstance2 call, and the default lazy mode synchronizes
        // that creation across threads.
        private val instance by lazy { HomepageThemeApplyDataStore() }
        fun getInstance2(): HomepageThemeApplyDataStore {
            return instance
        }
    }

    init {
        val context = LearnApp.getInstance()
        dataStore = context.homepageThemeApplyDataStore
    }

    /**
     * Emits null while the key is absent; otherwise it decodes the stored JSON again on every
     * DataStore update.
     */
    fun getThemeApplyInfo(): Flow<ThemeApplyInfo?> {
        return dataStore.data.map { preferences ->
            preferences[stringPreferencesKey(THEME_APPLY_INFO_KEY)]?.let {
                ThemeApplyInfo.fromJsonString(it)
            }
        }
    }

    fun saveThemeApplyInfo(themeApplyInfo: ThemeApplyInfo) {
        // Returns before the write completes, so a read made right after may still see the old
        // value.
        GlobalScope.launch(Dispatchers.IO) {
            dataStore.edit { preferences ->
                preferences[stringPreferencesKey(THEME_APPLY_INFO_KEY)] =
                    themeApplyInfo.toJsonString()
            }
        }
    }

}
