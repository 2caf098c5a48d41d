package com.zenritec.recite.ui.teaching.viewmodel

import app.base2.ApiResponse
import com.zenritec.recite.net.bean.primary.UnitExamResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getErrorCode
import com.zenritec.recite.ui.teaching.PrimaryUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * Same mapping as CollectorG, but matches Success and Error directly and also fills vipNum,
 * matchingEntity and matchWords.
 */
internal class FreeTrialViewModelMiddleSchoolCollector(
    private val model: FreeTrialViewModel
) : FlowCollector<NetWorkResult<ApiResponse<UnitExamResponse>>> {
    override suspend fun emit(result: NetWorkResult<ApiResponse<UnitExamResponse>>) {
        when (result) {
            is NetWorkResult.Success -> {
                val unitExamResponse = result.data.data
                model.trialStatus.value =
                    if (unitExamResponse.purchased) {
                        // vipNum is reset to 0 whenever access is granted, so a count from an
                        // earlier denied load does not linger.
                        model.vipNum.value = 0
                        2
                    } else if (unitExamResponse.available) {
                        model.vipNum.value = 0
                        1
                    } else {
                        // Only a positive count is written; null, zero or negative leaves vipNum
                        // unchanged.
                        unitExamResponse.vipNum?.toInt()?.run {
                            if (this > 0)
                                model.vipNum.value = this
                        }
                        0
                    }
                val tips = when {
                    (unitExamResponse.purchased || unitExamResponse.available) -> {
                        String.format("共%d题    预计%d分钟", unitExamResponse.count, unitExamResponse.minutes)
                    }
                    else -> "免费试用机会已用尽"
                }
                model.tips.value = tips
                model.learnInfoList = with(PrimaryUtils) { unitExamResponse.convert2LearnInfo() }
                model.matchingEntity = with(PrimaryUtils) { unitExamResponse.convert2MatchingEntity() }
                model.matchWords = unitExamResponse.matchWords
                model.questionsLoaded.value = true
            }
            is NetWorkResult.Error -> {
                // Only 210 raises errorCode210; other errors, and results that are neither Success
                // nor Error, mark questions not loaded.
                when (result.getErrorCode()) {
                    210 -> {
                        model.errorCode210.value = true
                    }
                    else -> {
                        model.questionsLoaded.value = false
                    }
                }
            }
            else -> {
                model.questionsLoaded.value = false
            }
        }
    }
}
