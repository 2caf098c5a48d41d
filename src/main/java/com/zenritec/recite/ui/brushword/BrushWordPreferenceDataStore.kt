/*
 * Keeps a daily attempt limit and today's remaining attempts in a preferences DataStore, exposing
 * them as flows and as callback reads. The remaining count is stored as a string that tags the
 * number with the current business-day anchor from TimeUtils. A count from another day decodes as
 * -1, so the reader resets it to the saved limit and writes that back. Writes run on GlobalScope
 * and return their Job. The lazy singleton reads LearnApp.getInstance() in init, so the
 * application object must exist before first use.
 */
package com.zenritec.recite.ui.brushword

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.zenritec.recite.LearnApp
import com.zenritec.recite.utils.TimeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class BrushWordPreferenceDataStore {

    companion object {
        private const val DS_BRUSH_WORD = "ds_brush_word"
        private const val DS_BRUSH_DAILY_LIMIT = "ds_brush_daily_limit"
        private const val DS_BRUSH_DAILY_REMAIN_TIMES = "ds_brush_daily_remain_times"

        /**
         * 默认免费闯关联系次数
         */
        private const val DEFAULT_DAILY_LIMIT = 3

        val instance by lazy { BrushWordPreferenceDataStore() }
    }

    private val Context.bushWordDataStore by preferencesDataStore(
        name = DS_BRUSH_WORD
    )

    private val dataStore: DataStore<Preferences>

    init {
        val context: LearnApp = LearnApp.getInstance()
        dataStore = context.bushWordDataStore
    }

    fun getDailyLimit(): Flow<Int> {
        return dataStore.data.map { it[intPreferencesKey(DS_BRUSH_DAILY_LIMIT)] ?: DEFAULT_DAILY_LIMIT }
    }

    /**
     * 次数的编码: $businessDayAnchor_$count
     */
    private fun encodeTimes(times: Int): String {
        // For anchor A and times 2 this yields "A_2"; decodeTimes relies on exactly one
        // underscore.
        return "${TimeUtils.getBusinessDayAnchorFourAm(TimeUtils.getNowMillis())}_$times"
    }

    /**
     * 解码次数
     */
    private fun decodeTimes(str: String?): Int {
        // -1 means absent, malformed or from a different day; callers treat any negative as "no
        // valid count today".
        var result = -1
        if (!str.isNullOrEmpty()) {
            val split = str.split("_");
            if (split.size == 2) {
                val day = split[0].toLongOrNull()
                val curDay = TimeUtils.getBusinessDayAnchorFourAm(TimeUtils.getNowMillis())
                // A non-numeric day parses to null and never equals curDay, so it also yields -1.
                if (day == curDay) {
                    result = split[1].toIntOrNull() ?: -1
                }
            }
        }
        return result

    }

    fun getDailyRemainTimes(): Flow<Int> {
        return dataStore.data.map {
            val encodeRemainTimes = it[stringPreferencesKey(DS_BRUSH_DAILY_REMAIN_TIMES)]
            // With no stored key at all, DEFAULT_DAILY_LIMIT is returned and nothing is written;
            // the saved limit is not consulted.
            var times = DEFAULT_DAILY_LIMIT
            if (encodeRemainTimes != null) {
                val timesTmp = decodeTimes(encodeRemainTimes)
                if (timesTmp >= 0) {
                    times = timesTmp
                } else {
                    // The stale count is replaced by the current limit. The write makes
                    // dataStore.data emit again, and that emission then decodes as today's value.
                    times = getDailyLimit().firstOrNull() ?: DEFAULT_DAILY_LIMIT
                    saveDailyRemainTimes(times)
                }
            }
            times
        }
    }

    fun getDailyLimit(scope: CoroutineScope, callback: (Int) -> Unit) {
        scope.launch {
            // Collection keeps delivering every later change until the scope is cancelled. The
            // error callback runs on the collecting dispatcher, not Main.
            getDailyLimit().catch {
                callback(DEFAULT_DAILY_LIMIT)
            }.collect {
                withContext(Dispatchers.Main) {
                    callback(it)
                }
            }
        }
    }

    fun getDailyRemainTimes(scope: CoroutineScope, callback: (Int) -> Unit) {
        scope.launch {
            getDailyRemainTimes().catch {
                // Errors report zero remaining attempts rather than the default.
                callback(0)
            }.collect {
                withContext(Dispatchers.Main) {
                    callback(it)
                }
            }
        }
    }

    fun clear(): Job {
        return GlobalScope.launch {
            dataStore.edit { preferences -> preferences.clear() }
        }
    }

    fun saveDailyLimit(limit: Int): Job {
        return GlobalScope.launch {
            dataStore.edit {
                it[intPreferencesKey(DS_BRUSH_DAILY_LIMIT)] = limit
            }
        }
    }

    /**
     * 保存今天剩余可用闯关次数
     */
    fun saveDailyRemainTimes(times: Int): Job {
        return GlobalScope.launch {
            dataStore.edit {
                val remainTimes = decodeTimes(it[stringPreferencesKey(DS_BRUSH_DAILY_REMAIN_TIMES)])
                // Within one day the count can only go down here. With "A_2" stored, saving 3
                // keeps 2, while saving 1 writes "A_1". Raising it needs clear() or a new day.
                if (remainTimes < 0 || times < remainTimes) {
                    it[stringPreferencesKey(DS_BRUSH_DAILY_REMAIN_TIMES)] = encodeTimes(times)
                }
            }
        }
    }

}
