/*
 * Loads study statistics from PrimaryRepository on the IO dispatcher and hands each emitted result
 * to StatisticsResultCollector, which writes into statisticsLiveData.
 */
package com.zenritec.recite.ui.learn.wordlibrary.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.recite.event.StudyStatistics
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.ui.teaching.repository.PrimaryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StatisticsLearnViewModel : BaseViewModel() {

    private val repository = PrimaryRepository()


    var statisticsLiveData = MutableLiveData<StudyStatistics>()

    /**
     * 获取统计的数据
     */
    fun loadStatistics() {
        // This runs off the main thread, so the collector must use postValue; the job is cancelled
        // with viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            repository.getStatistics()
                .collect(StatisticsResultCollector(this@StatisticsLearnViewModel))
        }

    }
}
