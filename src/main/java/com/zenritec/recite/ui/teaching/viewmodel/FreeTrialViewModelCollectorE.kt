/*
 * Handles the article reading response. With data, it derives trialStatus, converts the payload
 * into learnInfoList through PrimaryUtils and then sets success to true. Error code 210 raises
 * planMissingSignal, and any other result sets success to false. learnInfoList is assigned before
 * success, so code reacting to success finds the list already filled.
 */
package com.zenritec.recite.ui.teaching.viewmodel

import app.base2.ApiResponse
import app.learn.WordExamState
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getErrorCode
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.net.kt.result.isError
import com.zenritec.recite.ui.teaching.PrimaryUtils
import kotlinx.coroutines.flow.FlowCollector

internal class FreeTrialViewModelCollectorE(
    private val model: FreeTrialViewModel
) : FlowCollector<NetWorkResult<ApiResponse<WordExamState>>> {
    override suspend fun emit(value: NetWorkResult<ApiResponse<WordExamState>>) {
        when {
            value.hasData() && value.getOrNull()?.data != null -> {
                value.getOrNull()?.data?.let {
                    // 2: VIP, 1: trial available, 0: neither
                    model.trialStatus.value =
                        when {
                            // vip is checked first, so a VIP who can also trial gets 2. A null
                            // trialStatus gives 0.
                            it.trialStatus?.vip == true -> 2
                            it.trialStatus?.canTrial == true -> 1
                            else -> 0
                        }
                    model.learnInfoList = with(PrimaryUtils) { it.convert2LearnInfo() }
                    model.success.value = true
                }
            }
            value.isError() && value.getErrorCode() == 210 -> {
                model.planMissingSignal.value = true
            }
            else -> {
                // Reached by every other result, including a result whose data is null.
                model.success.value = false
            }
        }
    }
}
