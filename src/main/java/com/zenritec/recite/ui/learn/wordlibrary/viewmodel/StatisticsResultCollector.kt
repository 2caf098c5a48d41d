/*
 * Turns each statistics network result into a statisticsLiveData update on the given view model; a
 * result without data posts null.
 */
package com.zenritec.recite.ui.learn.wordlibrary.viewmodel

import app.base2.ApiResponse
import app.recite.event.StudyStatistics
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.flow.FlowCollector

class StatisticsResultCollector(private val model: StatisticsLearnViewModel) :
    FlowCollector<NetWorkResult<ApiResponse<StudyStatistics>>> {
    override suspend fun emit(value: NetWorkResult<ApiResponse<StudyStatistics>>) {
        handleResult(value)

    }

    private suspend fun handleResult(result: NetWorkResult<ApiResponse<StudyStatistics>>) {
        if (result.hasData()) {
            // If hasData is true but the body is null, nothing is posted and observers keep the
            // previous value.
            val statistics = result.getOrNull()?.data
            if (statistics != null) {
                model.statisticsLiveData.postValue(statistics)
            }
        }else{
            //数据清空
            model.statisticsLiveData.postValue(null)
        }

    }

}
